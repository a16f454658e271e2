/*
 * Builds tracking records that pair an event code, a readable Chinese label split by underscores
 * into page, scope, area and item, and a page identifier. Fixed button events are built once as
 * private companion values and returned by getters, so each getter call returns the same shared
 * instance. List slots are built on demand. Each create function turns a zero-based position into
 * a one-based label and passes a start-shifted number, an upper bound and a head prefix to
 * PageCodeFactory. The companion holds no mutable state, so callers need no setup and no call
 * order.
 */
package com.brivetor.lib_common.record

/**
 * 埋点记录的编码（name）、名称（byName）与页面标识（page）。
 */
data class PageRecordConstant(
    val name: String,
    val byName: String,
    val page: String = ""
) {

    /**
     * Every record and constant here is private, and only the getters and create functions are
     * public, so codes and labels can change here without touching callers.
     */
    companion object {
        /** 未匹配到频道 tab 时使用的页面标识 */
        private const val PAGE_CHANNEL_KNOWN = "MBHBGSChannelKnownPage"

        /**
         * All four head aliases below have this same value, so detail, hot-special and album codes
         * get the same prefix as home codes; changing one alias changes only the functions that
         * use it.
         */
        private const val HEAD_PREFIX = "mbhb"
        private const val HOME_HEAD = HEAD_PREFIX
        private const val DETAIL_HEAD = HEAD_PREFIX
        private const val HOT_SPECIAL_HEAD = HEAD_PREFIX
        private const val ALL_ALBUM_HEAD = HEAD_PREFIX

        /**
         * These identifiers fill the page field. The nine channel identifiers are chosen by tab
         * number in createChannelRecord.
         */
        private const val PAGE_HOME = "MBHBGSHomePage"
        private const val PAGE_TOP_MENU = "MBHBGSTopMenu"
        private const val PAGE_DETAIL = "MBHBGSDetailPage"
        private const val PAGE_PLAY_CONTROL = "MBHBGSPlayControlPage"
        private const val PAGE_ALL_ALBUM = "MBHBGSAllhbPage"
        private const val PAGE_PLAN = "MBHBGSPlanPage"
        private const val PAGE_MINE = "MBHBGSMinePage"
        private const val PAGE_MINE_ALT = "MBHBGSMinePage"
        private const val PAGE_CHANNEL_ONE = "MBHBGSChannelOnePage"
        private const val PAGE_CHANNEL_TWO = "MBHBGSChannelTwoPage"
        private const val PAGE_CHANNEL_THREE = "MBHBGSChannelThreePage"
        private const val PAGE_CHANNEL_FOUR = "MBHBGSChannelFourPage"
        private const val PAGE_CHANNEL_FIVE = "MBHBGSChannelFivePage"
        private const val PAGE_CHANNEL_SIX = "MBHBGSChannelSixPage"
        private const val PAGE_CHANNEL_SEVEN = "MBHBGSChannelSevenPage"
        private const val PAGE_CHANNEL_EIGHT = "MBHBGSChannelEightPage"
        private const val PAGE_CHANNEL_NINE = "MBHBGSChannelNinePage"

        // 顶部菜单
        private val TOP_MENU_ALL_ORDER = PageRecordConstant(
            "mbhb10406",
            "顶部菜单_全部_功能按钮区_订购",
            PAGE_TOP_MENU
        )
        /**
         * Fixed entries hold their code and label as literals and do not go through
         * PageCodeFactory. Their numbers after mbhb10 fall in the gaps between the numeric blocks
         * that the create functions below use; for example, 10048..10069 lie between the home
         * extend block, which ends at 47, and the feedback block, which starts at 70.
         */
        private val TOP_MENU_ALL_SEARCH = PageRecordConstant(
            "mbhb10048",
            "顶部菜单_全部_功能按钮区_搜索",
            PAGE_TOP_MENU
        )
        private val TOP_MENU_ALL_HISTORY = PageRecordConstant(
            "mbhb10049",
            "顶部菜单_全部_功能按钮区_历史",
            PAGE_TOP_MENU
        )
        private val TOP_MENU_ALL_FAVORITE = PageRecordConstant(
            "mbhb10050",
            "顶部菜单_全部_功能按钮区_收藏",
            PAGE_TOP_MENU
        )
        private val TOP_MENU_ALL_MINE = PageRecordConstant(
            "mbhb10051",
            "顶部菜单_全部_功能按钮区_我的",
            PAGE_TOP_MENU
        )

        // 节目单详情页
        private val DETAIL_COVER_PLAY =
            PageRecordConstant("mbhb10328", "节目单详情页_全部_功能按钮区_封面播放", PAGE_DETAIL)
        private val DETAIL_INTRO_MORE =
            PageRecordConstant("mbhb10329", "节目单详情页_全部_功能按钮区_简介更多", PAGE_DETAIL)
        private val DETAIL_PLAY =
            PageRecordConstant("mbhb10330", "节目单详情页_全部_功能按钮区_播放", PAGE_DETAIL)
        private val DETAIL_AD_SLOT =
            PageRecordConstant("mbhb10331", "节目单详情页_全部_功能按钮区_广告", PAGE_DETAIL)
        private val DETAIL_MORE_VOLUMES =
            PageRecordConstant("mbhb10332", "节目单详情页_全部_功能按钮区_更多绘本", PAGE_DETAIL)
        private val DETAIL_FAVORITE =
            PageRecordConstant("mbhb10333", "节目单详情页_全部_功能按钮区_收藏", PAGE_DETAIL)
        private val DETAIL_EPISODE_SELECT =
            PageRecordConstant("mbhb10334", "节目单详情页_全部_选集区_选集", PAGE_DETAIL)
        /**
         * Although these top-bar-on-detail entries are grouped with the detail page, they report
         * PAGE_TOP_MENU as their page, not PAGE_DETAIL.
         */
        private val DETAIL_TOP_HOME =
            PageRecordConstant("mbhb10413", "顶部菜单_全部_详情页区_回到首页", PAGE_TOP_MENU)
        private val DETAIL_TOP_SEARCH =
            PageRecordConstant("mbhb10414", "顶部菜单_全部_详情页区_搜索", PAGE_TOP_MENU)
        private val DETAIL_TOP_HISTORY =
            PageRecordConstant("mbhb10415", "顶部菜单_全部_详情页区_历史", PAGE_TOP_MENU)
        private val DETAIL_TOP_FAVORITE =
            PageRecordConstant("mbhb10416", "顶部菜单_全部_详情页区_收藏", PAGE_TOP_MENU)
        private val DETAIL_TOP_PERSONAL =
            PageRecordConstant("mbhb10417", "顶部菜单_全部_详情页区_个人中心", PAGE_TOP_MENU)
        private val DETAIL_TOP_ORDER =
            PageRecordConstant("mbhb10418", "顶部菜单_全部_详情页区_订购", PAGE_TOP_MENU)
        private val DETAIL_TOP_STAR_EXCHANGE =
            PageRecordConstant("mbhb10419", "顶部菜单_全部_详情页区_星星兑换", PAGE_TOP_MENU)
        // 我的页
        private val MINE_LOGIN =
            PageRecordConstant("mbhb10052", "我的_全部_功能按钮区_登录", PAGE_MINE)
        private val MINE_ARCHIVE =
            PageRecordConstant("mbhb10053", "我的_全部_功能按钮区_档案", PAGE_MINE)
        private val MINE_ORDER_HISTORY =
            PageRecordConstant("mbhb10054", "我的_全部_功能按钮区_订购历史", PAGE_MINE)
        private val MINE_AD_SLOT =
            PageRecordConstant("mbhb10055", "我的_全部_功能按钮区_广告位", PAGE_MINE)
        private val MINE_EXCHANGE_CODE =
            PageRecordConstant("mbhb10056", "我的_全部_功能按钮区_兑换会员码", PAGE_MINE)
        private val MINE_WATCH_HISTORY =
            PageRecordConstant("mbhb10057", "我的_全部_功能按钮区_观看历史", PAGE_MINE)
        private val MINE_FAVORITES =
            PageRecordConstant("mbhb10058", "我的_全部_功能按钮区_我的收藏", PAGE_MINE)
        private val MINE_COUPON =
            PageRecordConstant("mbhb10059", "我的_全部_功能按钮区_代金券", PAGE_MINE)
        private val MINE_PURCHASED =
            PageRecordConstant("mbhb10060", "我的_全部_功能按钮区_已购节目", PAGE_MINE)
        private val MINE_LOGOUT =
            PageRecordConstant("mbhb10061", "我的_全部_功能按钮区_退出登录", PAGE_MINE)
        private val MINE_SWITCH_PLAYER =
            PageRecordConstant("mbhb10062", "我的_全部_功能按钮区_切换播放器", PAGE_MINE)
        private val MINE_USER_PRIVACY =
            PageRecordConstant("mbhb10063", "我的_全部_功能按钮区_用户隐私", PAGE_MINE)
        /**
         * Codes in this group are not in numeric order (10065 comes before 10064), so look an
         * entry up by name, not by its place in the list.
         */
        private val MINE_CHILD_PRIVACY =
            PageRecordConstant("mbhb10065", "我的_全部_功能按钮区_儿童隐私", PAGE_MINE)
        private val MINE_FEEDBACK =
            PageRecordConstant("mbhb10064", "我的_全部_功能按钮区_用户反馈", PAGE_MINE)
        private val MINE_CANCEL_ACCOUNT =
            PageRecordConstant("mbhb10070", "我的_全部_功能按钮区_注销账号", PAGE_MINE)
        private val MINE_EXCHANGE_CODE_AREA =
            PageRecordConstant("mbhb10066", "我的_全部_兑换会员码区_兑换会员码", PAGE_MINE)
        private val MINE_FAVORITES_AREA =
            PageRecordConstant("mbhb10067", "我的_全部_我的收藏区_我的收藏", PAGE_MINE)
        private val MINE_CLEAR_HISTORY =
            PageRecordConstant("mbhb10068", "我的_全部_观看历史区_全部清空", PAGE_MINE)
        private val MINE_HISTORY_AREA =
            PageRecordConstant("mbhb10069", "我的_全部_观看历史区_观看历史", PAGE_MINE)

        // 退出挽留页
        private val EXIT_RETENTION_EXIT =
            PageRecordConstant("mbhb10394", "退出挽留页_全部_功能按钮区_退出", "MBHBGSExitRetentionPage")
        /**
         * The exit retention page identifier is written inline here, in EXIT_RETENTION_EXIT and in
         * createExitRetentionRecord rather than as a constant, so all three must be edited
         * together.
         */
        private val EXIT_RETENTION_WATCH =
            PageRecordConstant("mbhb10395", "退出挽留页_全部_功能按钮区_再看看", "MBHBGSExitRetentionPage")

        // 广告弹窗
        private val HOME_AD_POPUP =
            PageRecordConstant("mbhb10399", "推荐阅读_全部_广告弹窗_弹窗", PAGE_HOME)

        /**
         * 订购页挽留。
         */
        private val BUY_VIP_RETAIN = PageRecordConstant(
            "mbhb0807",
            "订购页挽留",
            "BuyVIPPage"
        )

        // 播控页
        private val PLAY_EYE_PROTECT =
            PageRecordConstant("mbhb10387", "播控页_全部_功能按钮区_护眼模式", PAGE_PLAY_CONTROL)
        /**
         * The play control codes 10387 and 10388 sit just above the play recommend block 377..386,
         * and 10376 sits just below it.
         */
        private val PLAY_SWITCH_PLAYER =
            PageRecordConstant("mbhb10388", "播控页_全部_功能按钮区_切换播放器", PAGE_PLAY_CONTROL)
        private val PLAY_EPISODE_SELECT =
            PageRecordConstant("mbhb10376", "播控页_全部_选集区_选集", PAGE_PLAY_CONTROL)

        /**
         * Each getter returns the instance built once when the companion initialises. Its three
         * fields are read-only Strings, so a caller cannot change it, and equality compares all
         * three fields.
         */
        fun getTopMenuOrder(): PageRecordConstant = TOP_MENU_ALL_ORDER
        fun getTopMenuSearch(): PageRecordConstant = TOP_MENU_ALL_SEARCH
        fun getTopMenuHistory(): PageRecordConstant = TOP_MENU_ALL_HISTORY
        fun getTopMenuFavorite(): PageRecordConstant = TOP_MENU_ALL_FAVORITE
        fun getTopMenuMine(): PageRecordConstant = TOP_MENU_ALL_MINE
        fun getDetailCoverPlay(): PageRecordConstant = DETAIL_COVER_PLAY
        fun getDetailIntroMore(): PageRecordConstant = DETAIL_INTRO_MORE
        fun getDetailPlay(): PageRecordConstant = DETAIL_PLAY
        fun getDetailAd(): PageRecordConstant = DETAIL_AD_SLOT
        fun getDetailMoreVolumes(): PageRecordConstant = DETAIL_MORE_VOLUMES
        fun getDetailFavorite(): PageRecordConstant = DETAIL_FAVORITE
        fun getDetailEpisodeSelect(): PageRecordConstant = DETAIL_EPISODE_SELECT
        fun getDetailTopHome(): PageRecordConstant = DETAIL_TOP_HOME
        fun getDetailTopSearch(): PageRecordConstant = DETAIL_TOP_SEARCH
        fun getDetailTopHistory(): PageRecordConstant = DETAIL_TOP_HISTORY
        fun getDetailTopFavorite(): PageRecordConstant = DETAIL_TOP_FAVORITE
        fun getDetailTopPersonal(): PageRecordConstant = DETAIL_TOP_PERSONAL
        fun getDetailTopOrder(): PageRecordConstant = DETAIL_TOP_ORDER
        fun getDetailTopStarExchange(): PageRecordConstant = DETAIL_TOP_STAR_EXCHANGE
        fun getExitRetentionExit(): PageRecordConstant = EXIT_RETENTION_EXIT
        fun getExitRetentionWatch(): PageRecordConstant = EXIT_RETENTION_WATCH
        fun getHomeAdPopup(): PageRecordConstant = HOME_AD_POPUP
        fun getBuyVipRetain(): PageRecordConstant = BUY_VIP_RETAIN
        fun getPlayEyeProtect(): PageRecordConstant = PLAY_EYE_PROTECT
        fun getPlaySwitchPlayer(): PageRecordConstant = PLAY_SWITCH_PLAYER
        fun getPlayEpisodeSelect(): PageRecordConstant = PLAY_EPISODE_SELECT
        /**
         * These getters infer PageRecordConstant as their return type from the property, the same
         * type the explicit getters above declare.
         */
        fun getMineLogin() = MINE_LOGIN
        fun getMineArchive() = MINE_ARCHIVE
        fun getMineOrderHistory() = MINE_ORDER_HISTORY
        fun getMineAdSlot() = MINE_AD_SLOT
        fun getMineExchangeCode() = MINE_EXCHANGE_CODE
        fun getMineWatchHistory() = MINE_WATCH_HISTORY
        fun getMineFavorites() = MINE_FAVORITES
        fun getMineCoupon() = MINE_COUPON
        fun getMinePurchased() = MINE_PURCHASED
        fun getMineLogout() = MINE_LOGOUT
        fun getMineSwitchPlayer() = MINE_SWITCH_PLAYER
        fun getMineUserPrivacy() = MINE_USER_PRIVACY
        fun getMineChildPrivacy() = MINE_CHILD_PRIVACY
        fun getMineFeedback() = MINE_FEEDBACK
        fun getMineCancelAccount() = MINE_CANCEL_ACCOUNT
        fun getMineExchangeCodeArea() = MINE_EXCHANGE_CODE_AREA
        fun getMineFavoritesArea() = MINE_FAVORITES_AREA
        fun getMineClearHistory() = MINE_CLEAR_HISTORY
        fun getMineHistoryArea() = MINE_HISTORY_AREA

        /**
         * Position is zero-based. Position 0 gives index 1, the label 轮播1 and makeCode1(1, 3,
         * "mbhb"), so the bound 3 is reached at position 2.
         */
        fun createHomeCarouselRecord(position: Int): PageRecordConstant {
            val displayIndex = position + 1
            return PageRecordConstant(
                PageCodeFactory.makeCode1(displayIndex, 3, HOME_HEAD),
                "推荐阅读_全部_轮播区_轮播$displayIndex",
                PAGE_HOME
            )
        }

        /**
         * Unlike the other functions, this calls makeCode2 and passes Int.MAX_VALUE, so no finite
         * bound is given. Position 4 gives makeCode2(5, Int.MAX_VALUE, "mbhb") and the label 分区5.
         */
        fun createHomeWaterfallRecord(position: Int): PageRecordConstant {
            val displayIndex = position + 1
            return PageRecordConstant(
                PageCodeFactory.makeCode2(displayIndex, Int.MAX_VALUE, HOME_HEAD),
                "推荐阅读_全部_瀑布流分区_分区$displayIndex",
                PAGE_HOME
            )
        }

        /**
         * The code number is shifted by 4 while the label keeps position + 1. Position 0 gives
         * makeCode1(4, 11, "mbhb") and 推荐位1, so positions 0..7 stay within 4..11.
         */
        fun createHomeOperationRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 4, 11, HOME_HEAD),
                "推荐阅读_全部_运营位区_推荐位${position + 1}",
                PAGE_HOME
            )

        /**
         * Same pattern with the block 12..17: position 2 gives code 14 and the label 推荐位3, and
         * position 5 reaches the bound.
         */
        fun createHomeFloor1Record(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 12, 17, HOME_HEAD),
                "推荐阅读_全部_页面组分区1_推荐位${position + 1}",
                PAGE_HOME
            )

        /**
         * Block 18..23 follows floor 1's block directly. Position 0 gives 18 and the label 分区1.
         */
        fun createHomeFloor2Record(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 18, 23, HOME_HEAD),
                "推荐阅读_全部_页面组分区2_分区${position + 1}",
                PAGE_HOME
            )

        /**
         * Block 24..29 ends just below the home extend block, which starts at 30.
         */
        fun createHomeFlatRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 24, 29, HOME_HEAD),
                "推荐阅读_全部_平铺分区_分区${position + 1}",
                PAGE_HOME
            )

        /**
         * Block 347..351 gives five slots. Position 4 gives 351, the bound.
         */
        fun createDetailFloor2Record(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 347, 351, DETAIL_HEAD),
                "节目单详情页_全部_页面组分区2_分区${position + 1}",
                PAGE_DETAIL
            )

        /**
         * Block 352..357 ends just below the detail extend start of 358.
         */
        fun createDetailFlatRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 352, 357, DETAIL_HEAD),
                "节目单详情页_全部_平铺分区_分区${position + 1}",
                PAGE_DETAIL
            )

        /**
         * Block 341..346 sits between the detail star block (335..340) and detail floor 2
         * (347..351).
         */
        fun createDetailRecommendRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 341, 346, DETAIL_HEAD),
                "节目单详情页_全部_页面组分区1_推荐位${position + 1}",
                PAGE_DETAIL
            )

        /**
         * HOT_SPECIAL_HEAD has the same value as HOME_HEAD. Block 423..426 follows the favorites
         * block 419..422.
         */
        fun createMineWatchHistoryRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 423, 426, HOT_SPECIAL_HEAD),
                "我的_全部_观看历史区_推荐${position + 1}",
                PAGE_MINE
            )

        /**
         * Block 396..398 gives three slots. Position 1 gives makeCode1(397, 398, "mbhb") and the
         * label 位置2.
         */
        fun createExitRetentionRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 396, 398, HOME_HEAD),
                "退出挽留页_全部_运营位区_位置${position + 1}",
                "MBHBGSExitRetentionPage"
            )

        /**
         * Block 335..340 comes right after the literal detail codes 10328..10334.
         */
        fun createDetailStarRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 335, 340, DETAIL_HEAD),
                "节目单详情页_全部_精彩推荐_位置${position + 1}",
                PAGE_DETAIL
            )

        /**
         * Block 94..105 gives twelve categories. Position 11 gives 105, the bound.
         */
        fun createAllAlbumCategory(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 94, 105, ALL_ALBUM_HEAD),
                "全部经典绘本_全部_分类专区_分类${position + 1}",
                PAGE_ALL_ALBUM
            )

        /**
         * Block 79..93 gives fifteen topic slots and ends just below the album block at 94.
         */
        fun createPlanTopicRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 79, 93, HOT_SPECIAL_HEAD),
                "精选策划_全部_专题区_位置${position + 1}",
                PAGE_PLAN
            )

        /**
         * Block 377..386 gives ten slots on the play control page.
         */
        fun createPlayRecommendRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 377, 386, HOT_SPECIAL_HEAD),
                "播控页_全部_推荐区_位置${position + 1}",
                PAGE_PLAY_CONTROL
            )

        /**
         * Block 419..422 gives four favorite slots. Position 3 gives 422.
         */
        fun createMineFavoriteRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 419, 422, HOT_SPECIAL_HEAD),
                "我的_全部_我的收藏区_推荐${position + 1}",
                PAGE_MINE
            )

        /**
         * Block 70..78 gives nine feedback slots and ends just below the plan block at 79.
         */
        fun createMineFeedbackRecord(position: Int): PageRecordConstant =
            PageRecordConstant(
                PageCodeFactory.makeCode1(position + 70, 78, HOT_SPECIAL_HEAD),
                "我的_全部_用户反馈区_位置${position + 1}",
                PAGE_MINE
            )

        /**
         * The floor sets the start: 1 gives 358, 2 gives 364 and 3 gives 370. Any other value,
         * null included, gives 407. A null floor appears as "null" in the label through the string
         * template.
         */
        fun createDetailExtendRecord(position: Int, floor: Int?): PageRecordConstant {
            val start = when (floor) {
                1 -> 358
                2 -> 364
                3 -> 370
                else -> 407
            }
            // The position is added as is. Floors 1..3 are six apart, so positions 0..5 keep each
            // floor's numbers apart; floor 1 position 6 gives 364, the same number as floor 2
            // position 0.
            val code = position + start
            // 起点在扩展区间的编码使用扩展区间上限
            val maxCode = if (start > 375) 412 else 375
            // Worked cases: floor 2 position 3 gives makeCode1(367, 375, "mbhb"), and floor 5
            // position 1 gives makeCode1(408, 412, "mbhb"). All three numbered floors share the
            // bound 375.
            return PageRecordConstant(
                PageCodeFactory.makeCode1(code, maxCode, DETAIL_HEAD),
                "节目单详情页_全部_扩展分区${floor}_分区${position + 1}",
                PAGE_DETAIL
            )
        }

        /**
         * This is the home version of the same layout: floors 1..3 start at 30, 36 and 42 with the
         * bound 47, and any other floor starts at 400 with the bound 405. For example, floor 3
         * position 2 gives 44 with the bound 47. A null floor with position 0 gives 400 with the
         * bound 405 and the label 扩展分区null_分区1.
         */
        fun createHomeExtendRecord(position: Int, floor: Int?): PageRecordConstant {
            val start = when (floor) {
                1 -> 30
                2 -> 36
                3 -> 42
                else -> 400
            }
            val code = position + start
            // 起点在扩展区间的编码使用扩展区间上限
            val maxCode = if (start > 47) 405 else 47
            return PageRecordConstant(
                PageCodeFactory.makeCode1(code, maxCode, HOME_HEAD),
                "推荐阅读_全部_扩展分区${floor}_分区${position + 1}",
                PAGE_HOME
            )
        }

        // 频道页
        fun createChannelRecord(position: Int, tabIndex: Int?): PageRecordConstant {
            // The tab index goes into the label as is, so a null tab gives 频道null. The label has
            // the same form whatever branch is taken below.
            val title = "频道${tabIndex}_全部_首屏推荐位_推荐${position + 1}"
            // Tabs 1..9 each have a nine-number block and their own page identifier. The blocks
            // are 106..114, 126..134, 146..154, then every 26 numbers from 172..180 up to
            // 302..310. Any other tab, null included, reuses tab 1's block with
            // PAGE_CHANNEL_KNOWN. Example: tab 4 position 2 gives makeCode1(174, 180, "mbhb").
            return when (tabIndex) {
                1 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 106, 114, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_ONE
                )
                2 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 126, 134, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_TWO
                )
                3 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 146, 154, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_THREE
                )
                4 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 172, 180, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_FOUR
                )
                5 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 198, 206, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_FIVE
                )
                6 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 224, 232, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_SIX
                )
                7 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 250, 258, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_SEVEN
                )
                8 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 276, 284, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_EIGHT
                )
                9 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 302, 310, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_NINE
                )
                else -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 106, 114, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_KNOWN
                )
            }
        }

        /**
         * 频道页页面组分区，按 tab 与 floor 取编码起点和上限。
         */
        fun createChannelFloorRecord(position: Int, floor: Int?, tabIndex: Int?): PageRecordConstant {
            // The floor and the tab both go into the label, and each appears as "null" when
            // absent. The fallback branch reports PAGE_CHANNEL_KNOWN.
            val title = "频道${tabIndex}_全部_页面组分区${floor}_分区${position + 1}"
            // Every branch here reports PAGE_CHANNEL_ONE, whatever the tab. Tabs 1 and 2 ignore
            // the floor and use 115..125 and 135..145. Any other tab reuses the tab 1 range
            // 115..125.
            return when (tabIndex) {
                // Tab 1 floor numbers 115..125 fill the gap between tab 1's first-screen block,
                // which ends at 114, and tab 2's, which starts at 126. The floor changes only the
                // label here.
                1 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 115, 125, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_ONE
                )
                // Tab 2 floor numbers 135..145 fill the gap between its first-screen block, which
                // ends at 134, and tab 3's, which starts at 146.
                2 -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 135, 145, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_ONE
                )
                // Tabs 3..9 share one layout. Floor 1 starts one past the tab's first-screen
                // block, floor 2 starts six later, and any other floor, null included, starts
                // eleven later. All three end one below the next tab's first-screen start. For
                // example, tab 3 floor 2 position 1 gives makeCode1(162, 171, "mbhb").
                3 -> {
                    // The floor starts are nested inside one range, so floor 1 positions from 6 up
                    // reach the numbers floor 2 starts from: tab 3 floor 1 position 6 gives 161.
                    val (s, e) = when (floor) {
                        1 -> 155 to 171
                        2 -> 161 to 171
                        else -> 166 to 171
                    }
                    PageRecordConstant(
                        PageCodeFactory.makeCode1(position + s, e, HEAD_PREFIX),
                        title,
                        PAGE_CHANNEL_ONE
                    )
                }
                // Tab 4 uses 181, 187 or 192 up to 197, between its first-screen block 172..180
                // and tab 5's block starting at 198.
                4 -> {
                    val (s, e) = when (floor) {
                        1 -> 181 to 197
                        2 -> 187 to 197
                        else -> 192 to 197
                    }
                    PageRecordConstant(
                        PageCodeFactory.makeCode1(position + s, e, HEAD_PREFIX),
                        title,
                        PAGE_CHANNEL_ONE
                    )
                }
                // Tab 5 uses 207, 213 or 218 up to 223, just below tab 6's first-screen start of
                // 224.
                5 -> {
                    val (s, e) = when (floor) {
                        1 -> 207 to 223
                        2 -> 213 to 223
                        else -> 218 to 223
                    }
                    PageRecordConstant(
                        PageCodeFactory.makeCode1(position + s, e, HEAD_PREFIX),
                        title,
                        PAGE_CHANNEL_ONE
                    )
                }
                // Tab 6 uses 233, 239 or 244 up to 249, just below tab 7's first-screen start of
                // 250.
                6 -> {
                    val (s, e) = when (floor) {
                        1 -> 233 to 249
                        2 -> 239 to 249
                        else -> 244 to 249
                    }
                    PageRecordConstant(
                        PageCodeFactory.makeCode1(position + s, e, HEAD_PREFIX),
                        title,
                        PAGE_CHANNEL_ONE
                    )
                }
                // Tab 7 uses 259, 265 or 270 up to 275, just below tab 8's first-screen start of
                // 276.
                7 -> {
                    val (s, e) = when (floor) {
                        1 -> 259 to 275
                        2 -> 265 to 275
                        else -> 270 to 275
                    }
                    PageRecordConstant(
                        PageCodeFactory.makeCode1(position + s, e, HEAD_PREFIX),
                        title,
                        PAGE_CHANNEL_ONE
                    )
                }
                // Tab 8 uses 285, 291 or 296 up to 301, just below tab 9's first-screen start of
                // 302.
                8 -> {
                    val (s, e) = when (floor) {
                        1 -> 285 to 301
                        2 -> 291 to 301
                        else -> 296 to 301
                    }
                    PageRecordConstant(
                        PageCodeFactory.makeCode1(position + s, e, HEAD_PREFIX),
                        title,
                        PAGE_CHANNEL_ONE
                    )
                }
                // Tab 9 ends at 327, the highest channel number. The numbers 328..334 before the
                // detail star block match the literal detail codes 10328..10334.
                9 -> {
                    val (s, e) = when (floor) {
                        1 -> 311 to 327
                        2 -> 317 to 327
                        else -> 322 to 327
                    }
                    PageRecordConstant(
                        PageCodeFactory.makeCode1(position + s, e, HEAD_PREFIX),
                        title,
                        PAGE_CHANNEL_ONE
                    )
                }
                else -> PageRecordConstant(
                    PageCodeFactory.makeCode1(position + 115, 125, HEAD_PREFIX),
                    title,
                    PAGE_CHANNEL_KNOWN
                )
            }
        }
    }
}
