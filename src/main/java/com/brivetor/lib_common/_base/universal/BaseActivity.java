/*
 * Base activity for a key-driven app. onCreate sets up a fullscreen, keep-awake window, listens
 * for every focus change, creates a handler that holds the activity only weakly, and paints the
 * content background from either a stored image URL or a default resource. dispatchKeyEvent passes
 * each key through a fixed chain: forced Back handling, Home, the Menu dialog, debounce, the
 * subclass hook, fragments, and then focus tracking. Focus tracking shares currentFocusView and
 * lastFocusView with the handler, which restores focus to lastFocusView after 10 s without keys
 * until onPause clears the queue. It also builds click-record beans tagged with a per-instance
 * page UUID.
 */
package com.brivetor.lib_common._base.universal;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.channel.Storage;
import app.state.StatusRecord;
import com.brivetor.lib_common.constant.ConfigManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prisazo.core.utils.CoreManager;
import com.dr.iptv.event.ActivityLifeEvent;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.helper.PageInfoProvider;
import com.brivetor.lib_common.record.PageRecordConstant;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.BaseSplashActivity;
import com.brivetor.lib_common.ui.activity.HistoryActivity2;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.activity.ReadReportPageActivity;
import com.brivetor.lib_common.ui.activity.VideoActivity;
import com.brivetor.lib_common.ui.collect.CollectActivity;
import com.brivetor.lib_common.ui.member.FeedBackActivity;
import com.brivetor.utils.DateUtil;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.utils.ViewUtils;
import com.brivetor.lib_common.view.dialog.GlobalDialog;
import com.brivetor.lib_common.view.dialog.HomeTipDialog;
import com.brivetor.lib_letv.act.LetvPayActivity;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.utils.LogUtils2;
import keydispatch.FragmentKeyDispatcher;
import tv.prisazo.cn.libfocuslayout.leanback.FocusLayout;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import focus.FocusManager;

