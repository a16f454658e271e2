/*
 * Loads a page layout for the PAGE_ID argument, keeps the floors meant for tv or pad clients and
 * shows them in a vertical list through NewChannelAdapter. If the fragment is not added, the
 * request fails or no floor survives filtering, it puts a ChannelFragment for the same navigation
 * position and page id into frame_layout instead, deferred through DelayedExecutor. setupViews
 * reads the navigation position, and loadData reads the page id and name and starts the fetch;
 * renderPage uses all three.
 */
package com.brivetor.libsearch.newdata;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.core.utils.DelayedExecutor;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter;
import com.brivetor.lib_common._base.universal.BaseAppFragment;
import com.brivetor.lib_common.bean.response.OttNewPageResponse;
import com.brivetor.lib_common.databinding.NewFragmentChannelBinding;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.fragment.ChannelFragment;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;
import com.brivetor.libsearch.newdata.layout.NewChannelAdapter;
import com.brivetor.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import app.ui.BackToTopEvent;

import org.greenrobot.eventbus.EventBus;

public class NewChannelFragment extends BaseAppFragment {

    private String pageId;
    private String pageName;
    /**
     * Index into the main tab strip; 0 unless the NAVIGATION_POSTION argument sets it.
     */
    private Integer navPosition = 0;

    private NewChannelAdapter adapter;

    private void renderPage(OttNewPageResponse response){
        // A detached fragment or a missing response, page or floor list falls back to
        // ChannelFragment.
        if (!isAdded() || response == null || response.page == null || response.page.floors.isEmpty()){
            replaceChannelFragmentLater();
            return;
        }

        List<OttNewPageResponse.Floor> floors = response.page.floors;
        List<OttNewPageResponse.Floor> filteredList = new ArrayList<>();
        if (!floors.isEmpty()){
            // A floor is kept only if it is non-null and has applyApps. Its partType must be
            // floor, layrec or dynrec, it must not carry either of the two fixed part names, and
            // applyApps must contain "tv" or "pad" as a substring.
            for (OttNewPageResponse.Floor floor : floors){
                if (floor == null) continue;
                if (TextUtils.isEmpty(floor.applyApps)) continue;
                if (!isValidFloor(floor)) continue;
                if (TextUtils.equals(floor.partName, "\u9996\u5c4f")
                || TextUtils.equals(floor.partName, "_\u9996\u9875_")) continue;
                if (!floor.applyApps.contains("tv") && !floor.applyApps.contains("pad")) continue;
                LogUtils2.log(tag, "floor " + floor.partName + " " + floor.partId + " " + floor.applyApps);

                filteredList.add(floor);
            }

        }

        if (filteredList.isEmpty()) {
            replaceChannelFragmentLater();

        } else {
            adapter = new NewChannelAdapter(getActivity(), filteredList, false);

            if (getActivity() instanceof MainActivity) {
                // Only when hosted in MainActivity, the adapter gets the id of the tab at
                // navPosition as its focus-up target.
                adapter.setFocusUpId(((MainActivity) getActivity()).tabStrip.getChildId(navPosition));
            }

            RecyclerView rv = rootView.findViewById(R.id.recycler_view);
            if (null != rv) {
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv.setNestedScrollingEnabled(false);
                // Keeps up to 20 offscreen item views cached for reuse.
                rv.setItemViewCacheSize(20);
                rv.setDrawingCacheEnabled(true);
                rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            }

            if (adapter != null) {
                adapter.setOnItemClickListener(new BaseNormalAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object o, int i) {
                        // Only clicks on the last adapter item act: rl_more opens the full list,
                        // and rl_back_top scrolls sv_home to the top and posts BackToTopEvent.
                        if (i == adapter.getItemCount() - 1) {
                            if (view != null) {
                                if (R.id.rl_more == view.getId()) {
                                    baseActivity.navigator.openAllList("", "");
                                } else if (R.id.rl_back_top == view.getId()) {
                                    SmoothVerticalScrollView refreshableView = rootView.findViewById(R.id.sv_home);
                                    refreshableView.smoothScrollTo(0, 0);
                                    EventBus.getDefault().post(new BackToTopEvent());
                                }
                            }
                        }
                    }
                });

                adapter.setFirstKey(pageId);
                adapter.setSecondKey(pageName);
            }
        }
    }

    private boolean isValidFloor(OttNewPageResponse.Floor floor){
        // A null or empty partType, or any value besides the three listed, rejects the floor.
        if (floor == null || TextUtils.isEmpty(floor.partType)) return false;
        return TextUtils.equals(floor.partType, "floor") || TextUtils.equals(floor.partType, "layrec") || TextUtils.equals(floor.partType, "dynrec");
    }

    private void replaceChannelFragment(){
        // Checked again because this runs later through DelayedExecutor, when the fragment may
        // already be removed.
        if (!isAdded()) return;
        // commitAllowingStateLoss lets the replacement go through even after the state has been
        // saved.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_layout,
                ChannelFragment.Factory.newInstance(navPosition, pageId)).commitAllowingStateLoss();
    }

    public static NewChannelFragment newInstance(){
        return new NewChannelFragment();
    }

    public static NewChannelFragment newInstanceWithArgs(int position, String pageId, String pageName) {

        Bundle bundle = new Bundle();
        // These keys, spelled exactly as here, must match the reads in setupViews and
        // loadPageData.
        bundle.putInt("NAVIGATION_POSTION", position);
        bundle.putString("PAGE_ID", pageId);
        bundle.putString("PAGE_NAME", pageName);
        NewChannelFragment fragment = new NewChannelFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void replaceChannelFragmentLater(){
        // Runs replaceChannelFragment through DelayedExecutor instead of inside the current call.
        DelayedExecutor.getInstance().execute(this::replaceChannelFragment);
    }

    private void loadPageData() {
        // Arguments are read again on each load; without them pageId and pageName stay null, and
        // the fetch is sent with a null code.
        Bundle arguments = getArguments();
        if(arguments != null) {
            pageId = arguments.getString("PAGE_ID");
            pageName = arguments.getString("PAGE_NAME");
        }

        LogUtils2.errorWithTag(tag, "getPageData pageId " + pageId);

        NewPageRepository.fetchPage(this.pageId, new BeanCallback<OttNewPageResponse>(OttNewPageResponse.class) {
            @Override
            public void onSuccess(OttNewPageResponse pageInfo) {
                renderPage(pageInfo);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // Success and error both end in renderPage; the error path passes null to reach
                // the fallback.
                renderPage(null);
            }
        });
    }

    private NewFragmentChannelBinding binding;

    @Override
    protected View createView() {
        binding = NewFragmentChannelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getPageTag() {
        // Appends pageId, so each page instance gets its own tag.
        return tag + "--" + pageId;
    }


    @Override
    public void loadData() {
        loadPageData();

    }

    @Override
    public void setupViews() {
        Bundle arguments = getArguments();
        if(arguments != null) {
            navPosition = arguments.getInt("NAVIGATION_POSTION", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter's items and click listener on destroy.
        if (adapter != null) {
            adapter.clear();
            adapter.setOnItemClickListener(null);
            adapter = null;
        }
    }

}
