/*
 * Supplies the home pager with one fragment per tab entry and feeds the tab strip its titles and
 * icon URLs. getItem picks the fragment type from each entry's eleValue, and getItemPosition
 * forces every page to be rebuilt after a data change. Each title request also reports an exposure
 * event.
 */
package com.brivetor.lib_common.ui.adapter

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.common.AppConstants
import com.brivetor.lib_common.bean.response.OttNewPageResponse
import com.brivetor.lib_common.ui.fragment.HotSpecialFragment
import com.brivetor.lib_common.ui.fragment.NewRecommendFragment2
import com.brivetor.lib_common.ui.fragment.PersonCenterFragment
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_common.view.PagerSlidingTabStrip
import com.brivetor.libsearch.newdata.NewChannelFragment
import com.brivetor.utils.StatisticsReporter

class HomeAdapter(fm: FragmentManager, titleList: List<OttNewPageResponse.Data>) : FragmentStatePagerAdapter(fm), PagerSlidingTabStrip.OnlineIconTabProvider {
    /**
     * Holds the list given to the constructor as is; its order defines the page positions.
     */
    private val titles: List<OttNewPageResponse.Data>

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        // The user-center key is checked first and gets a fragment built from the position alone.
        if (titles[position].eleValue == AppConstants.userKey) {
            return PersonCenterFragment.createInstance(position)
        }

        // The topic code gives the special page, the fixed unified code gives the recommend page,
        // and any other value gives a generic channel page. A null name is passed on as an empty
        // string.
        var fragment = if (titles[position].eleValue == AppConstants.topicSpaceCode) {
            HotSpecialFragment.newInstance(position, titles[position].eleValue, titles[position].eleName?:"")
        } else if (titles[position].eleValue == "Mbhbgs_Home_Unified") {
            NewRecommendFragment2.create(position, titles[position].eleValue, titles[position].eleName?:"")
        }else   {
            NewChannelFragment.newInstanceWithArgs(position, titles[position].eleValue, titles[position].eleName?:"")
        }
        return fragment

    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and recreate its fragments on notifyDataSetChanged,
        // so a changed tab list is shown.
        return POSITION_NONE
    }

    override fun getPageOnlineIconUrl(position: Int): String? {
        // An empty string means no icon; otherwise GlideUtils resolves the value into the URL the
        // strip loads.
        return if (TextUtils.isEmpty(titles[position].imageVA)) "" else GlideUtils.resolveUrl(titles[position].imageVA)

    }

    override fun getPageTitle(position: Int): CharSequence? {
        val data = titles[position]
        // This runs on every call, so each time the strip asks for a title it counts as an
        // exposure.
        StatisticsReporter.getInstance().reportExposureDetail(
            data.eleId, data.eleName, data.eleType, data.eleValue, data.imgDesA,"",  data.imgDesA,null
        )
        // The tab text comes from imgDesA, not eleName, with null shown as empty.
        return titles[position].imgDesA?:""
    }

    init {
        titles = titleList
    }
}
