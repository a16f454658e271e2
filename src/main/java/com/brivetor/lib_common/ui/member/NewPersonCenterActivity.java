/*
 * Runs the personal-center screen: the account section, VIP status, a banner loaded from a page
 * request and shortcut tiles whose clicks open other screens. onCreate inflates the layout, sends
 * an auth broadcast and registers on the EventBus. It then binds the views, fills the user section
 * from ConfigManager's user bean and requests the banner data. The loginAction and loginInit
 * events rebuild the user section. The account tile opens login for non-members and a logout
 * confirmation for members, and a successful logout is announced by a broadcast and two EventBus
 * events before the screen closes. Tiles that need login go through openPage, and the player-mode
 * toggle is kept in Storage under "player_model".
 */
package com.brivetor.lib_common.ui.member;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.request.RequestOptions;
import com.dr.iptv.event.LoginEvent;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.brivetor.lib_common.datasource.OrderDataSource;
import com.brivetor.lib_common.datasource.remote.UbpDataSource;
import com.brivetor.lib_common.helper.PayLogHolder;
import com.brivetor.lib_common.ui.activity.CDKActivity;
import com.brivetor.lib_common.ui.activity.HistoryActivity2;
import com.brivetor.lib_common.ui.activity.MyCouponActivity;
import com.brivetor.lib_common.ui.collect.CollectActivity;
import com.brivetor.lib_common.ui.epg.EpgWebActivity;
import com.brivetor.lib_common.utils.CircleTransformation;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.view.ScrollTextView;
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog;
import com.brivetor.lib_common.exit.dialog.ViewHolder2;
import com.brivetor.lib_common.exit.dialog.ViewConvertListener;
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.channel.Storage;
import app.common.ApiEndpoints;
import com.brivetor.lib_common.constant.ConfigManager;
import app.focus.FocusListenerUtils;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class NewPersonCenterActivity extends BaseActivity implements View.OnClickListener {
    private RoundedFrameLayout rf_account;
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_id;
    private TextView tv_login_status;
    private RoundedFrameLayout rf_open_vip;
    private TextView tv_open_vip_title1;
    private ScrollTextView tv_open_vip_title2;
    private ImageView iv_element;
    private RoundedFrameLayout rfl_coupon;
    private RoundedFrameLayout rfl_his;
    private RoundedFrameLayout rfl_collect;
    private RoundedFrameLayout rfl_cdkey;
    private TextView tv_version_info;
    private TextView tv_open_protocol;
    private TextView tv_feedback;
    private TextView tv_switch_player;
    private RoundedFrameLayout rfl_element;

    /**
     * Created as a UbpDataSource in onCreate; the result of its loadOrderStatus call decides
     * whether logout counts as successful.
     */
    private OrderDataSource memberDataSource;
    /**
     * Banner entries from the page response. It stays null until loadElement gets a non-empty
     * list, and only the first entry is ever shown or used.
     */
    private List<ElementVo> elements;

    /**
     * Non-members are sent to the login screen. Members get a confirmation dialog whose positive
     * button dismisses it and runs the logout request.
     */
    private void doLogout() {

        if (!ConfigManager.getUserBean().isMember()) {
            LogUtils2.debugWithTag(tag, " doLoginIn ");
            navigator.openLogin(false);
        } else {
            LogUtils2.debugWithTag(tag, " doLoginOut ");
            CommonFragmentDialog.newInstance().setLayoutRes(R.layout.dialog_layout_logout).setConvertListener(new ViewConvertListener() {
                @Override
                public void convertView(ViewHolder2 holder, final BaseFragmentDialog dialogFragment) {
                    // Focus starts on the positive button, so pressing confirm right away accepts
                    // the logout.
                    holder.findView(R.id.dialog_positive_tv).requestFocus();
                    holder.setClickListener(R.id.dialog_positive_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogFragment.dismiss();
                            // Records the logout start time in the shared pay log, formatted with
                            // the format held by DateUtil.timeFormatHolder.
                            PayLogHolder.getInstance().getPayLog().loginOutStartTime = DateUtil.formatWith(Calendar.getInstance().getTime(),DateUtil.timeFormatHolder.get());
                            // The logout goes through loadOrderStatus, and a success callback from
                            // it is treated as the logout succeeding.
                            memberDataSource.loadOrderStatus(new ResultCallback<Response>() {
                                @Override
                                public void onGetDataSuccess(Response response) {
                                    LogUtils2.infoWithTag(tag, "onGetDataSuccess: doLoginOut ");
                                    PayLogHolder.getInstance().getPayLog().loginOutSuccessTime = DateUtil.formatWith(Calendar.getInstance().getTime(),DateUtil.timeFormatHolder.get());
                                    // On success the rest of the app is told by a logout
                                    // broadcast, a successful LoginPayStatues and a LoginEvent,
                                    // and only then does the screen close.
                                    AppCommon.getInstance().sendLogoutBroadcast(false);
                                    EventBus.getDefault().post(new LoginPayStatues("logout", true));
                                    EventBus.getDefault().post(new LoginEvent("logout"));
                                    finish();
                                }
                                @Override
                                public void onFailed(String operationResponse) {
                                    // On failure the error text is stored in the pay log, a toast
                                    // appears and a failed LoginPayStatues is posted. The dialog
                                    // is already dismissed and the screen stays open.
                                    PayLogHolder.getInstance().getPayLog().loginOutError = operationResponse;
                                    ToastUtils.showToastMessage(NewPersonCenterActivity.this, "退出失败");
                                    EventBus.getDefault().post(new LoginPayStatues("logout", false));
                                }
                            });
                        }
                    });
                    holder.setClickListener(R.id.dialog_negative_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogFragment.dismiss();
                        }
                    });
                }
            }).showDialog(getSupportFragmentManager());
        }

    }
    private void loadElement() {
        // Requests the page "mbhbgs_gn" and shows the first dynamic recommendation's image in the
        // banner.
        HttpClient.postJson(ApiEndpoints.pageUrl, new PageRequest("mbhbgs_gn"), new BeanCallback<PageResponse>(PageResponse.class) {
            @Override
            public void onSuccess(PageResponse response) {
                // A null response, page or empty dynrecs returns before elements is set, so the
                // banner keeps its layout image and its clicks do nothing.
                if (response == null || response.getPage() == null || response.getPage().getDynrecs() == null
                        || response.getPage().getDynrecs().isEmpty()){
                    return;
                }
                Log.e(tag, "getData " + new Gson().toJson(response));
                elements = response.getPage().getDynrecs();
                GlideUtils.loadImage(elements.get(0).getImageVA(),iv_element);
            }
        });
    }
    private void initViews() {

        rf_account = (RoundedFrameLayout) findViewById(R.id.rf_account);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_login_status = (TextView) findViewById(R.id.tv_login_status);
        rf_open_vip = (RoundedFrameLayout) findViewById(R.id.rf_open_vip);
        tv_open_vip_title1 = (TextView) findViewById(R.id.tv_open_vip_title1);
        tv_open_vip_title2 = (ScrollTextView) findViewById(R.id.tv_open_vip_title2);
        rfl_element = (RoundedFrameLayout) findViewById(R.id.rfl_element);
        iv_element = (ImageView) findViewById(R.id.iv_element);
        rfl_coupon = (RoundedFrameLayout) findViewById(R.id.rfl_coupon);
        rfl_his = (RoundedFrameLayout) findViewById(R.id.rfl_his);
        rfl_collect = (RoundedFrameLayout) findViewById(R.id.rfl_collect);
        rfl_cdkey = (RoundedFrameLayout) findViewById(R.id.rfl_cdkey);
        tv_version_info = (TextView) findViewById(R.id.tv_version_info);
        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        tv_open_protocol = (TextView) findViewById(R.id.tv_question);
        tv_switch_player = (TextView) findViewById(R.id.tv_switch_player);
        // format_version gets the version name, the project item and a "release" or "debug" label
        // chosen by whether the ROP host contains the release host string.
        tv_version_info.setText(String.format(getString(R.string.format_version),ConfigManager.getProjectBean().getAppVersionName(),ConfigManager.getProjectBean().getProjectItem(),  CommonHost.HOST_ROP.contains("ottsales.example") ? "release" : "debug"));
        rf_account.setOnClickListener(this);
        rf_open_vip.setOnClickListener(this);
        rfl_element.setOnClickListener(this);
        rfl_coupon.setOnClickListener(this);
        rfl_his.setOnClickListener(this);
        rfl_collect.setOnClickListener(this);
        rfl_cdkey.setOnClickListener(this);
        tv_open_protocol.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        tv_switch_player.setOnClickListener(this);

        // Passes the VIP tile's focus state to its scrolling second title, so that title follows
        // the tile's focus rather than its own.
        FocusListenerUtils.setFocusListener(rf_open_vip, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                tv_open_vip_title2.setMyFocus(hasFocus);
            }
        });

        // The label names the other mode: a stored "1" shows swatch_2_player and a stored "2"
        // shows swatch_1_player. An empty or unknown value keeps the layout's label.
        String swatch_player = Storage.getString("player_model", "");
        if ("1".equals(swatch_player)) {
            tv_switch_player.setText(R.string.swatch_2_player);
        } else if ("2".equals(swatch_player)) {
            tv_switch_player.setText(R.string.swatch_1_player);
        }

    }
    /**
     * Rebuilds the user section from the current user bean. It runs once at creation and again on
     * the loginAction and loginInit events.
     */
    private void refreshUserUi() {
        //用户状态刷新
        tv_login_status.setText(R.string.click_logout);
        UserBean userBean = ConfigManager.getUserBean();
         String userName = userBean.getUserName();
        LogUtils2.infoWithTag(tag, "setUserUI: userName:" + userName);
        String imageUrl = userBean.getUserImage();
        if (ConfigManager.getUserBean().isMember()) {
            // An empty image URL leaves iv_head untouched, so a member without an avatar keeps
            // whatever image the view already shows.
            if (!TextUtils.isEmpty(imageUrl)) {
                RequestOptions options = GlideUtils.optionsWithCacheSkip(false).transform(new CircleTransformation());
                GlideUtils.loadImageWithOptions(imageUrl, iv_head, options);
                Log.e(tag, "userImage" + imageUrl);
            }
            tv_name.setText(ConfigManager.getUserBean().getUserName());
            // format_id is filled with the member id, and the id line is shown only for members.
            tv_id.setText(String.format(getString(R.string.format_id), ConfigManager.getUserBean().getMemberId()));
            tv_id.setVisibility(View.VISIBLE);
            Log.e(tag, "UserConfig.isMember()");
            tv_login_status.setVisibility(View.VISIBLE);
        } else {
            // Non-members get the default head image and the login hint, and both the id and the
            // status lines are hidden.
            iv_head.setImageResource(R.mipmap.img_head_nologin);
            tv_name.setText(getString(R.string.login_hint));
            tv_id.setVisibility(View.GONE);
            tv_login_status.setVisibility(View.GONE);
            Log.e(tag, "!UserConfig.isMember()");
        }

        Storage.MmkvStore instance = Storage.MmkvStore;
        String vip_tip = instance.getString("vip_tip", "");
        if (!TextUtils.isEmpty(vip_tip)) {
            instance.getString("vip_tip", "");
        }
        String no_vip_tip = instance.getString("no_vip_tip", "");
        if (!TextUtils.isEmpty(no_vip_tip)) {
            instance.getString("no_vip_tip", "");
        }
        // The second VIP line always shows fixed order-history text, which matches the tile's
        // click target, OrderHistoryActivity.
        tv_open_vip_title2.setText("我的订购历史");

        // VIP members see vip_date filled with their valid date; everyone else sees un_open_vip.
        if (ConfigManager.getUserBean().isVipAndMember()) {
            tv_open_vip_title1.setText(String.format(getString(R.string.vip_date), ConfigManager.getUserBean().getVipValidDate()));
        } else {
            tv_open_vip_title1.setText(R.string.un_open_vip);
        }

    }


    /**
     * Opens clz directly when needLogin is false. When it is true, only members reach clz and
     * non-members get the login screen instead. For example, feedback passes false and opens for
     * anyone, while coupons pass true and a logged-out user lands on login.
     */
    private void openPage(Class<?> clz, boolean needLogin) {
        if (!needLogin) {
            navigator.openActivity(clz);
        } else {
            if (!ConfigManager.getUserBean().isMember()) {
                navigator.openLogin(false);
            } else {
                navigator.openActivity(clz);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Non-members go to login. Members reach doLogout, which checks membership again and shows
        // the logout dialog.
        if (v == rf_account) {
            if (!ConfigManager.getUserBean().isMember()) {
                navigator.openLogin(false);
            } else {
                doLogout();
            }
        } else if (v == rf_open_vip) {
            openPage(OrderHistoryActivity.class, true);
        } else if (v == rfl_element) {
            // Banner clicks do nothing until loadElement has stored a non-empty list. After that,
            // the first element's type and value, together with the project's resType, pick the
            // target.
            if (elements!=null && elements.size()>0){
                navigator.skipByTypeValueRes(elements.get(0).getEleType(), elements.get(0).getEleValue(),ConfigManager.getProjectBean().getResType());
            }

        } else if (v == rfl_coupon) {
            openPage(MyCouponActivity.class, true);

        } else if (v == rfl_his) {
            openPage(HistoryActivity2.class, true);
        } else if (v == rfl_collect) {
            openPage(CollectActivity.class, true);
        } else if (v == rfl_cdkey) {
            openPage(CDKActivity.class, true);
        } else if (v == tv_open_protocol) {
            // Opens the treaty URL in the web activity with no login check.
            EpgWebActivity.startEpg(this, ConfigManager.getProjectBean().getTreatyUrl());
        } else if (v == tv_feedback) {
            openPage(FeedBackActivity.class, false);
        } else if (v == tv_switch_player) {
            //切换内核
            Storage.MmkvStore instance = Storage.MmkvStore;
            // Switches between "1" and "2" and relabels the button to name the mode now on offer.
            // An empty or other stored value changes nothing, so the toggle works only once a mode
            // has been stored.
            String swatch_player = instance.getString("player_model", "");
            if ("1".equals(swatch_player)){
                instance.put("player_model","2");
                tv_switch_player.setText(R.string.swatch_1_player);
            }else if ("2".equals(swatch_player)){
                instance.put("player_model","1");
                tv_switch_player.setText(R.string.swatch_2_player);
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_person_center);
        // Registers the activity as a global focus listener on the window's view tree; the
        // listener interface comes through BaseActivity, since this class itself declares only
        // OnClickListener.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        AppCommon.getInstance().sendAuthBroadcast();
        // Pairs with the unregister in onDestroy; while registered, onMemberCallBack receives
        // LoginPayStatues events on the main thread.
        EventBus.getDefault().register(this);

        // Must be set before any logout click, because the dialog's positive button calls
        // loadOrderStatus on it.
        memberDataSource = new UbpDataSource();
        initViews();
        refreshUserUi();
        // Runs after initViews because its callback writes into iv_element.
        loadElement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberCallBack(LoginPayStatues callBackStatues) {
        // Null events are dropped, and only loginAction and loginInit refresh the user section;
        // any other action is ignored.
        if (callBackStatues == null) return;
        LogUtils2.infoWithTag(tag, "onMemberCallBack: LoginPayStatues =" + new Gson().toJson(callBackStatues));
        String action = callBackStatues.mAction;
        if ("loginAction".equals(action)) {
            refreshUserUi();
        } else if ("loginInit".equals(action)) {
            refreshUserUi();
        }
    }



}
