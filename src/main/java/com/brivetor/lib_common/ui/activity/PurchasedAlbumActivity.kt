/*
 * Lists the user's purchased albums in two lists, valid and expired, fetched one after the other
 * from the same endpoint. onCreate creates both adapters, then requests the valid list; only that
 * success callback requests the expired list. A filled list gets its items and a deferred focus
 * attempt, and an empty one is hidden. Once both are hidden, the no-data text replaces the scroll
 * view.
 */
package com.brivetor.lib_common.ui.activity

import android.os.Bundle
import android.view.View

import com.dr.iptv.msg.req.album.SinglePayAlbumReq
import com.dr.iptv.msg.res.MenuRandListResponse
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.databinding.ActivityPurchasedAlbumBinding
import com.brivetor.lib_common.ui.adapter.PurchasedAlbumAdapter
import com.brivetor.lib_common.ui.adapter.RecyclerviewAdapterHelper
import com.brivetor.lib_common.view.MyRecyclerView
import com.brivetor.utils.CommonUtil
import com.brivetor.utils.LogUtils2
import app.common.ApiEndpoints

class PurchasedAlbumActivity : BaseActivity() {
    private var binding: ActivityPurchasedAlbumBinding? = null
    /**
     * Both adapters are assigned in setupRecyclerViews before the first request, so the callbacks
     * can use them.
     */
    lateinit var mPurchasedValidAdapter: PurchasedAlbumAdapter// 有效节目适配器
    lateinit var mPurchasedPastDueAdapter: PurchasedAlbumAdapter// 过期节目适配器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasedAlbumBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setupRecyclerViews()
        loadPurchasedAlbums(1)// 先加载有效节目
    }

    /**
     * 初始化recyclerView
     */
    private fun setupRecyclerViews() {
        binding?.let {
            // 有效节目适配器
            mPurchasedValidAdapter = RecyclerviewAdapterHelper.getInstance()
                .setPurchasedAlbumAdapter(it.validRv, 1)
            // 过期节目适配器
            mPurchasedPastDueAdapter = RecyclerviewAdapterHelper.getInstance()
                .setPurchasedAlbumAdapter(it.pastDueRv, 2)

            // 设置点击事件
            bindItemClick(mPurchasedValidAdapter)
            bindItemClick(mPurchasedPastDueAdapter)

        }

    }

    /**
     * Positions are offset by one from items: position 3 with five items opens items[2]; position
     * 0 gives index -1 and is ignored, as is any position above items.size.
     */
    private fun bindItemClick(adapter: PurchasedAlbumAdapter) {
        adapter.setOnItemClickListener { parent, view, position ->
            val items = adapter.items
            if (items.isNullOrEmpty()) return@setOnItemClickListener

            // 确保position在有效范围内
            if (position <= items.size) {
                val index = position - 1
                if(index>-1){
                    val item = items[index]
                    navigator.openAlbumDetails(item.code)
                }

            }
        }
    }

    /**
     * @param includeExpired 1只请求有效节目，2只请求过期节目
     */
    private fun loadPurchasedAlbums(includeExpired: Int) {
        LogUtils2.errorWithTag(tag, "getPurchasedAlbum($includeExpired)")
        val req = SinglePayAlbumReq(includeExpired)
        HttpClient.post(
            ApiEndpoints.userResListUrl,
            req, object : BeanCallback<MenuRandListResponse>(MenuRandListResponse::class.java) {
                override fun onSuccess(bean: MenuRandListResponse) {
                    // 有效节目
                    if (includeExpired==1) {
                        // An empty valid list hides validRv; either way this success then requests
                        // the expired list, so a failed first call leaves the expired list
                        // unrequested.
                        if (bean.list.isNullOrEmpty()) {
                            // 没有有效节目
                            binding?.validRv?.visibility = View.GONE
                        } else {
                            mPurchasedValidAdapter.setItems(bean.list)
                            mPurchasedValidAdapter.notifyDataSetChanged()
                            focusFirstItem(binding?.validRv)
                        }
                        // 加载过期节目
                        loadPurchasedAlbums(2)
                    } else if (includeExpired==2) {
                        if (bean.list.isNullOrEmpty()) {
                            binding?.pastDueRv?.visibility = View.GONE
                        } else {
                            mPurchasedPastDueAdapter.setItems(bean.list)
                            mPurchasedPastDueAdapter.notifyDataSetChanged()
                            focusFirstItem(binding?.pastDueRv)
                        }
                        // Runs after the expired response, when both visibilities are final.
                        if (binding?.validRv?.visibility == View.GONE && binding?.pastDueRv?.visibility == View.GONE) {
                            binding?.noDataTv?.visibility = View.VISIBLE
                            binding?.mainScrollView?.visibility = View.GONE

                        }
                    }
                }
            })

    }

    /**
     * 设置焦点到第一个项目
     */
    private fun focusFirstItem(recyclerView: MyRecyclerView?) {
        if (recyclerView == null) return

        // Posting waits for layout of the new items; position 1 is the first item, matching the
        // offset in bindItemClick.
        recyclerView.post {
            val view =
                recyclerView.layoutManager?.findViewByPosition(1)
            view?.let {
                // 如果是有效节目列表获得焦点，或者过期节目列表获得焦点但有效节目为空
                if (recyclerView.id == R.id.rv_valid || (binding?.validRv?.visibility == View.GONE)) {
                    CommonUtil.applyFocus(it)
                }
            }
        }
    }

}
