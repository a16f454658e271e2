/*
 * Builds a fixed-shape, D-pad-navigable home recommendation screen in a RecyclerView. Each
 * position is its own view type, so getLayoutResId and bindItem both branch on fixed position
 * bands (banner at 0, dynrecs row at 1, rows and titles up to 47, then an optional two-wide list
 * and a footer). Data comes from three caller-set sources: a PageResponse (dynrecs, pagerecs,
 * layrecs, extrecs), a MenuListResponse for positions 2..8, and a RecommendRes list that decides
 * how many items follow position 48. The title cells 22, 29, 35 and 42 start tag-menu fetches when
 * bound; their callbacks store results in four fields and notify the cells after them, which then
 * bind from those fields. The setters do not notify, so callers set data and then notify, except
 * through refresh, which notifies for them.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.lib_common.constant.ConfigManager
import app.ui.BackToTopEvent
import app.ui.ViewHolder2
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.res.page.RecommendRes
import com.dr.iptv.msg.vo.ElementVo
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.http.net.BeanCallback
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_common.view.BannerView
import com.brivetor.process.TagProcess
import com.brivetor.utils.LogUtils2
import org.greenrobot.eventbus.EventBus

/**
 * The context is read back by casts. Positions 0 and 1 cast it to MainActivity to find the tab
 * view for up-focus, and every click handler casts it to BaseActivity for navigation and click
 * records. Binding or clicking therefore needs the context to be such an activity, and a swap
 * through setContext affects later bindings and clicks.
 */
class NewHomeRecommendAdapter3(private var context:Context?) : RecyclerView.Adapter<ViewHolder>(){

    /**
     * Source for the banner and row 1 (dynrecs), the circle row 9..14 (pagerecs), the title and
     * special row 15..21 (layrecs), and the tag ids of the four extension rows (extrecs).
     * Extension clicks also read extrecs here at click time.
     */
    private var pageResponse: PageResponse? = null
    /**
     * When its list is non-empty, it adds the list size plus one footer to the item count and
     * changes which layouts positions 48 and later get.
     */
    private var recommendRes: RecommendRes? = null
    /**
     * Feeds the title at position 2 and the flat row 3..8 from listpb.dataList. It is replaced
     * either directly or through refresh.
     */
    private var menuListResponse: MenuListResponse? = null

    /**
     * These four fields are written only by the tag-menu callbacks started from title cells 22,
     * 29, 35 and 42. Until a callback succeeds, the matching field stays null and its cells are
     * bound without data.
     */
    private var firstTagMenu: MenuListResponse? = null
    private var secondTagMenu: MenuListResponse? = null
    private var thirdTagMenu: MenuListResponse? = null
    private var fourthTagMenu: MenuListResponse? = null

    /**
     * Receives only the "more" button click from the footer at itemCount - 1.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Also read by the extension click handlers, which take the tag value from extrecs at click
     * time, not at bind time.
     */
    fun getPageResponse(): PageResponse? {
        return pageResponse
    }

    /**
     * viewType is the adapter position, because getItemViewType returns position, so the bands
     * here match the bands in bindItem. Example: viewType 10 falls in 9..14 and gets the
     * six-circle layout. Positions 0..47 have fixed layouts whatever the data; only 48 and later
     * depend on recommendRes.
     */
    fun getLayoutResId(viewType: Int): Int {
        return when (viewType) {
            0 -> {
                return R.layout.item_home_recommend_top_banner_layout_v2
            }

            1 -> {
                return R.layout.item_home_recommend_top_layout_v2
            }

            in setOf(
                2, 15,22,29,35,42
            ) -> {
                // Title rows: 2 heads the flat row, 15 heads the layrecs row, and 22, 29, 35 and
                // 42 head the four extension rows whose titles arrive with the tag-menu fetches.
                return R.layout.item_1_of_1_title
            }

            in 3..8 -> {
                // Flat three-wide row fed by menuListResponse, six cells in two rows of three.
                return R.layout.item_1_of_3_new
            }

            in 9..14 -> {
                // Six circle cells fed by pagerecs with its first entry dropped.
                return R.layout.item_1_of_6_circle_new

            }
            in 16..21-> {
                // Special three-wide cells fed by layrecs from index 0.
                return R.layout.item_1_of_3_special
            }

            in 23..28-> {
                // First extension row, bound from firstTagMenu.
                return R.layout.item_1_of_3_new
            }

            in 30..34-> {
                // Second extension row, five wide, bound from secondTagMenu.
                return R.layout.item_1_of_5
            }

            in 36..41-> {
                // Third extension row, bound from thirdTagMenu.
                return R.layout.item_1_of_3_new
            }

            in 43..47-> {
                // Fourth extension row, five wide, bound from fourthTagMenu.
                return R.layout.item_1_of_5
            }

            else -> {
                // The layout for 48 and beyond depends on recommendRes and itemCount at the moment
                // the holder is created. Example: a list of 4 gives itemCount 54, so 48 is a
                // title, 49..52 are list cells and 53 is the footer.
                if (recommendRes?.list != null && recommendRes?.list!!.size > 0) {
                    return when (viewType) {
                        48 -> {
                            R.layout.item_1_of_1_title
                        }

                        in 49..itemCount - 2 -> {
                            R.layout.item_recommend_page_bottom_layout
                        }

                        itemCount - 1 -> {
                            R.layout.item_1_of_1_bottom_new
                        }

                        else -> {
                            -1
                        }
                    }
                } else {
                    // Without a list, itemCount is 49, so position 48 is the last item and takes
                    // the footer layout rather than a title.
                    return when (viewType) {
                        48 -> {
                            R.layout.item_1_of_1_bottom_new
                        }

                        else -> {
                            -1
                        }
                    }
                }
            }
        }
    }

    /**
     * The single method allows a lambda. In this adapter it is called only with the "more" view,
     * null data and the footer position.
     */
    fun interface OnItemClickListener {
        fun onItemClick(view: View?, data: Any?, position: Int)
    }

    fun getContext(): Context? {
        return context
    }

    fun getMenuListResponse(): MenuListResponse? {
        return menuListResponse
    }

    fun getRecommendRes(): RecommendRes? {
        return recommendRes
    }

