/*
 * Builds the page shown before a search: a vertical list of hot search words, a grid of up to 12
 * recommended albums, and a no-result layout. onCreateView registers with EventBus, reuses the
 * root view across calls, then finds the views and runs initViews, which installs each adapter
 * before starting its request so that the response has an adapter to update. The shared hotWords
 * list and the album adapter's list are filled by network callbacks. searchInRightPanel later
 * replaces the album list with results for a letter and switches between the result and no-result
 * views. Focus on and clicks of hot words are reported through OnHotWordClickListener, and
 * EventBusHideLeftPanel events switch the grid between 5 and 3 columns.
 */
package com.brivetor.libsearch.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dr.iptv.msg.req.search.MenuListRequest;
import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseFragment;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.datasource.remote.CommonRemoteDataSource;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.adapter.ElementVoAdapter2;
import com.brivetor.lib_common.ui.adapter.ItemCallback;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.libsearch.act.EventBusHideLeftPanel;
import com.brivetor.libsearch.bean.HotListResponse;
import com.brivetor.process.TagProcess;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.constant.ConfigManager;
import app.focus.FocusListenerUtils;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

/**
 * 搜索前，推荐页，展示的 (右侧热搜词 + 大家都在搜 底部专辑列表)
 */
public class SearchRecommendFragment extends BaseFragment {


    public static final String TAG = "SearchRecommendFragment";
    /**
     * Kept across onCreateView calls, so the same view tree is returned instead of inflating a new
     * one.
     */
    private View rootView2;
    private RecyclerView hotWordRecycler;
    private RelativeLayout noResultLayout;
    private MyRecyclerView everyoneWatchingList;
    private TextView searchingLabel;
    private TextView watchingLabel;
    private RecyclerView.Adapter<HotWordViewHolder> hotWordAdapter;
    private ElementVoAdapter2 albumAdapter;
    /**
     * Backing list of hotWordAdapter. loadHotWords refills it in place, so the adapter keeps the
     * same reference.
     */
    private final List<HotWord> hotWords = new ArrayList<>();
    /** 热搜词数据源 */
    private com.brivetor.lib_common.datasource.remote.CommonRemoteDataSource hotWordSource;
    /**
     * Set through setHotWordClickListener; it stays null until that method is called.
     */
    private OnHotWordClickListener hotWordClickListener;

