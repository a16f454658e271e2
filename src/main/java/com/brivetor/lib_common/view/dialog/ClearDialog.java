/*
 * Standalone confirm dialog with the same flow as BaseDialog but a fixed dialog_clear layout.
 * onCreate binds two buttons and a message view, sends the left click to onOK and the right click
 * to onCancel, then dismisses. Focus scales a button from 1 to 1.1 and back unless
 * setAnimation(false) is called. No text is stored ahead of time, so the message can only be set
 * once the views exist.
 */
package com.brivetor.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.TextView;

import com.brivetor.lib_common.R;
import animation.AnimationUtil;

import app.focus.FocusListenerUtils;

public class ClearDialog extends Dialog {
    private TextView mTextViewMsg;
    private Button left;
    private Button right;
    private String mLeftMsg;
    private String mRightMsg;
    private AnimationSet mAnimationSetBig, mAnimationSetSmall;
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
     * Must be set with setListener before a button is clicked, since the click handlers call it
     * unchecked.
     */
    private ClearDialog.OnClickListener mListener;

    public ClearDialog(Context context, int theme) {
        super(context, theme);
    }

    private void baseDismiss() {
        dismiss();
    }

    /**
     * The layout must hold views with ids left, right and text_view_msg; onCreate calls methods on
     * both buttons right after this.
     */
    private void initView() {
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        mTextViewMsg = findViewById(R.id.text_view_msg);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear);
        initView();
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mListener.onOK();
                baseDismiss();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mListener.onCancel();
                baseDismiss();
            }
        });
        // Registered before the animation sets exist, which works because the listener only reads
        // them when focus changes.
        FocusListenerUtils.setFocusListener(left, focusChangeListener);
        FocusListenerUtils.setFocusListener(right, focusChangeListener);
        //得到shown动画
        mAnimationSetBig = AnimationUtil.createScaleAnimation(1f, 1.1f, 1f, 1.1f);
        //得到hidden动画
        mAnimationSetSmall = AnimationUtil.createScaleAnimation(1.1f, 1f, 1.1f, 1f);
    }

    public void setAnimation(boolean isAnimation) {
        mIsAnimation = isAnimation;
    }

    public void setListener(ClearDialog.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Called before onCreate, left is null and the text is dropped rather than stored, so call
     * this after show.
     */
    public void setTitleMsg(String msg) {

        if (!TextUtils.isEmpty(msg) && left != null) {
            mTextViewMsg.setText(msg);
            mTextViewMsg.invalidate();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
        // Relies on super.show having run onCreate so that left is bound.
        left.requestFocus();
    }

    public interface OnClickListener {
        void onOK();

        void onCancel();
    }
}