    /**
     * All binding logic lives in bindItem, which branches on position rather than on the holder's
     * view type.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder = holder, position)
    }

    /**
     * Because every position has a distinct view type, RecyclerView reuses a holder only for the
     * same position. bindItem can therefore assume the layout matches the position, and callbacks
     * that capture a holder always write to that position's view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(context, getLayoutResId(viewType), parent)
    }

    /**
     * Only the holder at position 0 contains banner_view, so only that holder's pager auto-scroll
     * is stopped when it is recycled. Other positions need nothing released here.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        val adapterPosition = holder.adapterPosition
        when (adapterPosition) {
            0 -> {
                holder.itemView.findViewById<BannerView>(R.id.banner_view).getViewPager().stopAutoScroll()
            }
        }
    }

    /**
     * Does not notify; the caller must call a notify method so the rows reading pageResponse
     * rebind.
     */
    fun setPageResponse(pageResponse: PageResponse?) {
        this.pageResponse = pageResponse
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * Does not notify; refresh is the variant that also rebinds the affected positions.
     */
    fun setMenuListResponse(menuListResponse: MenuListResponse?) {
        this.menuListResponse = menuListResponse
    }

    /**
     * Start 2 with count 7 covers positions 2..8, meaning the title and the six flat-row cells
     * that read menuListResponse.
     */
    fun refresh(data: MenuListResponse) {
        setMenuListResponse(menuListResponse = data)
        notifyItemRangeChanged(2, 7)
    }

    /**
     * Positions 0..48 always exist. A non-empty list adds one cell per entry plus a footer.
     * Example: 10 entries give 49 + 10 + 1 = 60, while null or empty gives 49 with 48 as the
     * footer.
     */
    override fun getItemCount(): Int {
        return if (recommendRes != null && recommendRes?.list != null && recommendRes?.list!!.size > 0) 49 + recommendRes?.list!!.size + 1 else 49
    }

    /**
     * Position-as-type lets getLayoutResId pick a layout per slot and keeps holders from moving
     * between slots.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Replaces any earlier listener; only the footer's "more" button calls it.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this@NewHomeRecommendAdapter3.onItemClickListener = onItemClickListener
    }

     /**
      * Does not notify. Because this changes getItemCount and the layouts from 48 on, callers need
      * a notify that matches the change in size.
      */
     fun setRecommendRes(recommendRes: RecommendRes?) {
        this.recommendRes = recommendRes
    }


    /**
     * Inside apply, unqualified calls such as findViewById, setOnClickListener and id refer to the
     * item's root view. The else branch relies on ordered if/else ranges, so each position lands
     * in the first band whose bound it does not exceed.
     */
    fun bindItem(holder: ViewHolder, position: Int) {

        holder.itemView.apply {
            when (position) {
                0 -> {
                    // Up from the banner moves focus to tab view 2 of MainActivity. Left pointing
                    // at the item's own id keeps focus on the banner when the user presses left.
                    setNextFocusUpId((this@NewHomeRecommendAdapter3.context as MainActivity).getTabView(2).id)
                    setNextFocusLeftId(id)

                    // Stays null when the page has no dynrecs. Both click handlers below then
                    // receive null and do nothing.
                    var bannerData: MutableList<ElementVo>? = null

                    // When any part of the chain is null, setData is skipped and the banner keeps
                    // whatever it showed before.
                    if (pageResponse != null && pageResponse?.page != null  && pageResponse?.page?.dynrecs != null) {
                        bannerData = pageResponse?.page?.dynrecs!!
                        // The banner holds at most the first three dynrecs. Entries from index 3
                        // onward belong to row 1. Example: 5 dynrecs put indices 0..2 in the
                        // banner.
                        if (pageResponse?.page?.dynrecs!!.size > 3){
                            bannerData = pageResponse?.page?.dynrecs?.subList(0, 3)
                            holder.itemView.findViewById<BannerView>(R.id.banner_view).setData(bannerData!!)
                        }else{
                            holder.itemView.findViewById<BannerView>(R.id.banner_view).setData(bannerData)
                        }

                    }

                    // Copied to a val so both lambdas capture the list chosen in this bind.
                    val currentBannerData = bannerData
                    // The position passed by BannerView is used directly as an index into the
                    // captured banner list.
                    holder.itemView.findViewById<BannerView>(R.id.banner_view).setOnItemClickListener {
                            position -> handleBannerItemClick(currentBannerData, this@NewHomeRecommendAdapter3, position)
                    }

                    // A click on the whole item resolves the entry from the pager's current page
                    // rather than from a position passed in.
                    holder.itemView.setOnClickListener {
                        handleBannerPageClick(holder, currentBannerData, this@NewHomeRecommendAdapter3, it)
                    }
                }

                1 -> {
                    // The top four cells send up-focus to tab 2. Cells four and eight point right
                    // at themselves, so the right edge of each line holds focus.
                    findViewById<View>(R.id.one).setNextFocusUpId((this@NewHomeRecommendAdapter3.context as MainActivity).getTabView(2).id)
                    findViewById<View>(R.id.two).setNextFocusUpId((this@NewHomeRecommendAdapter3.context as MainActivity).getTabView(2).id)
                    findViewById<View>(R.id.three).setNextFocusUpId((this@NewHomeRecommendAdapter3.context as MainActivity).getTabView(2).id)
                    findViewById<View>(R.id.four).setNextFocusUpId((this@NewHomeRecommendAdapter3.context as MainActivity).getTabView(2).id)
                    findViewById<View>(R.id.four).setNextFocusRightId(findViewById<View>(R.id.four).id)
                    findViewById<View>(R.id.eight).setNextFocusRightId(findViewById<View>(R.id.eight).id)

                    // Each of the four top cells posts a ViewHolder2 wrapping the whole item view
                    // on the default EventBus, but only when it gains focus (b is true). Losing
                    // focus posts nothing.
                    findViewById<View>(R.id.one).setOnFocusChangeListener { view, b ->
                        if (b){
                            EventBus.getDefault().post(ViewHolder2(holder.itemView))
                        }
                    }

                    findViewById<View>(R.id.two).setOnFocusChangeListener { view, b ->
                        if (b){
                            EventBus.getDefault().post(ViewHolder2(holder.itemView))
                        }
                    }

                    findViewById<View>(R.id.three).setOnFocusChangeListener { view, b ->
                        if (b){
                            EventBus.getDefault().post(ViewHolder2(holder.itemView))
                        }
                    }

                    findViewById<View>(R.id.four).setOnFocusChangeListener { view, b ->
                        if (b){
                            EventBus.getDefault().post(ViewHolder2(holder.itemView))
                        }
                    }

                    // Row 1 reads dynrecs after the three banner entries: indices 3..6 fill cells
                    // one..four and index 7 onward fills cells five..eight.
                    if (pageResponse != null && pageResponse?.page != null && pageResponse?.page?.dynrecs != null) {

                        val dynrecs = pageResponse?.page?.dynrecs
                        var firstFourData: MutableList<ElementVo>? = null
                        var lastFourData: MutableList<ElementVo>? = null

                        // Example: 6 dynrecs give firstFourData = indices 3..5 and no
                        // lastFourData. 12 dynrecs give 3..6 and 7..11, of which only the first
                        // four are bound. With 3 or fewer, both lists stay null and no cell is
                        // bound.
                        if (dynrecs != null && dynrecs.size in 4..7) {
                            firstFourData = dynrecs.subList(3, dynrecs.size)
                        } else {
                            if (dynrecs != null && dynrecs.size > 7) {
                                firstFourData = dynrecs.subList(3, 7)
                                lastFourData = dynrecs.subList(7, dynrecs.size)
                            }
                        }

                        // Cells are filled in order while data lasts. The third argument, 0..7, is
                        // the index recorded when the cell is clicked.
                        if (firstFourData != null && firstFourData.isNotEmpty()) {
                            bindElementView(firstFourData.get(0), findViewById<View>(R.id.one), 0)

                            if (firstFourData.size > 1) {
                                bindElementView(firstFourData.get(1), findViewById<View>(R.id.two), 1)
                            }

                            if (firstFourData.size > 2) {
                                bindElementView(firstFourData.get(2), findViewById<View>(R.id.three), 2)
                            }

                            if (firstFourData.size > 3) {
                                bindElementView(firstFourData.get(3), findViewById<View>(R.id.four), 3)
                            }
                        }

                        if (lastFourData != null && lastFourData.isNotEmpty()) {
                            // Second line of the row, recorded as indices 4..7.
                            bindElementView(lastFourData.get(0), findViewById<View>(R.id.five), 4)

                            if (lastFourData.size > 1) {
                                bindElementView(lastFourData.get(1), findViewById<View>(R.id.six), 5)
                            }

                            if (lastFourData.size > 2) {
                                bindElementView(lastFourData.get(2), findViewById<View>(R.id.seven), 6)
                            }

                            if (lastFourData.size > 3) {
                                bindElementView(lastFourData.get(3), findViewById<View>(R.id.eight), 7)
                            }
                        }

                    }
                }

                // The title changes only when the menu has a tagVo. Otherwise the text from the
                // previous bind or the layout stays.
                2 -> {
                    if (menuListResponse != null && menuListResponse?.tagVo != null){
                        holder.itemView.findViewById<TextView>(R.id.tv_title).text = menuListResponse?.tagVo?.name
                        LogUtils2.error("lena---position${position}--"+menuListResponse?.tagVo?.name)
                    }
                }

                else -> {
                    // Positions 0..2 were handled above, so this band is 3..8, which index
                    // dataList from 0.
                    if (position <= 8){
                        LogUtils2.error("lena---position${position}--")
                        if(menuListResponse != null && menuListResponse?.listpb != null && menuListResponse?.listpb?.dataList != null){
                            val dataList = menuListResponse?.listpb?.dataList!!
                            // Cells past the end of dataList are not filled and keep their earlier
                            // content.
                            if (position-3 < dataList.size){
                                LogUtils2.error("lena---position${position}--${dataList[position-3].imgjs?.wh169}")
                                GlideUtils.loadImageForOrientation(dataList[position-3].imgjs?.wh169, holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image), true)
                                //判断标签是否显示
                                findViewById<View>(R.id.tv_reward).setVisibility(View.GONE)
                                // The reward badge is hidden first, then shown only for non-blank
                                // text that is not the literal string "null".
                                val reward = dataList[position-3].reward
                                if (reward != null && reward.isNotBlank() && "null" != reward){
                                    findViewById<TextView>(R.id.tv_reward).setText(reward)
                                    findViewById<View>(R.id.tv_reward).setVisibility(View.VISIBLE)
                                }
                                //角标
                                val leftMark = dataList[position-3].leftMark
                                // A null leftMark leaves the corner image untouched. An empty one
                                // hides it, and a non-empty one shows it and loads the mark as an
                                // image.
                                if (leftMark!=null){
                                    findViewById<View>(R.id.iv_left_top_tag).visibility = if (leftMark.isNotEmpty()) View.VISIBLE else View.GONE
                                    GlideUtils.loadImage(leftMark, findViewById<ImageView>(R.id.iv_left_top_tag))
                                }
                                // The free and single-pay tags are updated only when there is no
                                // corner mark. With a mark present, they keep the visibility from
                                // the layout or the previous bind.
                                if (TextUtils.isEmpty(dataList[position-3].leftMark)){
                                    //免费
                                    findViewById<View>(R.id.iv_tag).setVisibility(if (dataList[position-3].freeFlag==1) View.VISIBLE else View.GONE)
                                    //单片付费
                                    if (dataList[position-3].singlepay != null){
                                        // singlepay is a string; only "1" shows the tag, and null
                                        // leaves it as it was.
                                        if ("1"==dataList[position-3].singlepay){
                                            findViewById<View>(R.id.tv_1_3_new_single_tag).setVisibility(View.VISIBLE)
                                        }else{
                                            findViewById<View>(R.id.tv_1_3_new_single_tag).setVisibility(View.GONE)
                                        }
                                    }
                                }
                            }
                            // The lambda receives the dataList read in this bind and indexes it at
                            // click time with position - 3.
                            setOnClickListener { view ->  handleTagDataClick(this@NewHomeRecommendAdapter3, dataList, position, view) }
                        }
                        //焦点
                        when(position%3){
                            // Edge focus for the two lines of three: positions 3 and 6 (mod 3 = 0)
                            // are left edges, and 5 and 8 (mod 3 = 2) are right edges. Each edge
                            // points at itself so focus does not leave the row sideways.
                            0 ->{
                                setNextFocusLeftId(id)
                            }
                            2 ->{
                                setNextFocusRightId(id)
                            }
                            else ->{

                            }
                        }
                    }else if (position <= 14){

                        // Positions 9..14 read pagerecs with the first entry dropped. Example: 4
                        // pagerecs leave 3 entries, so 9..11 get images and 12..14 stay empty and
                        // their clicks do nothing.
                        if (pageResponse != null){
                            if (pageResponse?.page != null && pageResponse?.page?.pagerecs != null){
                                val pagerecs = pageResponse?.page?.pagerecs!!
                                // drop returns a new list, so the index position - 9 counts from
                                // pagerecs[1].
                                val data = pagerecs.drop(1)

                                if (position-9 < data.size){
                                    GlideUtils.loadImage(data[position - 9]?.imageVA, findViewById<ImageView>(R.id.iv_1_6_image))
                                }

                                setOnClickListener { view -> if (position - 9 < data.size) handlePagerRecClick(this@NewHomeRecommendAdapter3, data, position, view) }
                            }
                        }

                        //focus
                        if (position == 9){
                            // 9 and 14 are the ends of the single circle row, so they keep focus
                            // on themselves at the sides.
                            setNextFocusLeftId(id)
                        }
                        if (position == 14){
                            setNextFocusRightId(id)
                        }
                    }else if (position == 15){
                        // The row title comes from imgDesA of the first layrecs entry, the same
                        // entry shown at position 16.
                        if (pageResponse != null){
                            if (pageResponse?.page != null && pageResponse?.page?.layrecs != null){
                                val layrecs = pageResponse?.page?.layrecs
                                if (layrecs!!.isNotEmpty()) {
                                    findViewById<TextView>(R.id.tv_title).text = layrecs[0].imgDesA
                                }
                            }
                        }
                    }else if (position <= 21){
                        //lay_1_3_special
                        if (pageResponse != null){
                            // Positions 16..21 index layrecs with position - 16. Unlike the flat
                            // row, here the single-pay tag is set before the free tag.
                            if (pageResponse?.page != null && pageResponse?.page?.layrecs != null){
                                val layrecs = pageResponse?.page?.layrecs!!
                                if (position-16 < layrecs.size){
                                    GlideUtils.loadImageForOrientation(layrecs[position - 16]?.imageVA, findViewById<ImageView>(R.id.iv_1_3_new_special), true)
                                    //判断标签是否显示
                                    findViewById<View>(R.id.tv_reward).setVisibility(View.GONE)
                                    val reward = layrecs[position-16].reward
                                    if (reward != null && reward.isNotBlank() && "null" != reward){
                                        findViewById<TextView>(R.id.tv_reward).setText(reward)
                                        findViewById<View>(R.id.tv_reward).setVisibility(View.VISIBLE)
                                    }
                                    //角标
                                    val leftMark = layrecs[position-16].leftMark
                                    if (leftMark!=null){
                                        findViewById<View>(R.id.iv_left_top_tag).visibility = if (leftMark.isNotEmpty()) View.VISIBLE else View.GONE
                                        GlideUtils.loadImage(leftMark, findViewById<ImageView>(R.id.iv_left_top_tag))
                                    }
                                    if (TextUtils.isEmpty(layrecs[position-16].leftMark)){
                                        //单片付费
                                        if (layrecs[position-16].singlepay != null){
                                            if ("1"==layrecs[position-16].singlepay){
                                                findViewById<View>(R.id.tv_1_3_special_single_tag).setVisibility(View.VISIBLE)
                                            }else{
                                                findViewById<View>(R.id.tv_1_3_special_single_tag).setVisibility(View.GONE)
                                            }
                                        }
                                        //免费
                                        findViewById<View>(R.id.iv_tag).setVisibility(if (layrecs[position-16].freeFlag==1) View.VISIBLE else View.GONE)
                                    }
                                }

                                // The listener is attached even when p - 16 is past the end of
                                // layrecs; a click there does nothing.
                                setOnClickListener { view -> if (position - 16 < layrecs.size) handleLayRecClick(this@NewHomeRecommendAdapter3, layrecs, position, view) }

                                //焦点
                                when(position%3){
                                    // Focus edges for two lines of three: 16 and 19 (mod 3 = 1)
                                    // are left edges, and 18 and 21 (mod 3 = 0) are right edges.
                                    1 ->{
                                        setNextFocusLeftId(id)
                                    }
                                    0 ->{
                                        setNextFocusRightId(id)
                                    }
                                    else ->{

                                    }
                                }
                            }
                        }
                    }else if (position==22){
                        //扩展推荐位
                        if (pageResponse != null){
                            // position - 22 is 0, so this check only requires extrecs to have at
                            // least one entry. Its eleValue is the tag id to fetch.
                            if (pageResponse?.page != null && pageResponse?.page?.extrecs != null){
                                val extrecs = pageResponse?.page?.extrecs
                                if (position-22 < extrecs!!.size){
                                    LogUtils2.errorWithTag("jdr---getTagData", "tagId ${extrecs[position-22].eleValue} ")
                                    //加载第一个标签内容
                                    TagProcess().getTagMenuList(extrecs[position-22].eleValue, object : BeanCallback<MenuListResponse>(MenuListResponse::class.java) {
                                        // Failure runs only the base handling. firstTagMenu keeps
                                        // its previous value and the title is left unchanged.
                                        override fun onError(e: Exception?) {
                                            super.onError(e)
                                        }
                                        // This stores the menu, sets this row's title and rebinds
                                        // cells 23..28, which read firstTagMenu when they are
                                        // bound.
                                        override fun onSuccess(bean: MenuListResponse) {
                                            // holder is captured from this bind. Since holders
                                            // never move between positions, the title written here
                                            // always lands on cell 22.
                                            firstTagMenu = bean
                                            holder.itemView.findViewById<TextView>(R.id.tv_title).text = bean.tagVo?.name
                                            notifyItemRangeChanged(23, 6)
                                        }
                                    })
                                }
                            }
                        }
                    } else if (position <= 28){
                        //数据填充
                        if (firstTagMenu != null){
                            val dataList = firstTagMenu?.listpb?.dataList
                            if (dataList != null){
                                // position - 23 maps 23..28 onto the menu's first six entries.
                                if (position-23 < dataList.size){
                                    // This band uses the wh169 image with the orientation flag
                                    // true; the five-wide bands use wh34 with false.
                                    GlideUtils.loadImageForOrientation(dataList[position - 23]?.imgjs?.wh169, findViewById<ImageView>(R.id.iv_1_3_new_image), true)
                                    //判断标签是否显示
                                    findViewById<View>(R.id.tv_reward).setVisibility(View.GONE)

                                    //角标
                                    val leftMark = dataList[position-23]?.leftMark
                                    if (leftMark!=null){
                                        findViewById<View>(R.id.iv_left_top_tag).visibility = if (leftMark.isNotEmpty()) View.VISIBLE else View.GONE
                                        GlideUtils.loadImage(leftMark, findViewById<ImageView>(R.id.iv_left_top_tag))
                                    }
                                    if (TextUtils.isEmpty(dataList[position-23]?.leftMark)){
                                        //单片付费
                                        if (dataList[position-23]?.singlepay != null){
                                            if ("1"==dataList[position-23]?.singlepay){
                                                findViewById<View>(R.id.tv_1_3_new_single_tag).setVisibility(View.VISIBLE)
                                            }else{
                                                findViewById<View>(R.id.tv_1_3_new_single_tag).setVisibility(View.GONE)
                                            }
                                        }
                                        //免费
                                        findViewById<View>(R.id.iv_tag).setVisibility(if (dataList[position-23]?.freeFlag==1) View.VISIBLE else View.GONE)
                                    }

                                    // Here the reward is applied after the tags. The order does
                                    // not change the result, since each step writes a different
                                    // view.
                                    val reward = dataList[position-23]?.reward
                                    if (reward != null && reward.isNotBlank() && "null" != reward){
                                        findViewById<TextView>(R.id.tv_reward).setText(reward)
                                        findViewById<View>(R.id.tv_reward).setVisibility(View.VISIBLE)
                                    }

                                }

                                // Clicks resolve the entry at click time, together with the first
                                // extension tag value.
                                setOnClickListener { view -> handleExtRec1Click(this@NewHomeRecommendAdapter3, dataList, position, view) }

                                //焦点
                                when(position%3){
                                    // Focus edges: 23 and 26 (mod 3 = 2) are left edges, and 25
                                    // and 28 (mod 3 = 1) are right edges.
                                    2 ->{
                                        setNextFocusLeftId(id)
                                    }
                                    1 ->{
                                        setNextFocusRightId(id)
                                    }
                                    else ->{

                                    }
                                }
                            }
                        }
                    } else if (position==29){
                        //扩展推荐位
                        if (pageResponse != null){
                            // Needs at least two extrecs; with fewer, no fetch is made and 30..34
                            // stay empty.
                            if (pageResponse?.page != null && pageResponse?.page?.extrecs != null && pageResponse?.page?.extrecs!!.size > 1){
                                val extrecs = pageResponse?.page?.extrecs
                                // Reads extrecs[1] only when extrecs holds at least two entries.
                                // The response fills secondTagMenu for cells 30..34.
                                LogUtils2.errorWithTag("jdr---getTagData", "tagId ${extrecs!![1].eleValue} ")
                                //加载第二个标签内容
                                TagProcess().getTagMenuList(extrecs[1].eleValue, object : BeanCallback<MenuListResponse>(MenuListResponse::class.java) {
                                    override fun onError(e: Exception?) {
                                        super.onError(e)
                                    }
                                    // Count 5 rebinds 30..34, the single five-wide row.
                                    override fun onSuccess(bean: MenuListResponse) {
                                        secondTagMenu = bean
                                        holder.itemView.findViewById<TextView>(R.id.tv_title).text = bean.tagVo?.name
                                        notifyItemRangeChanged(30, 5)
                                    }
                                })
                            }
                        }
                    } else if (position <= 34){
                        //数据填充
                        if (secondTagMenu != null){
                            // Index position - 30 maps 30..34 onto the second menu's first five
                            // entries.
                            val dataList = secondTagMenu?.listpb?.dataList
                            if (dataList != null){
                                if (position-30 < dataList.size){
                                    GlideUtils.loadImageForOrientation(dataList[position - 30]?.imgjs?.wh34, findViewById<ImageView>(R.id.iv_1_5_image), false)
                                    //判断标签是否显示
                                    findViewById<View>(R.id.tv_reward).setVisibility(View.GONE)

                                    //角标
                                    val leftMark = dataList[position-30]?.leftMark
                                    if (leftMark!=null){
                                        findViewById<View>(R.id.iv_left_top_tag).visibility = if (leftMark.isNotEmpty()) View.VISIBLE else View.GONE
                                        GlideUtils.loadImage(leftMark, findViewById<ImageView>(R.id.iv_left_top_tag))
                                    }
                                    if (TextUtils.isEmpty(dataList[position-30]?.leftMark)){
                                        //单片付费
                                        if (dataList[position-30]?.singlepay != null){
                                            if ("1"==dataList[position-30]?.singlepay){
                                                findViewById<View>(R.id.tv_1_5_single_tag).setVisibility(View.VISIBLE)
                                            }else{
                                                findViewById<View>(R.id.tv_1_5_single_tag).setVisibility(View.GONE)
                                            }
                                        }
                                        //免费
                                        findViewById<View>(R.id.iv_tag).setVisibility(if (dataList[position-30]?.freeFlag==1) View.VISIBLE else View.GONE)
                                    }

                                    val reward = dataList[position-30]?.reward
                                    if (reward != null && reward.isNotBlank() && "null" != reward){
                                        findViewById<TextView>(R.id.tv_reward).setText(reward)
                                        findViewById<View>(R.id.tv_reward).setVisibility(View.VISIBLE)
                                    }

                                }

                                //焦点
                                when(position%5){
                                    // Single row of five: 30 (mod 5 = 0) is the left edge and 34
                                    // (mod 5 = 4) is the right edge.
                                    0 ->{
                                        setNextFocusLeftId(id)
                                    }
                                    4 ->{
                                        setNextFocusRightId(id)
                                    }
                                    else ->{

                                    }
                                }

                                setOnClickListener { view -> handleExtRec2Click(this@NewHomeRecommendAdapter3, dataList, position, view) }
                            }
                        }


                    } else if (position == 35){
                        //扩展推荐位
                        if (pageResponse != null){
                            // Needs at least three extrecs; the success callback rebinds the six
                            // cells 36..41.
                            if (pageResponse?.page != null && pageResponse?.page?.extrecs != null && pageResponse?.page?.extrecs!!.size > 2){
                                val extrecs = pageResponse?.page?.extrecs
                                LogUtils2.errorWithTag("jdr---getTagData", "tagId ${extrecs!![2].eleValue} ")
                                //加载第三个标签内容
                                TagProcess().getTagMenuList(extrecs[2].eleValue, object : BeanCallback<MenuListResponse>(MenuListResponse::class.java) {
                                    override fun onError(e: Exception?) {
                                        super.onError(e)
                                    }
                                    override fun onSuccess(bean: MenuListResponse) {
                                        thirdTagMenu = bean
                                        holder.itemView.findViewById<TextView>(R.id.tv_title).text = bean.tagVo?.name
                                        notifyItemRangeChanged(36, 6)
                                    }
                                })
                            }
                        }
                    } else if (position <= 41){
                        //数据填充
                        if (thirdTagMenu != null){
                            // Index position - 36 maps 36..41 onto the third menu's first six
                            // entries.
                            val dataList = thirdTagMenu?.listpb?.dataList
                            if (dataList != null){
                                if (position-36 < dataList.size){
                                    GlideUtils.loadImageForOrientation(dataList[position - 36]?.imgjs?.wh169, findViewById<ImageView>(R.id.iv_1_3_new_image), true)
                                    //判断标签是否显示
                                    findViewById<View>(R.id.tv_reward).setVisibility(View.GONE)

                                    //角标
                                    val leftMark = dataList[position-36]?.leftMark
                                    if (leftMark!=null){
                                        findViewById<View>(R.id.iv_left_top_tag).visibility = if (leftMark.isNotEmpty()) View.VISIBLE else View.GONE
                                        GlideUtils.loadImage(leftMark, findViewById<ImageView>(R.id.iv_left_top_tag))
                                    }
                                    if (TextUtils.isEmpty(dataList[position-36]?.leftMark)){
                                        //单片付费
                                        if (dataList[position-36]?.singlepay != null){
                                            if ("1"==dataList[position-36]?.singlepay){
                                                findViewById<View>(R.id.tv_1_3_new_single_tag).setVisibility(View.VISIBLE)
                                            }else{
                                                findViewById<View>(R.id.tv_1_3_new_single_tag).setVisibility(View.GONE)
                                            }
                                        }
                                        //免费
                                        findViewById<View>(R.id.iv_tag).setVisibility(if (dataList[position-36]?.freeFlag==1) View.VISIBLE else View.GONE)
                                    }

                                    val reward = dataList[position-36]?.reward
                                    if (reward != null && reward.isNotBlank() && "null" != reward){
                                        findViewById<TextView>(R.id.tv_reward).setText(reward)
                                        findViewById<View>(R.id.tv_reward).setVisibility(View.VISIBLE)
                                    }

                                }

                                //焦点
                                when(position%3){
                                    // Focus edges: 36 and 39 (mod 3 = 0) are left edges, and 38
                                    // and 41 (mod 3 = 2) are right edges.
                                    0 ->{
                                        setNextFocusLeftId(id)
                                    }
                                    2 ->{
                                        setNextFocusRightId(id)
                                    }
                                    else ->{

                                    }
                                }

                                setOnClickListener { view -> handleExtRec3Click(this@NewHomeRecommendAdapter3, dataList, position, view) }
                            }
                        }

                    } else if (position == 42){
                        //扩展推荐位
                        if (pageResponse != null){
                            // Needs at least four extrecs; the success callback rebinds 43..47.
                            if (pageResponse?.page != null && pageResponse?.page?.extrecs != null && pageResponse?.page?.extrecs!!.size > 3){
                                val extrecs = pageResponse?.page?.extrecs
                                LogUtils2.errorWithTag("jdr---getTagData", "tagId ${extrecs!![3].eleValue} ")
                                //加载第四个标签内容
                                TagProcess().getTagMenuList(extrecs[3].eleValue, object : BeanCallback<MenuListResponse>(MenuListResponse::class.java) {
                                    override fun onError(e: Exception?) {
                                        super.onError(e)
                                    }
                                    override fun onSuccess(bean: MenuListResponse) {
                                        fourthTagMenu = bean
                                        holder.itemView.findViewById<TextView>(R.id.tv_title).text = bean.tagVo?.name
                                        notifyItemRangeChanged(43, 5)
                                    }
                                })
                            }
                        }
                    } else if (position <= 47){
                        //数据填充
                        if (fourthTagMenu != null){
                            // Index position - 43 maps 43..47 onto the fourth menu's first five
                            // entries.
                            val dataList = fourthTagMenu?.listpb?.dataList
                            if (dataList != null){
                                if (position-43 < dataList.size){
                                    GlideUtils.loadImageForOrientation(dataList[position - 43]?.imgjs?.wh34, findViewById<ImageView>(R.id.iv_1_5_image), false)
                                    //判断标签是否显示
                                    findViewById<View>(R.id.tv_reward).setVisibility(View.GONE)

                                    //角标
                                    val leftMark = dataList[position-43]?.leftMark
                                    if (leftMark!=null){
                                        findViewById<View>(R.id.iv_left_top_tag).visibility = if (leftMark.isNotEmpty()) View.VISIBLE else View.GONE
                                        GlideUtils.loadImage(leftMark, findViewById<ImageView>(R.id.iv_left_top_tag))
                                    }
                                    if (TextUtils.isEmpty(dataList[position-43]?.leftMark)){
                                        //单片付费
                                        if (dataList[position-43]?.singlepay != null){
                                            if ("1"==dataList[position-43]?.singlepay){
                                                findViewById<View>(R.id.tv_1_5_single_tag).setVisibility(View.VISIBLE)
                                            }else{
                                                findViewById<View>(R.id.tv_1_5_single_tag).setVisibility(View.GONE)
                                            }
                                        }
                                        //免费
                                        findViewById<View>(R.id.iv_tag).setVisibility(if (dataList[position-43]?.freeFlag==1) View.VISIBLE else View.GONE)
                                    }

                                    val reward = dataList[position-43]?.reward
                                    if (reward != null && reward.isNotBlank() && "null" != reward){
                                        findViewById<TextView>(R.id.tv_reward).setText(reward)
                                        findViewById<View>(R.id.tv_reward).setVisibility(View.VISIBLE)
                                    }

                                }

                                //焦点
                                when(position%5){
                                    // Single row of five: 43 (mod 5 = 3) is the left edge and 47
                                    // (mod 5 = 2) is the right edge.
                                    3 ->{
                                        setNextFocusLeftId(id)
                                    }
                                    2 ->{
                                        setNextFocusRightId(id)
                                    }
                                    else ->{

                                    }
                                }

                                setOnClickListener { view -> handleExtRec4Click(this@NewHomeRecommendAdapter3, dataList, position, view) }
                            }
                        }

                    } else if (position == 48){
                        // With a list, 48 is a title. Without one, it is the last item with the
                        // footer layout. It is then made unfocusable, and its two buttons get
                        // handlers that do nothing, unlike the real footer at itemCount - 1.
                        if (recommendRes != null && recommendRes?.list != null && recommendRes?.list!!.size > 0){
                            findViewById<TextView>(R.id.tv_title).text = "精彩推荐"
                        }else {
                            setFocusable(false)
                            setFocusableInTouchMode(false)
                            findViewById<View>(R.id.rl_back_top).setOnClickListener { view -> handleTopBarClick(view) }
                            findViewById<View>(R.id.rl_more).setOnClickListener { view -> handleMoreNoopClick(view) }
                        }

                    } else if (position <= itemCount-2){
                        //底部点播列表填充
                        if (recommendRes != null && recommendRes?.list != null){
                            // The list is non-empty here, because this band only exists when
                            // getItemCount added list cells. Position - 49 maps 49..itemCount-2
                            // onto list indices 0..size-1; example: 54 items map 49..52 onto 0..3.
                            val list = recommendRes?.list
                            GlideUtils.loadImageForOrientation(list!![position - 49]?.imgjs?.wh169, findViewById<ImageView>(R.id.iv_1_3_new_image), true)
                            //角标
                            val leftMark = list[position - 49]?.leftMark
                            if (leftMark!=null){
                                findViewById<View>(R.id.iv_left_top_tag).visibility = if (leftMark.isNotEmpty()) View.VISIBLE else View.GONE
                                GlideUtils.loadImage(leftMark, findViewById<ImageView>(R.id.iv_left_top_tag))
                            }
                            if (TextUtils.isEmpty(list[position - 49]?.leftMark)) {
                                //单片付费
                                if (list[position - 49]?.singlepay != null) {
                                    if ("1" == list[position - 49]?.singlepay) {
                                        findViewById<View>(R.id.tv_1_3_new_single_tag).setVisibility(
                                            View.VISIBLE
                                        )
                                    } else {
                                        findViewById<View>(R.id.tv_1_3_new_single_tag).setVisibility(
                                            View.GONE
                                        )
                                    }
                                }
                                //免费
                                findViewById<View>(R.id.iv_tag).setVisibility(if (list[position - 49].freeFlag == 1) View.VISIBLE else View.GONE)
                            }
                            // The reward badge is reset before checking, because the holder keeps
                            // its earlier state between binds.
                            findViewById<View>(R.id.tv_reward).setVisibility(View.GONE)
                            val reward = list[position - 49].reward
                            if (reward != null && reward.isNotBlank() && "null" != reward){
                                findViewById<TextView>(R.id.tv_reward).setText(reward)
                                findViewById<View>(R.id.tv_reward).setVisibility(View.VISIBLE)
                            }

                            // Clicks resolve the list entry at click time using the list captured
                            // in this bind.
                            setOnClickListener { view -> handleListItemClick(this@NewHomeRecommendAdapter3, list, position, view) }
                        } else {
                            findViewById<View>(R.id.tv_reward).visibility = View.GONE
                        }
                        //焦点
                        when(position%2){
                            //左边
                            1 ->{
                                // Two-wide grid: odd positions such as 49 and 51 are the left
                                // column, and even ones such as 50 and 52 are the right column.
                                // Each edge keeps focus on itself.
                                setNextFocusLeftId(id)
                            }
                            //右边
                            0 ->{
                                setNextFocusRightId(id)
                            }
                            else ->{

                            }
                        }
                    }else if (position==itemCount-1){
                        // The footer item itself takes no focus; only its buttons act. Back-to-top
                        // posts an event, and "more" forwards to the adapter's listener.
                        setFocusable(false)
                        setFocusableInTouchMode(false)
                        findViewById<View>(R.id.rl_back_top).setOnClickListener { view -> handleBackToTopClick(view)}
                        findViewById<View>(R.id.rl_more).setOnClickListener { view -> handleMoreClick(this@NewHomeRecommendAdapter3, holder, position, view) }
                    }
                }


            }
        }
    }

