/*
 * Shows the outcome of a star exchange: the same name and avatar header as the exchange screen,
 * plus either a success box or a failure box. Callers build the launching intent with
 * createIntent, which stores the flag under SUCCESS_KEY. onCreate reads the flag before initViews,
 * so the box choice sees the passed value.
 */
package com.brivetor.lib_common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.R;

import app.channel.Storage;
import com.brivetor.lib_common.constant.ConfigManager;

/**
 * 小星星兑换结果界面：显示兑换成功或失败
 */
public class StarExchangeResultActivity extends BaseActivity {
    private final static String TAG = "StarExchangeResultActivity";
    private final static String SUCCESS_KEY = "SUCCESS_KEY";

    private ViewGroup successBox;
    private ViewGroup failBox;
    /**
     * Defaults to false, so a launch without the extra shows the failure box.
     */
    private boolean success;

    /**
     * Only this factory writes SUCCESS_KEY, so launching with a plain intent leaves the flag
     * false.
     */
    public static Intent createIntent(Context context, boolean success) {
        Intent intent = new Intent(context, StarExchangeResultActivity.class);
        intent.putExtra(SUCCESS_KEY, success);
        return intent;
    }

    private TextView nameView;
    private ImageView headImage;

    private void initViews() {
        nameView = findViewById(R.id.tv_name);
        headImage = findViewById(R.id.iv_head_img);
        successBox = findViewById(R.id.ll_success_box);
        failBox = findViewById(R.id.ll_fail_box);

        // Stored values take precedence; the user bean fills in only the empty ones.
        String image = Storage.getString("letv_user_icon", "");
        String nick = Storage.getString("letv_user_name", "");

        UserBean user = ConfigManager.getUserBean();
        if (TextUtils.isEmpty(nick))
            nick = user.getUserName();
        if (TextUtils.isEmpty(image))
            image = user.getUserImage();
        if (nick != null && !nick.isEmpty()) {
            nameView.setText(nick);
        }
        if (image != null && !image.isEmpty()) {
            GlideUtils.loadImage(image, headImage);
        }
        // Only one box is made visible; the other keeps whatever visibility the layout gives it.
        if(success) {
            successBox.setVisibility(View.VISIBLE);
        } else {
            failBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_exchange_result);

        // Guards a launch without extras; when the key is absent, Bundle.getBoolean returns false.
        if(getIntent().getExtras() != null) {
            success = getIntent().getExtras().getBoolean(SUCCESS_KEY);
        }
        // Must run after success is read, because initViews chooses the box from it.
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
