/*
 * Shows one navigation tab's page by posting a PageRequest for the page_id argument, then building
 * a ChannelAdapter when either the reply or an error comes back. showPage unwraps
 * navigationPosition, so setupViews must have read it first. Clicks on the last row open the full
 * list or post BackToTopEvent, and onDestroy detaches and releases the adapter.
 */
package com.brivetor.lib_common.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ApiEndpoints
import com.dr.iptv.msg.res.page.PageResponse
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseAppFragment
import com.brivetor.lib_common.bean.req.PageRequest
import com.brivetor.lib_common.databinding.FragmentChannelBinding
import com.brivetor.lib_common.ui.adapter.ChannelAdapter
import com.brivetor.utils.LogUtils2
import app.ui.BackToTopEvent
import org.greenrobot.eventbus.EventBus

class ChannelFragment: BaseAppFragment() {
    var navigationPosition: Int? = 0
    var adapter: ChannelAdapter? = null
    var binding: FragmentChannelBinding? = null
    var pageId: String? = null
    override fun createView(): View? {
        binding = FragmentChannelBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun getPageTag(): String {
        // pageId stays null here until requestPage reads it from the arguments.
        return tag + "--" + pageId
    }

    override fun loadData() {
        requestPage()
    }

    override fun setupViews() {
        navigationPosition = arguments?.getInt("navigation_postion", 0)
    }

    private fun requestPage() {
        pageId = arguments?.getString("page_id")
        LogUtils2.errorWithTag(pageTag, "getPageData pageId $pageId")
        HttpClient.postJson(ApiEndpoints.pageUrl,
            PageRequest(pageId),
            object : BeanCallback<PageResponse>(PageResponse::class.java) {
                override fun onSuccess(response: PageResponse?) {
                    showPage(response)
                }

                override fun onError(e: Exception?) {
                    super.onError(e)
                    // An error still builds the page with a null response, so only the two fixed
                    // rows appear.
                    showPage(null)
                }
            })
    }

    private fun showPage(response: PageResponse?){
        // The reply can arrive after the fragment was removed, and at that point its activity and
        // views are no longer usable.
        if (!isAdded) {
            return
        }
        adapter = ChannelAdapter(activity, this, null,false)
        binding?.recyclerView?.apply {
            adapter = this@ChannelFragment.adapter
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled=false
        }
        // The count is two fixed rows plus one per pagerecs entry. For example, three entries give
        // an itemTotal of 5, and a navigationPosition of 3 gives a tabPosition of 1.
        adapter?.itemTotal = 2
        adapter?.tabPosition = navigationPosition!! - 2
        response?.page?.pagerecs?.let {
            adapter?.itemTotal = 2 + it.size
        }
        adapter?.pageResponse = response
        adapter?.let { channelAdapter ->
            channelAdapter.setOnItemClickListener { view, o, i ->
                // The last item holds the "more" and "back to top" buttons
                if (i == channelAdapter.itemTotal!! - 1) {
                    if (view?.id == R.id.rl_more) {
                        baseActivity.navigator.openAllList("", adapter?.tagId)
                    } else if (view?.id == R.id.rl_back_top) {
                        EventBus.getDefault().post(BackToTopEvent())
                    }
                }
            }
        }
    }

    companion object Factory {
        fun newInstance(pos: Int, pageId: String): ChannelFragment {
            val bundle = Bundle()
            // These keys must match the ones setupViews and requestPage read, spelled exactly as
            // navigation_postion and page_id.
            bundle.putInt("navigation_postion", pos)
            bundle.putString("page_id", pageId)

            val fragment = ChannelFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter was built with this fragment, so clearing its data, listener and page
        // response drops those references before release.
        adapter?.apply {
            pageResponse = null
            clear()
            setOnItemClickListener(null)
            release()
        }
        adapter = null

        // The RecyclerView then lets go of the adapter and layout manager as well.
        binding?.recyclerView?.apply {
            adapter = null
            layoutManager = null
        }
    }
}
