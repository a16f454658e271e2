/*
 * Shows a coupon countdown dialog at most once per rate-limit window. show displays a new instance
 * only when the coupon expires within three days and canShow allows it. convertView binds the
 * layout, starts a one-second countdown, styles the price, wires the buttons to the
 * CouponDownListener and records the display time in KeyValueStore. That time is stored under a
 * key built from the two variant flags, and canShow reads the same key on the next attempt, so
 * each flag combination is throttled on its own. onDestroyView cancels the countdown task.
 */
package com.prisazo.service.business.dialog;

import app.AppContextHolder;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.prisazo.core.activity.PrisazoBaseDialogFragment;
import com.prisazo.core.activity.ViewBinder;
import com.prisazo.core.utils.DateUtils;
import com.prisazo.core.utils.DensityUtils;
import com.prisazo.core.utils.DeviceIdUtils;
import com.prisazo.core.utils.DelayedExecutor;
import com.prisazo.core.utils.KeyValueStore;
import com.brivetor.utils.LogUtils2;
import com.prisazo.service.R;
import com.prisazo.service.databinding.DialogCouponDownBinding;

import java.util.concurrent.TimeUnit;

public class CouponDownDialog extends PrisazoBaseDialogFragment {

    private static final String LOG_TAG = "CouponDownDialog";

    private static final String TAG_NAME = "CouponDownDialog";

    /**
     * 10,800,000 ms, which fits in an int; canShow uses it as the minimum gap when variantB is
     * false.
     */
    private static final int THREE_HOURS_MILLIS = 3 * 60 * 60 * 1000;
    private Runnable countdownTask;
    private String overPriceArg;
    /**
     * Coupon expiry as epoch milliseconds, compared against System.currentTimeMillis().
     */
    private long expireTime;
    /**
     * Price in cents; buildPriceText divides it by 100.
     */
    private long priceCents;
    private CouponDownListener listener;
    /**
     * Assigned in convertView before startCountdown, because the countdown task writes through it.
     */
    DialogCouponDownBinding binding;

    private boolean variantA;
    private boolean variantB;

    /**
     * A stored value of 0 means no display was recorded for this flag pair, so the dialog may
     * show. With variantB it returns once DateUtils.isSameDay reports false for the stored time;
     * otherwise more than three hours must have passed since the last display.
     */
    public static boolean canShow(boolean variantA, boolean variantB) {
        long showTime = KeyValueStore.getLong(buildPrefKey(variantA, variantB));
        LogUtils2.log("checkEnv:::" + variantA + " " + variantB + "   " + showTime);
        if (showTime == 0) {
            return true;
        }
        if (variantB) {
            LogUtils2.log("checkEnv 11::" + !DateUtils.isSameDay(showTime) + " ");
            return !DateUtils.isSameDay(showTime);
        } else {
            LogUtils2.log("checkEnv 222::" + (System.currentTimeMillis() - showTime > THREE_HOURS_MILLIS) + " ");
            return System.currentTimeMillis() - showTime > THREE_HOURS_MILLIS;
        }
    }

    @SuppressLint("DefaultLocale")
    private SpannableStringBuilder buildCountdownText() {
        long currentTime = System.currentTimeMillis();
        // When the remaining time is zero or negative, an empty builder is returned, which the
        // countdown task takes as its signal to stop.
        long diff = this.expireTime - currentTime;

        if (diff <= 0) {
            return new SpannableStringBuilder();
        }

        // Peels off days, hours, minutes and seconds in turn, subtracting each part. Example:
        // 93,784,000 ms gives 1 day, 2 h, 3 min and 4 s, formatted as 1天02时03分04秒.
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        diff -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        diff -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        diff -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);

        String countdownStr;
        if (days > 0) {
            countdownStr = String.format("%d天%02d时%02d分%02d秒", days, hours, minutes, seconds);
        } else {
            countdownStr = String.format("%02d时%02d分%02d秒", hours, minutes, seconds);
        }

        SpannableStringBuilder sb = new SpannableStringBuilder(countdownStr);
        int[] positions;
        int[] lengths;