    /**
     * Uses the index supplied by BannerView. A non-empty eleType routes through skipByTypeValueRes
     * with the project's resType; otherwise eleValue opens album details. Then a carousel click is
     * recorded with that index. A null bannerData does nothing.
     */
    private fun handleBannerItemClick(bannerData: List<ElementVo>?, adapter: NewHomeRecommendAdapter3, position: Int) {
        bannerData?.get(position)?.let { bean ->
            // banner点击
            if (!TextUtils.isEmpty(bean.eleType)) {
                (adapter.context as BaseActivity).navigator.skipByTypeValueRes(bean.eleType, bean.eleValue, ConfigManager.getProjectBean().resType)
            } else {
                //视屏列表跳转
                (adapter.context as BaseActivity).navigator.openAlbumDetails(bean.eleValue)
            }

            (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeCarouselRecord(position), 0)
        }
    }

    /**
     * Click path for row 1 cells. It uses skipByTypeAndValue, without resType, unlike the banner,
     * and records an operation click with the cell index 0..7.
     */
    private fun handleElementClick(elementVo: ElementVo, adapter: NewHomeRecommendAdapter3, position: Int, view: View) {
        if (!TextUtils.isEmpty(elementVo.eleType)) {
            (adapter.context as BaseActivity).navigator.skipByTypeAndValue(elementVo.eleType, elementVo.eleValue)
        } else {
            // 视屏列表跳转
            (adapter.context as BaseActivity).navigator.openAlbumDetails(elementVo.eleValue)
        }

        (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeOperationRecord(position), 0)
    }

