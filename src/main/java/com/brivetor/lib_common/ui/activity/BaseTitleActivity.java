/*
 * Base for screens with a shared title bar. It fills the login and VIP views from the stored user
 * and from a notice or a fetched tip, and it turns title bar clicks into click records plus
 * navigation. Subclasses must assign loginView and vipView, because refreshUserView does nothing
 * while either is null. Each onResume redraws the bar at once and then requests copy texts for the
 * project; a reply with exactly three entries updates the tips and redraws the bar again. The
 * footer and secondary tips are only stored here and handed to subclasses through getters.
 */
package com.brivetor.lib_common.ui.activity;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.channel.Storage;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.CopyWritingResponse;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.bean.req.CopyWritingRequest;
import app.common.ApiEndpoints;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.record.HomeRecord;
import com.brivetor.lib_common.record.PageRecord;
import com.brivetor.lib_common.ui.collect.CollectActivity;
import com.brivetor.lib_common.ui.member.NewPersonCenterActivity;
import com.brivetor.lib_common.utils.CircleTransformation;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.libsearch.act.SearchActivity;
import com.brivetor.process.constant.ConstantValue;

import java.util.List;

public class BaseTitleActivity extends BaseActivity {
    /**
     * Assigned by subclasses. Both must be non-null before refreshUserView draws anything.
     */
    protected TextView loginView;
    protected TextView vipView;
    /**
     * Shown in vipView when no notice is stored. It stays empty until a copy reply is applied.
     */
    private String defaultTip = "";
    /**
     * Taken from the copy entry whose display location is neither 1 nor 2; null until a reply is
     * applied.
     */
    private String footerTip;
    /**
     * Taken from the copy entry whose display location is 2; null until a reply is applied.
     */
    private String secondaryTip;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs before the copy request below returns; the view is refreshed again once
        // fetched tips are applied.
        refreshUserView();