    public interface OnHotWordClickListener {
        void onHotWordClick(String keyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // onCreateView can run again for the same instance, and registration lasts until
        // onDestroy. The check stops a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (rootView2 == null) {
            rootView2 = inflater.inflate(R.layout.fragment_search_recommend, container, false);
        } else {
            //防止多次调用重复加载
            container.removeView(rootView2);
        }
        // Runs on every onCreateView, so the adapters, listeners and both requests are set up
        // again each time the view is created.
        findViews(rootView2);
        initViews();
        return rootView2;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy rather than in onDestroyView, to match the registration that
        // survives view re-creation.
        EventBus.getDefault().unregister(this);
        if (hotWordSource != null) {
            // Cancels any hot-list request still pending, so its callback does not touch views
            // after the fragment is destroyed.
            hotWordSource.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusHideLeftPanel event) {
        //根据搜索面板位置判断 列数
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), event.isHidden() ? 5 : 3);
        // Replaces the layout manager on each event, which also drops the span lookup set in
        // setupAlbumList; that lookup returned 1 for every item anyway.
        everyoneWatchingList.setLayoutManager(layoutManager);
    }

    private void findViews(View rootView) {
        // Use the actual IDs from fragment_search_recommend.xml
        hotWordRecycler = rootView.findViewById(R.id.recycler_view_tv_right_center);
        noResultLayout =  rootView.findViewById(R.id.rel_search_unresult);
        everyoneWatchingList =  rootView.findViewById(R.id.recycler_view_everybody_watching);
        searchingLabel =  rootView.findViewById(R.id.text_view_everybody_searching);
        watchingLabel =  rootView.findViewById(R.id.text_view_everybody_watching);
    }

    public static SearchRecommendFragment newInstance() {
        return new SearchRecommendFragment();
    }



    private void loadRecommendAlbums() {
        String tagIP = ConfigManager.getProjectBean().getTagIPRecommend();
        TagProcess process = new TagProcess();
        process.getTagMenuList(tagIP, new BeanCallback<MenuListResponse>(MenuListResponse.class) {
            @Override
            public void onSuccess(MenuListResponse response) {
                List<ListVo> data = response.getListpb().getDataList();
                int size = data.size();
                // Shows at most 12 albums. With 20 items the first 12 are shown, with 5 items all
                // 5 are shown, and with 0 items the adapter's list is left as it was, although
                // notify still runs.
                if (size > 12) {
                    albumAdapter.setVoList(data.subList(0, 12));
                } else if (size > 0) {
                    albumAdapter.setVoList(data.subList(0, size));
                }
                albumAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(Exception e) {
                super.onError(e);
                // 推荐拉取失败：隐藏“大家都在搜”区域
                watchingLabel.setVisibility(View.INVISIBLE);
                everyoneWatchingList.setVisibility(View.INVISIBLE);
            }

        });
    }

    /**
     * 加载热搜词列表
     */
    private void loadHotWords() {
        // Created on first use and then reused; onDestroy cancels it through this field.
        if (hotWordSource == null) {
            hotWordSource = new com.brivetor.lib_common.datasource.remote.CommonRemoteDataSource();
        }
        LogUtils2.infoWithTag(TAG, "hotwords getHotList request start");
        hotWordSource.loadHotList(new tv.prisazo.cn.libfocuslayout.mvp.ResultCallback<HotListResponse>() {
            @Override
            public void onGetDataSuccess(HotListResponse response) {
                List<String> list = null;
                if (response != null) {
                    list = response.getWordList();
                }
                // A null response or an empty list leaves the words shown before in place.
                if (list == null || list.isEmpty()) {
                    LogUtils2.errorWithTag(TAG, "hotwords getHotList success but empty data");
                    return;
                }

                // The old words are cleared only after a non-empty list is confirmed.
                hotWords.clear();
                for (int i = 0; i < list.size(); i++) {
                    String word = list.get(i);
                    if (TextUtils.isEmpty(word)) {
                        continue;
                    }
                    String rank;
                    // The rank follows the position in the server list, not among the kept words.
                    // If item 0 is empty, item 1 still gets "TOP2 ★★" and no row shows TOP1. From
                    // the fourth item on, the rank is "".
                    if (i == 0) {
                        rank = "TOP1 ★★★";
                    } else if (i == 1) {
                        rank = "TOP2 ★★";
                    } else if (i == 2) {
                        rank = "TOP3 ★";
                    } else {
                        rank = "";
                    }
                    hotWords.add(new HotWord(rank, word));
                }

                if (hotWords.isEmpty()) {
                    return;
                }
                if (hotWordAdapter != null) {
                    hotWordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    private void initViews() {
        // Initialize hot words
        setupHotWordList();
        loadHotWords();
        // 初始化“大家都在搜”默认显示逻辑
        setupAlbumList();
        loadRecommendAlbums();
    }

    @SuppressLint("RestrictedApi")
    private void setupAlbumList() {
        // Starts with 3 columns and one span per item. onEvent may later change the column count.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        everyoneWatchingList.setLayoutManager(layoutManager);
        albumAdapter = new ElementVoAdapter2(baseActivity);
        albumAdapter.setLayoutId(R.layout.item_1_of_4_search_recommend_large);
        everyoneWatchingList.setAdapter(albumAdapter);
        albumAdapter.setListener(new ItemCallback() {
            @Override
            public void onItemClick(View v, int position) {
            }
            @Override
            public void onItem(Object view, int position) {
                // position indexes the adapter's current list, which loadRecommendAlbums or
                // searchInRightPanel may have replaced. The album opens by its code with type
                // "vlist".
                ListVo vo = (ListVo) albumAdapter.getVoList().get(position);
                String code = vo.getCode();
                AlbumDetailsActivity.startAlbumDetailsOfType(baseActivity, code, "vlist");
            }
        });
    }

    private void setupHotWordList() {
        // Vertical list that is not reversed, so the TOP1 word sits at the top.
        hotWordRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL, false));
        hotWordAdapter = new RecyclerView.Adapter<HotWordViewHolder>() {
            @Override
            public HotWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_hot_word, parent, false);
                return new HotWordViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(HotWordViewHolder holder, int position) {
                HotWord hotWord = hotWords.get(position);
                holder.rankView.setText(hotWord.rank);
                // Rows without a rank hide the badge with GONE, so it takes up no space.
                holder.rankView.setVisibility(hotWord.rank.isEmpty() ? View.GONE : View.VISIBLE);
                holder.wordView.setText(hotWord.word);
                // Set navigation ids on bind
                holder.itemView.setNextFocusRightId(R.id.recycler_view_everybody_watching);
                holder.itemView.setNextFocusLeftId(R.id.bt_new_del_26);
                // 获得焦点时回调热搜词
                FocusListenerUtils.setFocusListener(holder.itemView, (v, hasFocus) -> {
                    if (hasFocus) {
                        hotWordClickListener.onHotWordClick(hotWord.word);
                    }
                });
                // 点击时回调热搜词
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click reports the word only when a listener is set and the word is not
                        // empty.
                        if (hotWordClickListener != null && !TextUtils.isEmpty(hotWord.word)) {
                            hotWordClickListener.onHotWordClick(hotWord.word);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return hotWords.size();
            }
        };
        hotWordRecycler.setAdapter(hotWordAdapter);
        hotWordRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Empty input returns without a request. Otherwise the letter is lowercased, for example "A"
     * becomes "a", and page 1 of the configured search type is requested.
     */
    public void searchInRightPanel(String letter) {
        if (TextUtils.isEmpty(letter)) {
            return;
        }
        String lowerLetter = letter.toLowerCase();
        MenuListRequest request = new MenuListRequest();
        request.setResType(ConfigManager.getProjectBean().getSearchResType());
        request.setType(String.valueOf(ConfigManager.getProjectBean().getSearchType()));
        request.setSongType(1);
        request.setCur(1);
        request.setNodeCode("");
        request.setLetter(lowerLetter);
        // The page size of 12 matches the 12-item cap applied to the results below.
        request.setPageSize(12);
        String searchApi = ConstantHost.getInstant().search_menu_list();
        HttpClient.request(this.activity, searchApi, "", request,
                new BeanCallback<MenuListResponse>(MenuListResponse.class) {
                    @Override
                    public void onSuccess(MenuListResponse response) {
                        // A non-success code, or a missing or empty data list at any level, shows
                        // the no-result state and leaves the album adapter unchanged.
                        if (response == null || response.getCode() != ConstantCode.code_success || response.getListpb() == null
                                || response.getListpb().getDataList() == null || response.getListpb().getDataList().isEmpty()) {
                            setResultVisible(false);
                            LogUtils2.errorWithTag(TAG, "searchInRightPanel empty, letter=" + lowerLetter);
                            return;
                        }
                        List<ListVo> data = response.getListpb().getDataList();
                        int size = data.size();
                        // Caps the list at 12 items. The else branch shows the whole list, which
                        // here is known to be non-empty.
                        if (size > 12) {
                            albumAdapter.setVoList(data.subList(0, 12));
                        } else {
                            albumAdapter.setVoList(data.subList(0, size));
                        }
                        albumAdapter.notifyDataSetChanged();
                        setResultVisible(true);
                        LogUtils2.infoWithTag(TAG, "searchInRightPanel success, size=" + size + ", letter=" + lowerLetter);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // A network or parse error shows the same no-result state as an empty
                        // result.
                        setResultVisible(false);
                        LogUtils2.errorWithTag(TAG, "searchInRightPanel failed, letter=" + lowerLetter);
                    }
                }, false);
    }

    // Show or hide result layout
    public void setResultVisible(boolean visible) {
        // Switches between the no-result layout and the hot-word section, and sets where D-pad up
        // leads from the album grid. It reads the views found by findViews, so it can only be
        // called after onCreateView.
        if (visible) {
            noResultLayout.setVisibility(View.GONE);
            searchingLabel.setVisibility(View.VISIBLE);
            hotWordRecycler.setVisibility(View.VISIBLE);
            // 有结果时：上键回到热搜词列表
            everyoneWatchingList.setNextFocusUpId(hotWordRecycler.getId());
        } else {
            noResultLayout.setVisibility(View.VISIBLE);
            searchingLabel.setVisibility(View.GONE);
            hotWordRecycler.setVisibility(View.GONE);
            // 无结果时：上键不指定跳转
            everyoneWatchingList.setNextFocusUpId(View.NO_ID);
        }
    }

    /**
     * Immutable pair of a rank label and a word; an empty rank means no badge is shown.
     */
    private static class HotWord {
        private final String rank;
        private final String word;

        HotWord(String rank, String word) {
            this.rank = rank;
            this.word = word;
        }
    }

    public void setHotWordClickListener(OnHotWordClickListener listener) {
        this.hotWordClickListener = listener;
    }

    /**
     * Caches the two text views of each row so that onBindViewHolder does not have to look them up
     * again.
     */
    private static class HotWordViewHolder extends RecyclerView.ViewHolder {
        private final TextView rankView;
        private final TextView wordView;

        HotWordViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tv_top_rank);
            wordView = itemView.findViewById(R.id.tv_hot_word);
        }
    }
}
