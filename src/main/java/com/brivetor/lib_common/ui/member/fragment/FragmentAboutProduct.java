/*
 * Shows a static page from one layout resource, with no state or behaviour of its own.
 */
package com.brivetor.lib_common.ui.member.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivetor.lib_common.R;

import org.jetbrains.annotations.NotNull;

public class FragmentAboutProduct extends Fragment {
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_product,container,false);
    }
}