        //查询文案
        CopyWritingRequest request = new CopyWritingRequest();
        // Copy texts are requested per project, and only the project is set on the request here.
        request.setProject(ConstantValue.project);
        // The reply body is parsed as CopyWritingResponse before onSuccess passes it to
        // handleResponse.
        HttpClient.request(this, ApiEndpoints.copyWritingUrl, "", request, new BeanCallback(CopyWritingResponse.class) {
            @Override
            public void onSuccess(Object data) {
                handleResponse((CopyWritingResponse) data);
            }
            public void handleResponse(CopyWritingResponse baseResponse) {
                if(null != baseResponse) {
                    List<CopyWritingResponse.ListBean> list = baseResponse.getList();
                    // A list is applied only when it has exactly three entries. Any other size,
                    // including null or empty, keeps the previous tips and skips the second
                    // redraw.
                    if(null != list && list.size() == 3){
                        // Entries are routed by display location: 1 goes to defaultTip, 2 to
                        // secondaryTip, and anything else to footerTip. With duplicates the later
                        // entry wins; for locations 1, 1, 3 the second entry becomes defaultTip
                        // and secondaryTip keeps its old value.
                        for (CopyWritingResponse.ListBean bean: list){
                            if(bean.getDisplayLocation() == 1){
                                defaultTip = bean.getTipSlogans();
                            }else if(bean.getDisplayLocation() == 2){
                                secondaryTip = bean.getTipSlogans();
                            }else{
                                footerTip = bean.getTipSlogans();
                            }
                        }
                        // Redraws so that a new defaultTip shows when no notice is stored.
                        refreshUserView();
                    }

                }
            }
        }, true);

    }

    //处理header的点击事件
    public void onTitleClick(View view) {
        // Each branch builds a record from createDefaultPageRecord with its own button names,
        // position and target value, records it through recorder, and then navigates. The
        // positions are 2 for search, 5 for VIP, 1 for history, 0 for favourite and 4 for login.
        int i = view.getId();
        if (i == R.id.tv_search) {
            PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
            pageOnclickRecordBean.setButtonByName(HomeRecord.buttonRightTopSearch.byName);
            pageOnclickRecordBean.setButtonName(HomeRecord.buttonRightTopSearch.name);
            pageOnclickRecordBean.setPosition(2);
            pageOnclickRecordBean.setValue(SearchActivity.class.getSimpleName());
            pageOnclickRecordBean.setType("page");
            recorder.recordOnclick(pageOnclickRecordBean);
            navigator.openActivity(SearchActivity.class);

        } else if (i == R.id.tv_vip) {
            PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
            pageOnclickRecordBean.setButtonByName(HomeRecord.buttonRightTopBuyVIP.byName);
            pageOnclickRecordBean.setButtonName(HomeRecord.buttonRightTopBuyVIP.name);
            pageOnclickRecordBean.setPosition(5);
            pageOnclickRecordBean.setValue(NewPersonCenterActivity.class.getSimpleName());
            pageOnclickRecordBean.setType("page");
            recorder.recordOnclick(pageOnclickRecordBean);
            // The VIP click opens member ordering with 2 and null, while its record names
            // NewPersonCenterActivity as the value.
            navigator.openMemberOrder(2, null);

        } else if (i == R.id.tv_history) {
            int viewPosition = 0;
            // History first writes a separate record through recordPageClick with position 0, so
            // one click produces two records.
            recordPageClick(viewPosition);
            PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
            pageOnclickRecordBean.setButtonByName(HomeRecord.buttonFunctionHistory.byName);
            pageOnclickRecordBean.setButtonName(HomeRecord.buttonFunctionHistory.name);
            pageOnclickRecordBean.setPosition(1);
            pageOnclickRecordBean.setValue(HistoryActivity2.class.getSimpleName());
            pageOnclickRecordBean.setType("page");
            recorder.recordOnclick(pageOnclickRecordBean);

            navigator.openActivity(HistoryActivity2.class);

        } else if (i == R.id.tv_favourite) {
            //收藏记录
            if (!ConfigManager.getUserBean().isLogin()) {
                // When not logged in, only the login flow opens and no click record is written.
                MemberDelegate.openLoginIfNotHandled(activity, false);
            } else {
                PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
                // Favourite button names come from string resources instead of HomeRecord.
                pageOnclickRecordBean.setButtonByName(getString(R.string.favourite));
                pageOnclickRecordBean.setButtonName(getString(R.string.favorites_lyh01005));
                pageOnclickRecordBean.setPosition(0);
                pageOnclickRecordBean.setValue(CollectActivity.class.getSimpleName());
                pageOnclickRecordBean.setType("page");
                recorder.recordOnclick(pageOnclickRecordBean);
                startActivity(new Intent(this, CollectActivity.class));

            }
        } else if (i == R.id.tv_login) {
            // This branch decides login by a non-empty member id, while the favourite branch uses
            // ConfigManager.getUserBean().isLogin().
            if (!TextUtils.isEmpty(ConfigManager.getUserBean().getMemberId())) {
                // The logged-in and logged-out branches share position 4 and the same value; they
                // differ only in button names and in where they lead.
                PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
                pageOnclickRecordBean.setButtonByName(HomeRecord.buttonRightTopMy.byName);
                pageOnclickRecordBean.setButtonName(HomeRecord.buttonRightTopMy.name);
                pageOnclickRecordBean.setPosition(4);
                pageOnclickRecordBean.setValue(NewPersonCenterActivity.class.getSimpleName());
                pageOnclickRecordBean.setType("page");
                recorder.recordOnclick(pageOnclickRecordBean);
                navigator.openPersonCenter();
                return;
            } else {
                PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
                pageOnclickRecordBean.setButtonByName(HomeRecord.buttonUserLogin.byName);
                pageOnclickRecordBean.setButtonName(HomeRecord.buttonUserLogin.name);
                pageOnclickRecordBean.setPosition(4);
                pageOnclickRecordBean.setValue(NewPersonCenterActivity.class.getSimpleName());
                pageOnclickRecordBean.setType("page");
                recorder.recordOnclick(pageOnclickRecordBean);
                MemberDelegate.openLoginIfNotHandled(this, false);
                return;
            }
        }
    }


    /**
     * Writes one page click record whose names and page value depend on viewPosition: 0 maps to
     * history, 1 to the DaQian button and any other value to the DaWan button. viewPosition itself
     * is stored as the record position. This class calls it only with 0.
     */
    private void recordPageClick(int viewPosition) {
        PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
        if(viewPosition == 0) {
            pageOnclickRecordBean.setButtonByName(getString(R.string.history_lyh01004));
            pageOnclickRecordBean.setButtonName(getString(R.string.history_name));
            pageOnclickRecordBean.setValue(PageRecord.HistoryActivity2.page);
        } else if (viewPosition == 1) {
            pageOnclickRecordBean.setButtonByName(HomeRecord.buttonFunctionDaQian.byName);
            pageOnclickRecordBean.setButtonName(HomeRecord.buttonFunctionDaQian.name);
            pageOnclickRecordBean.setValue(PageRecord.OperaListActivity.page);
        } else {
            pageOnclickRecordBean.setButtonByName(HomeRecord.buttonFunctionDaWan.byName);
            pageOnclickRecordBean.setButtonName(HomeRecord.buttonFunctionDaWan.name);
            pageOnclickRecordBean.setValue(PageRecord.FamousActivity.page);
        }
        pageOnclickRecordBean.setPosition(viewPosition);
        pageOnclickRecordBean.setType("page");
        recorder.recordOnclick(pageOnclickRecordBean);
    }

    //更新用户信息
    protected void refreshUserView() {
        // Nothing happens until a subclass has assigned both views.
        if (loginView != null && vipView != null) {
            // A stored notice takes priority. defaultTip is used only when the notice is empty or
            // absent.
            String content = Storage.getString("notice", "");
            vipView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 repeats the marquee without limit.
            vipView.setMarqueeRepeatLimit(-1);

            //如果content 为空，显示默认的文案
            if(TextUtils.isEmpty(content)){
                content = defaultTip;
            }

            vipView.setText(content);
            // Made visible on every refresh, so a VIP user who logs out sees it again.
            vipView.setVisibility(View.VISIBLE);
            UserBean info = ConfigManager.getUserBean();
            // A non-empty member id counts as logged in here.
            if (!TextUtils.isEmpty(info.getMemberId())) {
                if (!TextUtils.isEmpty(info.getUserImage())) {
                    // The avatar is sized to width_48 on both sides, uses icon_head as a
                    // placeholder and is cropped to a circle. The base options come from
                    // GlideUtils.optionsWithCacheSkip(true).
                    RequestOptions requestOptions = GlideUtils.optionsWithCacheSkip(true)
                            .override(getResources().getDimensionPixelSize(R.dimen.width_48), getResources().getDimensionPixelSize(R.dimen.width_48))
                            .placeholder(R.drawable.icon_head)
                            .transform(new CircleTransformation());
                    // The image goes into a SimpleTarget, so the loaded drawable becomes
                    // loginView's left compound drawable instead of filling an ImageView.
                    Glide.with(this).asDrawable()
                            .load(GlideUtils.resolveUrl(info.getUserImage()))
                            .apply(requestOptions)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {loginView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);}
                            });
                    // The left padding drops to 2 px at once, before the image arrives. The
                    // logged-out branch restores width_18.
                    loginView.setPadding(2, loginView.getPaddingTop(), loginView.getPaddingRight(), loginView.getPaddingBottom());
                }

                // An empty user name keeps whatever text loginView already shows.
                if (!TextUtils.isEmpty(info.getUserName())) {
                    loginView.setText(info.getUserName());
                }
                // VIP users get an invisible vipView; otherwise it stays visible as set above.
                if (info.isVIP()) {
                    vipView.setVisibility(View.INVISIBLE);
                }
            } else {
                // When logged out, the default user icon, the login hint and width_18 left padding
                // replace any avatar and name left from before.
                loginView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_user_selected), null, null, null);
                loginView.setText(R.string.login_hint);
                loginView.setPadding(getResources().getDimensionPixelOffset(R.dimen.width_18), loginView.getPaddingTop(), loginView.getPaddingRight(), loginView.getPaddingBottom());
            }

        }
    }

    /**
     * Footer text from the last applied copy reply; null until a reply arrives.
     */
    public String getFooterTip() {
        return footerTip;
    }

    /**
     * Secondary text from the last applied copy reply; null until a reply arrives.
     */
    public String getSecondaryTip() {
        return secondaryTip;
    }
}
