/*
 * Shows a weekly reading report screen with the member's header, the week's reading stats, the
 * favourite book and a grid of recommendations. onCreate inflates the binding, then runs the user
 * header setup, the grid setup, the click listeners and finally the report request. The report
 * response switches the screen between an empty state and a filled state. It also stores
 * resListCode for the book card click. When the report has tags, it requests recommendations for
 * the first tag, and their result fills the adapter whose item clicks open album details by code.
 */
package com.brivetor.lib_common.ui.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ApiEndpoints
import com.brivetor.lib_common.constant.ConfigManager
import com.dr.iptv.msg.res.page.RecommendRes
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.req.ReadReportReq
import com.brivetor.lib_common.bean.req.RecommendReq
import com.brivetor.lib_common.bean.response.ReadReportRes
import com.brivetor.lib_common.databinding.ActivityReadReportPageLayoutBinding
import com.brivetor.lib_common.ui.adapter.ReadReportRecommendAdapter
import com.brivetor.lib_common.utils.CircleTransformation
import com.brivetor.lib_common.utils.DateUtils
import com.brivetor.lib_common.utils.GlideUtils
import tv.prisazo.cn.libfocuslayout.leanback.FocusLayout

/**
 * 阅读报告集合页
 * */
class ReadReportPageActivity : BaseActivity() {
    //页面
    private var binding: ActivityReadReportPageLayoutBinding? = null
    /**
     * Album code from the latest report, read by the book card click. It stays empty when the
     * report has no data and is cleared again in onDestroy.
     */
    private var resListCode = ""

    //背景图片
    var background: Drawable? = null

    /**
     * Comes from FocusLayout.getInstance, carries the page background, and is attached to the
     * window only when it is not already attached.
     */
    private var focusBorderHelper: FocusLayout? = null

    //适配器
    private var recommendAdapter: ReadReportRecommendAdapter? = null


    /**
     * Ignores a null view, so callers can pass a lookup result directly.
     */
    private fun setViewBackground(view: View?, drawable: Drawable?) {
        if (view == null) return
        view.background = drawable
    }

    //阅读报告
    private fun loadReadReport() {
        val req = ReadReportReq()
        // Posts an empty ReadReportReq. A null response returns early and leaves the inflated
        // layout as it was.
        HttpClient.postJson(
            ApiEndpoints.readReportUrl,
            req,
            object : BeanCallback<ReadReportRes>(ReadReportRes::class.java) {
                override fun onSuccess(res: ReadReportRes?) {
                    if (res == null)
                        return
                    // An empty pic counts as "no reading this week". The stats are hidden but keep
                    // their space (INVISIBLE), while the recommendation block is removed (GONE).
                    if (TextUtils.isEmpty(res.pic)) { //没有数据
                        binding?.readDaysLayout?.visibility = View.INVISIBLE
                        binding?.readCountsLayout?.visibility = View.INVISIBLE
                        binding?.readTimeLayout?.visibility = View.INVISIBLE
                        binding?.reportWeekDesTv?.visibility = View.INVISIBLE
                        binding?.reportWeekBookRfl?.visibility = View.INVISIBLE
                        binding?.weekNoReadTv?.visibility = View.VISIBLE
                        binding?.recommendLayout?.visibility = View.GONE
                        resListCode = ""
                    } else { //有数据
                        binding?.readDaysLayout?.visibility = View.VISIBLE
                        binding?.readCountsLayout?.visibility = View.VISIBLE
                        binding?.readTimeLayout?.visibility = View.VISIBLE
                        binding?.reportWeekDesTv?.visibility = View.VISIBLE
                        binding?.reportWeekBookRfl?.visibility = View.VISIBLE
                        binding?.weekNoReadTv?.visibility = View.GONE
                        // The recommendation block is only ever made visible here. Without tags it
                        // keeps whatever visibility it had before.
                        if (res.tags != null && res.tags.isNotEmpty()) {
                            binding?.recommendLayout?.visibility = View.VISIBLE
                        }
                        // Null or empty codes are stored as "" so the click check in bindListeners
                        // has a single empty value to test.
                        resListCode = if (TextUtils.isEmpty(res.resListCode)) {
                            ""
                        } else {
                            res.resListCode
                        }
                        binding?.readDaysTv?.text = res.readDay
                        binding?.readCountsTv?.text = res.readBooks
                        val formatDurationStr = DateUtils.secondsToMinutes(res.time).toString()
                        binding?.readTimeTv?.text = formatDurationStr
                        // The description, the cover image and the recommendation request all sit
                        // inside this check. A report with tags but no resName shows the
                        // recommendation block with no items loaded.
                        if (!TextUtils.isEmpty(res.resName)) {
                            val formatTemp = DateUtils.secondsToMinutes(res.resReadTime)
                            val stringBuilder =
                                StringBuilder("本周，宝贝最喜欢的绘本是《${res.resName}》，总共阅读了${formatTemp}分钟。")
                            binding?.reportWeekDesTv?.text = stringBuilder.toString()
                            val img = GlideUtils.resolveUrl(res.pic)
                            GlideUtils.loadImageForOrientation(
                                img,
                                binding?.reportWeekBookIv,
                                true
                            )
                            // Only the first tag is used, both for the label and for the
                            // recommendation request.
                            if (res.tags != null && res.tags.isNotEmpty()) {
                                binding?.reportLikeTv?.text = res.tags[0].name
                                loadRecommend(res.tags[0].tagId)
                            }

                        }
                    }
                }
            })
    }


