/*
 * Shows the home recommendation tab as a recycler view with a flexbox layout manager, filled from
 * the configured home page. Each time the fragment becomes visible to the user it makes sure an
 * adapter exists and is attached, then requests the page. The page's background and notice are
 * stored, the page goes to the adapter, and each extra element of type "tag" is fetched as a floor
 * of at most six items. The element's layoutSeq decides which of the adapter's three sections that
 * floor fills. The adapter is shared by all these callbacks.
 */
package com.brivetor.lib_common.ui.fragment;

import com.brivetor.http.net.BeanCallback;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.dr.iptv.msg.vo.PageVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseAppFragment;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.adapter.HomeRecommendAdapter;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.process.PageProcess;
import com.brivetor.process.TagProcess;

import com.brivetor.utils.LogUtils2;
import app.channel.Storage;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * <p>
 * 首页推荐
 * </p>
 */
@RequiresApi
public class HomeRecommendFragment extends BaseAppFragment {
    public static final String TAG = "HomeRecommendFragment";
    /**
     * Static, so it is shared by every instance; it is set to true when any tag floor request
     * succeeds or fails, and nothing in this class sets it back to false.
     */
    public static boolean isLoadFinish;//楼层数据是否加载完毕
    /**
     * Tab index read from the "pos" argument; it stays 0 when no arguments are set and is used to
     * look up the focus-up id.
     */
    private int mPosition;
    private HomeRecommendAdapter mAdapter;
    /**
     * Makes setAdapter run only on the first visible hint, so later hints refill the same attached
     * adapter instead of re-attaching it.
     */
    private boolean isFirst = true;
    private PageProcess mPageProcess = new PageProcess(context);
    private TagProcess mTagProcess = new TagProcess();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPosition = arguments.getInt("pos");
        }
    }


    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is a recycler view built in code, so the inflater and container are not used;
        // clipping is turned off so children can draw into the left and bottom padding.
        rootView = new MyRecyclerView(context);
        ((MyRecyclerView) rootView).setClipToPadding(false);
        ((MyRecyclerView) rootView).setClipChildren(false);
        ((MyRecyclerView) rootView).setPadding((int) getResources().getDimension(R.dimen.width_72), 0, 0, (int) getResources().getDimension(R.dimen.width_78));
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


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Both guards return before any work if the fragment is detached or the tab view is
            // not built yet; the cast requires the host activity to be a MainActivity.
            if (getActivity() == null) return;
            if (null == ((MainActivity) getActivity()).tabView) return;
            // One adapter is made and, on the first visible hint, attached; later hints refill it.
            if (mAdapter == null) {
                mAdapter = new HomeRecommendAdapter((MainActivity) getActivity(), (RecyclerView) rootView);
            }
            // Read on every visible hint, so the adapter always gets the id of the tab view's
            // current child at this position.
            int upId = ((MainActivity) getActivity()).tabView.getChildId(mPosition);
            mAdapter.setFocusUpId(upId);
            if (isFirst) {
                ((RecyclerView) rootView).setAdapter(mAdapter);
                isFirst = false;
            }
            LogUtils2.infoWithTag(TAG, "setUserVisibleHint: ");
            int eleId = ConfigManager.getProjectBean().getPageIdHome();
            BeanCallback<PageResponse> resGenericCall = new BeanCallback<PageResponse>(PageResponse.class) {
                @Override
                public void onResponse(String response, int errCode) {
                    super.onResponse(response, errCode);
                }

                @Override
                public void onSuccess(PageResponse result) {
                    // The page object is used without a null check, so a response without a page
                    // fails here.
                    PageVo page = result.getPage();
                    String bg = page.getBgImage();
                    // The page background is persisted under "img_bg" before the parent activity's
                    // background manager is prepared.
                    Storage.put("img_bg", bg);
                    parentActivity.prepareBackgroundManager();

                    String notice = result.getPage().getNotice();
                    // A null or empty notice is replaced by the default text, so Storage and
                    // MainActivity always receive a non-empty notice.
                    if(TextUtils.isEmpty(notice)){
                        notice = "升级VIP";
                    }
                    Storage.put("notice", notice);
                    if (parentActivity instanceof MainActivity) {
                        ((MainActivity) parentActivity).setNotice(notice);
                    }
                    List<ElementVo> menus = page.getExtrecs();
                    //保存至mAdapter
                    mAdapter.setPageResponse(result.getPage());
                    // A null extrecs list sends no floor requests; otherwise one request goes out
                    // per element, and each result is routed by its own element, so arrival order
                    // does not matter.
                    if (null != menus) {
                        int size = menus.size();
                        for (int i = 0; i < size; i++) {
                            reqFloor(menus.get(i));
                        }
                    }
                }
            };
            // The page is requested on every visible hint, so returning to this tab fetches it
            // again and refills the adapter.
            mPageProcess.get(eleId, resGenericCall, true);
        }
    }


    /**
     * 请求一个楼层的网络数据，根据layoutSeq判断放入哪个楼层
     */
    private void reqFloor(final ElementVo vo) {
        // Elements with an empty value are skipped, and only elements of type "tag" are requested;
        // other types are ignored.
        String value = vo.getEleValue();
        if (TextUtils.isEmpty(value))
            return;

        if (TextUtils.equals(vo.getEleType(), "tag")) {
            mTagProcess.getTagMenuList(value, new BeanCallback<MenuListResponse>(MenuListResponse.class) {
                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    // A failed floor still marks loading as finished.
                    isLoadFinish = true;
                }

                @Override
                public void onSuccess(MenuListResponse result) {
                    int layoutSeq = vo.getLayoutSeq();
                    List itemList = result.getListpb().getDataList();
                    // For more than six items, the list is shuffled in place and the first six are
                    // kept as a view. For example, 10 items give a random 6, while 4 items are all
                    // kept in their original order.
                    if (itemList.size() > 6) {
                        Collections.shuffle(itemList);
                        itemList = itemList.subList(0, 6);
                    }
                    // layoutSeq 1, 2 and 3 pick the adapter section and its title; any other value
                    // fills nothing but still marks loading finished.
                    if (layoutSeq == 1) {
                        mAdapter.setTitle1(vo.getEleName());
                        mAdapter.setNewRes(itemList);
                    } else if (layoutSeq == 2) {
                        mAdapter.setTitle2(vo.getEleName());
                        mAdapter.setRecommendRes(itemList);
                    } else if (layoutSeq == 3) {
                        mAdapter.setTitle3(vo.getEleName());
                        mAdapter.setLocalRes(itemList);
                    }
                    isLoadFinish = true;
                }
            });
        }
    }

}
