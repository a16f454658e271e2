/*
 * Shows one topic floor from a fetched page as a horizontal, focus-driven row and swaps the whole
 * screen's background to match the focused item's image. Page id, page name and the navigation tab
 * index travel in the argument bundle from newInstance; createView reads the first two. loadData
 * fetches the page, and the first floor meant for the TV or pad apps is passed to initAdapter.
 * initAdapter wires the list and the click and focus listeners, then calls showFirstItem. Each
 * focus change records selectedPosition and starts loadBackground, which applies the image only if
 * that position is still selected when it arrives.
 */
package com.brivetor.lib_common.ui.fragment

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.prisazo.core.utils.DensityUtils
import com.prisazo.platform.report.BusinessInfo
import com.brivetor.http.net.BeanCallback
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common._base.universal.BaseAppFragment
import com.brivetor.lib_common.bean.response.OttNewPageResponse
import com.brivetor.lib_common.databinding.FragmentHotSpecialBinding
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.libsearch.newdata.NewPageRepository
import com.brivetor.libsearch.newdata.layout.NewChannelBaseAdapter
import com.brivetor.libsearch.newdata.layout.NewChannelHorizotaAdapter
import com.brivetor.libsearch.newdata.layout.NewChannelVerticalAdapter
import com.brivetor.utils.StatisticsReporter
import app.common.AppConstants

class HotSpecialFragment : BaseAppFragment() {
    var binding: FragmentHotSpecialBinding? = null
    var adapter: NewChannelBaseAdapter? = null
    var contentView: View? = null
    private var floor: OttNewPageResponse.Floor? = null
    private var pageId: String? = null
    private var pageName: String? = null
    var selectedPosition: Int? = null

    /**
     * Reads the page id and page name here, so they are set before initAdapter gives them to the
     * adapters as first and second keys.
     */
    override fun createView(): View? {
        binding = FragmentHotSpecialBinding.inflate(layoutInflater)
        pageId = arguments?.getString("PAGE_ID")
        pageName = arguments?.getString("PAGE_NAME")
        return binding?.root
    }

    /**
     * Caches the activity's root content view, which loadBackground later recolours.
     */
    override fun setupViews() {
        findContentView()
    }

    override fun loadData() {
        requestPage()
    }

    private fun requestPage() {
        NewPageRepository.fetchPage(
            AppConstants.topicSpaceCode,
            object : BeanCallback<OttNewPageResponse>(OttNewPageResponse::class.java) {
                override fun onSuccess(response: OttNewPageResponse?) {
                    response?.page?.floors?.let { floors ->
                        // Only floors meant for the TV or pad apps are shown
                        floors.filter { floor -> floor.applyApps.contains("tv") || floor.applyApps.contains("pad") }
                            .takeIf { it.isNotEmpty() }
                            ?.let { initAdapter(it[0]) }
                    }
                }
            }
        )
    }

    private fun initAdapter(floor: OttNewPageResponse.Floor?) {
        if (floor == null) return
        this.floor = floor
        if (activity == null) return
        // The field is set just below, so the list setup and listeners are wired at most once per
        // fragment, even if the page is fetched again.
        if (adapter != null) return
        adapter = NewChannelHorizotaAdapter(activity, false, floor, false)
        adapter?.setSecondKey(pageName);
        adapter?.setFirstKey(pageId);
        // Drops only the first existing decoration before adding the gap below, so a repeated
        // setup does not stack extra spacing.
        if ((binding?.recyclerView?.itemDecorationCount ?: 0) > 0) binding?.recyclerView?.removeItemDecorationAt(
            0
        )
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds 5dp to the left and right of every item, so two neighbouring items end up
                // 10dp apart.
                val gap = DensityUtils.dpToPx(5f)
                outRect.set(gap, 0, gap, 0)
            }
        })
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The list gets its own adapter, chosen by showType: 0 gives the horizontal layout and any
        // other value the vertical one.
        var adapter = if (floor.showType == 0) NewChannelHorizotaAdapter(activity, false, floor, true) else NewChannelVerticalAdapter(activity, false, floor, true)
        adapter.setSecondKey(pageName)
        adapter.setFirstKey(pageId)
        // Pressing up from the list moves focus to the tab at this fragment's navigation index;
        // the host activity must be a MainActivity, or the cast throws.
        adapter.setFocusUpId((baseActivity as MainActivity).tabStrip.getChildId(arguments!!.getInt("navigation_postion")))
        binding?.recyclerView?.setLayoutManager(layoutManager)
        binding?.recyclerView?.setAdapter(adapter)
        adapter.setOnItemClickListener { view, data, position ->
            if (data is OttNewPageResponse.Data) {
                baseActivity?.let { it.navigator.skipByTypeAndValue(data.eleType, data.eleValue) }
                // The extra builder carries the element id, value and name for the report event.
                StatisticsReporter.getInstance().reportClickDetail(
                    data.eleId,
                    data.eleName,
                    "专题内容",
                    pageId,
                    pageName,
                    "",
                    "精选策划专题",
                    BusinessInfo.ReportEventBuilder()
                        .putValue(data.eleId)
                        .putValue(data.eleValue)
                        .putName(data.eleName)
                        .build()
                )
            }
        }
        // Only gaining focus counts, so the last focused item stays selected when focus leaves the
        // row.
        adapter.setOnItemFocusListener { view, item, position, hasFocus ->
            if (hasFocus) {
                selectedPosition = position
                loadBackground(item, position)
            }
        }
        showFirstItem()
    }

    private fun findContentView() {
        contentView = activity?.findViewById(android.R.id.content)
    }

    private fun loadBackground(item: Any?, position: Int) {
        // The cast requires focused items to be page Data; an item without a background URL
        // restores the activity's default background.
        val bgUrl = (item as OttNewPageResponse.Data).imageVB
        if (TextUtils.isEmpty(bgUrl)) {
            (activity as BaseActivity).prepareBackground()
            return
        }
        // Glide first shows a thumbnail at 20% of the full size, then the full image.
        Glide.with(activity).load(GlideUtils.resolveUrl(bgUrl)).thumbnail(0.2f)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    (activity as? BaseActivity)?.prepareBackground()
                    // Returning false lets Glide go on with its normal failure handling after the
                    // default background is restored.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets the drawable still be delivered to the target below.
                    return false
                }
            }).into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable?>?) {
                    // Apply only if the item is still the selected one and the fragment is visible
                    if (selectedPosition != null && selectedPosition == position && isVisibleToUser) {
                        contentView?.background = drawable
                    }
                }
            })
    }

    fun showFirstItem() {
        // Does nothing if no floor is stored yet, or if it has no data or empty data.
        val datas = floor?.data ?: return
        val first = datas.firstOrNull()
        first?.let {
            // Setting the selection to 0 first lets the first item's image pass the check in
            // loadBackground.
            selectedPosition = 0
            loadBackground(it, 0)
        }
    }

    companion object {
        /**
         * These bundle keys must match the ones read in createView and initAdapter.
         */
        fun newInstance(pos: Int, pageId: String?, pageName: String?): HotSpecialFragment {
            val args = Bundle()
            args.putInt("navigation_postion", pos)
            args.putString("PAGE_ID", pageId)
            args.putString("PAGE_NAME", pageName)
            val fragment = HotSpecialFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
