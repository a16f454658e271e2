/*
 * Lets a signed-in member redeem a code typed on an on-screen pad, since the screen is driven by
 * remote-control focus rather than a keyboard. The pad is a four-column grid built from the
 * cdkey_number string array, where one position submits, one deletes and the rest append their
 * text to the edit field. Submitting posts a CDKRequest with member and project data to the coupon
 * endpoint; on success it broadcasts an auth change, finishes and shows a toast. onResume sends
 * non-members to the login screen.
 */
package com.brivetor.lib_common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.constant.ConfigManager;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter;
import com.brivetor.lib_common._base.adapter.ViewHolder;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.req.CDKRequest;
import com.brivetor.lib_common.bean.response.CDKResponse;
import com.brivetor.lib_common.record.PageRecordConstant;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.utils.ToastUtils;
import com.brivetor.utils.CommonUtil;

import java.util.Arrays;

/**
 * functional description
 * 使用兑换码
 *
 */
public class CDKActivity extends BaseActivity {

    private EditText editCode;
    private RecyclerView numberList;
    private BaseNormalAdapter<String> numberAdapter;

    private void exchangeCode(String code) {
        // An empty code is rejected locally with a toast and no request is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLayoutToast(this, "兑换码不能为空");
            return;
        }
        CDKRequest cdkRequest = new CDKRequest();
        cdkRequest.setCouponCode(code);
        cdkRequest.setMemberId(ConfigManager.getUserBean().getMemberId());
        cdkRequest.setProject(ConfigManager.getProjectBean().getProject());
        cdkRequest.setItemCode(ConfigManager.getProjectBean().getProjectItem());
        HttpClient.post(CommonHost.HOST_UBP + "/coupon/get/rewarded", cdkRequest, new BeanCallback<CDKResponse>(CDKResponse.class) {
            @Override
            public void onSuccess(CDKResponse cdkResponse) {
                String msg;
                // A failed redemption shows the server's text; success broadcasts the auth change
                // and finishes before the toast is shown.
                if (!cdkResponse.isSuccess()) {
                    msg = cdkResponse.getText();
                } else {
                    AppCommon.getInstance().sendAuthBroadcast();
                    CDKActivity.this.finish();
                    msg = "兑换成功";
                }
                ToastUtils.showLayoutToast(CDKActivity.this, msg);
            }
        });
    }

    private void initNumberPad() {
        numberAdapter = new BaseNormalAdapter<String>(this, Arrays.asList(getResources().getStringArray(R.array.cdkey_number)), false, false) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_number;
            }

            @Override
            protected void bindItem(ViewHolder holder, String data, int position) {
                TextView tvNumber = holder.itemView.findViewById(R.id.tv_number);
                FrameLayout flMain = holder.itemView.findViewById(R.id.fl_main);
                ImageView deleteIcon = holder.itemView.findViewById(R.id.iv_back_space);
                // An entry with empty text is the backspace key, so it shows the icon instead of a
                // label.
                deleteIcon.setVisibility(TextUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
                deleteIcon.bringToFront();
                if (!TextUtils.isEmpty(data)) {
                    tvNumber.setText(data);
                }
                // Positions 0 to 3 form the top row of the four-column grid and are the only keys
                // given an explicit up-focus target.
                if (position <= 3) {
                    flMain.setNextFocusUpId(R.id.fl_main);
                }
                if (position == 0) {
                    // The first key receives the initial focus when bound.
                    CommonUtil.applyFocus(flMain);
                }
            }

            @Override
            protected void onItemFocusChanged(View itemView, String data, int position, boolean hasFocus) {
                super.onItemFocusChanged(itemView, data, position, hasFocus);
                FrameLayout flMain = itemView.findViewById(R.id.fl_main);
                TextView tvNumber = itemView.findViewById(R.id.tv_number);
                // A focused key is marked selected with black text; an unfocused one goes back to
                // white.
                flMain.setSelected(hasFocus);
                tvNumber.setTextColor(CDKActivity.this.getResources().getColor(hasFocus ? R.color.black : R.color.white));
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every key takes one of the four spans, so rows hold exactly four keys.
                return 1;
            }
        });
        numberAdapter.setOnItemClickListener(new BaseNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                String s = (String) data;
                // Actions depend on fixed positions: 3 submits the current text and records the
                // click, 7 deletes one character, and any other key appends its label.
                if (position == 3) {
                    exchangeCode(editCode.getText().toString());
                    recordButtonClick(PageRecordConstant.Companion.getMineExchangeCodeArea(), 0);
                } else if (position == 7) {
                    String code = editCode.getText().toString();
                    if (!TextUtils.isEmpty(code)) {
                        // Deletes the last character, so "AB12" becomes "AB1"; nothing happens on
                        // an empty field.
                        editCode.setText(code.substring(0, code.length() - 1));
                    }
                } else {
                    String code = editCode.getText().toString();
                    // Appending is allowed while the text is shorter than 20, so codes reach at
                    // most 20 characters before the tip toast shows instead.
                    if (code.length() < 20) {
                        editCode.setText(code + s);
                    } else {
                        ToastUtils.showToastWithDuration(CDKActivity.this, getString(R.string.cdkey_tips), 0);
                    }
                }
            }
        });
        numberList.setLayoutManager(gridLayoutManager);
        numberList.setAdapter(numberAdapter);
    }

    private void initViews() {
        editCode = findViewById(R.id.edit_text_cdk);
        numberList = findViewById(R.id.rv_number);

        initNumberPad();
    }


    @Override
    protected int getDefaultBackgroundRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cdk);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //未登录弹出登录提示
        if (!ConfigManager.getUserBean().isMember()) {
            // Checked on every resume, so the login prompt logic runs again each time this screen
            // comes back to the front while the user is not a member.
            MemberDelegate.openLoginIfNotHandled(CDKActivity.this, false);
        }
    }
}
