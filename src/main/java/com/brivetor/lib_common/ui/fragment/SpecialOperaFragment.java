/*
 * Shows a tag's items in a flexbox RecyclerView that is built in code rather than inflated. On the
 * lazy fetch from BaseAppFragment an adapter is created once, given a child id from the
 * MainActivity menu, and filled from a TagProcess request that splits the items into top and
 * bottom blocks. The adapter outlives the view: onDestroyView detaches it and the next fetch
 * reattaches the same instance without reloading. newInstance supplies the sect, name and pos
 * arguments the fetch reads.
 */
package com.brivetor.lib_common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseAppFragment;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.adapter.SpecialOperaAdapter;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.process.TagProcess;
import com.brivetor.utils.LogUtils2;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.android.flexbox.FlexboxLayoutManager;

@RequiresApi(api = 15)
public class SpecialOperaFragment extends BaseAppFragment {
    /**
     * Created on the first fetch and kept across view recreation; non-null means data was already
     * requested.
     */
    private SpecialOperaAdapter mAdapter;
    private TagProcess mTagProcess;
    private String mName;

    private void fetchData() {
        // A view rebuilt after onDestroyView gets the existing adapter back, and no new request is
        // made.
        if (mAdapter != null) {
            ((RecyclerView) mRootView).setAdapter(mAdapter);
            return;
        }
        SpecialOperaAdapter adapter = mAdapter = new SpecialOperaAdapter(getActivity());
        ((RecyclerView) mRootView).setAdapter(adapter);
        if (getArguments() != null) {
            // pos defaults to 0 when missing; the cast requires the host activity to be
            // MainActivity.
            int position = getArguments().getInt("pos");
            LogUtils2.log(TAG, "lazyFetchData: " + position);
            mAdapter.setChildId(((MainActivity) mActivity).menuManager.getChildId(position));
        }
        if (getArguments() != null) {
            String sect = getArguments().getString("sect");
            mName = getArguments().getString("name");
            // Appended only on the first fetch, since later fetches return early.
            mAdapter.pageName = mAdapter.pageName + " " + mName;
            loadTagMenu(sect);
        }
    }

    public static SpecialOperaFragment newInstance(String sect, String name, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("sect", sect);
        bundle.putString("name", name);
        bundle.putInt("pos", position);
        SpecialOperaFragment fragment = new SpecialOperaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadTagMenu(String sect) {
        (this.mTagProcess = new TagProcess()).getTagMenuList(sect, new BeanCallback<MenuListResponse>(MenuListResponse.class) {
            @Override
            public void onSuccess(MenuListResponse response) {
                if (response.getListpb() != null && response.getListpb().getDataList() != null
                        && response.getListpb().getDataList().size() > 0) {
                    List<ListVo> dataList = response.getListpb().getDataList();
                    int size = dataList.size();
                    LogUtils2.log(SpecialOperaFragment.this.TAG, "onSuccess: " + size);
                    // The first eight items form the top block.
                    if (size >= 8) {
                        // With 5 items the top block gets all 5 and no bottom list is set.
                        SpecialOperaFragment.this.mAdapter.setTopList(dataList.subList(0, 8));
                    } else if (size > 0) {
                        SpecialOperaFragment.this.mAdapter.setTopList(dataList.subList(0, size));
                    }
                    // The rest goes below; with many items, nine random ones are picked.
                    if (size > 17) {
                        // Shuffling the subList view reorders items 8 onward inside dataList
                        // itself; with 20 items the 12 after the top block are shuffled and the
                        // first 9 shown.
                        List<ListVo> list = dataList.subList(8, size);
                        Collections.shuffle(list);
                        SpecialOperaFragment.this.mAdapter.setBottomList(list.subList(0, 9));
                    } else if (size > 11) {
                        // Sizes 12 to 17 show every item after the top block, while sizes 9 to 11
                        // set no bottom list.
                        SpecialOperaFragment.this.mAdapter.setBottomList(dataList.subList(8, size));
                    }
                    // Tag name and sect reach the adapter only when the response carries a TagVo.
                    if (response.getTagVo() != null) {
                        SpecialOperaFragment.this.mAdapter.setTagInfo(response.getTagVo().getName(),
                                SpecialOperaFragment.this.getArguments().getString("sect"));
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Clipping is disabled so children can draw outside their bounds, and padding from
        // width_78 and height_78 is applied on the left and bottom.
        MyRecyclerView view = new MyRecyclerView(mContext);
        view.setClipToPadding(false);
        view.setClipChildren(false);
        view.setPadding((int) getResources().getDimension(R.dimen.width_78), 0, 0,
                (int) getResources().getDimension(R.dimen.height_78));
        view.setHasFixedSize(true);
        // mRootView must be set here because fetchData and onDestroyView cast it to RecyclerView.
        mRootView = view;
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.r0(true);
        manager.t0((RecyclerView) mRootView);
        manager.u0(true);
        manager.u(1);
        manager.t(0);
        manager.g(4);
        ((RecyclerView) mRootView).setLayoutManager(manager);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Only the view's adapter reference is cleared; mAdapter keeps its data for the next
        // fetchData.
        super.onDestroyView();
        ((RecyclerView) mRootView).setAdapter(null);
    }

    @Override
    protected void lazyFetchData() {
        // Each lazy fetch goes through fetchData, which requests data once per fragment instance.
        fetchData();
    }
}
