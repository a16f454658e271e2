/*
 * Runs the title bar at the top of an activity. It binds the search, history, favourite, login,
 * notice, star-exchange and back-to-home views, and routes their clicks to the activity's
 * navigator along with click records. It also sets left and right focus links so a remote control
 * can move across the bar. init binds the views, fetches the slogan texts, fills the login area
 * from stored and configured user data, then links focus. setTopNotice keeps a fallback notice and
 * fetches the first popup, shown as scrolling text or as an image; on an empty result or an error,
 * the stored or fallback notice is shown instead. The constructor registers with EventBus, so
 * onDestroy has to be called to unregister.
 */
package com.brivetor.utils;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.CopyWritingResponse;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.bean.req.CopyWritingRequest;
import com.brivetor.lib_common.bean.req.PopupListRequest;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.brivetor.lib_common.bean.vo.PopupVo;
import com.brivetor.lib_common.record.PageRecordConstant;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.activity.StarExchangeActivity;
import com.brivetor.lib_common.utils.CircleTransformation;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_letv.act.LetvPayActivity;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.libsearch.act.SearchActivity;

import app.common.ApiEndpoints;
import app.common.AppConstants;
import com.brivetor.lib_common.constant.ConfigManager;
import app.ui.TextHolder;
import app.ui.ViewHolder2;
import app.state.StatusRecord;
import app.channel.Storage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 顶部标题栏：搜索、历史、收藏、登录与站内信
 */
public class TopTitleUtil implements View.OnClickListener {

    /**
     * Static, so every constructor overwrites it for all instances; the tag in every log is built
     * from the most recently created owner, for example "TopTitleUtilMainActivity".
     */
    private static String logTag = "TopTitleUtil";


    /**
     * Shared by all instances and filled only by loadCopyWriting, which also writes them to
     * Storage under "vip_tip" and "no_vip_tip".
     */
    public static String vipTip;
    public static String noVipTip;


    /**
     * Source of navigator, recorder, resources and the Glide scope; release sets it to null.
     */
    private BaseActivity activity;

    private View searchView;

    private View backToHomeView;


    private View historyView;

    private View favouriteView;

    private TextView loginView;

    private TextView vipView;

    //站内信推送图片
    private ImageView pushImageView;
    private View pushImageContainer;
    private TextView spendStarView;


    /**
     * Cached user, read again by updateUserUI and again when the avatar finishes loading.
     */
    private UserBean user;

    public TopTitleUtil(BaseActivity activity, boolean isHome) {
        this.activity = activity;
        logTag = "TopTitleUtil" + this.activity.getClass().getSimpleName();
        EventBus.getDefault().register(this);
    }


