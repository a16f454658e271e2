/*
 * Shows a grid of tags for the feature-window tab of the home screen. newInstance stores the tab
 * position in the arguments. onCreateView builds the recycler view and flexbox layout.
 * lazyFetchData then creates an adapter, gives it the focus-up id of this tab's child, attaches
 * it, and requests the tag list for the configured home type id. The tags are added to the adapter
 * when the response arrives.
 */
package com.brivetor.lib_common.ui.fragment;

import com.brivetor.http.net.BeanCallback;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseAppFragment;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.bean.vo.TagVo;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.adapter.HomeOperaAdapter;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.process.TagProcess;


import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * <p>
 * 功能视窗
 * </p>
 */
public class OperaHomeFragment extends BaseAppFragment {
    public static final String TAG = "OperaHomeFragment";
    /**
     * Replaced by a new adapter on each lazyFetchData call, and the callback fills whichever
     * adapter is current when it returns.
     */
    private HomeOperaAdapter adapter;
    private int pos;

    public static OperaHomeFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        // The position goes into the arguments so that the fragment system keeps it when it
        // recreates the fragment.
        bundle.putInt("pos", position);
        OperaHomeFragment fragment = new OperaHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyFetchData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pos = arguments.getInt("pos");
        }
        adapter = new HomeOperaAdapter(parentActivity);
        // The cast and the rootView use require the host to be a MainActivity and onCreateView to
        // have run first.
        int upId = ((MainActivity) parentActivity).tabView.getChildId(getArguments().getInt("pos"));
        adapter.setFocusUpId(upId);
        ((RecyclerView) rootView).setAdapter(adapter);
        //请求功能视窗数据
        TagProcess tagProcess = new TagProcess();
        // The tag type id comes from the project configuration, not from this tab's position.
        String typeId = ConfigManager.getProjectBean().getTagHomeTypeId();
        tagProcess.getTagList(typeId, new BeanCallback<TagListResponse>(TagListResponse.class) {
            @Override
            public void onSuccess(TagListResponse result) {
                List<TagVo> tagVos = result.getTags();
                // Tags are passed to the adapter through setAdd only when an adapter exists.
                if (adapter != null) {
                    adapter.setAdd(tagVos);
                }
            }
        });
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout matches the home recommendation tab except for its left padding (width_96)
        // and bottom padding (height_50).
        rootView = new MyRecyclerView(context);
        ((MyRecyclerView) rootView).setClipToPadding(false);
        ((MyRecyclerView) rootView).setClipChildren(false);
        ((MyRecyclerView) rootView).setPadding((int) getResources().getDimension(R.dimen.width_96), 0, 0, (int) getResources().getDimension(R.dimen.height_50));
        ((MyRecyclerView) rootView).setHasFixedSize(true);
        FlexboxLayoutManager staggeredGridLayoutManager = new FlexboxLayoutManager(context);
        staggeredGridLayoutManager.a(true);
        staggeredGridLayoutManager.a((RecyclerView) rootView);
        staggeredGridLayoutManager.b(true);
        staggeredGridLayoutManager.e(1);
        staggeredGridLayoutManager.d(0);
        staggeredGridLayoutManager.c(4);
        ((RecyclerView) rootView).setLayoutManager(staggeredGridLayoutManager);
        return rootView;
    }
}