        // Start and length of each number. For 1天02时03分04秒 the starts are 0, 2, 5 and 8 with
        // lengths 1, 2, 2 and 2. Without days, 02时03分04秒 gives starts 0, 3 and 6. The day count is
        // not padded, so its length comes from its digits.
        if (days > 0) {
            positions = new int[]{0, countdownStr.indexOf("天") + 1, countdownStr.indexOf("时") + 1, countdownStr.indexOf("分") + 1};
            lengths = new int[]{String.valueOf(days).length(), 2, 2, 2};
        } else {
            positions = new int[]{0, countdownStr.indexOf("时") + 1, countdownStr.indexOf("分") + 1};
            lengths = new int[]{2, 2, 2};
        }

        for (int i = 0; i < positions.length; i++) {
            int start = positions[i];
            int end = start + lengths[i];
            // Skips any span that would run past the end of the string.
            if (start >= 0 && end <= countdownStr.length()) {
                // Numbers are drawn at 22dp in red; the unit characters below get 14dp in
                // near-black.
                sb.setSpan(new AbsoluteSizeSpan(22, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(0xFFFF0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        String[] units;

        if (days > 0) {
            units = new String[]{"天", "时", "分", "秒"};
        } else {
            units = new String[]{"时", "分", "秒"};
        }

        for (String unit : units) {
            // indexOf finds the first match, and each unit character appears once in the formatted
            // string.
            int start = countdownStr.indexOf(unit);
            if (start != -1) {
                sb.setSpan(new AbsoluteSizeSpan(14, true), start, start + unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(0xFF1A1A1A), start, start + unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    @SuppressLint("DefaultLocale")
    private SpannableStringBuilder buildPriceText() {
        // Example: 1999 cents formats as ￥19.99. The symbol and the .99 tail get 34dp, and the
        // whole-yuan digits 19 get 70dp.
        String priceText = String.format("￥%.2f", priceCents / 100.0);

        int startIndex = priceText.indexOf("￥");
        int endIndex = priceText.indexOf(".");
        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
        if (startIndex != -1) {
            builder.setSpan(new AbsoluteSizeSpan(34, true), startIndex, startIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (endIndex != -1) {
            builder.setSpan(new AbsoluteSizeSpan(70, true), startIndex + 1, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (endIndex != -1) {
            builder.setSpan(new AbsoluteSizeSpan(34, true), endIndex, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * Produces keys such as CouponDownDialog_true_false, one per flag pair; canShow reads the key
     * and convertView writes it.
     */
    private static String buildPrefKey(boolean variantA, boolean variantB) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG_NAME);
        sb.append("_");
        sb.append(variantA);
        sb.append("_");
        sb.append(variantB);
        return sb.toString();
    }

    /**
     * Each button notifies the listener, if set, before dismissing. This one calls onDismiss, the
     * two use buttons call onUse and the close button calls onCancel.
     */
    private void onFqyhClick(View v) {
        if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    private void onLjsyClick(View v) {
        if (listener != null) {
            listener.onUse();
        }
        dismiss();
    }

    private void onLjsyShouyeClick(View v) {
        if (listener != null) {
            listener.onUse();
        }
        dismiss();
    }

    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * Installed on phones only. Returning true consumes every touch event, so the view's own press
     * handling does not run. A click is fired by hand on ACTION_UP, which reaches the click
     * listener set in convertView.
     */
    private static boolean consumeTouchOne(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        // 阻止事件传递
        return true;
    }

    private static boolean consumeTouchTwo(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        // 阻止事件传递
        return true;
    }

    private static boolean consumeTouchThree(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        // 阻止事件传递
        return true;
    }

    /**
     * Displays the dialog only when the expiry is in the future, less than three days (259,200,000
     * ms) away, and canShow allows it. Otherwise onCancel is called at once, so listener must not
     * be null on that path.
     */
    public static void show(FragmentManager fragmentManager, long expireTime, long priceCents, String overPriceArg, CouponDownListener listener, boolean variantA, boolean variantB) {
        long diff = expireTime - System.currentTimeMillis();
        LogUtils2.log(LOG_TAG, "showDialog1111？" + diff + "  " + expireTime);
        if (diff > 0 && diff < 3 * 24 * 60 * 60 * 1000 && canShow(variantA, variantB)) {
            LogUtils2.log(LOG_TAG, "showDialog");
            CouponDownDialog dialog = new CouponDownDialog();
            dialog.expireTime = expireTime;
            dialog.priceCents = priceCents;
            dialog.overPriceArg = overPriceArg;
            dialog.listener = listener;
            dialog.variantA = variantA;
            dialog.variantB = variantB;
            dialog.showFragment(fragmentManager);
        } else {
            listener.onCancel();
        }
    }

    private void startCountdown() {
        // Cancels any earlier task first, so a second convertView does not leave two
        // self-reposting loops running.
        stopCountdown();
        countdownTask = new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder text = buildCountdownText();
                if (text.length() > 0) {
                    binding.daojishi.setText(text);
                    // Reposts itself every second while time remains. Once buildCountdownText
                    // returns empty, it shows the expired text and does not post again, ending the
                    // chain.
                    DelayedExecutor.getInstance().postDelayed(this, 1000);
                } else {
                    binding.daojishi.setText("优惠券已过期");
                }
            }
        };

        DelayedExecutor.getInstance().post(countdownTask);
    }

    private void stopCountdown() {
        // countdownTask holds the reference DelayedExecutor needs to remove the pending post.
        if (countdownTask != null) {
            DelayedExecutor.getInstance().cancel(countdownTask);
            countdownTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the loop before the view goes away, so the task no longer writes into the old
        // binding.
        stopCountdown();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_coupon_down;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void convertView(ViewBinder binder, PrisazoBaseDialogFragment dialog) {
        LogUtils2.log(LOG_TAG, "convertView");
        binding = DialogCouponDownBinding.bind(binder.view);

        startCountdown();
        binding.price.setText(buildPriceText());
        binding.overprice.setText(getString(R.string.overPriceTips, overPriceArg));
        binding.tvFqyh.setOnClickListener(this::onFqyhClick);
        binding.tvLjsy.setOnClickListener(this::onLjsyClick);
        binding.tvLjsyShouye.setOnClickListener(this::onLjsyShouyeClick);
        binding.close.setOnClickListener(this::onCloseClick);
        // Close is hidden on TV. variantA shows the llFqyh block and hides oper; otherwise it is
        // the reverse.
        binding.close.setVisibility(DeviceIdUtils.isTv() ? View.GONE : View.VISIBLE);
        binding.llFqyh.setVisibility(variantA ? View.VISIBLE : View.GONE);
        binding.oper.setVisibility(variantA ? View.GONE : View.VISIBLE);

        if (DeviceIdUtils.isPhone()) {
            // Screen width minus a 15dp margin on each side, converted to dp. A 1080px screen at
            // density 3 gives 1080 − 90 = 990px, or 330dp.
            int phoneWidth = DensityUtils.pxToDp(DensityUtils.getScreenWidth() - DensityUtils.dpToPx(15) * 2);
            setWidth(phoneWidth);
            binding.tvFqyh.setOnTouchListener(CouponDownDialog::consumeTouchOne);
            binding.tvLjsyShouye.setOnTouchListener(CouponDownDialog::consumeTouchTwo);
            binding.tvLjsy.setOnTouchListener(CouponDownDialog::consumeTouchThree);


            // Whether the use button can take focus follows AppContextHolder's focus setting;
            // requestFocusFromTouch also lets it take focus in touch mode.
            binding.tvLjsy.setFocusable(AppContextHolder.INSTANCE.isFocusEnabled());
            binding.tvLjsy.setFocusableInTouchMode(AppContextHolder.INSTANCE.isFocusEnabled());
            binding.tvLjsy.requestFocus();
            binding.tvLjsy.requestFocusFromTouch();

        } else {
            // On devices other than phones, the width is 635px converted to dp.
            int tvWidth = DensityUtils.pxToDp(635);
            setWidth(tvWidth);
        }

        // Recorded last, so canShow measures the rate-limit window from when the dialog was built,
        // not from the show call.
        KeyValueStore.putLong(buildPrefKey(variantA, variantB), System.currentTimeMillis());
    }


    /**
     * Callbacks from the button handlers; onCancel also fires from show when the dialog is not
     * displayed.
     */
    public interface CouponDownListener {
        void onUse();

        //意向优惠券取消
        void onDismiss();

        void onCancel();
    }

}