    /**
     * Binds one row-1 cell. Unlike the other bands, the free and single-pay tags are set
     * regardless of leftMark. this in the listener is the adapter, because this method is not
     * inside apply.
     */
    private fun bindElementView(vo: ElementVo, view: View, position: Int) {
        val image = vo.imageVA
        GlideUtils.loadImageForOrientation(image, view.findViewById<ImageView>(R.id.iv_1_5_image), false)

        view.findViewById<View>(R.id.tv_reward).visibility = View.GONE
        val reward = vo.reward
        if (reward != null && reward.isNotBlank() && "null" != reward) {
            view.findViewById<TextView>(R.id.tv_reward).text = reward
            view.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
        }

        val leftMark = vo.leftMark
        if (leftMark != null) {
            view.findViewById<View>(R.id.iv_left_top_tag).visibility = if (leftMark.isNotEmpty()) View.VISIBLE else View.GONE
            GlideUtils.loadImage(leftMark, view.findViewById<ImageView>(R.id.iv_left_top_tag))
        }

        view.findViewById<View>(R.id.iv_tag).visibility = if (vo.freeFlag == 1) View.VISIBLE else View.GONE

        val singlepay = vo.singlepay
        if (singlepay != null) {
            if ("1" == singlepay) {
                view.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.GONE
            }
        }

        view.setOnClickListener { handleElementClick(vo, this, position, it) }
    }

