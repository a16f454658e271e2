/*
 * Hosts a full-letter soft keyboard (SkbContainer) inside a RelativeLayout and routes remote keys
 * to it. Construction inflates the layout, sets up focus handling, and then loads the key layout
 * with no key selected. While the keyboard has focus, dispatchKeyEvent sends key down and up
 * events to it. The focus listener remembers the selected key on blur and restores it, or the key
 * at (0,0), when focus returns. Commit, delete and back keys are forwarded to the ViewListener
 * given through setiSearchViewListener.
 */
package com.brivetor.libsearch.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.focus.FocusListenerUtils;

import com.brivetor.lib_common.R;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.LogUtils2;
import com.open.androidtvwidget.keyboard.SkbContainer;
import com.open.androidtvwidget.keyboard.SoftKey;
import com.open.androidtvwidget.keyboard.SoftKeyBoardListener;

import app.AppContextHolder;

import ui.ViewListener;

/**
 * TV用26个字母和符号的键盘view
 */
public class NewKeyboardView_26_and_9 extends RelativeLayout {
    String TAG = NewKeyboardView_26_and_9.class.getSimpleName();
    public SkbContainer keyboard;
    Context context;
    /**
     * Mirrors the keyboard's focus state through the focus listener; dispatchKeyEvent uses it to
     * decide who gets key events.
     */
    boolean hasKeyboardFocus=false; //键盘是否有焦点

    public NewKeyboardView_26_and_9(Context context) {
        super(context);
        this.context = context;
        inflateKeyboard();
    }


    /**
     * keyboard must be found before setupFocus and initKeyboard, since both use it. With a
     * non-null root, inflate attaches the layout to this view and returns this view.
     */
    public View inflateKeyboard() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_keyboard_26_add_9, this);
        keyboard = view.findViewById(R.id.sc_keyboard_26);
        setupFocus();
        initKeyboard();
        return view;
    }


    /**
     * 失去焦点前选中的按键
     */
    SoftKey selectedKey;

    /**
     * 9 left control + 26 Capital letters
     */
    private void initKeyboard() {
        // After loading the layout and listeners, the selection is cleared so no key shows as
        // selected until the keyboard gains focus.
        keyboard.setSkbLayout(R.xml.skb_all_keys);
        configureKeyboard();
        setScKeyboardListener();
        keyboard.setKeySelected(null);

    }

    private void configureKeyboard() {
        // Clearing the saved key makes the first focus fall back to the key at (0,0).
        selectedKey = null;
        keyboard.setMoveSoftKey(false);
        keyboard.setMoveDuration(200);
        keyboard.setSelectSofkKeyFront(false);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // BACK always takes the normal dispatch path. Other keys go to the keyboard while it has
        // focus: ACTION_DOWN to onSoftKeyDown and ACTION_UP to onSoftKeyUp. Any other action, or
        // no focus, also uses normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        } else {
            if (hasKeyboardFocus) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 键盘有焦点时由键盘处理按键
                    return keyboard.onSoftKeyDown(event.getKeyCode(), event);
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    return keyboard.onSoftKeyUp(event.getKeyCode(), event);
                }
            }
            return super.dispatchKeyEvent(event);
        }
    }

    public void setDefaltFocus() {
        // Requests focus for the keyboard, then selects the key at row 0, column 0.
        CommonUtil.applyFocus(keyboard);
        keyboard.setDefualtSelectKey(0, 0);
    }

    public void setupFocus() {
        // Focusability follows AppContextHolder.isFocusEnabled(), and the keyboard is never
        // focusable in touch mode.
        keyboard.setFocusable(AppContextHolder.isFocusEnabled());
        keyboard.setFocusableInTouchMode(false);
        bindFocusListener();

    }
    private void bindFocusListener() {
        //全键盘
        FocusListenerUtils.setFocusListener(keyboard, new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The flag is updated first, so dispatchKeyEvent routes keys correctly as soon as
                // focus changes.
                hasKeyboardFocus = hasFocus;
                if (hasFocus) {
                    if (selectedKey != null)
                        keyboard.setKeySelected(selectedKey);
                    else{
                        keyboard.setDefualtSelectKey(0,0);
                    }
                } else {
                    // On blur the highlighted key is saved and then cleared, so only a focused
                    // keyboard shows a selection.
                    selectedKey = keyboard.getSelectKey();
                    keyboard.setKeySelected(null);
                }
            }
        });
    }

    public void setScKeyboardListener() {

        //虚拟键盘按键监听
        keyboard.setOnSoftKeyBoardListener(new SoftKeyBoardListener() {
            @Override
            public void onCommitText(SoftKey softKey) {
                if (searchViewListener != null) {
                    // The key's label is passed as the second argument, with null as the first.
                    searchViewListener.onItemSelected(null, softKey.getKeyLabel());
                }
            }

            @Override
            public void onDelete(SoftKey softKey) {
                if (searchViewListener != null) {
                    // The delete key is reported through onHide with a null argument.
                    searchViewListener.onHide(null);
                }
            }

            @Override
            public void onBack(SoftKey softKey) {
                LogUtils2.log(TAG, "onBack: ");
                if (searchViewListener != null) {
                    searchViewListener.onBack();
                }
            }
        });
    }

    /**
     * Stays null until setiSearchViewListener is called; each keyboard callback checks it first
     * and otherwise does nothing.
     */
    ViewListener searchViewListener;

    public void setiSearchViewListener(ViewListener listener) {
        this.searchViewListener = listener;
    }

}