    /**
     * Posts the project name to the copy-writing endpoint. A list is used only when it has exactly
     * three entries. Display location 1 is ignored, 2 sets the non-member slogan, and any other
     * value sets the member slogan.
     */
    private void loadCopyWriting() {
        CopyWritingRequest request = new CopyWritingRequest();
        request.setProject(ConfigManager.getProjectBean().getProject());
        HttpClient.postJson(ApiEndpoints.copyWritingUrl, request, new BeanCallback<CopyWritingResponse>(CopyWritingResponse.class) {

            @Override
            public void onSuccess(CopyWritingResponse bean) {
                if (bean != null) {
                    List<CopyWritingResponse.ListBean> list = bean.getList();
                    if (list != null && list.size() == 3) {
                        for (CopyWritingResponse.ListBean listBean : list) {
                            listBean.getTipSlogans();
                            if (listBean.getDisplayLocation() == 1) {

                            } else if (listBean.getDisplayLocation() == 2) {
                                noVipTip = listBean.getTipSlogans();
                                Storage.put("no_vip_tip", noVipTip);
                            } else {
                                vipTip = listBean.getTipSlogans();
                                Storage.put("vip_tip", vipTip);
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Looks up every title-bar view under view. A layout without the search view is treated as
     * having no title bar: the fields stay as found, but no listeners or focus links are set.
     */
    private void bindViews(View view) {

        backToHomeView = view.findViewById(R.id.tv_back_to_home);
        searchView = view.findViewById(R.id.tv_search);


        historyView = view.findViewById(R.id.tv_history);
        favouriteView = view.findViewById(R.id.tv_favourite);
        loginView = view.findViewById(R.id.tv_login);


        vipView = view.findViewById(R.id.tv_vip);
        pushImageView = view.findViewById(R.id.push_image);

        pushImageContainer = view.findViewById(R.id.fl_push_img);

        // Everything below assumes the remaining views exist whenever the search view does.
        if (searchView == null) {

            return;
        }

        searchView.setOnClickListener(this);

        backToHomeView.setOnClickListener(this);

        historyView.setOnClickListener(this);
        favouriteView.setOnClickListener(this);

        loginView.setOnClickListener(this);

        vipView.setOnClickListener(this);

        // The left-most visible button points its left focus at itself, so pressing left at the
        // edge keeps focus in place; on album details that button is back-to-home, elsewhere it is
        // search.
        if(activity instanceof AlbumDetailsActivity){
            backToHomeView.setVisibility(View.VISIBLE);
            backToHomeView.setNextFocusLeftId(backToHomeView.getId());
        }else {
            searchView.setNextFocusLeftId(searchView.getId());
        }

        // Bound only after the early return, so it stays null in layouts without a search view,
        // and updateFocusLinks then does nothing.
        spendStarView = view.findViewById(R.id.tv_spend_star);

        spendStarView.setOnClickListener(this);

        updateFocusLinks();
    }

    /**
     * Puts the drawable to the left of the login text and replaces only the left padding; callers
     * pass iconPadding for the default head and 0 for a loaded avatar.
     */
    private void setLoginDrawable(Drawable drawable, int paddingWidth) {
        if (loginView != null) {
            loginView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            loginView.setPadding(paddingWidth, loginView.getPaddingTop(), loginView.getPaddingRight(), loginView.getPaddingBottom());
        }
    }

    /**
     * Leaves non-empty notice text untouched, so text already placed by loadPushMail wins and only
     * focus is relinked. Otherwise it hides the image popup, shows the stored "notice" or falls
     * back to topNotice, scrolls it endlessly (repeat limit -1) and reports an inbox event.
     */
    private void showVipNotice() {
        if (vipView == null) return;
        if (!TextUtils.isEmpty(vipView.getText().toString())) {
            updateFocusLinks();
            return;
        }
        pushImageContainer.setVisibility(View.GONE);
        String notice = Storage.getString("notice", "");
        vipView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        vipView.setMarqueeRepeatLimit(-1);
        if (TextUtils.isEmpty(notice)) notice = topNotice;
        LogUtils2.infoWithTag(logTag, "setVipTextView: " + notice);
        vipView.setText(notice);
        vipView.setVisibility(View.VISIBLE);
        updateFocusLinks();

        StatisticsReporter.getInstance().reportNamedEvent("inbox", "站内信", null);
    }

    /**
     * 会根据控件提供的content的有无内容，重新调整本控件内部焦点框的跳转
     */
    private void updateFocusLinks() {
        // Does nothing unless all five views are bound. The target for login's right key is the
        // first visible of the image container, the notice text and the star button, else login
        // itself. Example: image hidden, notice and star visible gives login→notice and
        // notice→star.
        if (loginView != null && vipView != null && pushImageContainer != null && pushImageView != null && spendStarView != null) {
            int topCenterId = loginView.getId();
            if (pushImageContainer.getVisibility() == View.VISIBLE) {
                topCenterId = pushImageContainer.getId();
            } else if (vipView.getVisibility() == View.VISIBLE) {
                topCenterId = vipView.getId();
            } else if (spendStarView.getVisibility() == View.VISIBLE) {
                topCenterId = spendStarView.getId();
            }
            loginView.setNextFocusRightId(topCenterId);

            // The star button, when visible, is the right-hand neighbour of both popup forms;
            // otherwise they point at the centre target.
            int topRightId = spendStarView.getVisibility() == View.VISIBLE ? spendStarView.getId() : topCenterId;
            pushImageContainer.setNextFocusLeftId(loginView.getId());
            pushImageContainer.setNextFocusRightId(topRightId);
            pushImageView.setNextFocusLeftId(loginView.getId());
            pushImageView.setNextFocusRightId(topRightId);
            vipView.setNextFocusLeftId(loginView.getId());
            vipView.setNextFocusRightId((spendStarView.getVisibility() == View.VISIBLE ? spendStarView : vipView).getId());
        }
    }

    /**
     * Must pair with the constructor's registration; release does not unregister.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the popup endpoint with PopupListRequest(22) and uses only the first popup. Message
     * types 1 and 2 become scrolling text in the notice view; any other type is loaded as an
     * image. An empty response or an error falls back to showVipNotice.
     */
    public void loadPushMail() {
        LogUtils2.errorWithTag(logTag, "  getPushMail  ");
        HttpClient.postJson(ApiEndpoints.popupPageUrl, new PopupListRequest(22), new BeanCallback<PopupListResponse>(PopupListResponse.class) {
            @Override
            public void onSuccess(PopupListResponse bean) {
                if (bean != null && bean.popups != null && !bean.popups.isEmpty()) {
                    final PopupVo vo = bean.popups.get(0);
                    if (vo.msgType == 1 || vo.msgType == 2) {
                        pushImageContainer.setVisibility(View.GONE);
                        vipView.setVisibility(View.VISIBLE);
                        vipView.setText(vo.msgText);
                        vipView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        vipView.setMarqueeRepeatLimit(-1);
                    } else {
                        pushImageContainer.setVisibility(View.VISIBLE);
                        vipView.setVisibility(View.GONE);
                        GlideUtils.loadImageForOrientation(vo.getImage(), pushImageView, true);
                    }
                    // Recomputed after the visibility changes because each focus target depends on
                    // which views are visible.
                    updateFocusLinks();
                    // Replaces the login listener set on the notice view in bindViews, so after a
                    // popup loads, clicking the notice opens the popup instead of login.
                    View.OnClickListener onClickListener = view -> onPopupClick(vo, view);
                    vipView.setOnClickListener(onClickListener);
                    pushImageContainer.setOnClickListener(onClickListener);
                } else {
                    showVipNotice();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                showVipNotice();
                updateFocusLinks();
            }

            // Records the click with the text or the image address, depending on which view was
            // clicked, and the message type as a string, then asks the navigator to open the
            // popup.
            private void onPopupClick(PopupVo popupVo, View view) {
                // 记录点击
                final PageOnclickRecordBean recordBean = activity.createDefaultPageRecord();
                recordBean.setButtonName("首页站内信");
                if (view == vipView) { // 文本，上报文本
                    recordBean.setValue(popupVo.msgText);
                } else { // 图片，上报图片地址
                    recordBean.setValue(popupVo.image);
                }
                recordBean.setType(String.valueOf(popupVo.msgType));
                activity.recorder.recordOnclick(recordBean);
                // 产生跳转
                activity.navigator.openPopup(popupVo);
            }
        });
    }

    /**
     * Views must be bound first because the later steps read the fields; the copy-writing request
     * completes asynchronously, while user UI and focus are set at once.
     */
    public void init(View view) {
        LogUtils2.infoWithTag(logTag, "init: ");

        bindViews(view);
        loadCopyWriting();
        updateUserUI();
        updateFocusLinks();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the identity of the clicked view. The search record is written only from
        // MainActivity, so its ternary yields the top-menu constant there.
        if (v == searchView) {
            activity.navigator.openActivity(SearchActivity.class);
            if (activity instanceof MainActivity) {
                activity.recordButtonClick(activity instanceof MainActivity ? PageRecordConstant.Companion.getTopMenuSearch() : PageRecordConstant.Companion.getDetailTopSearch(), 0);
            }

        } else if (v == vipView) {
            // Reached only while no popup has replaced this listener; starts login with source 4
            // through the delegate, or through the navigator.
            if (MemberDelegate2.getInstance().useDelegateLogin()) {
                MemberDelegate2.getInstance().startLogin(true, 4);
            } else {
                activity.navigator.openLogin(true);
                activity.recordButtonClick(activity instanceof MainActivity ? PageRecordConstant.Companion.getTopMenuOrder() : PageRecordConstant.Companion.getDetailTopOrder(), 0);
            }


            StatisticsReporter.getInstance().reportNamedInfo("inbox", "站内信", null);
        } else if (v == historyView) {
            activity.navigator.openPlaybackHistory();

            activity.recordButtonClick(activity instanceof MainActivity ? PageRecordConstant.Companion.getTopMenuHistory() : PageRecordConstant.Companion.getDetailTopHistory(), 0);

        } else if (v == favouriteView) {
            // Favourites need a member account; a non-member is sent to login (delegate source 5)
            // and no favourite record is written.
            if (!ConfigManager.getUserBean().isMember()) {
                if (MemberDelegate2.getInstance().useDelegateLogin()) {
                    MemberDelegate2.getInstance().startLogin(false, 5);
                } else {
                    activity.navigator.openLogin(true);
                }
            } else {
                activity.navigator.openCollect();

                activity.recordButtonClick(activity instanceof MainActivity ? PageRecordConstant.Companion.getTopMenuFavorite() : PageRecordConstant.Companion.getDetailTopFavorite(), 0);
            }

        } else if (v == loginView) {
            // A member opens home, and any activity other than MainActivity finishes first; the
            // posted TextHolder carries the user key for subscribers elsewhere.
            if (ConfigManager.getUserBean().isMember()) {

                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                }
                activity.navigator.openHome();

                EventBus.getDefault().post(new TextHolder(AppConstants.userKey));

                activity.recordButtonClick(activity instanceof MainActivity ? PageRecordConstant.Companion.getTopMenuMine() : PageRecordConstant.Companion.getDetailTopPersonal(), 0);
            } else {

                // A non-member starts login with delegate source 6 or through the navigator.
                if (MemberDelegate2.getInstance().useDelegateLogin()) {
                    MemberDelegate2.getInstance().startLogin(false, 6);
                } else {
                    activity.navigator.openLogin(false);
                }
            }
        } else if (v == backToHomeView) {
            // Opens home, finishes this activity, then posts ViewHolder2 for other subscribers.
            activity.recordButtonClick(PageRecordConstant.Companion.getDetailTopHome(), 0);

            activity.navigator.openHome();
            activity.finish();
            EventBus.getDefault().post(new ViewHolder2());
        } else if (v == spendStarView) {
            // Starts the star exchange screen with a plain Intent instead of going through the
            // navigator.
            activity.recordButtonClick(PageRecordConstant.Companion.getDetailTopStarExchange(), 0);
            Intent intent = new Intent(activity, StarExchangeActivity.class);
            activity.startActivity(intent);
        }


    }


    /**
     * Delivered on the main thread; only a member with an enabled record of code 4 launches the
     * pay screen, with fixed arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLetvGoToPayEvnet(StatusRecord statusRecord) {

        if (statusRecord != null) {
            if (ConfigManager.getUserBean().isMember() && statusRecord.getEnabled() && statusRecord.getCode() == 4) {
                LetvPayActivity.Launcher.launch(activity,0,"mAlbumCode","","");
            }else if (statusRecord.getCode() == 6) {
                statusRecord.getEnabled();

            }

        }
    }

    /**
     * Any login or pay status change redraws the login area; the action string is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginPayStatues(LoginPayStatues statues) {
        String mAction = statues.mAction;
        LogUtils2.infoWithTag(logTag, "TopTitleUtil_onLoginPayStatues: " + mAction);
        updateUserUI();
    }

    public void refreshFocus() {
        updateFocusLinks();
    }

    /**
     * Drops the activity and view references, after which updateUserUI returns early; EventBus
     * registration is left for onDestroy.
     */
    public void release() {
        activity = null;
        searchView = null;

        backToHomeView = null;

        historyView = null;

        favouriteView = null;

        loginView = null;

        vipView = null;

        pushImageView = null;
        spendStarView = null;
    }

    /**
     * Sets the down target for five buttons; the star button, back-to-home and the popup views
     * keep their own.
     */
    public void setNextFocusDown(int id) {
        historyView.setNextFocusDownId(id);
        favouriteView.setNextFocusDownId(id);
        loginView.setNextFocusDownId(id);
        searchView.setNextFocusDownId(id);
        vipView.setNextFocusDownId(id);
    }
    /**
     * Fallback notice for showVipNotice when Storage holds no "notice".
     */
    private String topNotice;
    /**
     * Stores the notice and then reloads the popup, so the new text is shown only when no popup
     * arrives or the request fails.
     */
    public void setTopNotice(String notice) {
        LogUtils2.infoWithTag(logTag, "setTopNotice: " + notice);
        topNotice = notice;
        loadPushMail();
    }

    /**
     * Returns early until the views are bound and again after release. Stored names and icons
     * under the "letv_user_" keys take precedence over the configured user's. A member gets the
     * name and, when an icon exists, a circular avatar; a non-member gets the login hint and the
     * default head.
     */
    public void updateUserUI() {
        LogUtils2.infoWithTag(logTag, "setUserUI: ");

        if (loginView == null || vipView == null) {
            return;
        }
        showVipNotice(); //如果跑马灯或静态信息存在，则显示
        String letvIcon = Storage.getString("letv_user_icon", "");
        String letvName = Storage.getString("letv_user_name", "");
        user = ConfigManager.getUserBean();
        String name = TextUtils.isEmpty(letvName) ? user.getUserName() : letvName;
        LogUtils2.infoWithTag(logTag, "setUserUI: userName:" + name);
        String icon = TextUtils.isEmpty(letvIcon) ? user.getUserImage() : letvIcon;

        // Left padding used only with the default head; a loaded avatar uses 0.
        final int iconPadding = (int) ( activity.getResources().getDimensionPixelOffset(R.dimen.width_18));
        if (user.isMember()) {
            if (!TextUtils.isEmpty(icon)) {
                try {
                    // Avatar is resized to width_48 square, cropped to a circle, and falls back to
                    // icon_head on error.
                    RequestOptions requestOptions = GlideUtils.optionsWithCacheSkip(false)
                            .override(activity.getResources().getDimensionPixelSize(R.dimen.width_48),
                                    activity.getResources().getDimensionPixelSize(R.dimen.width_48))
                            .error(R.drawable.icon_head)
                            .transform(new CircleTransformation());

                    Glide.with(activity).asDrawable()
                            .load(GlideUtils.resolveUrl(icon))
                            .apply(requestOptions)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                    // Reads the user again when the image arrives, and the 200 ms
                                    // delayed check shows the login hint instead if the user is no
                                    // longer a member by then.
                                    user = ConfigManager.getUserBean();
                                    loginView.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {

                                            if (!user.isMember()) {
                                                loginView.setText(R.string.login_hint);
                                                setLoginDrawable(activity.getResources().getDrawable(R.drawable.icon_head), iconPadding);
                                            } else {
                                                setLoginDrawable(resource, 0);
                                            }
                                        }
                                    }, 200);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils2.error("xiao-------TopTitle-加载用户头像出错");
                }
                // Clears the left padding at once when an icon exists, before the avatar arrives.
                loginView.setPadding(0, loginView.getPaddingTop(), loginView.getPaddingRight(), loginView.getPaddingBottom());
            }
            loginView.setText(name);
        } else {
            loginView.setText(R.string.login_hint);
            setLoginDrawable(activity.getResources().getDrawable(R.drawable.icon_head), iconPadding);
        }
    }
}