    /**
     * data is pagerecs minus its first entry, so position 9 opens data[0]. The recorded index
     * matches that, 0..5.
     */
    private fun handlePagerRecClick(adapter: NewHomeRecommendAdapter3, data: List<ElementVo>?, position: Int, view: View) {
        (adapter.context as BaseActivity).navigator.openAlbumDetails(data!![position - 9].eleValue)
        (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeFloor1Record(position - 9), 0)
    }

    /**
     * Navigates with eleType and eleId of layrecs[position - 16]; example: position 18 uses
     * layrecs[2] and records index 2.
     */
    private fun handleLayRecClick(adapter: NewHomeRecommendAdapter3, data: List<ElementVo>?, position: Int, view: View) {
        (adapter.context as BaseActivity).navigator.skipByTypeAndValue(data!![position - 16].eleType, data[position - 16].eleId)
        (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeFloor2Record(position - 16), 0)
    }

    /**
     * Opens the ListVo code along with the eleValue of extrecs[0], read when clicked; example:
     * position 25 opens dataList[2] and records (2, 1).
     */
    private fun handleExtRec1Click(adapter: NewHomeRecommendAdapter3, dataList: List<ListVo>?, position: Int, view: View) {
        (adapter.context as BaseActivity).navigator.openAlbumDetailsWithTitle(dataList!![position - 23].code, this@NewHomeRecommendAdapter3.getPageResponse()?.page?.extrecs?.get(0)?.eleValue)
        (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeExtendRecord(position - 23, 1), 0)
    }