    //推荐
    private fun loadRecommend(recId: String) {
        val req = RecommendReq()
        req.tagId = recId
        // Asks the server for six recommendations, which matches one grid row below.
        req.count = 6
        HttpClient.postJson(ApiEndpoints.recMenuUrl,
            req,
            object : BeanCallback<RecommendRes>(RecommendRes::class.java) {
                override fun onSuccess(res: RecommendRes?) {
                    if (res == null) return
                    // A null list leaves the adapter's current items untouched.
                    res.list?.let {
                        recommendAdapter?.setItems(it)
                    }
                }

                override fun onError(e: Exception?) {
                    super.onError(e)
                }
            }
        )

    }


    //初始化推荐
    private fun initRecyclerView() {
        recommendAdapter = ReadReportRecommendAdapter(this, null, false)
        // The grid has 1445 spans and each item takes 216. Since 6 × 216 = 1296 fits and 7 × 216 =
        // 1512 does not, six items share a row.
        val manager = GridLayoutManager(this, 1445)
        //手动设置 SpanSizeLookup
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 216
            }
        }

        binding?.reportRecommendRv?.let {
            it.adapter = recommendAdapter
            it.layoutManager = manager
            // With the item animator set to null, setItems shows new items without change
            // animations.
            it.isNestedScrollingEnabled = false
            it.itemAnimator = null
        }
    }

    //初始化会员信息
    private fun initUserView() {
        val rootView = findViewById<View>(android.R.id.content)
        // A resource id of 0 skips loading. The public background field is then used as it stands,
        // and both the focus layer and the root background are skipped while it is null.
        if (parentBackgroundRes != 0) {
            background = resources.getDrawable(parentBackgroundRes)
        }

        if (background != null) {
            focusBorderHelper = FocusLayout.getInstance(this)?.apply {
                setDrawable(background)
            }
            // Auto-release on stop is set only when the layer is attached here.
            if (!focusBorderHelper?.isAttached()!!) {
                focusBorderHelper?.attach(window)
                focusBorderHelper?.setAutoReleaseOnStop(true)
            }
        }
        if (background != null) {
            setViewBackground(rootView, background)
        }
        val head = ConfigManager.getUserBean().userImage
        // The avatar and the "name(memberId)" nickname are filled only for members. The avatar is
        // skipped when the image URL is empty and is drawn through CircleTransformation.
        if (ConfigManager.getUserBean().isMember) {
            if (!TextUtils.isEmpty(head)) { //有值
                val requestOptions =
                    GlideUtils.optionsWithCacheSkip(false).transform(
                        CircleTransformation()
                    )
                GlideUtils.loadImageWithOptions(
                    head,
                    binding?.reportHeadIv,
                    requestOptions
                )
            }
            val stringBuilder =
                StringBuilder().append(ConfigManager.getUserBean().userName).append("(").append(
                    ConfigManager.getUserBean().memberId
                ).append(")")
            binding?.reportNickname?.text = stringBuilder.toString()
        }
    }

    private fun bindListeners() {
        binding?.reportWeekBookRfl?.setOnClickListener {
            // Without a stored code the card click does nothing.
            if (!TextUtils.isEmpty(resListCode)) {
                navigator.openAlbumDetails(
                    resListCode
                )
            }
        }
        //推荐
        recommendAdapter?.setOnItemClickListener { view, item, position ->
            val recommendItems = recommendAdapter?.items
            // The clicked item is read again from the adapter's list by position, and its code
            // opens album details.
            val recommendVo = recommendItems?.get(position)
            navigator.openAlbumDetails(recommendVo?.code)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReadReportPageLayoutBinding.inflate(layoutInflater)
        // The init methods that follow all reach views through binding, so it must be set first.
        setContentView(binding?.root)
        initUserView()
        // The adapter is created here, before bindListeners registers its click listener and
        // before loadRecommend fills it. With a null adapter, both calls would be skipped
        // silently.
        initRecyclerView()
        bindListeners()
        loadReadReport()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored code so a stale value cannot drive navigation after the screen is
        // destroyed.
        resListCode = ""
    }
}
