/*
 * Hosts the home screen: a tab strip bound to a ViewPager whose pages come from a remote page
 * list, or from three fixed tabs when that list is empty or the request fails. Focus and key
 * handling move focus between the tabs and the current page's content. Back either scrolls the
 * page to its top or starts the exit chain: exit popups, then a page dialog, then an update or
 * exit dialog. Push clicks arrive as intent extras or as a broadcast, and both reach the
 * navigator. EventBus events and update callbacks drive login checks, star-coin rewards and
 * phone-binding checks. Page selection is debounced by 200 ms before the background and the page
 * audio change.
 */
package com.brivetor.lib_common.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.prisazo.service.business.dialog.CouponDownDialog;
import com.dr.iptv.msg.req.ConfigReq;
import com.dr.iptv.msg.res.ConfigResp;
import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common._base.universal.BaseFragment;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.application.AppUMeng;
import com.brivetor.lib_common.bean.ActStarTaskBean;
import com.brivetor.lib_common.bean.PageSwitch;
import com.brivetor.lib_common.bean.SplashIntentBean;
import com.brivetor.lib_common.bean.NetworkStates;
import com.brivetor.lib_common.bean.req.ActStarTaskFinishRequest;
import com.brivetor.lib_common.bean.req.ActStarTaskGetdetailRequest;
import com.brivetor.lib_common.bean.req.CheckBindReq;
import com.brivetor.lib_common.bean.req.NewPageRequest;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.lib_common.bean.req.PopupListRequest;
import com.brivetor.lib_common.bean.response.ActStarTaskFinishResponse;
import com.brivetor.lib_common.bean.response.ActStarTaskGetdetailResponse;
import com.brivetor.lib_common.bean.response.CheckBindRes;
import com.brivetor.lib_common.bean.response.OttNewPageResponse;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.lib_common.bean.vo.EnvenBusMessage;
import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.brivetor.lib_common.bean.vo.PopupVo;
import com.brivetor.lib_common.datasource.remote.CommonRemoteDataSource;
import com.brivetor.lib_common.delegate.HomePageDelegate;
import com.brivetor.lib_common.enums.ActStarTaskType;
import com.brivetor.lib_common.exit.HomeDialogManager;
import com.brivetor.lib_common.helper.BesReportHelper;
import com.brivetor.lib_common.record.PageRecordConstant;
import com.brivetor.lib_common.ui.adapter.HomeAdapter;
import com.brivetor.lib_common.ui.fragment.HotSpecialFragment;
import com.brivetor.lib_common.update.UpdateCallback;
import com.brivetor.lib_common.update.UpdateManager;
import com.brivetor.lib_common.update.UpdateUtils;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.utils.ManifestUtils;
import com.brivetor.lib_common.utils.SaturationHelper;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_common.view.HomeOperationDialog;
import com.brivetor.lib_common.view.PagerSlidingTabStrip;
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;
import com.brivetor.lib_common.view.dialog.ForceLogoutDialog;
import com.brivetor.lib_common.view.dialog.GotActStarDialog;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.utils.CouponDownManager;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.StatisticsReporter;
import com.brivetor.utils.TopTitleUtil;

import app.channel.Storage;
import app.common.ApiEndpoints;
import app.common.AppConstants;
import com.brivetor.lib_common.constant.ConfigManager;
import app.splash.SplashIntentManager;
import app.ui.BackToTopEvent;
import app.ui.TextHolder;
import app.ui.ViewHolder2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

/**
 * 应用的主 Activity，承载首页的 ViewPager、Tab 栏、弹窗和推送点击处理。
 */
