/*
 * Builds the home recommendation list from the unified home page and fills its menu from follow-up
 * requests. loadHomePage posts the page request, stores the page's background image and notice,
 * and shows the notice on the MainActivity. It then hands the response, or null on failure, to
 * applyPageResponse, so the list is set up either way. applyPageResponse creates a fresh adapter,
 * sizes it from the page's extra records, and loads the tag menu for the first page record.
 * loadRecommendList is public and, like the tag menu, pushes its results into whatever adapter the
 * field holds when the response arrives.
 */
package com.brivetor.lib_common.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.res.page.RecommendRes
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseAppFragment
import com.brivetor.lib_common.bean.req.PageRequest
import com.brivetor.lib_common.bean.req.RecommendReq
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.databinding.FragmentNewHomeRecommendBinding
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.lib_common.ui.adapter.NewHomeRecommendAdapter
import com.brivetor.process.TagProcess
import app.common.ApiEndpoints
import app.ui.BackToTopEvent
import org.greenrobot.eventbus.EventBus
import app.channel.Storage

class NewRecommendFragment : BaseAppFragment() {
    private var binding: FragmentNewHomeRecommendBinding? = null
    var adapter: NewHomeRecommendAdapter? = null

    override fun createView(): View? {
        binding = FragmentNewHomeRecommendBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun loadData() {
        loadHomePage()
    }

    private fun loadHomePage() {
        HttpClient.postJson(ApiEndpoints.pageUrl, PageRequest("Mbhbgs_Home_Unified"),
            object : BeanCallback<PageResponse>(PageResponse::class.java) {
                override fun onSuccess(pageResponse: PageResponse?) {
                    if (pageResponse != null) {
                        // The background image is saved even if the activity is already gone, and
                        // may be null.
                        Storage.put("img_bg", pageResponse.page?.bgImage)
                    }
                    // getString needs a fragment that is still attached, so the notice is handled
                    // only while an activity is present.
                    if (pageResponse != null && activity != null) {
                        var notice = pageResponse.page?.notice
                        if (notice == null || notice.isEmpty()) {
                            // A missing or empty notice is replaced by the open-VIP text from
                            // resources.
                            notice = getString(R.string.open_vip)
                        }
                        Storage.put("notice", notice)
                        (baseActivity as MainActivity).setNotice(notice)
                    }
                    applyPageResponse(pageResponse)
                }

                // A failed request still builds the list, passing null to applyPageResponse.
                override fun onError(e: Exception?) {
                    super.onError(e)
                    applyPageResponse(null)
                }
            }
        )
    }

    private fun applyPageResponse(pageResponse: PageResponse?) {
        if (activity != null) {
            // Each call replaces any earlier adapter, so later menu updates reach only the newest
            // one.
            adapter = NewHomeRecommendAdapter(activity, null, false)
            val recyclerView: RecyclerView? = binding?.recyclerView
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter)
                recyclerView.setLayoutManager(LinearLayoutManager(activity))
                recyclerView.setNestedScrollingEnabled(false)
                recyclerView.setHasFixedSize(true)
            }
            // The list starts at 4 rows, and this count stays in place when the page or its extra
            // records are missing.
            adapter?.itemCountValue = 4
            if (!(pageResponse == null || pageResponse.getPage() == null || pageResponse.getPage()
                    .getPagerecs() == null || pageResponse.getPage().getPagerecs().isEmpty())
            ) {
                // The first page record's value becomes the section title; the same value is used
                // below as the tag id for the menu request.
                adapter?.sectionTitle = (pageResponse.getPage().getPagerecs().get(0).eleValue)
            }
            if (!(pageResponse == null || pageResponse.page == null || pageResponse.page
                    .extrecs == null)
            ) {
                // Example: 3 extra records give 3 + 4 = 7 rows, so the last row, checked in the
                // click listener, is index 6.
                adapter?.itemCountValue = pageResponse.page.extrecs.size + 4
            }
            adapter?.let { recommendAdapter ->
                recommendAdapter.pageResponse = pageResponse
                recommendAdapter.notifyDataSetChanged()
                recommendAdapter.setOnItemClickListener { view, data, position ->
                    // Only the last row holds the "more" and "back to top" buttons
                    if (position == recommendAdapter.itemCountValue!! - 1) {
                        // The more button opens the full list with empty arguments, and the
                        // back-to-top button posts an event for any EventBus subscriber.
                        if (view != null && view.id == R.id.rl_more) {
                            baseActivity.navigator.openAllList("", "")
                        } else if (view != null && view.id == R.id.rl_back_top) {
                            EventBus.getDefault().post(BackToTopEvent())
                        }
                    }
                }
            }
            if (!(pageResponse == null || pageResponse.page == null || pageResponse.page
                    .pagerecs == null || pageResponse.page.pagerecs.isEmpty())
            ) {
                loadTagMenu(pageResponse.page.pagerecs[0].eleValue)
            }
        }
    }

    /**
     * Menu data only reaches the adapter on success with a non-null body; failures leave the
     * current menu unchanged.
     */
    private fun loadTagMenu(tagId: String) {
        TagProcess().getTagMenuList(tagId, object : BeanCallback<MenuListResponse>(MenuListResponse::class.java) {
            override fun onSuccess(response: MenuListResponse?) {
                if (response != null) {
                    adapter?.updateMenuData(response)
                }
            }
        })
    }

    fun loadRecommendList(tagId: String) {
        val req = RecommendReq()
        req.tagId = tagId
        // Requests a batch of 25 items on API level 22 and lower, and 100 on newer versions.
        if (android.os.Build.VERSION.SDK_INT <= 22) {
            req.count = 25
        } else {
            req.count = 100
        }
        HttpClient.postJson(
            ApiEndpoints.recMenuUrl,
            req,
            object : BeanCallback<RecommendRes>(RecommendRes::class.java) {
                override fun onSuccess(res: RecommendRes?) {
                    // A null response or list leaves the adapter's current menu list unchanged.
                    if (res != null && res.list != null) {
                        adapter?.setMenuList(res.list)
                    }
                }

                override fun onError(e: Exception?) {
                    super.onError(e)
                }
            }
        )
    }

    companion object {
        /**
         * Only the navigation index is stored, under the same key that HotSpecialFragment uses.
         */
        fun newInstance(pos: Int): NewRecommendFragment {
            val args = Bundle()
            args.putInt("navigation_postion", pos)
            val fragment = NewRecommendFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
