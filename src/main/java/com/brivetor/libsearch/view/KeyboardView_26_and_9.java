/*
 * A vertical grid keyboard that turns each character of the keyboard_number_35 string into one key
 * in six columns. Nothing is shown until initKeyGrid attaches a fresh KeyAdapter. The adapter
 * inflates item_key per key and labels it with the character at that position. When a key gains
 * focus, its label is brought to the front, and a toast reports the holder's current adapter
 * position.
 */
package com.brivetor.libsearch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.focus.FocusListenerUtils;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.utils.ToastUtils;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;

import ui.ViewListener;

/**
 * 搜索界面键入抽象层
 * <p>
 * 26个字母和9个其他字符
 */

public class KeyboardView_26_and_9 extends PrisazoVerticalGridView {

    String tag=KeyboardView_26_and_9.class.getSimpleName();

    private final Context context;
    public KeyboardView_26_and_9(Context context) {
        super(context);
        this.context=context;
    }

    public void setSearchViewListener(ViewListener listener) {

    }

    /**
     * Items fill rows left to right, so item i lands in row i/6 and column i%6; a 35-character
     * string gives 6 rows with 5 keys in the last.
     */
    public void initKeyGrid() {
        KeyAdapter adapter = new KeyAdapter();
        this.setNumColumns(6);
        this.setAdapter(adapter);

    }


    public KeyboardView_26_and_9(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public KeyboardView_26_and_9(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }


    private static class KeyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        KeyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view_name);
            // Registered once per holder at creation, so it applies to whichever character the
            // holder is later bound to.
            FocusListenerUtils.setFocusListener(itemView, new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // bringToFront raises the label above its siblings inside the item layout,
                        // so it draws on top of the other views of a focused key.
                        textView.bringToFront();
                    }
                }
            });


        }

        void setLabel(String label) {
            textView.setText(label);
        }
    }

    private static class KeyAdapter extends RecyclerView.Adapter<KeyViewHolder>
    {

        /**
         * A static initializer, so the string is read once when KeyAdapter is first used;
         * AppCommon must be set up by then, and later resource changes are not seen.
         */
        static final String keyChars = AppCommon.getInstance().getString(R.string.keyboard_number_35);

        @NonNull
        @Override
        public KeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_key, parent, false);
            return new KeyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull KeyViewHolder holder, int position) {
            // One character per key; position stays below the string length because getItemCount
            // returns that length.
            holder.setLabel(keyChars.charAt(position) + "");
            FocusListenerUtils.setFocusListener(holder.itemView, new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus)
                        ToastUtils.showToastWithDuration(view.getContext(), "search position " + holder.getAdapterPosition(), 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            return keyChars.length();
        }
    }
}
