/*
 * A horizontally centred popup card that shows either a title text or an image, with a close
 * button that hides the whole view. The card is inflated once in the constructors. setTitle and
 * getPushImageView switch which of the two content areas is visible, and setBackground builds a
 * bordered, tinted background from one color.
 */
package com.prisazo.service.business.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prisazo.core.utils.DensityUtils;
import com.prisazo.service.R;

public class PushmailView extends FrameLayout {
    private TextView titleView;
    private ImageView imageView;
    private View textContainer;

    public PushmailView(Context context) {
        this(context, null);
    }

    public PushmailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushmailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout's own root params are dropped; explicit
        // WRAP_CONTENT params with horizontal centring are supplied when adding it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_popu_item, null);
        titleView = view.findViewById(R.id.push_mail_text);
        imageView = view.findViewById(R.id.push_image);
        textContainer = view.findViewById(R.id.rl_push_text);
        view.findViewById(R.id.push_mail_image_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides this whole view, not just the inflated card; it must be made visible again
                // before it can be reused.
                setVisibility(GONE);
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(view, lp);
    }

    /**
     * Switches to image mode as a side effect, so callers load their image into the returned view.
     */
    public ImageView getPushImageView() {
        textContainer.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        return imageView;
    }

    public void setBackground(Context context, int color) {
        float factor = 0.8f;
        // Moves each channel 80% of the way toward 255. Example: red (255, 0, 0) becomes (255,
        // 204, 204).
        int lightenedColor = Color.rgb(
                (int) (Color.red(color) + (255 - Color.red(color)) * factor),
                (int) (Color.green(color) + (255 - Color.green(color)) * factor),
                (int) (Color.blue(color) + (255 - Color.blue(color)) * factor)
        );

        GradientDrawable colorDrawable = new GradientDrawable();
        colorDrawable.setShape(GradientDrawable.RECTANGLE);
        colorDrawable.setStroke(DensityUtils.dpToPx(context, 2f), color); // 设置边框颜色和宽度
        colorDrawable.setCornerRadius(DensityUtils.dpToPx(context, 8f));
        // Four evenly spaced stops keep the top two thirds white before fading to the light tint
        // at the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, // 渐变方向
                new int[]{Color.WHITE, Color.WHITE, Color.WHITE, lightenedColor} // 渐变颜色
        );


        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(context, 8f));

        // The stroked drawable is the upper layer, so the 2dp border in the full color is drawn
        // over the gradient; both layers share an 8dp corner radius.
        LayerDrawable layerDrawable = new LayerDrawable(new android.graphics.drawable.Drawable[]{gradientDrawable, colorDrawable});
        setBackground(layerDrawable);

        // Keeps the content inside the border and the rounded corners.
        int padding = DensityUtils.dpToPx(context, 8f); // 设置 padding 为 8 dp
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Switches to text mode and hides the image.
     */
    public void setTitle(String title) {
        textContainer.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        titleView.setText(title);
    }
}