    /**
     * Example: position 32 opens dataList[2] with the eleValue of extrecs[1] and records (2, 2).
     */
    private fun handleExtRec2Click(adapter: NewHomeRecommendAdapter3, dataList: List<ListVo>?, position: Int, view: View) {
        (adapter.context as BaseActivity).navigator.openAlbumDetailsWithTitle(dataList!![position - 30].code, this@NewHomeRecommendAdapter3.getPageResponse()?.page?.extrecs?.get(1)?.eleValue)
        (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeExtendRecord(position - 30, 2), 0)
    }

    /**
     * Example: position 40 opens dataList[4] with the eleValue of extrecs[2] and records (4, 3).
     */
    private fun handleExtRec3Click(adapter: NewHomeRecommendAdapter3, dataList: List<ListVo>?, position: Int, view: View) {
        (adapter.context as BaseActivity).navigator.openAlbumDetailsWithTitle(dataList!![position - 36].code, this@NewHomeRecommendAdapter3.getPageResponse()?.page?.extrecs?.get(2)?.eleValue)
        (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeExtendRecord(position - 36, 3), 0)
    }

    /**
     * Example: position 45 opens dataList[2] with the eleValue of extrecs[3] and records (2, 4).
     */
    private fun handleExtRec4Click(adapter: NewHomeRecommendAdapter3, dataList: List<ListVo>?, position: Int, view: View) {
        (adapter.context as BaseActivity).navigator.openAlbumDetailsWithTitle(dataList!![position - 43].code, this@NewHomeRecommendAdapter3.getPageResponse()?.page?.extrecs?.get(3)?.eleValue)
        (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeExtendRecord(position - 43, 4), 0)
    }

