/*
 * Displays one exchange item as a prize image and a coin count. Every constructor chains to the
 * three-argument one, which inflates the child layout once and caches both child views.
 * setItemData then fills them from a bean and can be called again to rebind.
 */
package com.brivetor.lib_common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.bean.StarExchangeItemBean;
import com.brivetor.lib_common.utils.GlideUtils;

public class StarExchangeItemView extends FrameLayout {

    private ImageView imageView;
    private TextView countView;

    public StarExchangeItemView(@NonNull Context context) {
        this(context, null);
    }
    public StarExchangeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public StarExchangeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this frame (true) makes the inflated layout its child, so the two
        // findViewById calls below can reach its views.
        LayoutInflater.from(context).inflate(R.layout.view_star_exchange_item,this,true);
        imageView = findViewById(R.id.iv_vip_card);
        countView = findViewById(R.id.tv_star_count);
    }

    @SuppressLint("SetTextI18n")
    public void setItemData(StarExchangeItemBean bean){
        // A null bean leaves the previous image and text unchanged.
        if (bean == null){
            return;
        }
        String prizeImg = bean.getPrizeImg();
        // A null or empty image path sets the default image directly, without starting a Glide
        // request.
        if (TextUtils.isEmpty(prizeImg)){
            imageView.setImageResource(R.mipmap.img_default);
        }else {
            Glide.with(getContext()).load(GlideUtils.resolveUrl(prizeImg)).apply(new RequestOptions().fitCenter().placeholder(R.mipmap.img_default).error(R.mipmap.img_default)).into(imageView);
        }
        // Appends the unit character to the coin value, so 30 is shown as 30颗.
        countView.setText(bean.getUseCoin() + "颗");
    }
}