/**
 * activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * finish() passes this to setResult, so every subclass reports it to its caller.
     */
    public static int RESULT_CODE = 101;
    /**
     * The handler restores focus and reposts this message each time it runs, so it repeats until
     * the queue is cleared.
     */
    protected static final int MSG_FOCUS_TIMEOUT = 1001;
    /**
     * Idle delay before focus is restored, 10000 ms. Every forwarded key-down and every key-driven
     * focus change restarts it.
     */
    private static int FOCUS_DELAY_MS = 10000;
    /**
     * The last non-null view that gained focus. The handler restores focus here, and onDestroy
     * drops it.
     */
    protected View lastFocusView;
    protected View currentFocusView;    //当前的焦点view
    /**
     * Simple name of the runtime subclass, so each page logs under its own name.
     */
    protected final String tag = this.getClass().getSimpleName();
    /**
     * Set to this in initHelpers. The tip dialog builder uses it as its context.
     */
    protected Activity activity;
    /**
     * Created when the field is initialized, and recreated in initHelpers only if null. The
     * click-record methods send their beans through it.
     */
    public LogRecorder recorder = new LogRecorder(this);
    /**
     * Starts true so fragments can be added during onCreate, before the first onResume. While
     * false, addFragment and replaceFragment return without committing.
     */
    private boolean resumed = true;
    public SkipNavigator navigator = new SkipNavigator(this);
    /**
     * Exists from onCreate until onDestroy sets it to null, so handler calls must stay within that
     * span.
     */
    protected ActivityHandler handler;
    /**
     * Holds the drawable from a Glide load. Once set, prepareBackground reuses it instead of
     * loading again.
     */
    protected Drawable backgroundDrawable;
    /**
     * Built lazily in showTopTipDialog. Message 123 dismisses it if it is still showing.
     */
    private Dialog tipDialog;
    /**
     * Only MainActivity reads this: while the focused view has this id, keys are not forwarded and
     * focus is not restored.
     */
    protected int ignoredViewId = -10001; //需要忽略的焦点view
    /**
     * Attached to the window only on the default-background path.
     */
    private FocusLayout focusLayout;
    /**
     * Loaded only when getDefaultBackgroundRes() is non-zero.
     */
    Drawable defaultBackground;
    /**
     * Set on every dispatched key and cleared by the next focus change, so only key-driven focus
     * moves restart the idle timer.
     */
    private boolean focusPending;
    // 页面访问标识，和PageOnclickRecordBean.pageUUID 相同
    private final String pageUuid = UUID.randomUUID().toString();
    /**
     * Time of the last accepted ACTION_DOWN in ms, compared with keyIntervalMs.
     */
    private long lastKeyTime;
    /**
     * 相邻按键时间间隔
     */
    public int keyIntervalMs = 200;

    /**
     * 判断按键事件是否应该被丢弃。
     *
     * @param event 当前的按键事件
     * @return {@code true} 表示事件应被丢弃，{@code false} 表示继续传递事件
     */
    private boolean isDuplicateKey(KeyEvent event) {
        return checkKeyDebounce(event);
    }

    /**
     * Static and weakly referencing, so queued messages do not keep a destroyed activity alive.
     * Each message first checks that the activity still exists.
     */
    public static class ActivityHandler extends Handler {
        final WeakReference<BaseActivity> activityRef;

        ActivityHandler(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            BaseActivity activity = activityRef.get();
            if (activity == null) return;
            View focusView = activity.lastFocusView;

            if (focusView == null) {
                focusView = null;
            }

            // Only message codes 1001 and 123 are handled. Any other code is ignored.
            switch (msg.what) {
                case MSG_FOCUS_TIMEOUT:
                    if (focusView != null) {
                        // In MainActivity, landing on ignoredViewId skips both the restore and the
                        // repost, which ends the loop. Elsewhere the loop reposts after every
                        // restore.
                        if (activityRef.get() instanceof MainActivity) {
                            if (activityRef.get().ignoredViewId != focusView.getId()) {
                                FocusManager.getInstance().requestFocus(focusView);
                                sendEmptyMessageDelayed(MSG_FOCUS_TIMEOUT, FOCUS_DELAY_MS);
                            }
                        } else {
                            FocusManager.getInstance().requestFocus(focusView);
                            sendEmptyMessageDelayed(MSG_FOCUS_TIMEOUT, FOCUS_DELAY_MS);
                        }
                    }

                    break;
                // Posted 5 s after each resume outside the splash page, so the top tip dialog
                // closes by itself.
                case 123:
                    if (activity.tipDialog != null && activity.tipDialog.isShowing()) {
                        activity.tipDialog.dismiss();
                    }

                    break;
            }

        }
    }


    /**
     * 控件点击的统计
     */
    public void recordButtonClick(PageRecordConstant constant, int position) {
        // Starts from the activity-level record and copies the button names and page from the
        // constant. The value is the concrete activity's simple name.
        PageOnclickRecordBean record = createDefaultPageRecord();
        record.setButtonByName(constant.getName());
        record.setButtonName(constant.getByName());
        record.setPage(constant.getPage());
        record.setPosition(position);
        record.setValue(BaseActivity.this.getClass().getSimpleName());
        record.setType("page");
        recorder.recordOnclick(record);
    }

    /**
     * 控件点击的统计
     */
    public void recordButtonClickWithValue(PageRecordConstant constant, int position, String value) {
        // Same as recordButtonClick, except that the caller supplies the value.
        PageOnclickRecordBean record = createDefaultPageRecord();
        record.setButtonByName(constant.getName());
        record.setButtonName(constant.getByName());
        record.setPosition(position);
        record.setPage(constant.getPage());
        record.setValue(value);
        record.setType("page");
        recorder.recordOnclick(record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that navigator and recorder point at this instance before anything else in
        // onCreate uses them.
        initHelpers();
        LogUtils2.infoWithTag(tag, "onCreate: 打开页面，openActivity = " + this.getClass().getName());
        // 启动页与首页不在此处调用 CoreManager.checkInit
        if (this instanceof BaseSplashActivity || this instanceof MainActivity) {
            LogUtils2.debugWithTag(tag, "skip CoreManager.checkInit on splash/main startup");
        } else {
            CoreManager.checkInit();
        }
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before any content is added, so subclasses should call
        // setContentView only after this super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.
                FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Added on the decor view's tree so that every focus move in the window reaches
        // onGlobalFocusChanged.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        // onDestroy unregisters under the same check, so an override of isEventBusEnabled must
        // return a constant value.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        handler = new ActivityHandler(this);
        prepareBackground();
        if (BaseActivity.this instanceof MainActivity) {
            // Only MainActivity runs the periodic top-tip check.
            showTopTipIfNeeded();
        }
    }

    /**
     * 统一检查：是否显示顶部提示
     */
    private void showTopTipIfNeeded() {
        Storage.MmkvStore storage = Storage.MmkvStore;
        // 读取首次显示提示的日期
        String firstShowDate = storage.getString("show_top_tip_first_date", DateUtil.currentDate());
        // 获取今天的日期字符串
        String today = DateUtil.currentDate();
        // 今天是否已经显示过提示
        boolean currentDayIsShow = storage.getBoolean("show_top_tip_current_day", Boolean.FALSE)
                && today.equals(storage.getString("show_top_tip_shown_date", ""));
        LogUtils2.error("dev----compare--" + (DateUtil.daysBetween(firstShowDate, today)));
        LogUtils2.error("dev----currentDayIsShow--" + currentDayIsShow);
        // Example: a first date 14 days ago gives days = 14. Since 14 % 7 == 0 and 14 < 22, the
        // tip shows once that day. Days 0, 7, 14 and 21 qualify; day 28 does not.
        long days = DateUtil.daysBetween(firstShowDate, today);
        if ((days % 7 == 0) && (days < 22L)) {
            // The shown-date check limits the tip to once per qualifying day, even when
            // MainActivity is created again.
            if (!currentDayIsShow) {
                showTopTipDialog();
                // 标记今天已经显示过
                storage.put("show_top_tip_current_day", Boolean.TRUE);
                storage.put("show_top_tip_shown_date", today);
            }
        } else if ((days % 7 != 0)) {
            storage.put("show_top_tip_current_day", Boolean.FALSE);
        }
    }

    /**
     * 弹出 HomeTipDialog 并自动设置内容
     */
    private void showTopTipDialog() {
        // 如果是 BaseSplashActivity 页面，则不显示
        if (this instanceof BaseSplashActivity) return;
        Storage.MmkvStore storage = Storage.MmkvStore;
        // The first-show date is written only once, so later days are counted from the first
        // display.
        if (TextUtils.isEmpty(storage.getString("show_top_tip_first_date", ""))) {
            storage.put("show_top_tip_first_date", DateUtil.currentDate());
        }
        // 懒加载对话框
        if (tipDialog == null) {
            // Reused on later shows rather than rebuilt.
            tipDialog = new HomeTipDialog.Builder(activity).setTipContent(null).create();
        }
        // 显示对话框
        tipDialog.show();
    }

    /**
     * Only ACTION_DOWN is checked, so up events always pass. Example with 200 ms: downs at 1000
     * and 1150 ms drop the second, and lastKeyTime stays 1000. A down at 1250 passes and becomes
     * the new reference.
     */
    private boolean checkKeyDebounce(KeyEvent event) {
        boolean isRepeat = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            if (now - lastKeyTime > keyIntervalMs) {
                lastKeyTime = now;
            } else {
                isRepeat = true;
            }
        }
        return isRepeat;
    }

    /**
     * Return true to be registered with the default EventBus between onCreate and onDestroy.
     * onGetLetvGoToPayEvnet receives events only then.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void finish() {
        // Replaces any result a subclass set earlier.
        setResult(RESULT_CODE);
        super.finish();
    }

    /**
     * For layout onClick bindings. It goes through the normal back handling.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Finishes every activity tracked by ActivityListManager, not just this one.
     */
    public void onBackHomeClick(View view) {
        ActivityListManager.getInstance().finishAllActivity();
    }

    @Override
    protected void onPause() {
        LogUtils2.infoWithTag(tag, "onPause: ");
        resumed = false;
        // Cancels both the focus-restore loop and the pending tip-dialog dismiss. onResume posts
        // them again.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils2.infoWithTag(tag, "onResume: ");
        resumed = true;
        if (isFocusTrackingEnabled()) {
            // Restarts the idle countdown, since onPause removed the previous message.
            handler.sendEmptyMessageDelayed(MSG_FOCUS_TIMEOUT, FOCUS_DELAY_MS);
        }
        if (!(this instanceof BaseSplashActivity)) {
            handler.sendEmptyMessageDelayed(123, 5000);
        }
        // EventBus allows posting without registration, so this is sent whether or not
        // isEventBusEnabled is true.
        EventBus.getDefault().post(new ActivityLifeEvent(6, this.getClass().getName()));
    }

    @Nullable
    private View getFocusView() {
        return currentFocusView;
    }

    /**
     * Unlike add and replace, this method does not check resumed.
     */
    public void removeFragment(Fragment fragment) {
        LogUtils2.infoWithTag(tag, "removeFragment: " + fragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    protected void replaceFragment(@IdRes int viewId, Fragment fragment) {
        if (!resumed) {
            return;
        }
        LogUtils2.infoWithTag(tag, "replaceFragment: " + fragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // An empty tag is passed, so fragments placed here cannot be looked up by a distinct tag.
        fragmentTransaction.replace(viewId, fragment, "");
        fragmentTransaction.commit();
    }

    public void addFragment(@IdRes int viewId, Fragment fragment, String tag) {
        // The fragment is dropped without any signal while the activity is paused.
        if (!resumed) {
            return;
        }
        LogUtils2.infoWithTag(this.tag, "addFragment: " + fragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(viewId, fragment, tag);
        fragmentTransaction.commit();
    }

    protected void removeAllFragments() {
        FragmentManager manager = this.getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                // One transaction per fragment, committed with commitAllowingStateLoss, so this
                // still runs after state has been saved.
                manager.beginTransaction().remove(fragments.get(i)).commitAllowingStateLoss();
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(@IdRes int viewId) {
        return (T) findViewById(viewId);
    }

    /**
     * With no stored "img_bg" URL, or when shouldSkipBackground is true, the default resource is
     * used and mirrored into the FocusLayout. Otherwise the cached drawable is used, or the URL is
     * loaded with Glide.
     */
    public void prepareBackground() {
        View bgView = findViewById(android.R.id.content);
        // Applied immediately so the page is not blank while a remote image loads.
        bgView.setBackgroundResource(getDefaultBackgroundRes());
        try {
            String fromStorage = Storage.getString("img_bg", "");
            if (TextUtils.isEmpty(fromStorage) || shouldSkipBackground()) {
                // If a subclass returns 0, nothing is loaded here and the FocusLayout step is
                // skipped unless defaultBackground was set earlier.
                if (getDefaultBackgroundRes() != 0) {
                    defaultBackground = getResources().getDrawable(getDefaultBackgroundRes());
                }

                if (defaultBackground != null) {
                    focusLayout = FocusLayout.getInstance(this);
                    focusLayout.setDrawable(defaultBackground);
                    // Attached only once per window, and set to release itself when stopped.
                    if (!focusLayout.isAttached()) {
                        focusLayout.attach(getWindow());
                        focusLayout.setAutoReleaseOnStop(true);
                    }
                }
                setViewBackground(bgView, defaultBackground);
            } else {
                LogUtils2.error("dev----------prepareBackgroundManager-" + fromStorage);
                // A later call reuses the earlier drawable and skips Glide.
                if (backgroundDrawable != null) {
                    setViewBackground(bgView, backgroundDrawable);
                    return;
                }

                // The target only handles success, so a failed load leaves the resource set at the
                // start of this method.
                final RequestOptions options = GlideUtils.optionsWithCacheSkip(false).error(getDefaultBackgroundRes());
                // Glide.with(this) ties the request to this activity's lifecycle.
                Glide.with(this).asDrawable().load(GlideUtils.resolveUrl(fromStorage)).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        backgroundDrawable = drawable;
                        setViewBackground(bgView, backgroundDrawable);
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions from storage, resources or Glide setup are only logged, and the page
            // keeps whatever background is already set.
            e.printStackTrace();
            LogUtils2.error("dev----BaseActivity--加载bg出错");
        }

    }

    /**
     * 设置背景，有 ConstantState 时使用其可变副本
     */
    private void setViewBackground(View view, Drawable drawable) {
        // When a ConstantState exists, each view gets its own mutated copy, so changing one view's
        // background state leaves the cached drawable and other views untouched.
        if (view != null) {
            view.setBackground(drawable != null && drawable.getConstantState() != null
                    ? drawable.getConstantState().newDrawable().mutate() : drawable);
        }
    }

    /**
     * Return true to force the default background even when a URL is stored.
     */
    protected boolean shouldSkipBackground() {
        return false;
    }

    /**
     * Used three ways: set first, used as the fallback when nothing is stored, and passed as
     * Glide's error drawable.
     */
    protected int getDefaultBackgroundRes() {
        return R.drawable.bg_main;
    }

    protected int getParentBackgroundRes() {
        return R.drawable.parent_bg;
    }

    private void onReadReportClick(DialogInterface dialog, int which) {
        // Members go straight to the report page. Non-members see the pay dialog if the member
        // delegate asks for it, and the login page otherwise.
        if (ConfigManager.getUserBean().isMember()) {
            navigator.openActivity(ReadReportPageActivity.class);
        } else {
            if (MemberDelegate2.getInstance().shouldShowPayDialog()) {
                MemberDelegate2.getInstance().showPayDialog(false, 1);
            } else {
                navigator.openLogin(false);
            }
        }
    }

    private void onCustomerServiceClick(DialogInterface dialog, int which) {
        navigator.openActivity(FeedBackActivity.class);
    }

    public void showGlobalDialog() {
        // Opened by the Menu key. Both buttons navigate through navigator.
        GlobalDialog globalDialog = new GlobalDialog.Builder(this).setCustomerServiceOnlineButton((anInterface, i) -> BaseActivity.this.onCustomerServiceClick(anInterface, i)).setReadTheReportButton((anInterface, i) -> BaseActivity.this.onReadReportClick(anInterface, i)).create();
        globalDialog.show();
    }

    /**
     * Return false to turn off focus tracking: no restore message on resume, no key forwarding to
     * FocusManager, and focus changes are not recorded.
     */
    protected boolean isFocusTrackingEnabled() {
        return true;
    }

    /**
     * Delivered only when isEventBusEnabled is true. It acts only in MainActivity and
     * AlbumDetailsActivity, and opens the pay page only for code 5 with enabled set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLetvGoToPayEvnet(StatusRecord event) {
        if (BaseActivity.this instanceof MainActivity || BaseActivity.this instanceof AlbumDetailsActivity) {
            if (event != null) {
                LogUtils2.error("dev-----BaseActivity--onGetLetvGoToPayEvnet--");
                if (event.getCode() == 5) {
                    LogUtils2.error("dev-----BaseActivity--onGetLetvGoToPayEvnet-comeForm-${event.comeForm}");
                    if (event.getEnabled()) {
                        LetvPayActivity.Launcher.launch(this, 0, "", "", "");

                    }

                }
            }

        }
    }

    /**
     * Each step that returns true stops the chain. Home and Menu come before debounce, so they are
     * never debounced, while the subclass hook, fragments and focus tracking see only accepted
     * events.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils2.errorWithTag(tag, "dispatchKeyEvent: keyCode = " + event.getKeyCode() + ", action = " + event.getAction());
        // Marks the next focus change as key-driven, so onGlobalFocusChanged restarts the idle
        // timer.
        focusPending = true;
        // When the member delegate has taken Back, a Back-down is handled here. MainActivity runs
        // onBackPressed and stops. VideoActivity offers the key to fragments first. Any other page
        // finishes, and the event still continues down the chain.
        if (MemberDelegate2.getInstance().isBackHandled()) {
            if (KeyEvent.ACTION_DOWN == event.getAction() && KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                if (this instanceof MainActivity) {
                    onBackPressed();
                    return true;
                } else if (this instanceof VideoActivity) {
                    if (FragmentKeyDispatcher.dispatchKeyEvent(BaseActivity.this, event))
                        return true;
                } else {
                    BaseActivity.this.finish();
                }
            }
        }

        // The action is not checked, so both down and up are consumed, and each one sends the exit
        // broadcast.
        if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            Log.i(tag, "event.getKeyCode() == KeyEvent.KEYCODE_HOME: sendExitBroadcast");
            AppCommon.getInstance().sendExitBroadcast();
            return true;
        }

        // Only down opens the dialog. On the excluded pages, Menu continues through the rest of
        // the chain.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            // 启动页、历史、收藏、反馈页不显示
            if (!(this instanceof BaseSplashActivity) &&
                    !(this instanceof HistoryActivity2) &&
                    !(this instanceof CollectActivity) &&
                    !(this instanceof FeedBackActivity)
            ) {
                showGlobalDialog();
                return true;
            }

        }
        // A dropped repeat is consumed, so neither the subclass, the fragments nor the framework
        // see it.
        if (isDuplicateKey(event)) return true;
        if (onCustomKeyEvent(event)) return true;
        // 分发给 Fragment
        if (FragmentKeyDispatcher.dispatchKeyEvent(BaseActivity.this, event)) return true;
        // 焦点跟踪逻辑
        if (isFocusTrackingEnabled()) {
            // A down moves focus through FocusManager and restarts the idle timer. An up resets
            // FocusManager state.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                forwardKeyToFocus(event);
            } else if (KeyEvent.ACTION_UP == event.getAction()) {
                FocusManager.getInstance().reset();

            }
        }
        // 放行给默认 Activity 处理
        return super.dispatchKeyEvent(event);
    }

    private void forwardKeyToFocus(KeyEvent event) {
        // With no focused view recorded, nothing is forwarded and the timer is not restarted.
        if (currentFocusView == null) return;

        if (this instanceof MainActivity) {
            // 仅在焦点不是被忽略的 view 时才转发
            if (ignoredViewId != currentFocusView.getId()) {
                FocusManager.getInstance().handleKey(currentFocusView, event);
            }
        } else {
            FocusManager.getInstance().handleKey(currentFocusView, event);
        }
        // Clearing every message also cancels the pending 123 dismiss, so after any forwarded
        // key-down the tip dialog no longer closes by itself.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_FOCUS_TIMEOUT, FOCUS_DELAY_MS);
    }

    /**
     * 给子类实现的按键钩子。
     *
     * <p>在按键防抖之后、Fragment 分发和焦点追踪之前调用。</p>
     *
     * @param event 按键事件。
     * @return {@code true} 表示子类已完全处理该事件，流程将在此中断，
     * {@code false} 表示子类放行，事件将继续被父类处理。
     */
    public boolean onCustomKeyEvent(KeyEvent event) {
        return false; // 默认不处理
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Fragments get the key first. Only keys they leave reach the framework's default
        // handling.
        if (FragmentKeyDispatcher.dispatchKeyDown(this, keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Runs before fragments see the up event, even if a fragment consumes it.
        FocusManager.getInstance().reset();
        if (FragmentKeyDispatcher.dispatchKeyUp(this, keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The field initializers already create navigator and recorder. Here navigator is rebound to
     * this, and recorder is recreated only if it was cleared.
     */
    private void initHelpers() {
        activity = this;
        if (null == navigator) {
            navigator = new SkipNavigator(this);
        } else {
            navigator.setActivity(this);
        }
        if (recorder == null) {
            recorder = new LogRecorder(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils2.infoWithTag(tag, "onStart: BaseActivity");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils2.infoWithTag(tag, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        LogUtils2.infoWithTag(tag, "onDestroy: 销毁开始");
        View focusView = getFocusView();
        // Clears focus before the views are torn down.
        if (focusView != null) focusView.clearFocus();
        try {
            View viewById = this.findViewById(android.R.id.content);
            // The cast assumes the content view is a ViewGroup. Any failure is only logged, so
            // teardown continues.
            ViewUtils.clearViews((ViewGroup) viewById);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Mirrors the registration made in onCreate.
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Cleared after super.onDestroy, on every destroy.
        FocusManager.getInstance().clear();
        if (lastFocusView != null) {
            lastFocusView = null;
        }
        // From here on, handler must not be used.
        if (handler != null) handler = null;
    }


    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {

        // Returns early when tracking is off, so neither focus field is updated.
        if (!isFocusTrackingEnabled()) return;

        // Losing focus to null keeps the previous views recorded.
        if (newFocus != null) {
            currentFocusView = newFocus;
            lastFocusView = newFocus;
            if (focusPending) {
                focusPending = false;
                // Cancels all messages, including the pending 123 dismiss, before rescheduling the
                // restore.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(MSG_FOCUS_TIMEOUT, FOCUS_DELAY_MS);
            }
        }
    }

    /**
     * An activity-level record with an empty fragment tag.
     */
    public PageOnclickRecordBean createDefaultPageRecord() {
        return createPageRecord("");
    }

    /**
     * Index 0 of the page info becomes the page and index 2 the page name. Every record from one
     * instance shares pageUuid, which links the clicks to one visit. The time is taken when the
     * record is built.
     */
    public PageOnclickRecordBean createPageRecord(String fragmentTag) {
        PageOnclickRecordBean record = new PageOnclickRecordBean();
        // 页面信息提供
        PageInfoProvider activityOnCreateHelper = AppCommon.getInstance().getActivityOnCreateHelper();

        // fragment 名称（可为空）
        record.setFragment(fragmentTag);
        // 页面标识
        record.setPage(activityOnCreateHelper.getPageInfo(this, fragmentTag)[0]);
        // 页面名称
        record.setPageName(activityOnCreateHelper.getPageInfo(this, fragmentTag)[2]);
        // 页面访问标识
        record.setPageUUID(pageUuid);
        // 标识点击事件记录格式版本
        record.setRecordVersionCode("1.2");

        record.setTime(System.currentTimeMillis());
        return record;

    }
}
