/*
 * Shows artists in a three-column grid, grouped by section tabs in a side menu. The presenter
 * delivers sections, and onSectListLoaded builds one tab for each and loads page 1 of the selected
 * tab. Focusing a tab goes through selectTab, which clears the list, resets paging and reloads.
 * Each artist reply stores that tab's server total; hasMore() compares it with the loaded count so
 * the scroll listener can call onLoadMore for the next page. A failed load rolls pageNo back, and
 * clicking an artist records the click and opens its detail page.
 */
package com.brivetor.lib_common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.vo.EnvenBusMessage;
import com.brivetor.lib_common.bean.vo.SectVo;
import com.brivetor.lib_common.cache.ContentCacheManager;
import com.brivetor.lib_common.callback.FocusCallback;
import com.brivetor.lib_common.model.impl.ArtistModel;
import com.brivetor.lib_common.presenter.ArtistPresenter;
import com.brivetor.lib_common.ui.adapter.AdapterWrapper;
import com.brivetor.lib_common.ui.adapter.ArtistAdapter;
import com.brivetor.lib_common.ui.adapter.ListCallbacks;
import com.brivetor.lib_common.utils.GridSpacingDecoration;
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;
import com.brivetor.lib_common.view.dialog.OkHttpsLoaingDialog;
import com.brivetor.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import androidx.leanback.widget.BaseGridView;
import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;
import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreScrollListener;
import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