    /**
     * Flat row click: position 7 opens menuData[4].code and records flat index 4.
     */
    private fun handleTagDataClick(adapter: NewHomeRecommendAdapter3, menuData: List<ListVo>?, position: Int, view: View) {
        (adapter.context as BaseActivity).navigator.openAlbumDetails(menuData!![position - 3].code)
        (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeFlatRecord(position - 3), 0)
    }

    private fun handleBannerPageClick(holder: ViewHolder, bannerData: MutableList<ElementVo>?, adapter: NewHomeRecommendAdapter3, view: View) {
        // The pager index is reduced modulo the banner size. Example: item 7 with three entries
        // gives index 1. With no banner data the divisor is 1 and the click is skipped.
        val currentItem = holder.itemView.findViewById<BannerView>(R.id.banner_view).getViewPager().currentItem % (bannerData?.size?.takeIf { it > 0 } ?: 1)
        // getOrNull skips the click when the reduced index is outside the list. Navigation and
        // recording otherwise follow handleBannerItemClick, using the reduced index.
        bannerData?.getOrNull(currentItem)?.let { bean ->
            // banner点击
            if (!TextUtils.isEmpty(bean.eleType)) {
                (adapter.context as BaseActivity).navigator.skipByTypeValueRes(bean.eleType, bean.eleValue, ConfigManager.getProjectBean().resType)
            } else {
                // 视屏列表跳转
                (adapter.context as BaseActivity).navigator.openAlbumDetails(bean.eleValue)
            }

            (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeCarouselRecord(currentItem), 0)
        }
    }

