/*
 * Runs a two-panel search screen: the left panel holds a keyboard fragment, and the right panel
 * shows either the recommendation fragment or the result fragment. Keyboard text is forwarded to
 * the result fragment, which calls onStateChanged to pick the visible right-hand fragment. When
 * focus moves into the right panel, the left panel is hidden and an EventBus event reports the new
 * state. A back press while it is hidden restores it and refocuses the keyboard instead of
 * leaving. Tapping a hot word turns it into pinyin initials that fill the keyboard and start a
 * search.
 */
package com.brivetor.libsearch.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.libsearch.fragment.KeyboardFragment;
import com.brivetor.libsearch.fragment.SearchRecommendFragment;
import com.brivetor.libsearch.fragment.SearchResultFragment;
import com.brivetor.utils.LogUtils2;

import java.util.ArrayList;

import ui.ToggleListener;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements ToggleListener , SearchRecommendFragment.OnHotWordClickListener{

    private static final String TAG = "SearchFragment";
    private KeyboardFragment keyboardFragment;
    private SearchRecommendFragment recommendFragment;
    private SearchResultFragment resultFragment;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private View leftPanel;
    private View rightPanel;
    /**
     * True while the left panel is GONE. Hide and show check it first, so each posts its event
     * only on an actual change.
     */
    private boolean leftPanelHidden;

    @Override
    protected boolean isFocusTrackingEnabled() {
        return false;
    }

    private final ViewTreeObserver.OnGlobalFocusChangeListener focusListener =
            new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    // A null newFocus (focus cleared) is ignored. Focus landing anywhere inside
                    // the right panel's subtree hides the left panel.
                    if (newFocus == null || rightPanel == null) return;
                    if (isDescendant(newFocus, rightPanel)) {
                        hideLeftPanel(true);
                    }
                }
            };
    /**
     * 判定KeyCode
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is inspected, and the matching ACTION_UP goes to the default dispatch.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event);
        switch (event.getKeyCode()){
            case KeyEvent.KEYCODE_BACK:
                if (leftPanelHidden) {
                    showLeftPanel(true);
                    if (keyboardFragment != null) {
                        // The keyboard's focus request is posted on the left panel 120 ms later,
                        // so it runs after the visibility change above has been applied.
                        leftPanel.postDelayed(new Runnable() {
                            @Override public void run() { keyboardFragment.requestDefaultFocus(); }
                        }, 120);
                    }
                    return true;  // 自己消费，不让系统后退
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }
    protected void init() {
        // Needs the content view set in onCreate first. Otherwise these lookups return null, and
        // the hide and show methods return early.
        leftPanel = findViewById(R.id.frame_layout_left);
        rightPanel = findViewById(R.id.frame_layout_right);
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalFocusChangeListener(focusListener);
        initFragments();
    }
    private void hideAllFragments() {
        // Hides every right-panel fragment in one transaction. showFragment then commits a second
        // transaction showing one of them, and the two run in commit order.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment :
                fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }
    private void hideLeftPanel(boolean needKeyboard) {
        // No-op when already hidden, so repeated focus changes inside the right panel post the
        // event only once.
        if (leftPanelHidden || leftPanel == null || rightPanel == null) return;
        leftPanelHidden = true;
        leftPanel.setVisibility(View.GONE);
        EventBus.getDefault()
                .post(new EventBusHideLeftPanel(leftPanelHidden));
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        // Fragments are looked up by tag first because the FragmentManager restores them after
        // recreation. Only missing ones are created and added, so no duplicates appear in the
        // containers.
        keyboardFragment = (KeyboardFragment) fragmentManager.findFragmentByTag("KeyboardFragment");
        if (keyboardFragment == null) {
            keyboardFragment = new KeyboardFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.frame_layout_left, keyboardFragment,"KeyboardFragment")
                    .commit();
        }
        // List order fixes the indices used by showFragment: 0 is recommendations, 1 is results.
        fragments = new ArrayList<>();
        recommendFragment = (SearchRecommendFragment) fragmentManager.findFragmentByTag("SearchRecommendFragment");
        resultFragment = (SearchResultFragment) fragmentManager.findFragmentByTag("SearchResultFragment");
        boolean addRecommend = recommendFragment == null;
        boolean addResult = resultFragment == null;
        if (addRecommend) recommendFragment = SearchRecommendFragment.newInstance();
        if (addResult) resultFragment = new SearchResultFragment();
        fragments.add(recommendFragment);
        fragments.add(resultFragment);
        // Wiring is redone for restored and newly created fragments alike.
        keyboardFragment.addTextListener(resultFragment);
        resultFragment.setCallback(this);
        recommendFragment.setHotWordClickListener(this);

        // Both right-panel fragments start out added to the same container, and neither is hidden
        // until onStateChanged calls showFragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addRecommend) transaction.add(R.id.frame_layout_right, recommendFragment,"SearchRecommendFragment");
        if (addResult) transaction.add(R.id.frame_layout_right, resultFragment,"SearchResultFragment");
        transaction.commit();
    }
    private boolean isDescendant(View v, View ancestor) {
        // Walks up the parent chain, counting v itself. It returns false at the first parent that
        // is not a View, which is the top of the window's hierarchy.
        while (v != null) {
            if (v == ancestor) return true;
            ViewParent p = v.getParent();
            if (!(p instanceof View)) return false;
            v = (View) p;
        }
        return false;
    }

    private void showFragment(int index) {
        LogUtils2.infoWithTag(TAG, "showFragment: "+index);
        hideAllFragments();
        // index must be 0 or 1. Any other value throws IndexOutOfBoundsException after the hide
        // transaction has already been committed.
        Fragment fragment = fragments.get(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }
    private void showLeftPanel(boolean needKeyboard) {
        if (!leftPanelHidden || leftPanel == null || rightPanel == null) return;
        leftPanelHidden = false;
        leftPanel.setVisibility(View.VISIBLE);
        EventBus.getDefault()
                .post(new EventBusHideLeftPanel(leftPanelHidden));
    }

    @Override
    public void onStateChanged(boolean showSearchResult,boolean isHotWordVisible) {
        // true shows results (index 1). false shows recommendations and passes isHotWordVisible on
        // to them.
        if (showSearchResult) {
            showFragment(1);
        } else {
            showFragment(0);
            recommendFragment.setResultVisible(isHotWordVisible);
        }
    }
    @Override
    public void onBackPressed() {
        // 1) 左侧键盘已隐藏 → 按返回键应回到“键盘”，不要退出
        if (leftPanelHidden && keyboardFragment != null) {
            // Unlike the key path, showing the panel is also delayed here, and the activity is not
            // finished while the keyboard is hidden.
            leftPanel.postDelayed(new Runnable() {
                @Override public void run() {
                    showLeftPanel(true);
                    keyboardFragment.requestDefaultFocus();
                }
            }, 120);
            return;  // 记得 return，避免下面的 super.onBackPressed()
        }

        // 2) 其他情况，走系统默认
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        this.keyIntervalMs = 150;
        init();
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the links made in initFragments so the result fragment no longer calls back
        // into this destroyed activity.
        if (keyboardFragment!=null && resultFragment!=null){
            keyboardFragment.removeTextListener(resultFragment);
        }
        if (resultFragment!=null){
            resultFragment.removeCallback(this);
        }
        ViewTreeObserver vto = getWindow().getDecorView().getViewTreeObserver();
        // ViewTreeObserver throws IllegalStateException when used after it is no longer alive,
        // hence the check.
        if (vto.isAlive()) vto.removeOnGlobalFocusChangeListener(focusListener);
    }

    @Override
    public void onHotWordClick(String hotWord) {
        if (keyboardFragment==null||recommendFragment==null) return;
        if (TextUtils.isEmpty(hotWord)) return;
        // A hot word with no characters in the Han range, such as a purely Latin word, yields an
        // empty prefix and is ignored.
        String prefix = PinyinInitials.toInitials(hotWord);
        if (TextUtils.isEmpty(prefix)) return;
        // The initials, not the hot word itself, become both the keyboard text and the right-panel
        // query.
        keyboardFragment.setInputText(prefix, false);
        recommendFragment.searchInRightPanel(prefix);
    }
}
