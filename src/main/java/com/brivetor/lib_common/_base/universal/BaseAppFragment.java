package com.brivetor.lib_common._base.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the app's page fragments: builds the view with createView, then runs setupViews
 * (arguments, listeners) and loadData (requests) in that order.
 */
public abstract class BaseAppFragment extends BaseFragment {
    /** Whether the page is the one the pager shows, as last told by setUserVisibleHint. */
    protected boolean isVisibleToUser;

    protected View createView() {
        return null;
    }

    protected void setupViews() {
    }

    protected void loadData() {
    }

    protected boolean isTopScrollVisible() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView();
        setupViews();
        loadData();
        return rootView;
    }
}
