/*
 * Shows a tabbed pager of tag pages described by a server page config. onCreate reads the "value"
 * extra, registers for global focus changes, binds the views and requests the page. On success,
 * setupTabs builds the adapter from the returned elements, preselects the tab whose element value
 * equals the extra, and focuses that tab. onGlobalFocusChanged switches the strip between a
 * highlighted selected style while focus is inside it and a plain text color otherwise, and
 * onBackPressed moves focus back to the current tab before it lets the screen close.
 */
package com.brivetor.lib_common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.lib_common.bean.response.NewPageResponse;
import com.brivetor.lib_common.ui.adapter.TagTitleAdapter;
import com.brivetor.lib_common.view.MyViewPager;
import com.brivetor.lib_common.view.PagerSlidingTabStrip;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.CommonUtil;
import com.brivetor.lib_common.R;

import app.common.ApiEndpoints;
import com.brivetor.lib_common.constant.ConfigManager;

import java.util.List;

public class TagListActivity extends BaseActivity {

    public PagerSlidingTabStrip tabStrip;
    private MyViewPager viewPager;

    private TagTitleAdapter adapter;
    /**
     * Null until the page request succeeds; it is set only in onSuccess.
     */
    private List<ElementVo> elements;

    /**
     * Stays 0 when the extra is empty or matches nothing, so the first tab is used.
     */
    private int selectedIndex = 0;
    private String tagValue;

    private void loadPage() {
        PageRequest r = new PageRequest();
        // The page code comes from the project config's tag page id.
        r.setCode(ConfigManager.getProjectBean().getPageIdTag());

        HttpClient.postJson(ApiEndpoints.pageUrl, r, new BeanCallback<NewPageResponse>(NewPageResponse.class) {
            @Override
            public void onSuccess(NewPageResponse data) {
                elements = data.getPage().getLayrecs();
                setupTabs();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
            }
        });
    }

    private void initViews() {
        tabStrip = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp_main_act);
    }

    private void setupTabs() {
        adapter = new TagTitleAdapter(getSupportFragmentManager(), elements);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        if (!TextUtils.isEmpty(tagValue)) {
            // There is no break, so when several elements match, the last matching index wins.
            for (int i = 0; i < elements.size(); i++) {
                if (elements.get(i).getEleValue().equals(tagValue))
                    selectedIndex = i;
            }
        }
        // Focus, the pager page and the strip's position are all set to the same index so that
        // they agree.
        CommonUtil.applyFocus(tabStrip.getTabsContainer().getChildAt(selectedIndex));
        viewPager.setCurrentItem(selectedIndex);
        tabStrip.updatePostion(selectedIndex);
    }

    /**
     * A tab's parent is the tabs container, whose parent is the strip, so this is true only for
     * views exactly two levels below a PagerSlidingTabStrip.
     */
    boolean isInTabLayout(View view) {
        return view != null &&
                view.getParent() != null &&
                view.getParent().getParent() instanceof PagerSlidingTabStrip;
    }

    // back press: finish when the current tab is focused or not yet created, otherwise move focus to it
    @Override
    public void onBackPressed() {
        // The strip's first child is taken as the tabs container. Before the tabs are built there
        // is no child at the current item, so currentTab is null and back closes the screen.
        View currentTab = ((ViewGroup) tabStrip.getChildAt(0)).getChildAt(viewPager.getCurrentItem());
        // check if current tab is focused
        if (currentTab == null || currentTab.isFocused())
            finish();
        else
            currentTab.requestFocus();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_list);
        tagValue = getIntent().getStringExtra("value");

        // Registering the activity makes the platform call onGlobalFocusChanged below on every
        // focus move in the window.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        initViews();
        loadPage();
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        super.onGlobalFocusChanged(oldFocus, newFocus);

        if (isInTabLayout(newFocus)) {
            LogUtils2.debugWithTag(tag, "new focus is in tab layout");
            // A null selected background marks the plain style, so the style is reapplied only
            // when focus enters or leaves the strip, not on every move inside it.
            if (tabStrip.getTabSelectedBackground() == null) {
                tabStrip.setTabSelectedTextColor(R.color.white);
                tabStrip.setTabSelectedBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_bg_focus_rec_radius, null));
            }
        } else {
            // Leaving the strip restores the selected text color and drops the background, which
            // arms the check above for the next entry.
            if (tabStrip.getTabSelectedBackground() != null) {
                tabStrip.setTabSelectedTextColor(R.color.text_selected);
                tabStrip.setTabSelectedBackground(null);
            }
        }
    }
}
