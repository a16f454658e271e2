/*
 * Supplies one TagListFragment page per element, built from the element's value and page index.
 * Tabs use the element's description as the title and show no icon. The element list is copied on
 * construction, so later edits to the caller's list are not seen.
 */
package com.brivetor.lib_common.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.lib_common.ui.fragment.TagListFragment;
import com.brivetor.lib_common.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class TagTitleAdapter extends FragmentStatePagerAdapter
        implements PagerSlidingTabStrip.IconTabProvider {
    private List<ElementVo> elements;

    public TagTitleAdapter(FragmentManager fm, List<ElementVo> elements) {
        super(fm);
        this.elements = new ArrayList<>(elements);
    }

    @Override
    public Fragment getItem(int position) {
        return TagListFragment.newInstance(elements.get(position).getEleValue() ,position);
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public int getPageIconResId(int position) {
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return elements.get(position).getImgDesA();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
