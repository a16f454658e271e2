/*
 * Fragment-backed dialog whose window look is set through chained setters before showing. Each
 * setter only stores a field. onStart calls initParams, which turns those fields into window
 * layout params, the animation, the cancel flag and a back-key hook, so a value set after the
 * dialog has started takes effect only on a later onStart. onAttach keeps the Context that
 * initParams needs for screen sizes. onCreateView inflates layoutRes, wraps it in a fresh
 * ViewHolder2 and hands it to the subclass through bindView. Dismiss, start and destroy events are
 * passed on to the optional listeners.
 */
package com.brivetor.lib_common.exit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brivetor.lib_common.R;

public abstract class BaseFragmentDialog extends DialogFragment {
    /**
     * Layout inflated by onCreateView; 0 means the default recommend layout is used instead.
     * Subclasses write it directly.
     */
    @LayoutRes
    protected int layoutRes;

    /**
     * 背景遮罩透明度
     */
    private float dimAmount = 0.5f;

    /**
     * 宽
     */
    private int width;

    /**
     * 高
     */
    private int height;

    /**
     * 左右边距
     */
    private int marginStart = 0;
    /**
     * Margins are only subtracted when width is 0; an explicit width or MATCH_PARENT ignores them.
     */
    private int marginEnd = 0;

    /**
     * 底部显示
     */
    private boolean gravityBottom;

    /**
     * 显示方向
     */
    private int gravity;

    /**
     * Window animation style resource; 0 leaves the window's animations as they are.
     */
    private int animStyle = 0;

    /**
     * 能否取消
     */
    private boolean cancelable = true;

    /**
     * Set in onAttach; initParams reads screen sizes through it, so it needs the fragment to be
     * attached first.
     */
    private Context context;
    public DialogInterface.OnDismissListener onDismissListener;

    public LifecycleListener lifecycleListener;

    private OnBackClickListener onBackClickListener;

    /**
     * Adds 0.5 before truncating to round: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取屏幕的宽度px
     */
    public static int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;

    }

    /**
     * 设置窗口一些透明 宽高 等属性*
     */
    private void initParams() {
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = this.dimAmount;//背景遮罩透明度
            // gravityBottom wins over gravity; with neither set (gravity 0) the window keeps the
            // gravity its theme gives.
            if (this.gravityBottom) {//居底部显示
                params.gravity = Gravity.BOTTOM;
            } else if (this.gravity != 0) {
                params.gravity = this.gravity;
            }
            // Width 0 fills the screen less both margins: a 1920 px screen with margins 40 and 40
            // gives 1840 px. MATCH_PARENT is turned into the exact screen width in pixels rather
            // than passed through.
            if (this.width == 0) {//宽度为0，左右填充
                params.width = getScreenWidth(this.context) - (marginStart + marginEnd);//减去左右边距
            } else if (this.width == WindowManager.LayoutParams.MATCH_PARENT) {
                params.width = getScreenWidth(this.context);//全屏显示
            } else {
                params.width = this.width;
            }
            // Height 0 means wrap content, MATCH_PARENT becomes the screen height in pixels, and
            // any other value is used as pixels.
            if (this.height == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;//自适应高度
            } else if (this.height == WindowManager.LayoutParams.MATCH_PARENT) {
                params.height = getScreenHeight(this.context);//全屏显示
            } else {
                params.height = this.height;
            }
            if (this.animStyle != 0) {//过渡动画
                window.setWindowAnimations(this.animStyle);
            }
            // Edits to the attributes only take effect once they are set back on the window.
            window.setAttributes(params);
        }
        setCancelable(this.cancelable);//是否可以-取消
        // Returning false never consumes the key, so the dialog's own back handling still runs
        // after the listener; the ACTION_DOWN check makes the callback fire once per press rather
        // than on both down and up.
        this.getDialog().setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && onBackClickListener != null) {
                onBackClickListener.onBackClick();
            }
            return false;
        });
    }

    /**
     * 设置弹框的入场和退场动画
     */
    public BaseFragmentDialog setAnimStyle(@StyleRes int style) {
        this.animStyle = style;
        return this;
    }

    /**
     * 设置遮罩层透明度
     */
    public BaseFragmentDialog setDimAmount(@FloatRange(from = 0.0, to = 1.0) float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built, so the no-title style and theme apply to
        // it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseFragmentDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass that never sets layoutRes gets this default layout.
        if (this.layoutRes == 0) {
            this.layoutRes = R.layout.home_dialog_back_viewpager_recommend;
        }
        // If inflating or binding throws, the trace is printed and the exception is passed on to
        // the caller.
        try {
            View view = inflater.inflate(this.layoutRes, container, false);
            // bindView runs each time the view is created, with a new ViewHolder2 and this dialog
            // as its arguments.
            bindView(ViewHolder2.create(view), this);
            return view;
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base DialogFragment handling runs first, then the optional listener gets the same
        // DialogInterface.
        super.onDismiss(dialog);
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // initParams runs on every start, so size, gravity and flags are applied again each time
        // the fragment starts.
        initParams();
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    /**
     * 设置dialog相对于整个屏幕的位置显示
     */
    public BaseFragmentDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 设置dialog左右外边距
     */
    public BaseFragmentDialog setMargin(int startMargin, int endMargin) {
        this.marginStart = startMargin;
        this.marginEnd = endMargin;
        return this;
    }

    /**
     * 绑定UI界面
     */
    public abstract void bindView(ViewHolder2 holder, BaseFragmentDialog dialog);

    public void setLifecycleListener(LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * 返回键按下时回调；返回键照常关闭（可取消时）
     */
    public BaseFragmentDialog setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
        return this;
    }

    public interface LifecycleListener {
        void onStart();

        void onDestroy();
    }

    /**
     * 设置点击外部是否可取消
     */
    public BaseFragmentDialog setCancelableFlag(boolean flag) {
        // Only stored; setCancelable applies it when initParams runs.
        this.cancelable = flag;
        return this;
    }

    /**
     * 设置底部显示
     */
    public BaseFragmentDialog setGravityBottom(boolean gravityBottom) {
        // When true this takes precedence over setGravity.
        this.gravityBottom = gravityBottom;
        return this;
    }

    /**
     * 设置宽高
     */
    public BaseFragmentDialog setSize(int width, int height) {
        // 0 and MATCH_PARENT are special values resolved in initParams; other values are pixels.
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * 获取屏幕的高度px
     */
    public static int getScreenHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    public BaseFragmentDialog showDialog(FragmentManager manager) {
        // The current time in milliseconds becomes the fragment tag, so each shown dialog gets its
        // own tag and none can be looked up by a fixed name.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
