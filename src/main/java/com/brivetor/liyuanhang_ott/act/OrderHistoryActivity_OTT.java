/*
 * Extends the member order history screen with a control for cancelling a continuous monthly
 * subscription on Ali TV builds. The control is shown after orders load. A confirmed click runs a
 * two-step cancel: dataSource.cancelContinue returns cancel parameters to onGetDataSuccess, which
 * hands them to PayWithAliTV, and its result comes back through cancelSuccess or onCancelFailed.
 * Only cancelSuccess changes state: it hides the control, resets the user's continue type to 0 and
 * reports the cancellation to the server.
 */
package com.brivetor.liyuanhang_ott.act;

import android.os.Bundle;
import android.view.View;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.CancelAliContinueRequest;
import com.brivetor.lib_common.bean.response.CancelContinueResponse;
import com.brivetor.lib_common.ui.member.OrderHistoryActivity;
import com.brivetor.lib_common.view.dialog.BaseDialog;
import com.brivetor.lib_common.view.dialog.CancelContinueDialog;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.liyuanhang_ott.R;
import com.brivetor.liyuanhang_ott.helper.PayWithAliTV;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;

import com.brivetor.lib_common.constant.ConfigManager;

import callback.CancelContinueCallback;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class OrderHistoryActivity_OTT extends OrderHistoryActivity
        implements ResultCallback<CancelContinueResponse>, View.OnClickListener, CancelContinueCallback {

    private final String TAG = "OrderHistoryActivity_OTT";
    private View continueTypeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        continueTypeView = findViewById(R.id.text_view_continue_type);
    }

    @Override
    protected void onOrdersLoaded() {
        super.onOrdersLoaded();
        // Visibility is refreshed each time the base class reports loaded orders, and it reads the
        // current user's continue type.
        updateContinueVisibility();
    }

    @Override
    public void onFailed(String msg) {
        LogUtils2.infoWithTag(TAG, "requestFailure: " + msg);
    }

    @Override
    public void onGetDataSuccess(CancelContinueResponse data) {

        // When isAliTv is false, the returned data is ignored, so nothing is cancelled and the
        // control stays as it is.
        if (MemberDelegate2.getInstance().isAliTv()) {
            PayWithAliTV payWithAliTV = new PayWithAliTV();
            payWithAliTV.cancelContinue(
                    data.buyer, data.orderNo, data.productId, data.productName,
                    data.callbackUrl, data.originalOrderNo, this
            );
        }
    }

    @Override
    public void cancelSuccess(String response) {
        LogUtils2.infoWithTag(TAG, "cancelSuccess: " + response);
        ToastUtils.showToastMessage(activity, "取消连续包月成功");
        continueTypeView.setVisibility(View.INVISIBLE);
        // Local state is reset before the server call, so updateContinueVisibility keeps the
        // control hidden even if that request fails.
        ConfigManager.getUserBean().setContinueType(0);
        CancelAliContinueRequest request = new CancelAliContinueRequest(
                ConfigManager.getUserBean().getMemberId(),
                ConfigManager.getProjectBean().getProject());
        // The server reply is only logged; a failed notification does not undo the local change.
        HttpClient.postJson(CommonHost.HOST_UBP + "sdk/alitv/get/cancelMonthlyOrder", request, new BeanCallback<Response>(Response.class) {
            @Override
            public void onSuccess(Response data) {
                LogUtils2.infoWithTag(TAG, "onSuccess: " + data);
            }
        });
    }

    @Override
    public void onCancelFailed(String response) {
        LogUtils2.infoWithTag(TAG, "cancelFailed: " + response);
    }

    private void updateContinueVisibility() {
        // super.onCreate runs before the view lookup. If the base class reports loaded orders
        // during it, this call finds a null view and does nothing.
        if (continueTypeView == null) return;
        // The control appears only for continue type 1 on Ali TV. INVISIBLE hides it but keeps its
        // layout space.
        if (ConfigManager.getUserBean().getContinueType() == 1 && MemberDelegate2.getInstance().isAliTv()) {
            continueTypeView.setVisibility(View.VISIBLE);
            continueTypeView.setOnClickListener(this);
        } else {
            continueTypeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        CancelContinueDialog dialog = new CancelContinueDialog(activity);
        dialog.setListener(new BaseDialog.OnClickListener() {
            @Override
            public void onOK() {
                // The result arrives in onGetDataSuccess or onFailed, because this
                // activity is passed as the callback.
                dataSource.cancelContinue(ConfigManager.getUserBean().getMemberId(), OrderHistoryActivity_OTT.this);
            }

            @Override
            public void onCancel() {
            }
        });
        if(!dialog.isShowing()){
            dialog.show();
        }
    }
}
