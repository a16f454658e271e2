/*
 * Hosts a search keyboard made of one keyboard view in a ViewPager, a text display, a clear button
 * and a delete button. Keyboard keys and both buttons all go through one ViewListener, which edits
 * the inputText string and writes it back into the text view: onShow empties it, onHide drops the
 * last character, and onItemSelected appends a key. Every text change is passed on to the
 * registered SelectionListeners, unless setInputText asked for a silent update. onViewCreated runs
 * findViews, setupKeyboard and bindListeners in that order, because the later steps use the views
 * the first step found. The static flags rightArrowPressed and busy are shared by all instances
 * and are reset each time the view is created.
 */
package com.brivetor.libsearch.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseFragment;
import com.brivetor.lib_common.ui.adapter.recycler.base.ViewAdapter;
import com.brivetor.libsearch.view.NewKeyboardView_26_and_9;

import app.focus.FocusListenerUtils;
import ui.SelectionListener;
import ui.ViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索键盘.
 */
public class KeyboardFragment extends BaseFragment {

    public static final String TAG = "KeyboardFragment";
    private ImageView backgroundImage;
    private TextView searchText;
    private ViewPager keyboardPager;
    private View clearButton;
    // Track whether DPAD_RIGHT was pressed while focus was on delete button
    public static boolean rightArrowPressed = false;
    private View deleteButton;
    /**
     * Static, so one value is shared by all instances; within this class it is only reset to
     * false, in initViews.
     */
    public static boolean busy = false;
    /**
     * Master copy of the typed text. The text view is always rewritten from this string, so text
     * placed in the view by other means is lost on the next key.
     */
    private String inputText = "";
    private List<View> pageViews;
    private ViewAdapter pagerAdapter;
    /**
     * True only inside a setInputText call with triggerSearch false, so that afterTextChanged
     * skips the listeners for that one update.
     */
    private boolean suppressTextWatch;
    /**
     * Receives the full text after each change, in the order the listeners were added.
     */
    private final ArrayList<SelectionListener> textListeners = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container.
		View view = inflater.inflate(R.layout.fragment_keyboard, container, false);

        // rootView is the inherited field that findViews later reads, so it must be set here
        // before onViewCreated runs.
        rootView = view;
        return rootView;
    }

    /**
     * Needs keyboardPager from findViews and a non-null activity. The pager holds exactly one
     * page, the keyboard view, and that view reports its keys to searchViewListener.
     */
    private void setupKeyboard() {
        NewKeyboardView_26_and_9 keyboardView = new NewKeyboardView_26_and_9(activity);
        keyboardView.setiSearchViewListener(searchViewListener);

        pageViews = new ArrayList<>();
        pageViews.add(keyboardView);
        pagerAdapter = new ViewAdapter(pageViews);
        keyboardPager.setAdapter(pagerAdapter);


    }

    /**
     * Sends the clear button through the same listener path the keyboard uses, so clearing works
     * the same from either place.
     */
    private void onClearClick(View v) {
        searchViewListener.onShow(v);
        Log.e("findView", "bt_clear");
    }

    private void onDeleteClick(View v) {
        searchViewListener.onHide(v);
        Log.e("findView", "bt_del");
    }

    /**
     * This is a field initializer, so it runs at construction time, before any lifecycle method
     * can call it.
     */
    private final ViewListener searchViewListener = new ViewListener() {
        @Override
        public void onShow(View view) {//清空
            inputText = "";
            searchText.setText(inputText);
            Log.e("ISearchViewListener", "onClear");
        }

        @Override
        public void onHide(View view){//退格
            // On empty input nothing changes, which avoids substring(0, -1). For example, "ab"
            // becomes "a".
            if (inputText.length() > 0) {
                inputText = inputText.substring(0, inputText.length() - 1);
                searchText.setText(inputText);
            }
            Log.e("ISearchViewListener", "onDelete");
        }

        @Override
        public void onBack() {//返回
            Log.e("ISearchViewListener", "onBack");
        }

        @Override
        public void onItemSelected(View view, String item) {//点击事件
            // Skips null, empty and the literal text "null". For example, inputText "ab" with item
            // "c" gives "abc".
            if (!TextUtils.isEmpty(item) && !"null".equals(item)) {
                inputText += item ;
                searchText.setText(inputText);
                Log.e("ISearchViewListener", "onViewClick");
            }
        }
    };


    private void bindListeners() {
        clearButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {//监听键盘事件
                // Every path returns false, so this key listener consumes no key and default focus
                // and click handling go on as normal.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyEvent.getKeyCode()) {
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        FocusListenerUtils.setFocusListener(deleteButton, (v, hasFocus) -> {
            // Gaining focus clears the flag, so it only records right presses made since the
            // delete button last took focus.
            if (hasFocus) {
                rightArrowPressed = false;
            }
        });

// Record DPAD_RIGHT presses on the delete button
        deleteButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // Returning false below lets the D-pad still move focus normally after
                            // the flag is set.
                            rightArrowPressed = true;
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText calls afterTextChanged synchronously, so this check sees the flag that
                // setInputText raised just before the call.
                if (suppressTextWatch) {
                    return;
                }
                String value = s.toString();
                for (int i = 0; i < textListeners.size(); i++) {
                    // Each listener gets the whole current text, not only the changed part.
                    textListeners.get(i).onValueSelected(value);
                }
            }
        });

    }

    public void addTextListener(SelectionListener listener) {
        // Duplicates are allowed: a listener added twice is notified twice, and each remove call
        // takes away only one occurrence.
        textListeners.add(listener);
    }

    public void removeTextListener(SelectionListener listener) {
        textListeners.remove(listener);
    }

    public void requestDefaultFocus() {
        // Prefers the delete button. Before findViews has run, both buttons are null and the
        // method does nothing.
        View target = deleteButton != null ? deleteButton : clearButton;
        if (target != null) {
            target.requestFocus();
        }
    }

    public void setInputText(String text, boolean triggerSearch) {
        // Before the views exist, the call is ignored and inputText is left unchanged.
        if (searchText == null) {
            return;
        }
        // A null text is treated as an empty string.
        inputText = text == null ? "" : text;
        suppressTextWatch = !triggerSearch;
        searchText.setText(inputText);
        // The flag is lowered right after setText so that the user's later edits notify the
        // listeners again.
        suppressTextWatch = false;
    }

    /**
     * Reads from rootView, so it must run after onCreateView. The click handlers are attached
     * here, not in bindListeners.
     */
    private void findViews() {
        backgroundImage = rootView.findViewById(R.id.iv_bg);
        searchText = rootView.findViewById(R.id.text_view_search_text);
        keyboardPager = rootView.findViewById(R.id.vp_keyboard);

        clearButton = rootView.findViewById(R.id.bt_clear_26);
        clearButton.setOnClickListener(this::onClearClick);
        deleteButton = rootView.findViewById(R.id.bt_new_del_26);
        deleteButton.setOnClickListener(this::onDeleteClick);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        findViews();
        setupKeyboard();
        bindListeners();
        // Resets the shared static flags, because they may still hold values from an earlier
        // instance.
        rightArrowPressed = false;
        busy = false;
    }
}