    /**
     * Position 49 maps to list[0]; the code is opened as album details and recorded as waterfall
     * index position - 49.
     */
    private fun handleListItemClick(adapter: NewHomeRecommendAdapter3, list: List<ListVo>?, position: Int, view: View) {
        val vo = list!![position - 49]
        (adapter.context as BaseActivity).navigator.openAlbumDetails(vo?.code)
        (adapter.context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeWaterfallRecord(position - 49), 0)
    }

    /**
     * Attached to back-to-top on position 48 when there is no list, so that button does nothing
     * there.
     */
    private fun handleTopBarClick(view: View) {
        // no-op
    }

    /**
     * Attached to "more" on position 48 when there is no list.
     */
    private fun handleMoreNoopClick(view: View) {
        // no-op
    }

    /**
     * Passes the rl_more view instead of the clicked view, with null data. Nothing happens when no
     * listener is set.
     */
    private fun handleMoreClick(adapter: NewHomeRecommendAdapter3, holder: ViewHolder, position: Int, view: View) {
        adapter.onItemClickListener?.onItemClick(holder.itemView.findViewById<View>(R.id.rl_more), null, position)
    }

    /**
     * Posts a new BackToTopEvent on the default EventBus; the adapter does not scroll anything
     * itself.
     */
    private fun handleBackToTopClick(view: View) {
        EventBus.getDefault().post(BackToTopEvent())
    }
}
