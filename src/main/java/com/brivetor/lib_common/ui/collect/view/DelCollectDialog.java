/*
 * Confirmation dialog for removing collected items: it inflates its own layout on creation, shows
 * an optional title, and offers sure and cancel buttons. Sure runs the registered IOnSureListener
 * and then dismisses, while cancel only dismisses. The listener is read at click time, but the
 * title is applied only in onCreate, so it must be set before the first show.
 */
package com.brivetor.lib_common.ui.collect.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivetor.lib_common.R;

public class DelCollectDialog extends Dialog {
    private Button buttonSure;
    private TextView mTextView;
    /**
     * Read only in onCreate, so changing it after the dialog has been created has no visible
     * effect.
     */
    private String textTitle;

    private IOnSureListener onSureListener;

    public DelCollectDialog(@NonNull Context context) {
        this(context, R.style.dialog_custom_style);
    }

    /**
     * Private, so callers always get dialog_custom_style through the public constructor.
     */
    private DelCollectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_del_collect);
        buttonSure = findViewById(R.id.bt_sure);
        mTextView = findViewById(R.id.text_view);
        // A null or empty title keeps the text that comes from the layout.
        if (!TextUtils.isEmpty(textTitle)) {
            mTextView.setText(textTitle);
        }
        Button buttonCancel = findViewById(R.id.bt_cancel);
        buttonSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the sure button only dismisses.
                if (null != onSureListener) {
                    onSureListener.onSure();
                }
                dismiss();
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOnSureListener(IOnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public void setTextView(TextView mTextView) {
        this.mTextView = mTextView;
    }

    /**
     * Null until onCreate has run, unless a view was supplied earlier through setTextView.
     */
    public TextView getTextView() {
        return mTextView;
    }

    public interface IOnSureListener {
        void onSure();
    }
}