//大腕
public class FamousActivity extends BaseTitleActivity implements AdapterView.OnItemSelectedListener, FocusCallback,
        ListCallbacks.ItemClickListener<ArtistVo>, OnLoadMoreListener {
    private RecommendTvRecyclerViewFocusCenter gridView;
    private LinearLayout titleLayout;
    private TextView totalCountView;
    private ScrollView menuScrollView;
    private ArtistAdapter artistAdapter;
    private ArtistPresenter presenter;
    private OkHttpsLoaingDialog loadingDialog;
    /**
     * selectedTab indexes both sections and tabViews. pageNo is the 1-based page last requested.
     */
    private int selectedTab = 0, pageNo = 1;
    /**
     * Server total per tab index. hasMore compares the loaded item count against it.
     */
    private final SparseIntArray totalCounts = new SparseIntArray();
    /**
     * Cleared when the server reports that its current page equals the total page count. After
     * that, loadArtists refuses to request until selectTab sets it again.
     */
    private boolean hasMore = true;
    private Handler handler = new Handler();
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            loadArtists(selectedTab);
        }
    };
    /**
     * Turns the content cache back on. keyListener posts it 500 ms after a left key press,
     * replacing any pending post.
     */
    private Runnable clearCacheRunnable = new Runnable() {
        @Override
        public void run() {
            ContentCacheManager.getInstance().setEnabled(true);
        }
    };

    //最后获得焦点的视图
    private View lastFocusedView;
    //是否需要刷新页面
    private boolean pendingRefresh;
    private List<SectVo> sections;
    /**
     * One tab view per section, indexed the same way as sections.
     */
    private View[] tabViews;
    //设置按下左键的监听器
    private BaseGridView.OnKeyInterceptListener keyListener;
    //用于展示加载更多视图的适配器
    private AdapterWrapper adapterWrapper;

    //other的编码
    private final List<String> otherCodes = new ArrayList<>();

    //焦点改变的监听器
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Each tab carries its index as its tag, so focusing a tab selects its section.
            int index = (int) v.getTag();
            if (hasFocus) {
                selectTab(index);
                // Scrolls the menu so the focused tab sits about three tab heights below the top.
                // For a 60 px tab at top 400, the scroll target is 400 - 180 = 220.
                menuScrollView.smoothScrollTo(0, v.getTop() - v.getHeight() * 3);
            }
        }
    };

    //默认获取焦点的视图
    private View defaultFocusView;
    private boolean pendingFlag = false;
    private boolean needRefreshDrama = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous);
        loadingDialog = new OkHttpsLoaingDialog(activity);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        titleLayout = findView(R.id.ll_title);
        //数据显示控件
        gridView = findView(R.id.data);
        //目录控件
        menuScrollView = findView(R.id.sv_menu);
        //总数显示的地方
        totalCountView = findView(R.id.total);
        // The presenter reports back through the callback methods below on this activity.
        presenter = new ArtistPresenter(new ArtistModel(), this);
        //选定焦点改变的监听
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        // Runs before initViews creates artistAdapter and adapterWrapper, which the artist
        // callbacks use.
        requestCategories();
        initViews();
    }

    @Override
    protected void onPause() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // currentFocusView and lastFocusView are inherited fields, captured only while still null.
        if (currentFocusView == null) {
            currentFocusView = getCurrentFocus();
            lastFocusView = currentFocusView;
        }
        // Unless focus is on a rounded card, focus returns to the tab that was selected when the
        // sections loaded.
        if (!(currentFocusView instanceof RoundedFrameLayout)) {
            if (defaultFocusView != null) {
                defaultFocusView.requestFocus();
            }
        }
    }

    private void handleArtistList(ArtistListResponse response) {
        // On page 1 the footer is reset and hidden; on later pages its loading state is only
        // ended.
        if (adapterWrapper.getFooter()!=null && pageNo <= 1) {
            adapterWrapper.getFooter().reset();
            adapterWrapper.getFooter().hide();
        } else if (adapterWrapper.getFooter() !=null&&pageNo > 1) {
            adapterWrapper.getFooter().finishLoading();
        }
        //获取分页操作
        PageBean<ArtistVo> pb = response.getPb();
        // For current page 3 of 3, this becomes false and further loadArtists calls are dropped
        // until a tab is selected again.
        hasMore=!(pb.getCur()==pb.getTotalPage());
        // The item count before this page, which is where the inserted range starts on later
        // pages.
        int positionStart = artistAdapter.getItemCount();
        // Pressing left from the grid or an item goes to the selected tab.
        gridView.setNextFocusLeftId(titleLayout.getChildAt(selectedTab).getId());
        artistAdapter.setNextFocusLeftId(titleLayout.getChildAt(selectedTab).getId());
        //设置适配器的数据源
        artistAdapter.setData(pb.getDataList());
        if (pageNo <= 1) {
            artistAdapter.notifyDataSetChanged();
            //滚动到其中一个位置
            gridView.scrollToPosition(0);
        } else {
            //局部更新
            artistAdapter.notifyItemRangeInserted(positionStart, artistAdapter.getItemCount() - positionStart);
        }
    }

    private void requestCategories() {
        presenter.getSectList(this, "artist");
    }

    //初始化View
    private void initViews() {
        findViewById(R.id.tv_search).setNextFocusDownId(R.id.data);
        findViewById(R.id.tv_history).setNextFocusDownId(R.id.data);
        findViewById(R.id.tv_favourite).setNextFocusDownId(R.id.data);
        findViewById(R.id.tv_login).setNextFocusDownId(R.id.data);
        findViewById(R.id.tv_vip).setNextFocusDownId(R.id.data);

        loginView = findViewById(R.id.tv_login);
        vipView = findViewById(R.id.tv_vip);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridView.setLayoutManager(gridLayoutManager);//提前设置LayoutManager

        //设置滚动监听
        gridView.addOnScrollListener(new LoadMoreScrollListener(gridView.getLayoutManager(), this));
        //设置item间距
        gridView.addItemDecoration(new GridSpacingDecoration(3, (int) getResources().getDimension(R.dimen.width_25), false));


        //设置按下按键监听
        keyListener = new BaseGridView.OnKeyInterceptListener() {
            @Override
            public boolean onInterceptKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    ContentCacheManager.getInstance().setEnabled(false);
                    handler.removeCallbacks(clearCacheRunnable);
                    //500毫秒后恢复
                    handler.postDelayed(clearCacheRunnable, 500);
                }
                return false;
            }
        };
        //view的宽度
        int view_width = (int) getResources().getDimension(R.dimen.width_480);
        int view_height = (int) getResources().getDimension(R.dimen.height_270);
        //初始化适配器
        artistAdapter = new ArtistAdapter(view_width, view_height, this);
        adapterWrapper =new AdapterWrapper<>(artistAdapter, gridView);
        gridView.setAdapter(adapterWrapper);
        //设置item点击监听
        artistAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //获取焦点
        view.requestFocus();
        Log.d("TAG", "onItemSelected:titlePosition"+selectedTab+"---"+position);
        // The selected position is used as a tab index, with the current pageNo.
        loadArtists(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Requests page pageNo for a tab. It returns early when hasMore is false or the index is out
     * of range, which includes the time before sections load.
     */
    private void loadArtists(int tabPosition){
        if(!hasMore){
            return;
        }
        if (sections == null || sections.size() <= tabPosition) {
            return;
        }

        SectVo section = sections.get(tabPosition);
        String code = section.getCode();

        // A section coded else, in any letter case, sends otherCodes instead of its own code.
        if (!"else".equalsIgnoreCase(code)) {
            presenter.getArtistList(this, new String[]{code}, pageNo);
        } else {
            presenter.getArtistList(this, otherCodes.toArray(new String[0]), pageNo);
        }
    }

    //切换分类选中状态
    private void selectTab(int position) {
        // Reselecting the current tab does nothing unless pendingRefresh is set, and setting it is
        // used up by this call.
        if (position == selectedTab) {
            if (!pendingRefresh) {
                return;
            } else {
                pendingRefresh = false;
            }
        }
        // Moves the selected state and the v_ban marker from the old tab to the new one.
        tabViews[selectedTab].setSelected(false);
        tabViews[selectedTab].findViewById(R.id.v_ban).setVisibility(View.GONE);
        tabViews[position].setSelected(true);
        tabViews[position].findViewById(R.id.v_ban).setVisibility(View.VISIBLE);
        if (artistAdapter != null) {
            // The list is emptied before paging is reset, so hasMore and the footer start from
            // zero items.
            artistAdapter.setData((List<ArtistVo>) null);
        }
        hasMore = true;
        // Paging restarts at page 1 for the new tab.
        pageNo = 1;
        selectedTab = position;
        loadArtists(selectedTab);
    }

    @Override
    public void onSectListLoaded(List<SectVo> sects) {
        // One tab a section (opera_menu_item_layout), its index as tag; the first section's artists load at once.
        sections = sects;
        titleLayout.removeAllViews();
        tabViews = new View[sects.size()];
        for (int i = 0; i < sects.size(); i++) {
            View tab = View.inflate(this, R.layout.opera_menu_item_layout, null);
            ((TextView) tab.findViewById(R.id.tv_name)).setText(sects.get(i).getName());
            tab.setTag(i);
            // Generated ids let the grid and the adapter point left focus at a tab.
            tab.setId(View.generateViewId());
            tab.setOnFocusChangeListener(focusListener);
            // Pressing right from any tab moves into the grid.
            tab.setNextFocusRightId(R.id.data);
            tabViews[i] = tab;
            titleLayout.addView(tab);
        }
        // With no sections no tab exists and nothing loads, so the loading dialog stays up.
        if (sects.isEmpty()) {
            return;
        }
        // The tab at selectedTab, which is 0 on the first load, becomes the default focus used by
        // onResume.
        defaultFocusView = tabViews[selectedTab];
        tabViews[selectedTab].setSelected(true);
        tabViews[selectedTab].findViewById(R.id.v_ban).setVisibility(View.VISIBLE);
        loadArtists(selectedTab);
    }

    @Override
    public void onArtistListLoaded(ArtistListResponse response) {
        // Stored under the tab selected when the reply arrives, so hasMore() compares against that
        // tab's total.
        totalCounts.put(selectedTab, response.getPb().getTotalCount());
        totalCountView.setText(getString(R.string.total_count, totalCounts.get(selectedTab)));
        handleArtistList(response);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Hidden, not dismissed; onPause and onDestroy dismiss it.
            loadingDialog.hide();
        }
    }

    @Override
    public void onArtistClicked(ArtistVo item, int position) {

        //记录日志
        SectVo section = sections.get(selectedTab);

        PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
        pageOnclickRecordBean.setButtonName("lyhmj_" + section.getCode());
        pageOnclickRecordBean.setButtonByName(section.getName());
        pageOnclickRecordBean.setValue(item.getCode());
        pageOnclickRecordBean.setPosition(position);
        pageOnclickRecordBean.setType("art");
        recorder.recordOnclick(pageOnclickRecordBean);


        ArtistDetailActivity2.start(this, item.getCode());
    }

    @Override
    public void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // Only gained focus updates it; losing focus keeps the previous view.
            this.lastFocusedView = view;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the dialog, presenter, adapter and pending handler callbacks before
        // super.onDestroy.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        //清理资源
        this.keyListener = null;
        this.loadingDialog = null;
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        if (artistAdapter != null) {
            artistAdapter.clearData();
            artistAdapter.release();
        }
        artistAdapter = null;
        if (this.handler != null) {
            this.handler.removeCallbacks(this.loadRunnable);
            this.handler.removeCallbacks(this.clearCacheRunnable);
        }
        this.loadRunnable = null;
        this.clearCacheRunnable = null;
        this.handler = null;

        // Re-enabled here because removing a pending clearCacheRunnable above would otherwise
        // leave the cache off.
        ContentCacheManager.getInstance().setEnabled(true);
        super.onDestroy();
        // Undoes the registration made in onCreate.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    protected int getDefaultBackgroundRes() {
        return 0;
    }

    @Override
    public boolean hasMore() {
        // With 24 items loaded and a total of 30 this is true. A tab whose total is not yet known
        // reads 0 from the SparseIntArray, so the result is false.
        return artistAdapter.getItemCount() < totalCounts.get(selectedTab);
    }

    @Override
    public void onLoadMore() {
        //加载更多数据
        ++pageNo;
        Log.d("TAG", "onChildFocusChange: 数据要刷新"+pageNo+"---");
        loadArtists(selectedTab);
    }

    @Override
    public void onLoadError(String errorMessage) {
        //加载失败时结束加载更多
        if (pageNo > 1) {
            pageNo--;
        }
        if(adapterWrapper.getFooter()!=null){
            adapterWrapper.getFooter().finishLoading();

        }
        ToastUtils.showToastMessage(this,errorMessage);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    protected void onStop() {
        if(needRefreshDrama){
            // Once set, the flag stays set, so every later onStop posts set_Drama again.
            EventBus.getDefault().post(new EnvenBusMessage("set_Drama"));
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK for request code 4097 sets the flag.
            if (requestCode == 4097) {
                needRefreshDrama = true;

            }
        }
    }
}
