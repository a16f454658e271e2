/*
 * A confirm or cancel dialog for deleting a collection. Callers set an optional message and a
 * confirm listener before showing it. onCreate inflates the layout, copies the message into the
 * text view and wires both buttons. Confirm calls the listener, if one is set, and then dismisses;
 * cancel only dismisses. The message is applied only in onCreate, which runs once on first show,
 * so later text changes must go through getMessageView.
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

/***
 * @Des 删除收藏对话框
 ***/
public class DeleteCollectDialog extends Dialog {

    private OnConfirmListener listener;
    private String message;
    private Button confirmButton;

    /**
     * Null until onCreate runs; onCreate replaces any view given through setMessageView with the
     * layout's text view.
     */
    private TextView messageView;

    public TextView getMessageView() {
        return messageView;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageView(TextView messageView) {
        this.messageView = messageView;
    }

    public DeleteCollectDialog(@NonNull Context context) {
        this(context, R.style.dialog_custom_style);
    }

    private DeleteCollectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_del_collect);

        confirmButton = findViewById(R.id.bt_sure);
        messageView = findViewById(R.id.text_view);
        // A null or empty message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(message))
            messageView.setText(message);
        Button button = findViewById(R.id.bt_cancel);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onConfirm();
                dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