public class MainActivity extends BaseActivity implements UpdateCallback, UpdateManager.UpdateListener {
    /**
     * Whether the AppBarLayout is in expanded state.
     */
    private boolean appBarExpanded = true;
    public boolean tabChangeLocked = false;
    /**
     * Index of the tab to select in setupPager. It starts at 2, which addDefaultTabs fills with
     * the recommend page. It is updated by onPageSelected, by onPause and by a splash page-code
     * match in loadOttPages. loadBackgroundImage compares against it to drop images for a page
     * that is no longer selected.
     */
    private int currentPageIndex = 2;
    private AppBarLayout appBarLayout;
    private HomeAdapter homeAdapter;
    public PagerSlidingTabStrip tabStrip;
    private TextView updateText;
    private ViewPager mainPager;
    /**
     * One player is created in onCreate and reused for each selected page's audio. It is reset
     * before every new data source and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Tab data shared with HomeAdapter. Each index is a pager position. loadOttPages appends the
     * server items; addDefaultTabs inserts three fixed entries only when nothing was added.
     */
    private List<OttNewPageResponse.Data> pageItems = new ArrayList<>();
    /**
     * Bound to the main looper. It is used here only to debounce page selection, and onDestroy
     * clears every callback still queued on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives push notification-click broadcasts while the app is running.
     * Dispatches the push's eleType/eleValue/resType to the navigator.
     * Cold-start clicks are handled in {@link #onCreate} via
     * {@link #handlePushIntent}.
     */
    private final BroadcastReceiver pushClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing resType extra reads as -1. Any value of zero or more selects the
            // three-argument navigation call. Null extras are passed as empty strings, so the
            // navigator is never handed null.
            if (intent == null) return;
            clearJpushBadge();
            String eleType = intent.getStringExtra("eleType");
            String eleValue = intent.getStringExtra("eleValue");
            int resType = intent.getIntExtra("resType", -1);
            Log.d(tag, "pushClickReceiver: eleType=" + eleType + ", eleValue=" + eleValue + ", resType=" + resType);
            if (navigator != null) {
                if (resType >= 0) {
                    navigator.skipByTypeValueRes(eleType != null ? eleType : "",
                            eleValue != null ? eleValue : "", resType);
                } else {
                    navigator.skipByTypeAndValue(eleType != null ? eleType : "",
                            eleValue != null ? eleValue : "");
                }
            }
        }
    };

    /**
     * Used only by startUpdateCheck, which shows the exit dialog through it.
     */
    HomePageDelegate updateDelegate;
    protected TopTitleUtil homeController;
    /**
     * Set after the daily login prompt was opened; onResume then runs the check again.
     */
    private boolean loginDateCheckPending;

    /**
     * popupButtonState records how the startup popup closed: 0 means no button yet, 1 means
     * negative and 2 means positive. After a positive click the user has been navigated away, so
     * onResume runs the daily login check on return.
     */
    private boolean popupShown;
    private int popupButtonState;

    private TextView starCoinsView;

    /**
     * Indicates whether a bind-phone check is currently in progress.
     */
    private boolean bindCheckInProgress;

    /**
     * Shows the page dialog that ends the exit chain started by showExitPopup.
     */
    private HomeDialogManager homeDialogManager;
    private PageResponse pageData;
    /**
     * Holds the first popup returned for the exit position until addPopupLayer copies it into the
     * page dialog's first slot.
     */
    private PopupVo pendingPopup;
    /**
     * The last runnable posted by onPageSelected. It is kept so that a newer selection can cancel
     * it before it runs.
     */
    private Runnable pendingPageSwitch;

    /**
     * Handles back-key navigation.
     */
    @Override
    public void onBackPressed() {
        // Any exception during the focus inspection falls back to the default back behaviour. This
        // covers a missing tab child or an unexpected view type in the casts below.
        try {
            boolean handled = false;
            // 1. Check if AppBarLayout or current TabStrip has focus
            if (appBarLayout.hasFocus() || ((ViewGroup) tabStrip.getChildAt(0)).getChildAt(mainPager.getCurrentItem()).isFocused()) {
                handled = true;
            }

            // 2. If not handled by tab focus, traverse up the hierarchy to find if any scroll views are scrolled
            if (!handled) {
                View focusedView = getWindow().getDecorView().findFocus();
                if (focusedView != null) {
                    ViewParent parent = focusedView.getParent();

                    // This starts as true and is cleared only when some ancestor shows the content
                    // is not at its top. With no focused view it stays false, so the page is
                    // scrolled to the top instead.
                    handled = true;
                    while (parent instanceof ViewGroup) {
                        // Check for RecyclerView
                        if (parent instanceof RecyclerView) {
                            RecyclerView recyclerView = (RecyclerView) parent;
                            // focusedView is moved up one level on each pass, so this reads the
                            // adapter position of the RecyclerView's direct child. For example,
                            // focus on position 3 gives true here and leads to scrollHomeToTop,
                            // while position 0 keeps climbing.
                            int childPosition = recyclerView.getChildAdapterPosition(focusedView);
                            if (childPosition > 0) {
                                handled = false;
                                break;
                            }
                        }
                        // Check for ScrollView
                        else if (parent instanceof ScrollView) {
                            // A tolerance of 10 pixels: a ScrollView at scrollY 5 still counts as
                            // at the top, but one at 11 does not.
                            if (((ScrollView) parent).getScrollY() > 10) {
                                handled = false;
                                break;
                            }
                        }

                        focusedView = (View) parent;
                        parent = focusedView.getParent();
                    }
                }
            }

            // 3. Final action based on the 'handled' boolean
            if (handled) {
                showExitPopup();
            } else {
                scrollHomeToTop();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }

    }

    /**
     * Returns true if <code>child</code> is <code>target</code> itself
     * or a descendant of <code>target</code>.
     */
    private boolean isDescendantOf(View child, View target) {
        // Walks up the parent chain from child. It stops when a parent is not a View, as at the
        // window root. For example, a card inside a row inside the banner matches the banner two
        // steps up.
        if (child == null || target == null) return false;
        View current = child;
        while (current != null) {
            if (current == target) return true;
            ViewParent parent = current.getParent();
            if (parent instanceof View) {
                current = (View) parent;
            } else {
                break;
            }
        }
        return false;
    }

    /**
     * Checks whether the current focused view is inside the recommendation
     * (banner) area of the currently selected Fragment.
     */
    private boolean isFocusInRecommend() {
        // Decides from the window's current focus. It yields false whenever the pager, a
        // HomeAdapter, the current fragment or its view is missing.
        View focused = getWindow().getDecorView().findFocus();
        if (focused == null) return false;

        if (mainPager == null || mainPager.getAdapter() == null
                || !(mainPager.getAdapter() instanceof HomeAdapter)) {
            return false;
        }

        HomeAdapter adapter = (HomeAdapter) mainPager.getAdapter();
        // Asks the adapter for the fragment at the current pager position, the same lookup used by
        // scrollHomeToTop and findFocusableInFragment.
        BaseFragment fragment = (BaseFragment) adapter.instantiateItem(
                mainPager, mainPager.getCurrentItem());
        if (fragment == null || fragment.getView() == null) return false;

        View root = fragment.getView();
        // recommend_main is tried first and inc_banner second, so pages with either layout are
        // recognised.
        View recommend = root.findViewById(R.id.recommend_main);
        if (recommend == null) {
            recommend = root.findViewById(R.id.inc_banner);
        }
        if (recommend == null) {
            // Some page layouts may not contain a banner; treat as not in recommendation.
            return false;
        }

        // 使用 isDescendantOf：即使 focused view 嵌套在中间 ViewGroup 内也能命中
        return isDescendantOf(focused, recommend);
    }

    /**
     * Gives focus to the first focusable view in the current home fragment.
     * Prefers the configured banner container when available.
     */
    private static void focusFirstItem(View root) {
        // 优先定位 banner/recommend 容器。
        View banner = root.findViewById(R.id.recommend_main);
        // Falls back through three candidates: the banner container, the first visible focusable
        // item in downward order, and finally the root itself.
        if (banner == null) {
            banner = root.findViewById(R.id.inc_banner);
        }
        // A banner that is hidden or has zero width or height is discarded. Such a view cannot
        // hold visible focus, so the search goes on to the content items.
        if (banner != null && (!banner.isShown() || banner.getVisibility() != View.VISIBLE || banner.getWidth() <= 0 || banner.getHeight() <= 0)) {
            banner = null;
        }
        if (banner != null) {
            // The banner is made focusable first, so requestFocus can succeed even if the layout
            // did not mark the container focusable.
            banner.setFocusable(true);
            banner.setFocusableInTouchMode(true);
            banner.requestFocus();
            return;
        }

        // banner 未命中时，从 DOWN 方向取一个可获焦、可见的兜底项。
        ArrayList<View> focusables = new ArrayList<>();
        // Collects focusable descendants in downward order. RecyclerViews are skipped so that
        // focus lands on an item rather than its container.
        root.addFocusables(focusables, View.FOCUS_DOWN);
        for (View v : focusables) {
            if (v instanceof RecyclerView) continue;
            if (v.isShown() && v.getVisibility() == View.VISIBLE && v.getWidth() > 0 && v.getHeight() > 0) {
                v.requestFocus();
                return;
            }
        }

        // 最终兜底：让根视图获取焦点。
        root.requestFocus();
    }

    /**
     * Delivered on the main thread. A holder carrying a view routes to the focus logic. A holder
     * without a view selects the recommend tab at index 2 and scrolls it to the top. A null event
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToMain(ViewHolder2 vh2) {
        if (vh2 != null) {
            if (vh2.getView() != null) {
                handleBackFocus(vh2.getView());
            } else {
                // null -> restore default (index 2: 推荐)
                resetToDefaultTab();
            }
        }
    }

    /**
     * Ignores the argument and reads the window's focus. Focus inside the banner area goes back to
     * the selected tab; anywhere else the page scrolls to its top and focuses its first row.
     */
    private void handleBackFocus(View focusedView) {
        if (isFocusInRecommend()) {
            focusSelectedTab();
        } else {
            scrollHomeToTop();
        }
    }

    /**
     * Set while the force-logout dialog is visible, so that repeated offline events show only one
     * dialog.
     */
    private boolean forceLogoutShowing = false;

    /**
     * Shows a force-logout dialog. Prevents multiple concurrent instances.
     * Called from the "offLine" action handler when the server kicks the user.
     */
    @MainThread
    private void showForceLogoutDialog() {
        // Returns early while a dialog is up. The dismiss listener below clears the flag, so any
        // way of closing the dialog allows the next offline event to show it again.
        if (forceLogoutShowing) return;
        forceLogoutShowing = true;
        Dialog dialog = new ForceLogoutDialog.Builder(activity)
                .setNegativeButton((d, w) -> {
                    d.dismiss();
                })
                .setPositionButton((d, w) -> {
                    d.dismiss();
                    // The positive button closes the dialog and opens login. The negative button
                    // only closes it.
                    navigator.openLogin(false);
                })
                .create();
        dialog.show();
        dialog.setOnDismissListener(d -> forceLogoutShowing = false);
    }

    /**
     * 将焦点移回当前选中的 Tab（{@link PagerSlidingTabStrip}）。
     * 直接定位到当前 ViewPager 页对应的 tab 并 requestFocus。
     */
    private void focusSelectedTab() {
        if (tabStrip == null || mainPager == null || tabStrip.getTabsContainer() == null) {
            return;
        }

        // A pager index outside the tab count falls back to 2, the recommend tab. For example,
        // with 5 tabs an index of 7 becomes 2.
        int pos = mainPager.getCurrentItem();
        if (pos < 0 || pos >= tabStrip.getTabsContainer().getChildCount()) {
            pos = 2;// 默认推荐
        }

        View tabView = tabStrip.getTabsContainer().getChildAt(pos);
        if (tabView == null) return;
        // 延迟后再 requestFocus
        tabView.postDelayed(() -> focusView(tabView), 120);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToTop(BackToTopEvent event) {
        scrollHomeToTop();
    }

    /**
     * Loads the popups for the given position and shows the matching dialog.
     * <p>
     * Position 2: app startup.  Position 4: exit.
     */
    private void loadPopups(int position) {

        // Position 2 is used at startup, through onResult, and position 4 on exit, through
        // showExitPopup. Only those two values are acted on in the callback.
        PopupListRequest popupRequest = new PopupListRequest();
        popupRequest.position = position;
        ResultCallback<PopupListResponse> callback = new ResultCallback<PopupListResponse>() {
            @Override
            public void onGetDataSuccess(PopupListResponse popupListResponse) {
                if (popupListResponse.popups != null && popupListResponse.popups.size() > 0) {
                    // At startup the popup with the highest layer wins, and ties keep the
                    // earliest. For example, layers [1, 3, 3] pick index 1. If every layer is 0 or
                    // less, index 0 stays selected.
                    if (position == 2) {
                        int index = 0;
                        int layer = 0;
                        for (int i = 0; i < popupListResponse.popups.size(); i++) {
                            if (popupListResponse.popups.get(i).layer > layer) {
                                layer = popupListResponse.popups.get(i).layer;
                                index = i;
                            }

                        }
                        PopupVo popupVo = popupListResponse.getPopups().get(index);
                        // With rule 1 the popup shows once per day. The store key is today's date
                        // string joined with the element id, and it is written before the dialog
                        // opens, so a second startup that day skips it.
                        if (popupVo.rule == 1) {
                            String nowDay = DateUtil.currentDate();
                            String id = popupVo.getEleId();
                            Storage.MmkvStore kv = Storage.MmkvStore;
                            boolean isShow = kv.getBoolean(nowDay + id, false);
                            if (!isShow) {
                                kv.put(nowDay + id, true);
                                // 显示弹窗
                                showPopupDialog(popupVo);
                            }
                        } else {
                            showPopupDialog(popupListResponse.getPopups().get(index));
                        }

                    } else if (position == 4) {
                        // On exit only the first popup is used. It is parked in pendingPopup, and
                        // the gn page request then builds the exit dialog around it.
                        pendingPopup = popupListResponse.getPopups().get(0);
                        loadGnPage();
                    }
                } else {
                    // An empty list or a failed request still continues to loadGnPage at position
                    // 4, so the exit flow never stalls. At position 2 nothing is shown in these
                    // cases.
                    if (position == 4) {
                        loadGnPage();
                    }
                }
            }

            @Override
            public void onFailed(String bftResponse) {
                if (position == 4) {
                    loadGnPage();
                }
            }
        };
        CommonRemoteDataSource remoteDataSource = new CommonRemoteDataSource();
        remoteDataSource.loadPopupList(popupRequest, callback);
    }

    /**
     * 页面选中 200 毫秒后执行：停止音频、切换背景、上报并播放该页音频。
     *
     * @param postion 选中页的索引。
     */
    private void onPageSelectedLoad(int postion) {
        // Runs 200 ms after selection, so the activity may already be finishing by then. In that
        // case no player or view is touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // stop and reset return the player to its idle state, which is required before
        // setDataSource can be called again. Errors from a player in an unexpected state are only
        // logged.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
            } catch (Throwable e) {
                LogUtils2.debugWithTag(tag, "onPageSelected 3" + e.getMessage());
            }
        }
        LogUtils2.errorWithTag(tag, "onPageSelected 2" + postion);
        // 切换背景图
        if (pageItems == null || pageItems.isEmpty() || TextUtils.equals(AppConstants.topicSpaceCode, pageItems.get(postion).eleValue)) {
            BaseFragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof HotSpecialFragment) {
                ((HotSpecialFragment) currentFragment).showFirstItem();
            }
        } else {
            switchBackground(postion);
        }
        if (pageItems != null && !pageItems.isEmpty()) {
            // Each debounced selection is reported once, with the selected page's element value.
            BesReportHelper.Companion.getInstance().reportSelectTab(pageItems.get(postion).eleValue);
            if (!TextUtils.isEmpty(pageItems.get(postion).audioUrl) && mediaPlayer != null) {
                try {
                    // The audio is prepared asynchronously and starts from the prepared listener.
                    // On completion the player is stopped, and the next selection resets it.
                    mediaPlayer.setDataSource(pageItems.get(postion).audioUrl);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            MainActivity.this.mediaPlayer.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            MainActivity.this.mediaPlayer.stop();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // 埋点：首页 TAB 选中
            StatisticsReporter.getInstance().reportNamedInfo("HomePage_Icon", pageItems.get(currentPageIndex).imgDesA, null);
        }
    }

    /**
     * 应用文字图标资源的通用方法
     *
     * @param targetView 目标TextView
     * @param drawable   文字图标资源
     */
    private void applyTextIcon(TextView targetView, Drawable drawable) {
        // 设置文字图标到左侧
        targetView.setCompoundDrawables(drawable, null, null, null);
        // 清空文字内容，只显示图标
        targetView.setText("");
        // setCompoundDrawables uses the drawable's existing bounds, so callers must pass a
        // drawable whose bounds are already set or the icon will not appear.
        targetView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.width_12));
    }

    private void addPopupLayer(PageResponse response) {
        // Builds the element for the exit dialog's first slot. It copies the parked exit popup
        // when there is one; otherwise it uses a fixed Android/order element. The default image
        // applies in both cases.
        ElementVo elementVo = new ElementVo();
        elementVo.setImageVADefalut(R.drawable.dialog_exit_bg);
        if (pendingPopup != null) {
            elementVo.setEleId(pendingPopup.getEleId());
            elementVo.setEleType(pendingPopup.getEleType());
            elementVo.setResType(pendingPopup.getResType());
            elementVo.setEleValue(pendingPopup.getEleValue());
            elementVo.setImageVA(pendingPopup.getImage());
            elementVo.setEleId(pendingPopup.getEleId());
            elementVo.setEleName(pendingPopup.getEleName());
        } else {
            elementVo.setEleType("Android");
            elementVo.setEleValue("order");
        }
        // Inserted at index 0. loadGnPage has already removed the original first entry from a
        // non-empty list, so the list length is unchanged.
        response.getPage().getLayrecs().add(0, elementVo);
    }

    private void applySelectedTabStyle() {
        // Applies the focused-tab colour and background only once tabs exist. onGlobalFocusChanged
        // clears the background again when focus leaves the strip.
        if (tabStrip != null && tabStrip.getTabsContainer().getChildCount() > 0) {
            tabStrip.setTabSelectedTextColor(R.color.color_84623C);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_bg_focus_bg_ffe68c_r_24, null);
            tabStrip.setTabSelectedBackground(drawable);
        }
    }

    private void selectTabChild(int pos) {
        // Passes the selected tab's child id to the title helper as the focus target for moving
        // down.
        homeController.setNextFocusDown(pos);
    }

    private void setAppBarExpanded(boolean expand) {
        // Keeps appBarExpanded equal to the last requested state and skips repeat calls. Repeated
        // focus changes therefore do not restart the app bar animation.
        if (appBarExpanded == expand) {
            return;
        }
        appBarExpanded = expand;
        appBarLayout.setExpanded(expand);
    }

    /**
     * 支付成功后检查当前会员是否已绑定手机，
     * 未绑定则打开 MemberBindPhoneActivity。
     */
    private void checkPhoneBinding() {
        // Only one check runs at a time. It is skipped while finishing or for non-members. The
        // flag is cleared in both the success and error callbacks.
        if (bindCheckInProgress || isFinishing() || !ConfigManager.getUserBean().isMember()) return;

        bindCheckInProgress = true;
        CheckBindReq request = new CheckBindReq(ConfigManager.getUserBean().getMemberId());

        HttpClient.postJson(ApiEndpoints.memberInfoUrl, request, new BeanCallback<CheckBindRes>(CheckBindRes.class) {
            @Override
            public void onSuccess(CheckBindRes response) {
                bindCheckInProgress = false;
                // The phone counts as bound only when a non-empty mobile number comes back. A null
                // response or a null info object opens the bind-phone screen.
                boolean bound = response != null && response.getInfo() != null
                        && !TextUtils.isEmpty(response.getInfo().getMobile());
                if (!bound) {
                    navigator.openActivity(MemberBindPhoneActivity.class);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                bindCheckInProgress = false;
            }
        });
    }

    /**
     * Shows the startup operation popup dialog.
     */
    private void showPopupDialog(PopupVo popupVo) {
        if (popupVo == null) return;
        // Each new popup resets the button state, so an earlier popup's positive click cannot
        // trigger the onResume login check for this one.
        popupShown = true;
        popupButtonState = 0;
        LogUtils2.debugWithTag(tag, "showPopUpDialog, popupVo = " + new Gson().toJson(popupVo));
        new HomeOperationDialog.Builder(activity)
                .setPositiveDefaultImage(popupVo.image)
                .setPositiveFocusedImage(popupVo.imgFocus)
                .setHomeDialogInterface(() -> {
                    LogUtils2.debugWithTag(tag, " showPopUpDialog, isBtnClick = " + popupButtonState);
                    // When the dialog invokes this callback after a negative click, or with no
                    // button pressed, the daily login check runs at once. After a positive click
                    // it is left to onResume on return from the target page.
                    if (popupButtonState == 0 ||popupButtonState == 1) {
                        checkDailyLogin(false);
                    }
                })
                .setNegativeButton((dialog, which)-> {
                    popupButtonState = 1;
                    dialog.dismiss();
                })
                .setPositionButton((dialog, which) -> {
                    popupButtonState = 2;
                    dialog.dismiss();
                    // The positive button records the click, closes the dialog and navigates to
                    // the popup's target through the navigator.
                    recordButtonClick(PageRecordConstant.Companion.getBuyVipRetain(),0);
                    navigator.skipByPopup(popupVo);
                }).create().show();

        StatisticsReporter.getInstance().reportNamedEvent("startup_popup", "开机弹窗", null);
    }

    private void switchBackground(int position) {
        String imageVB = pageItems.get(position).imageVB;
        LogUtils2.errorWithTag(tag, "onPageSelected switchBg-2-" + imageVB);

        View currentRoot = findViewById(android.R.id.content);
        // The default background is set first, so the previous page's image does not stay while
        // the new one loads or when the new page has none.
        currentRoot.setBackgroundResource(getDefaultBackgroundRes());

        // An empty image URL uses prepareBackground. Otherwise the load is posted to the content
        // view.
        if (TextUtils.isEmpty(imageVB)) {
            prepareBackground();
        } else {
            //加载图片
            currentRoot.post(() -> {
                loadBackgroundImage(imageVB, position, currentRoot);
            });
        }
    }

    /**
     * Image path given to each of the three fixed tabs built by addDefaultTabs.
     */
    String defaultImage = "OPERATE/ELEMENT_IMAGE/2022-07/page/C/D/LQ8O01M2J1.png";

    private void addDefaultTabs() {
        if (this.pageItems != null) {
            // Inserted at fixed indices 0, 1 and 2: the user page, the topic space and the
            // recommend page. This is why 2 is the default index in currentPageIndex,
            // resetToDefaultTab and focusSelectedTab.
            this.pageItems.add(0, new OttNewPageResponse.Data(AppConstants.userKey, getString(R.string.my), defaultImage));
            this.pageItems.add(1, new OttNewPageResponse.Data(AppConstants.topicSpaceCode, getString(R.string.hot_special), defaultImage));
            this.pageItems.add(2, new OttNewPageResponse.Data("Mbhbgs_Home_Unified", getString(R.string.recommend), defaultImage));
        }
    }

    /**
     * 请求获取焦点
     *
     * @param view 获取焦点的view
     */
    private static void focusView(View view) {
        // Forces the view focusable, including in touch mode, so the requestFocus call can take
        // effect on views not marked focusable in the layout.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    private static void dismissStarDialog(GotActStarDialog dialog){
        // Dismisses only while the dialog is showing, since the user may already have closed it
        // before the 3-second timer fires.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private void checkDailyLogin(boolean login) {
        // A true argument skips the check entirely. Every caller here passes false.
        if (login) return;
        Storage.MmkvStore kv = Storage.MmkvStore;
        long last = kv.getLong("check_login_date", 0L);
        // At most one prompt per calendar day. For non-members the prompt opens login, stores the
        // current time and sets loginDateCheckPending so onResume runs the check again. Members
        // never have a date stored, so they pass through this check each time without a prompt.
        if (DateUtil.isSameDay(last, System.currentTimeMillis())) return;
        if (!ConfigManager.getUserBean().isMember()) {
            loginDateCheckPending = true;
            navigator.openLogin(false);
            kv.put("check_login_date", System.currentTimeMillis());
        }
    }

    /**
     * 更新「小星星」金币入口的显隐：
     * 未登录隐藏；已登录但金币为 0 也隐藏。
     */
    private void updateStarCoinVisibility() {
        // Non-members get the coin entry hidden with no request. Members load the task detail,
        // which may also finish pending star tasks.
        if (!ConfigManager.getUserBean().isMember()) {
            starCoinsView.setVisibility(View.GONE);
            return;
        }
        loadStarTaskDetail(false);
    }

    /**
     * 清除JPush角标
     */
    private void clearJpushBadge() {
        try {
            // The push SDK class is looked up by reflection, so the app runs when it is absent.
            // Any failure, such as a missing class or method, is only logged. The static method is
            // called with a null receiver and a badge count of 0.
            Class<?> jPushInterfaceClass = Class.forName("cn.jpush.android.api.JPushInterface");
            Method setBadgeNumber = jPushInterfaceClass.getMethod("setBadgeNumber", 
                    android.content.Context.class, int.class);
            setBadgeNumber.invoke(null, this, 0);
        } catch (Throwable e) {
            Log.w(tag, "clear jpush badge failed", e);
        }
    }

    /**
     * With isJustGetDetail set, only the coin label and focus are refreshed. Otherwise pending
     * first-login and continue-sign tasks are also finished.
     */
    private void loadStarTaskDetail(boolean isJustGetDetail) {
        ActStarTaskGetdetailRequest req = new ActStarTaskGetdetailRequest();
        req.setActCode("little_star");
        req.setUserId(UserIdUtil.getCurrentId());
        HttpClient.postJson(ApiEndpoints.starTaskDetailUrl, req,
                new BeanCallback<ActStarTaskGetdetailResponse>(ActStarTaskGetdetailResponse.class) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ActStarTaskGetdetailResponse response) {
                // The coin label shows the count followed by a unit character when it is above 0.
                // At 0 the label is hidden, and focus is refreshed because the header's focusable
                // views may have changed.
                if (response.getCoins() > 0) {
                    starCoinsView.setVisibility(View.VISIBLE);
                    starCoinsView.setText(response.getCoins() + "颗");
                } else {
                    starCoinsView.setVisibility(View.GONE);
                }
                if (homeController != null){
                    homeController.refreshFocus();
                }

                // Refresh-only calls stop here. finishStarTask relies on this, since it reloads
                // with true and would otherwise finish tasks again in a loop.
                if (isJustGetDetail) return;

                boolean isFirstLogin = false;
                ActStarTaskBean firstLoginTaskInfo = response.getTaskMap().getType8();
                // A finish flag of 0 marks a task as still pending. Type 8 is checked for first
                // login and type 2 for continue-sign.
                if (firstLoginTaskInfo != null && firstLoginTaskInfo.getFinishFlag() == 0) {
                    isFirstLogin = true;
                }

                boolean isContinueSign = false;
                ActStarTaskBean continueSignTaskInfo = response.getTaskMap().getType2();
                if (continueSignTaskInfo != null && continueSignTaskInfo.getFinishFlag() == 0) {
                    isContinueSign = true;
                }
                ActStarTaskFinishRequest fReq = new ActStarTaskFinishRequest();
                fReq.setActCode("little_star");
                fReq.setUserId(UserIdUtil.getCurrentId());

                // The isFirst argument decides which completion shows the reward dialog. With only
                // continue-sign pending, its dialog shows. With both pending, only the first-login
                // completion shows one, because the continue-sign call passes isFirst false with
                // mIsFistLogin true.
                if (isFirstLogin) {
                    fReq.setTaskType(ActStarTaskType.FirstLogin.getCode());
                    finishStarTask(fReq,true,isFirstLogin);

                }
                if (isContinueSign) {
                    fReq.setTaskType(ActStarTaskType.ContinueSign.getCode());
                    finishStarTask(fReq,false,isFirstLogin);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                Log.e(tag, "ACT_STAR_TASK_GET_DETAIL onError " + e.getMessage());
            }
        });
    }

    private void finishStarTask(ActStarTaskFinishRequest fReq,boolean isFirst,boolean mIsFistLogin){
        HttpClient.postJson(ApiEndpoints.actStarFinishUrl, fReq,
                new BeanCallback<ActStarTaskFinishResponse>(ActStarTaskFinishResponse.class) {
                    @Override
                    public void onSuccess(ActStarTaskFinishResponse response) {
                        // Reloads the detail in refresh-only mode so the coin count reflects the
                        // reward without finishing tasks again.
                        loadStarTaskDetail(true);
                        if (!isFirst && mIsFistLogin) { // 首登和每日签到可能同时存在，所以只弹一个窗口
                            return;
                        }
                        showStarReward(response);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        Log.e(tag, "ACT_STAR_TASK_FINISH onError " + e.getMessage());
                    }
                });
    }

    /**
     * 加载背景图
     */
    private void loadBackgroundImage(String imageVB, int position, View currentRoot) {
        try {
            // Glide's listener returns false in both methods, so the normal target handling still
            // runs. A failed load also restores the default background.
            Glide.with(this)
                    .load(GlideUtils.resolveUrl(imageVB))
                    .apply(GlideUtils.defaultOptions())
                    .transition(DrawableTransitionOptions.withCrossFade(100))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // 背景图加载失败，回退到默认背景
                            prepareBackground();
                            return false;
                        }
                    }).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                            // 仅当选中页未改变时才设置背景
                            if (position == currentPageIndex) {
                                currentRoot.setBackground(resource);
                            }
                        }
                    });

        } catch (Exception e) {
            // Exceptions raised while starting the request, such as Glide refusing an activity
            // that is already destroyed, are logged and the default background stays.
            e.printStackTrace();
            LogUtils2.error("kemi----MainActivity--glide加载背景图出错");
        }
    }

    private void resetToDefaultTab() {
        // Selects index 2, the recommend tab when the default tabs are used, and then resets that
        // page to its top.
        if (mainPager != null) {
            mainPager.setCurrentItem(2);
            scrollHomeToTop();
        }
    }

    /**
     * 加载"首页"横幅公告文本
     * <p>
     * 从服务端获取 "Mbhbgs_Home_Unified" 页面的背景图和 notice 字段，
     * notice 用于首页顶部公告展示。在 onResume 中调用。
     */
    private void loadHomeUnifiedPage() {
        // Requested on every onResume. The background URL and the notice are both written to the
        // key-value store, and the notice is also shown at once.
        PageRequest request = new PageRequest("Mbhbgs_Home_Unified");
        HttpClient.postJson(ApiEndpoints.pageUrl, request, new BeanCallback<PageResponse>(PageResponse.class) {
            @Override
            public void onSuccess(PageResponse response) {
                if (response != null) {
                    // 将背景图 URL 存入键值存储
                    Storage.MmkvStore kv = Storage.MmkvStore;
                    kv.put("img_bg", response.getPage() != null? response.getPage().getBgImage() : null);
                    String notice = response.getPage() != null? response.getPage().getNotice() : null;
                    // An empty or missing notice falls back to the open_vip string, so the header
                    // always has text.
                    if (TextUtils.isEmpty(notice)) {
                        notice = getString(R.string.open_vip);
                    }
                    kv.put("notice", notice);
                    setNotice(notice);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
            }
        });
    }

    /**
     * Logs the display size three ways: real metrics, metrics without system decorations, and the
     * real size. Nothing else reads these values.
     */
    private void logScreenMetrics() {
        DisplayMetrics dm1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm1);
        int widthPixel1 = dm1.widthPixels;
        int heightPixel1 = dm1.heightPixels;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixel2 = dm.widthPixels;
        int heightPixel2 = dm.heightPixels;
        final WindowManager windowManager = getWindow().getWindowManager();
        Point outSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(outSize);
        int widthPixel3 = outSize.x;
        int heightPixel3 = outSize.y;
        LogUtils2.errorWithTag(tag, "widthPixel1= " + widthPixel1 + ",heightPixel1 = " + heightPixel1
                + "widthPixels2= " + widthPixel2 + ",heightPixels2 = " + heightPixel2
                + "widthPixels3= " + widthPixel3 + ",heightPixe3 = " + heightPixel3);

    }

    private void loadOttPages() {
        NewPageRequest request = new NewPageRequest();
        // The page list lives in floor 0 of the theme space page. Other floors are ignored.
        request.pageCode = AppConstants.themeSpaceCode;
        HttpClient.postJson(ApiEndpoints.newPageUrl, request, new BeanCallback<OttNewPageResponse>(OttNewPageResponse.class) {
            @Override
            public void onSuccess(OttNewPageResponse ottNewPageResponse) {
                if (ottNewPageResponse != null && ottNewPageResponse.page != null && ottNewPageResponse.page.floors != null && !ottNewPageResponse.page.floors.isEmpty()) {
                    pageItems.addAll(ottNewPageResponse.page.floors.get(0).data);
                    // 读取启动页保存的跳转信息
                    SplashIntentBean starTaskBean = SplashIntentManager.getInstance().getSplashIntentBean();
                    Log.e(tag, "splashIntentBean " + new Gson().toJson(starTaskBean));
                    // A page code saved by the splash screen selects the matching tab. The first
                    // match wins; with no match, currentPageIndex keeps its value.
                    if (starTaskBean != null && !TextUtils.isEmpty(starTaskBean.getPageCode())) {
                        // 找到与pageCode匹配的pageItems中的index
                        for (int i = 0; i < pageItems.size(); i++) {
                            String pageCode = SplashIntentManager.getInstance().getSplashIntentBean().getPageCode();
                            Log.e(tag, "pageCode " + pageCode);
                            if (pageItems.get(i).eleValue.equals(pageCode)) {
                                currentPageIndex = i;
                                break;
                            }
                        }
                    }

                }
                // Without floors the three fixed tabs are shown, as on error.
                if (pageItems.isEmpty()) {
                    addDefaultTabs();
                }
                // setupPager runs after both success and error, so the pager is always built once
                // the request completes.
                setupPager();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // On failure pageItems has not been filled, so the three fixed tabs become the
                // whole list.
                addDefaultTabs();
                setupPager();
            }
        });
    }

    /**
     * Handles push notification click intents delivered as activity intent
     * extras. Called on cold start ({@link #onCreate}) and warm start
     * ({@link #onNewIntent}). Extracts eleType/eleValue/resType from the
     * intent and dispatches to navigator.
     */
    private void handlePushIntent(Intent intent) {
        if (intent == null) return;
        String eleType = intent.getStringExtra("eleType");
        String eleValue = intent.getStringExtra("eleValue");
        int resType = intent.getIntExtra("resType", -1);
        // An intent with neither extra is a normal launch and does nothing. A lone eleType or
        // eleValue is enough to navigate.
        if (TextUtils.isEmpty(eleType) && TextUtils.isEmpty(eleValue)) return;

        Log.d(tag, "handlePushIntent: eleType=" + eleType + ", eleValue=" + eleValue + ", resType=" + resType);
        clearJpushBadge();

        if (navigator != null) {
            if (resType >= 0) {
                navigator.skipByTypeValueRes(
                        eleType != null ? eleType : "",
                        eleValue != null ? eleValue : "",
                        resType);
            } else {
                navigator.skipByTypeAndValue(
                        eleType != null ? eleType : "",
                        eleValue != null ? eleValue : "");
            }
        }

        // The extras are removed after dispatch, so a later pass over the same Intent object
        // returns at the emptiness check instead of navigating twice.
        intent.removeExtra("eleType");
        intent.removeExtra("eleValue");
        intent.removeExtra("resType");
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        appBarLayout = findViewById(R.id.appbar_layout);
        mainPager = findViewById(R.id.vp_main_act);
        tabStrip = findViewById(R.id.tab_layout);
        updateDelegate = new HomePageDelegate();
        updateText = findViewById(R.id.tv_update);
        // The update text opens the latest-version dialog. Its visibility is set in the update
        // dismiss callbacks.
        updateText.setOnClickListener(v -> UpdateManager.getInstance(this).showLatestDialog());
        starCoinsView = findViewById(R.id.tv_spend_star);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_main);
        // The gray-mode request starts before the views exist. Its result is applied
        // asynchronously to the content view.
        loadGrayModelConfig();

        bindViews();
        homeController = new TopTitleUtil(this, false);
        homeController.init(getWindow().getDecorView());
        // A single player is created here and reused by onPageSelectedLoad for page audio until
        // onDestroy releases it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        initDialogManager();
        // Registration is undone in onDestroy. The Subscribe methods below receive events only
        // between these two calls.
        EventBus.getDefault().register(this);

        // Register push notification click receiver (for app-running scenario)
        IntentFilter pushClickFilter = new IntentFilter("com.brivetor.liyuanhang_ott.push.PUSH_CLICK");
        // From Android 13 the receiver is registered as not exported, so only this app and the
        // system can deliver the push-click action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pushClickReceiver, pushClickFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushClickReceiver, pushClickFilter);
        }
        // Handle cold-start push click intent
        handlePushIntent(getIntent());

        // The callback and listener are set before checkUpdate, so the update results and dismiss
        // events reach this activity.
        UpdateManager.getInstance(this).setCallback(this);
        UpdateManager.getInstance(this).setListener(this);
        UpdateManager.getInstance(this).checkUpdate(true);
        // The pager is built asynchronously by loadOttPages. Until it finishes, mainPager has no
        // adapter.
        loadOttPages();

        Log.e(tag, "getMetaDataValue " + ManifestUtils.getMetaData(this, "APK_NUMBER"));
        logScreenMetrics();
    }

    /**
     * 加载灰度模式配置，并根据配置设置页面灰度效果
     * 通过 ConfigReq 获取 grayModel 字段，值为 "on" 时将页面饱和度设为 0。
     */
    private void loadGrayModelConfig() {
        List<String> keepKeys = new ArrayList<>();
        keepKeys.add("grayModel");
        ConfigReq req = new ConfigReq(keepKeys);
        HttpClient.postJson(ApiEndpoints.configUrl, req, new BeanCallback<ConfigResp>(ConfigResp.class) {

            @Override
            public void onError(Exception e) {
                super.onError(e);
                Log.e(tag, "getGrayModel onError: " + e.getMessage());
            }

            @Override
            public void onSuccess(ConfigResp response) {
                // Gray mode is enabled only for the exact value "on". The root content view then
                // has its saturation set to 0, turning it grayscale.
                boolean grayModelEnabled = response != null
                        && response.getMap() != null
                        && !TextUtils.isEmpty(response.getMap().getGrayModel())
                        && "on".equals(response.getMap().getGrayModel());

                if (grayModelEnabled) {
                    View rootView = findView(android.R.id.content);
                    SaturationHelper.getInstance().setSaturation(rootView, 0.0f);
                }
            }
        });
    }


    boolean isInTabLayout(View currentFocus) {
        // A tab view sits in the tabs container, which sits in the strip. So focus counts as in
        // the tab layout when its grandparent is the PagerSlidingTabStrip.
        return currentFocus != null
                && currentFocus.getParent() != null
                && currentFocus.getParent().getParent() != null
                && currentFocus.getParent().getParent() instanceof PagerSlidingTabStrip;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (newFocus == null) {
            return;
        }

        LogUtils2.error("kemi----onGlobalFocusChanged-oldFocus-" + oldFocus);
        LogUtils2.error("kemi----onGlobalFocusChanged-newFocus-" + newFocus);
        // A RecyclerView taking focus is stored as null, so only concrete item views are kept in
        // currentFocusView.
        if (newFocus instanceof RecyclerView) {
            currentFocusView = null;
        } else {
            currentFocusView = newFocus;
        }
       
        LogUtils2.debugWithTag(tag, "" + currentFocusView + newFocus);

        // 在 tabLayout 中的话就更改一下选中效果
        if (isInTabLayout(newFocus)) {
            LogUtils2.debugWithTag(tag, "new focus is in tab layout");
            applySelectedTabStyle();
            tabStrip.setTabSelectedTextColor(R.color.color_84623C);
            tabStrip.setTabSelectedBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_bg_focus_bg_ffe68c_r_24, null));
            // On entering the tabs, the app bar expands unless the previous focus was inside the
            // ll_main_head header.
            if (shouldExpandAppBar(oldFocus)) {
                setAppBarExpanded(true);
            }
        } else {
            // 如果tab设置过选中的颜色 并且现在焦点不在tab 则重置样式；
            // 如果都没有设置那就直接跳过；
            if (tabStrip.getTabSelectedBackground() != null) {
                tabStrip.setTabSelectedTextColor(R.color.color_ffc600);
                tabStrip.setTabSelectedBackground(null);
                // Leaving for content outside the ll_main_head header collapses the app bar. Moves
                // into the header keep it as it is.
                if (shouldExpandAppBar(newFocus)) {
                    setAppBarExpanded(false);
                }
                // 新焦点的父视图是 ll_main_head 时，按当前 tab 更新下移焦点目标
                if (((ViewGroup) newFocus.getParent()).getId() == R.id.ll_main_head) {
                    // Focus in a header child updates the down-focus target to the current tab's
                    // child id.
                    selectTabChild(tabStrip.getChildId(mainPager.getCurrentItem()));
                }
            }
        }
    }

    private boolean shouldExpandAppBar(View view) {
        int currentSdkVersion = Build.VERSION.SDK_INT;
        // SDK 19 及以下且没有视图时，按当前展开状态取反
        if (currentSdkVersion <= 19 && view == null) {
            LogUtils2.debugWithTag(tag, "expand because of sdk version");
            return !appBarExpanded;
        }
        if (view == null) {
            return false;
        }
        ViewParent viewParent = view.getParent();
        LogUtils2.debugWithTag(tag, "expand because of view parent");
        // True unless the parent is a RelativeLayout with id ll_main_head. For example, focus in a
        // row inside that header gives false, while a page item gives true.
        return !(viewParent instanceof RelativeLayout && ((View) viewParent).getId() == R.id.ll_main_head);
    }

    @Override
    public void onResult(boolean zuoCeng) {
        // A false argument loads the startup popups at position 2. A true argument does nothing
        // here.
        if (!zuoCeng) {
            loadPopups(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        clearJpushBadge();

        // After the login screen was opened by the daily check, the check runs again 500 ms after
        // resuming. The flag is cleared at once, so only one re-check is queued.
        if (loginDateCheckPending) {
            mainPager.postDelayed(() -> {
                delayedLoginCheck();
            }, 500);
            loginDateCheckPending = false;
        } else if (popupShown && popupButtonState == 2) {
            popupButtonState = 0;
            checkDailyLogin(false);
        }

        // The focus listener exists only while resumed. onPause removes it, so background focus
        // changes do not restyle the tabs.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);

        if (MemberDelegate2.getInstance().shouldRefresh()) {
            LogUtils2.error("kemi---MainActivity-onResume");
            MemberDelegate2.getInstance().refresh(4);
        }

        CouponDownManager.Companion companion = CouponDownManager.Companion;
        // The coupon dialog is shown when the manager allows it for the user's VIP state. Using it
        // opens the VIP page.
        if (companion.canShowDialog(false, ConfigManager.getUserBean().isVIP())) {
            companion.showCouponDialog(getSupportFragmentManager(), ConfigManager.getUserBean().isVIP(), new CouponDownDialog.CouponDownListener() {
                @Override
                public void onUse() {
                    navigator.openVipPage(true);
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onCancel() {
                }
            }, false);

        }
        // Coin visibility and the header notice are refreshed on every resume, so they reflect
        // logins or purchases made elsewhere.
        updateStarCoinVisibility();
        loadHomeUnifiedPage();

    }

    private void delayedLoginCheck() {
        checkDailyLogin(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the selected page, so currentPageIndex matches the pager while the activity is not
        // resumed.
        currentPageIndex = mainPager.getCurrentItem();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }


    private void loadGnPage() {
        // The gn page supplies the exit dialog's content. A missing page or layrecs list, or a
        // failed request, goes straight to the exit dialog through startUpdateCheck.
        PageRequest gnRequest = new PageRequest("mbhbgs_gn");
        HttpClient.postJson(ApiEndpoints.pageUrl, gnRequest, new BeanCallback<PageResponse>(PageResponse.class) {

            @Override
            public void onSuccess(PageResponse response) {
                if (response == null || response.getPage() == null || response.getPage().getLayrecs() == null) {
                    //退出
                    startUpdateCheck();
                } else {
                    // 移除第一项，首位改放弹窗元素
                    if (!response.getPage().getLayrecs().isEmpty()) {
                        // The first layrec is removed so that addPopupLayer can put the popup
                        // element in that slot.
                        response.getPage().getLayrecs().remove(0);
                    }
                    addPopupLayer(response);
                    homeDialogManager.showPageDialog(response);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                startUpdateCheck();
            }
        });
    }

    @Override
    public boolean isMustUpdate() {
        // Always reports a mandatory update to the update manager.
        return true;
    }

    @Override
    public void onDismiss() {
        // After the update dialog closes, the daily login check runs, and the update text stays
        // hidden while updates are blocked.
        checkDailyLogin(false);
        updateText.setVisibility(UpdateUtils.isUpdateBlocked(activity) ? View.GONE : View.VISIBLE);
    }

    private void startUpdateCheck() {
        updateDelegate.showExitDialog(this);
    }

    /**
     * 更新弹窗消失时的回调
     *
     * @param installFail 是否是因为安装包失败导致的弹窗消失，如果是，则发送退出广播
     */
    @Override
    public void onDismiss(boolean installFail) {
        LogUtils2.infoWithTag(tag, "installFail: " + installFail);
        // A failed install closes the app through the exit broadcast. Otherwise the startup popups
        // load, as onResult(false) does.
        if (installFail) {
            Log.i(tag, "BaseSplashActivity installFail: sendExitBroadcast");

            AppCommon.getInstance().sendExitBroadcast();
        } else {
            onResult(false);
            updateText.setVisibility(UpdateUtils.isUpdateBlocked(activity) ? View.GONE : View.VISIBLE);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void viewPagerCurrent(TextHolder textHolder) {
        Log.e(tag, "viewPagerCurrent" + textHolder.getText());
        if (pageItems == null || pageItems.isEmpty()) {
            return;
        }

        int pos = currentPageIndex;
        for (int i = 0; i < pageItems.size(); i++) {
            // Selects the page whose element value equals the event text. With no match,
            // currentPageIndex is used.
            if (textHolder.getText().equals(pageItems.get(i).eleValue)) {
                pos = i;
                break;
            }
        }
        
        // The jump has no animation. The tab for the new page then takes focus.
        mainPager.setCurrentItem(pos, false);
        // 当切换页面时，当前页对应的 tab 获得焦点
        if(tabStrip != null){
            ViewGroup group = (ViewGroup)tabStrip.getChildAt(0);
            group.getChildAt(mainPager.getCurrentItem()).requestFocus();
        }

        if (mainPager != null) {
            HomeAdapter pagerAdapter = (HomeAdapter) mainPager.getAdapter();
            if (pagerAdapter != null) {
                Fragment fragment = (BaseFragment) pagerAdapter.instantiateItem(mainPager, mainPager.getCurrentItem());
                // Only fragments whose root view is itself a RecyclerView or a ScrollView are
                // scrolled to the top. Other root types are left as they are.
                if (fragment.getView() instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) fragment.getView();
                    recyclerView.scrollToPosition(0);
                } else if (fragment.getView() instanceof ScrollView) {
                    ScrollView scrollView = (ScrollView) fragment.getView();
                    scrollView.scrollTo(0, 0);
                }
            }
        }

    }

    /**
     * 统一恢复首页默认位置：
     * 1) 滚动到顶部；
     * 2) 延迟后将焦点设回最上面一行；
     */
    public void scrollHomeToTop() {
        // Works on the current page only. It returns early when the pager has no adapter yet or
        // the fragment has no view.
        HomeAdapter pagerAdapter = (HomeAdapter) mainPager.getAdapter();
        if (pagerAdapter == null) return;

        BaseFragment fragment = (BaseFragment) pagerAdapter.instantiateItem(mainPager, mainPager.getCurrentItem());
        View root = fragment.getView();
        if (root == null) return;

        // That recycler type has its own default selection, so it is reset to item 0 instead of
        // being scrolled.
        if (root instanceof RecommendTvRecyclerViewFocusCenter) {
            ((RecommendTvRecyclerViewFocusCenter) root).setDefaultSelected(0);
        } else {
            SmoothVerticalScrollView scrollView = root.findViewById(R.id.sv_home);
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
            }

            RecyclerView recyclerView;
            if (root instanceof RecyclerView) {
                recyclerView = (RecyclerView) root;
            } else {
                recyclerView = root.findViewById(R.id.recycler_view);
            }

            if (recyclerView != null) {
                // scrollToPositionWithOffset(0, 0) aligns item 0 with the top edge, while
                // scrollToPosition only brings it into view. The plain call is used for other
                // layout managers.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    recyclerView.scrollToPosition(0);
                }
            }
        }

        // Keep focus reset on the top of current fragment so显示完整且可交互。
        root.postDelayed(() -> focusFirstItem(root), 150);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EnvenBusMessage event) {
        String onMessageString = event.mAction;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginPayStatues(LoginPayStatues event) {
        String mAction = event.mAction;
        boolean mStatues = event.mStatues;
        LogUtils2.infoWithTag(tag, "onLoginPayStatues: " + mAction + " ,," + mStatues);
        if ("loginInit".equalsIgnoreCase(mAction)) {

        } else if ("logout".equalsIgnoreCase(mAction)) {

        } else if ("login".equalsIgnoreCase(mAction)) {

        } else if ("offLine".equalsIgnoreCase(mAction)) {
            // The member info is cleared before the dialog opens, so the user is already logged
            // out whichever button is pressed.
            ConfigManager.cleanMemberInfo(this);
            showForceLogoutDialog();
        } else if ("pay".equalsIgnoreCase(mAction)) {
            // Only a successful payment triggers the phone-binding check.
            if (mStatues) {
                // 检查是否已绑定手机
                checkPhoneBinding();
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onNetWorkState(NetworkStates event) {
        // Only a connect event is passed on; disconnect events are ignored here.
        if (event.isConnect()) {
            MemberDelegate2.getInstance().onNetworkConnected();
        }
    }

    private void showStarReward(ActStarTaskFinishResponse response) {
        // The coin entry is shown before the task info check, so it appears even when the response
        // has no task info.
        starCoinsView.setVisibility(View.VISIBLE);
        if (homeController != null){
            homeController.refreshFocus();
        }
        ActStarTaskBean taskInfo = response.getTaskInfo();
        if (taskInfo == null) return;

        String[] coinsArray = new String[0];
        if (taskInfo.getDay7CoinsList() != null && !taskInfo.getDay7CoinsList().isEmpty()) {
            // The seven-day list is split on commas with optional spaces, so "1, 2,3" gives [1, 2,
            // 3]. Any entry that is not numeric makes parseInt throw.
            coinsArray = taskInfo.getDay7CoinsList().split(",\\s*");
        }

        ArrayList<Integer> coinsList = new ArrayList<>();
        for (String coinStr : coinsArray) {
            coinsList.add(Integer.parseInt(coinStr));
        }

        Integer curFinishDay = 0;
        if (taskInfo.getDay7FinishFlag() != null && !taskInfo.getDay7FinishFlag().isEmpty()) {
            // The first finish flag modulo 7, minus 1, gives the zero-based finished day. For
            // example, 3 gives 2, 8 gives 0, and 7 gives -1, which becomes null. An empty list
            // also gives null.
            curFinishDay = taskInfo.getDay7FinishFlag().get(0) % 7;
        }
        curFinishDay -= 1;
        if (curFinishDay < 0) {
            curFinishDay = null;
        }

        GotActStarDialog dialog = new GotActStarDialog(this, response.getTaskInfo().getTaskType(), response.getCoins(), curFinishDay, coinsList);
        dialog.show();

        // The dialog closes itself after 3 seconds. The handler is bound to the calling thread's
        // looper, the main thread here.
        new Handler().postDelayed(() -> {
            dismissStarDialog(dialog);
        }, 3000);
    }

    /**
     * 设置公告数据
     *
     * @param notice 公告文本
     */
    public void setNotice(String notice) {
        // Passes the text to the title helper for the top notice.
        homeController.setTopNotice(notice);
    }

    /**
     * 根据位置 获取 tab 上的控件
     *
     * @param position tab 位置
     * @return tab 控件
     */
    public LinearLayout getTabView(int position) {
        if (tabStrip == null) {
            return null;
        }
        LogUtils2.errorWithTag(tag, "mTabFocusView" + mainPager.getCurrentItem());
        // The strip's first child is the tabs container, and each of its children is cast to
        // LinearLayout. Positions outside the container give null.
        ViewGroup allChild = (ViewGroup)tabStrip.getChildAt(0);
        return (LinearLayout) allChild.getChildAt(position);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the unknown-sources settings or the installer: the update goes on from there.
        UpdateManager.getInstance(this).onActivityResult(requestCode);
        // 监测在app更新失败的时候
        if (resultCode == Activity.RESULT_CANCELED
                && requestCode == 1001
                && UpdateManager.getInstance(this).isMustUpdate()) {
            LogUtils2.infoWithTag(tag, "MainActivity onActivityResult: sendExitBroadcast");
            AppCommon.getInstance().sendExitBroadcast();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 焦点在 Tab 栏时按下键，将焦点移到当前 Fragment 内第一个可获焦视图；
        // 若找不到则退回 ViewPager 兜底获焦。
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Down on the tabs goes straight to the current page's first focusable item, or to the
            // pager when none is found. Returning true stops the default focus search from
            // choosing another view.
            if (tabStrip.hasFocus()) {
                View firstView = findFocusableInFragment();
                if (firstView != null) {
                    firstView.requestFocus();
                } else {
                    mainPager.requestFocus();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 加载退出位置的弹窗。
     */
    public void showExitPopup() {
        // Starts the exit chain: exit popups, then the gn page dialog, or the exit dialog when the
        // page is missing.
        loadPopups(4);
    }

    /**
     * 获取当前 Fragment 内第一个可获焦的可见视图。
     * 通过 view tree 的焦点搜索遍历（排除 RecyclerView 本身，直接找其中第一个可获焦子项），
     * 确保 Tab 栏按下键时焦点跳到内容区第一项而非底层容器。
     */
    @Nullable
    private View findFocusableInFragment() {
        if (mainPager == null || mainPager.getAdapter() == null) return null;
        if (!(mainPager.getAdapter() instanceof HomeAdapter)) return null;
        HomeAdapter adapter = (HomeAdapter) mainPager.getAdapter();
        // Unlike focusFirstItem, this does not look for the banner or check size. It takes the
        // first visible, focusable view other than a RecyclerView.
        BaseFragment fragment = (BaseFragment) adapter.instantiateItem(mainPager, mainPager.getCurrentItem());
        if (fragment == null || fragment.getView() == null) return null;
        View root = fragment.getView();
        // 用 addFocusables 沿方向键搜索，排除 RecyclerView 本身直接找其子项
        ArrayList<View> focusables = new ArrayList<>();
        root.addFocusables(focusables, View.FOCUS_DOWN);
        for (View v : focusables) {
            if (v instanceof RecyclerView) continue;
            if (v.isShown() && v.getVisibility() == View.VISIBLE && v.isFocusable()) {
                return v;
            }
        }
        return null;
    }

    /**
     * 获取 ViewPager 当前页的 Fragment。
     */
    @Nullable
    private BaseFragment getCurrentFragment() {
        if (mainPager == null || mainPager.getAdapter() == null) return null;
        if (!(mainPager.getAdapter() instanceof HomeAdapter)) return null;
        HomeAdapter adapter = (HomeAdapter) mainPager.getAdapter();
        // Null when the pager has no HomeAdapter yet. The lookup is the same one used by
        // isFocusInRecommend and scrollHomeToTop.
        return (BaseFragment) adapter.instantiateItem(mainPager, mainPager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (homeController != null) {
            homeController.onDestroy();
        }
        // Undoes the onCreate registrations. The receiver is unregistered inside a try, so a
        // failure there does not stop the rest of the cleanup.
        EventBus.getDefault().unregister(this);
        try {
            unregisterReceiver(pushClickReceiver);
        } catch (Exception ignored) {}
        if (backgroundDrawable != null) {
            backgroundDrawable = null;
        }

        if (homeController != null) {
            homeController.release();
        }
        if (mainHandler != null) {
            // Drops a pending page-switch runnable, so onPageSelectedLoad cannot run after the
            // player below is released.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Called last, after the helper, the listeners and the player have been released.
        AppUMeng.getInstance().killProcess();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent before its push extras are handled.
        setIntent(intent);
        handlePushIntent(intent);
    }

    /**
     * 初始化弹窗 Dialog
     */
    public void initDialogManager() {
        homeDialogManager = new HomeDialogManager(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSwitch(PageSwitch pageswitch){
        // Focuses the tab at the event's position through the shared focus helper.
        View child = tabStrip.getTabsContainer().getChildAt(pageswitch.getPostion());
        CommonUtil.applyFocus(child);
    }

    /**
     * 初始化ViewPager，使其具备切换的能力
     */
    public void setupPager() {
        homeAdapter = new HomeAdapter(getSupportFragmentManager(), pageItems);
        // The offscreen limit equals the page count, so every page fragment stays alive. An empty
        // list uses 1.
        mainPager.setOffscreenPageLimit(pageItems != null && !pageItems.isEmpty() ? pageItems.size() : 1);
        mainPager.setAdapter(homeAdapter);
        // Existing listeners are cleared first, so a repeated setup does not stack page-change
        // listeners.
        mainPager.clearOnPageChangeListeners();

        tabStrip.setViewPager(mainPager);
        mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils2.errorWithTag(tag, "onPageSelected " + position);
                // The index is updated at once so the background check sees it, while the heavier
                // work is debounced. For example, three quick right presses within 200 ms load
                // only the last page.
                currentPageIndex = position;
                // 取消尚未执行的切换，200 毫秒后再加载选中页
                if (pendingPageSwitch != null) {
                    mainHandler.removeCallbacks(pendingPageSwitch);
                }
                pendingPageSwitch = new Runnable() {
                    @Override public void run() {
                        onPageSelectedLoad(position);
                    }
                };
                mainHandler.postDelayed(pendingPageSwitch, 200);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The tab at currentPageIndex becomes the down-focus target and takes focus. This index
        // must be below the tab count, or getChildAt returns null.
        int selId = tabStrip.getChildId(currentPageIndex);
        selectTabChild(selId);
        tabStrip.getTabsContainer().getChildAt(currentPageIndex).setFocusable(true);
        tabStrip.getTabsContainer().getChildAt(currentPageIndex).setFocusableInTouchMode(true);
        tabStrip.getTabsContainer().getChildAt(currentPageIndex).requestFocus();

        applySelectedTabStyle();
        // The pager and the strip's indicator are moved to the same index, so the tab style and
        // the page agree on first display.
        mainPager.setCurrentItem(currentPageIndex);
        tabStrip.updatePostion(currentPageIndex);
    }

}
