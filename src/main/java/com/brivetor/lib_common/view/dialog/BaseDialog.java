/*
 * Two-button confirm dialog that subclasses specialize by layout. onCreate inflates the layout
 * from getContentView, binds the left button, right button and message view, applies any texts
 * stored earlier, and routes clicks to an OnClickListener before dismissing. Texts passed to the
 * setters before the dialog is created are kept in fields and applied in onCreate; after that the
 * setters write straight into the views. Both buttons scale up on focus and back down on blur
 * unless setAnimation(false) is called, and show moves focus to the left button.
 */
package com.brivetor.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConstantCommon;
import animation.AnimationUtil;

import app.focus.FocusListenerUtils;

public class BaseDialog extends Dialog {
    protected Button mBtnLeft;
    protected Button mBtnRight;
    protected TextView mTextViewMsg;
    protected String mLeftMsg;
    protected String mRightMsg;
    protected String mMsg;
    /**
     * Built at the end of onCreate; the focus listener reads them only when focus changes, which
     * happens after creation.
     */
    protected AnimationSet mAnimationSetBig, mAnimationSetSmall;
    /**
     * TRUE，代表带焦点动画
     */
    private boolean mIsAnimation = true;

    /**
     * 焦点监听，控制焦点动画
     */
    private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!mIsAnimation) {
                return;
            }
            if (hasFocus) {
                view.startAnimation(mAnimationSetBig);
            } else {
                view.startAnimation(mAnimationSetSmall);
            }
        }
    };

    /**
     * Must be set, by constructor or setListener, before a button is clicked, because both click
     * handlers call it with no null check.
     */
    protected OnClickListener mListener;

    /**
     * Package-private constructors, so only classes in this package can create the dialog
     * directly.
     */
    BaseDialog(Context context) {
        super(context);
    }

    BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    BaseDialog(Context context, OnClickListener listener, int theme) {
        super(context, theme);
        mListener = listener;

    }

    private void baseDismiss() {
        dismiss();
    }

    private View inflate(Context context, @LayoutRes int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent);
    }

    public <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * Subclasses override this to swap the layout. Any layout returned must still hold views with
     * ids btn_left, btn_right and text_view_msg, since onCreate uses them without null checks.
     */
    protected int getContentView() {
        return R.layout.dialog_base;
    }

    private View inflate(@LayoutRes int layoutId, ViewGroup parent) {
        return inflate(getContext(), layoutId, parent);
    }

    /**
     * Inflates with a null parent, so the returned root is attached to no view and the root's XML
     * layout params are not applied.
     */
    public View inflate(@LayoutRes int layoutId) {
        return inflate(layoutId, null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        mBtnLeft = findView(R.id.btn_left);
        mBtnRight = findView(R.id.btn_right);
        mTextViewMsg = findViewById(R.id.text_view_msg);
        // Applies texts stored by the setters before the views existed; a null or empty text
        // leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mLeftMsg)) mBtnLeft.setText(mLeftMsg);
        if (!TextUtils.isEmpty(mRightMsg)) mBtnRight.setText(mRightMsg);
        if (!TextUtils.isEmpty(mMsg)) mTextViewMsg.setText(mMsg);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The left button maps to onOK and the right one to onCancel; the listener runs
                // before the dialog is dismissed.
                mListener.onOK();
                baseDismiss();
            }
        });

        mBtnRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mListener.onCancel();
                baseDismiss();
            }
        });
        FocusListenerUtils.setFocusListener(mBtnLeft, focusChangeListener);
        FocusListenerUtils.setFocusListener(mBtnRight, focusChangeListener);
        //得到shown动画
        mAnimationSetBig = AnimationUtil.createScaleAnimation(1f, ConstantCommon.tranDurAnimScale_105, 1f, ConstantCommon.tranDurAnimScale_105);

        //得到hidden动画
        mAnimationSetSmall = AnimationUtil.createScaleAnimation(ConstantCommon.tranDurAnimScale_105, 1f, ConstantCommon.tranDurAnimScale_105, 1f);
    }

    public void setAnimation(boolean isAnimation) {
        mIsAnimation = isAnimation;
    }

    /**
     * Before onCreate mBtnLeft is null, so only the field is stored and onCreate applies it later.
     */
    void setLeftButton(String msg) {
        this.mLeftMsg = msg;

        if (!TextUtils.isEmpty(msg) && mBtnLeft != null) {
            mBtnLeft.setText(msg);
            mBtnLeft.invalidate();
        }
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    void setRightButton(String msg) {
        this.mRightMsg = msg;

        if (!TextUtils.isEmpty(msg) && mBtnRight != null) {
            mBtnRight.setText(msg);
            mBtnLeft.invalidate();
        }
    }

    void setTitleMsg(String msg) {
        this.mMsg = msg;

        if (!TextUtils.isEmpty(msg) && mBtnLeft != null) {
            mTextViewMsg.setText(msg);
            mTextViewMsg.invalidate();
        }
    }

    @Override
    public void show() {
        // Exceptions from showing the window are swallowed, so a failed show returns normally.
        try {
            super.show();
        } catch (Exception e) {
        }
        // Null only if onCreate never ran, which super.show triggers on the first show.
        if (mBtnLeft != null) {
            mBtnLeft.requestFocus();
        }

    }

    public interface OnClickListener {
        void onOK();

        void onCancel();
    }
}
