/*
 * Loads one page of rows for a page id read from the hosting activity's intent and shows them in a
 * vertical list. loadData posts the request, and both the success and the error callback hand the
 * response, or null, to showPage. showPage builds a fresh NewTagAdapter whose row count is the
 * layrecs count plus one trailing row, and only that trailing row handles clicks. It reaches the
 * views through binding, so createView must run first; otherwise the null-safe calls skip the list
 * setup.
 */
package com.brivetor.lib_common.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dr.iptv.msg.res.page.PageResponse
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common._base.universal.BaseAppFragment
import com.brivetor.lib_common.bean.req.PageRequest
import com.brivetor.lib_common.databinding.FragmentNewTagBinding
import com.brivetor.lib_common.ui.adapter.NewTagAdapter
import com.brivetor.utils.LogUtils2
import com.brivetor.utils.ToastUtils
import app.common.ApiEndpoints

class NewTagFragment : BaseAppFragment() {

    companion object {
        fun newInstance(): NewTagFragment {
            val args = Bundle()
            val fragment = NewTagFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var binding: FragmentNewTagBinding? = null
    var adapter: NewTagAdapter? = null

    private fun showPage(pageResponse: PageResponse?) {
        // The callback can arrive after the fragment is detached, and in that case nothing is
        // built.
        if (!isAdded) return

        adapter = NewTagAdapter(activity, null, false)
        binding?.recyclerView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
            it.isNestedScrollingEnabled = false
            // Posted so it runs after the list has laid out its rows, because before that
            // findViewByPosition finds no views.
            it.post { focusFirstRow() }
        }
        val extraRowCount = 1

        adapter?.count = extraRowCount

        pageResponse?.page?.layrecs?.let {
            // For example, 3 layrecs give a count of 4, and only position 3 handles clicks. On
            // error or an empty page the count is 1.
            adapter?.count = it.size + extraRowCount
        }

        adapter?.let { newTagAdapter ->
            newTagAdapter.pageResponse = pageResponse
            newTagAdapter.setOnItemClickListener { v, itemType, position ->
                if (position != newTagAdapter.count!! - extraRowCount) return@setOnItemClickListener

                v?.let {
                    if (R.id.rl_more == it.id) {
                        (activity as BaseActivity).navigator.openAllList("", "")
                    } else if (R.id.rl_back_top == it.id) {
                        binding?.scrollView?.scrollTo(0, 0)
                        focusFirstRow()
                    }
                }
            }
        }
    }

    /* 首行不是 LinearLayout 时按内嵌 RecyclerView 处理，让其位置 1 的 Item 获取焦点 */
    private fun focusFirstRow() {
        // With no view laid out at position 0 this is null, which also passes the check below, and
        // the safe cast then focuses nothing.
        val firstItemView = binding?.recyclerView?.layoutManager?.findViewByPosition(0)

        if (firstItemView !is LinearLayout) {
            val itemView = (firstItemView as? RecyclerView)?.layoutManager?.findViewByPosition(1)
            itemView?.requestFocus()
        }
    }


    private fun requestPageData() {

        val pageId = activity?.intent?.getStringExtra("page_id")
        LogUtils2.errorWithTag(tag, "getPageData pageId" + pageId)

        // With no page id no request is sent, so showPage never runs and the list gets no adapter.
        if (pageId.isNullOrEmpty()) {
            ToastUtils.showToastMessage(activity, "pageId为空")
            return
        }

        val requset = PageRequest(pageId)

        HttpClient.postJson(ApiEndpoints.pageUrl, requset, object : BeanCallback<PageResponse>(PageResponse::class.java) {
            override fun onSuccess(t: PageResponse?) {
                showPage(t)
            }

            override fun onError(e: Exception?) {
                super.onError(e)
                showPage(null)
            }
        })
    }

    override fun createView(): View? {
        binding = FragmentNewTagBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun loadData() {
        requestPageData()
    }
}
