package com.brivetor.lib_member.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivetor.lib_common.ui.activity.MainActivityTest;

import org.robolectric.shadows.ShadowToast;

/** What the member screens' tests share: the open dialog fragment and the last toast's text. */
final class MemberScreens {
    private MemberScreens() {
    }

    static DialogFragment dialog(FragmentActivity activity) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        MainActivityTest.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) dialog[0] = (DialogFragment) f;
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        return text != null ? text.toString() : toast == null ? "" : textOf(toast.getView());
    }

    private static String textOf(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
