/*
 * Shows a two-pane TV browser: tags fetched through menuPresenter become focusable rows on the
 * left, and focusing a row loads that tag's content page by page into a three-column grid on the
 * right. onCreate builds the grid before asking for tags. onTagListLoaded then inflates the rows
 * and focuses one, whose focus listener calls selectTag; after a 300 ms delay that runs loadMenu,
 * and the result comes back through onMenuListLoaded to showMenuItems. Scrolling near the end
 * calls onLoadMore, which raises pageNumber and requests the next page, and onError rolls it back.
 * The shared fields selection, pageNumber, loadingMore and totalCounts tie these steps together,
 * and clicking an item records the click and opens album details.
 */
package com.brivetor.lib_common.ui.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.bean.vo.TagVo;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.cache.ContentCacheManager;
import com.brivetor.lib_common.callback.LoadMoreCallback;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.data.repository.MenuRepository;
import com.brivetor.lib_common.presenter.MenuPresenter;
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;
import com.brivetor.lib_common.view.dialog.OkHttpsLoaingDialog;
import com.brivetor.lib_common.widget.adapter.MenuAdapter;
import com.brivetor.lib_common.ui.adapter.AdapterWrapper;

import base.common.util.DecorViewHelper;
import com.brivetor.utils.ToastUtils;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.LogUtils2;

import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreScrollListener;
import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 1. 点击左侧标签，右侧数据发生变化
 * 2. 右侧数据按页加载，默认是第一页，滑动到末尾时会自动加载更多的内容。
 * 3. 默认选择 KEY_CATEGORYCODE 对应的标签，没有则选择第0个标签
 * 4. 点击内容时，进入专辑详情界面
 */
@RequiresApi
public class OperaListActivity extends BaseActivity implements AdapterView.OnItemSelectedListener
        , MenuAdapter.MenuAdapterListener<ListVo>, OnLoadMoreListener, LoadMoreCallback {

    private DecorViewHelper decorViewHelper;
    private RecommendTvRecyclerViewFocusCenter focusCenterList;
    private LinearLayout titleContainer;
    private View[] titleViews;
    private TextView totalCountView;
    private OkHttpsLoaingDialog loadingDialog;
    private ScrollView leftScrollView;
    /**
     * Shared by all delayed tasks of this screen; onDestroy removes this activity's tasks from it.
     */
    private final static Handler uiHandler = new Handler();
    private String categoryCode;

    /**
     * Total item count per tag, keyed by tag index; SparseIntArray.get returns 0 for a tag whose
     * first page has not arrived, so hasMore is false until then.
     */
    private final SparseIntArray totalCounts = new SparseIntArray();
    /**
     * The 1-based page of the selected tag that is shown or being requested; selectTag resets it
     * to 1 and loadMoreTask raises it before each request.
     */
    private int pageNumber = 1;
    private MenuAdapter menuAdapter;
    private AdapterWrapper wrapperAdapter;
    private LoadMoreScrollListener scrollListener;
    private MenuPresenter menuPresenter = new MenuPresenter(new MenuRepository(), this);
    private final String sessionId = UUID.randomUUID().toString();
    /**
     * Index of the selected tag in titles and titleViews, or -1 before any tag is selected.
     */
    private int selection = -1;
    private List<TagVo> titles = new ArrayList<>();
    /**
     * lastposition and curposition drive the selection shift in onTagListLoaded; count stays 0
     * until the first tag list has been shown.
     */
    private int lastposition = -1, curposition = -1, count = 0;
    private boolean forceReselect = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An optional tag id to preselect; the "value" extra optionally overrides the tag list id,
        // see loadData.
        categoryCode = getIntent().getStringExtra("KEY_CATEGORYCODE");
        list_id = getIntent().getStringExtra("value");

        setContentView(R.layout.activity_opera);
        decorViewHelper = new DecorViewHelper(this, false);
        decorViewHelper.attach(getWindow().getDecorView());
        decorViewHelper.attach(getWindow().getDecorView());

        titleContainer = findViewById(R.id.ll_title);
        focusCenterList = findViewById(R.id.data);
        totalCountView = findViewById(R.id.total);
        leftScrollView = findViewById(R.id.sv_left);
        loadingDialog = new OkHttpsLoaingDialog(this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);

        // The grid must exist before loadData, because the tag callback reads focusCenterList's id
        // and moves focus between rows and grid.
        setupRecyclerView(); //右侧内容列表的初始化
        loadData();//左侧标签数据的加载
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are throttled; up events always pass. Example of a held key
        // repeating every 100 ms: the first down passes and resets the counter, the next two are
        // consumed as the counter reaches 100 and then 200, and the fourth passes because the
        // counter exceeds 150, so about one in three repeats gets through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // 连续快速按键（间隔不超过150ms）时丢弃按键事件
            long currTime = SystemClock.elapsedRealtime();
            long deltaTime = currTime - lastKeyEventTime;
            lastKeyEventTime = currTime;
            if (keyRepeatElapsed > 150 || deltaTime > 150) {
                keyRepeatElapsed = 0;
            } else {
                keyRepeatElapsed += deltaTime;
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Time accumulated by consumed key events since the last event that was let through.
     */
    private long keyRepeatElapsed;
    private long lastKeyEventTime;


    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (menuAdapter != null) {
            menuAdapter.appendData(null);
        }
        loadingDialog = null;
        menuAdapter = null;
        // Pending tasks are removed before their fields are nulled, because the handler is static
        // and would otherwise still run them after the activity is gone.
        uiHandler.removeCallbacks(loadMoreTask);
        uiHandler.removeCallbacks(loadTagTask);
        uiHandler.removeCallbacks(clearCacheTask);
        loadMoreTask = null;
        loadTagTask = null;
        clearCacheTask = null;
        if (wrapperAdapter != null) {
            wrapperAdapter.getFooter().finishLoading();
        }
        ContentCacheManager.getInstance().setEnabled(true);
        if (menuPresenter != null) menuPresenter.destroy();
        menuPresenter = null;
        super.onDestroy();
        if (decorViewHelper != null) decorViewHelper.release();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("BaseActivity", "onItemSelected: " + position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    private int tag_position = 0;      //标签里面的位置

    /**
     * 这里主要是右侧内容栏的设置
     */
    private void setupRecyclerView() {
        // Three columns; pressing left from the leftmost cell finds no target inside the grid, so
        // focus goes back to the currently selected tag row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Nullable
            @Override
            public View onInterceptFocusSearch(@NonNull View focused, int direction) {
                if (direction == View.FOCUS_LEFT) {
                    View fleft = FocusFinder.getInstance().findNextFocus(focusCenterList, focused, View.FOCUS_LEFT);
                    if (fleft == null) {
                        return (titleViews[selection]);
                    }
                }
                return super.onInterceptFocusSearch(focused, direction);
            }
        };
        focusCenterList.setLayoutManager(layoutManager);
        menuAdapter = new MenuAdapter(this);
        wrapperAdapter = new AdapterWrapper<>(menuAdapter, focusCenterList);
        focusCenterList.setAdapter(menuAdapter);
        // The wrapper, set last, is the adapter the grid actually uses; menuAdapter holds the
        // items and the wrapper supplies the footer used by showMenuItems and onError.
        focusCenterList.setAdapter(wrapperAdapter);
        // Bound to the initial layout manager; loadMenu swaps in a fresh listener for every
        // request.
        scrollListener = new LoadMoreScrollListener(focusCenterList.getLayoutManager(), this);
        focusCenterList.addOnScrollListener(scrollListener);

        menuAdapter.setMenuAdapterListener(this);//绑定内容点击监听事件
    }


    private void loadData() { // 加载标签列表
        // Without a "value" extra, the tag list id falls back to the project configuration.
        if (TextUtils.isEmpty(list_id)) {
            list_id = ConfigManager.getProjectBean().getTagHomeTypeId();  //加载的标签
        }
        menuPresenter.loadTags(this, list_id);
    }

    private Runnable clearCacheTask = new Runnable() {
        @Override
        public void run() {
            ContentCacheManager.getInstance().setEnabled(true);
        }
    };

    /**
     * Runs 300 ms after the last selectTag, so moving quickly across several tags loads only the
     * one where focus stops.
     */
    private Runnable loadTagTask = new Runnable() {
        @Override
        public void run() {
            loadMenu(selection);
        }
    };

    private boolean loadingMore = false;

    @Override
    public boolean hasMore() {
        // Example: 30 items shown and a total of 45 gives true; equal counts, or no count yet,
        // give false.
        return menuAdapter.getItemCount() < totalCounts.get(selection); // 用来判断是否需要加载更多的数据
    }

    @Override
    public void onLoadMore() {
        uiHandler.removeCallbacks(loadMoreTask);
        // Cancels any pending request so repeated scroll callbacks collapse into one; the delay is
        // 800 ms while still on the first page and 200 ms after that.
        uiHandler.postDelayed(loadMoreTask, pageNumber == 1 ? 800 : 200); //这里设置一个延时，第一页的延时更长
    }

    private Runnable loadMoreTask = new Runnable() {
        @Override
        public void run() {
            // loadingMore stays true until showMenuItems or onError clears it, so only one page is
            // in flight at a time; pageNumber rises before loadMenu so the request asks for the
            // next page.
            if (!loadingMore) {
                loadingMore = true;
                pageNumber++;
                Log.d("TAG", "onChildFocusChange: 数据要刷新" + pageNumber + "---");
                // For tag indexes 1 and 2 no page is requested, and loadingMore remains set until
                // selectTag resets it.
                if (selection != 1 && selection != 2) {
                    loadMenu(selection);
                }
            }
        }
    };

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
        // Stores the focused view only when no focus view has been stored yet.
        if (currentFocusView == null) lastFocusView = currentFocusView = getCurrentFocus();
    }

    private String list_id;

    private void selectTag(int position) {
        // A negative or repeated position is ignored unless onTagListLoaded has set forceReselect, which
        // forces the same tag to be selected again once.
        if (position < 0 || selection == position) {
            if (!forceReselect) return;
            forceReselect = false;
        }
        // Clears the highlight and the v_ban marker of the previously selected row.
        if (selection >= 0) {
            titleViews[selection].setSelected(false);
            titleViews[selection].findViewById(R.id.v_ban).setVisibility(View.GONE);
        }
        titleViews[position].setSelected(true);
        titleViews[position].findViewById(R.id.v_ban).setVisibility(View.VISIBLE);
        selection = position;
        // The dialog stays up until onMenuListLoaded, onError or onPause dismisses it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Stops the grid, drops its items and resets paging so the new tag starts from page 1 with
        // no pending load-more.
        focusCenterList.stopScroll();
        if (menuAdapter != null) {
            menuAdapter.appendData(null);
        }
        pageNumber = 1;
        menuPresenter.cancel();
        loadingMore = false;
        uiHandler.removeCallbacks(loadMoreTask);
        uiHandler.removeCallbacks(loadTagTask);
        uiHandler.postDelayed(loadTagTask, 300);
    }

    @Override
    public void onTagListLoaded(TagListResponse tagListResponse) {
        // Rebuilds every row from scratch on each call, so titleViews is replaced and its indexes
        // match titles.
        titles.clear();
        titles.addAll(tagListResponse.getTags());
        titleContainer.removeAllViews();
        if (!TextUtils.isEmpty(categoryCode)) {
            // A categoryCode that matches no tag yields index 0.
            tag_position = indexOfTagId(categoryCode);
        }
        titleViews = new View[titles.size()]; //这里是动态生成了标签部分的内容的。
        for (int i = 0; i < titles.size(); i++) {
            TagVo title = titles.get(i);
            View titleItemView = View.inflate(this, R.layout.opera_menu_item_layout, null);//创建一个子布局
            TextView titleView = titleItemView.findViewById(R.id.tv_name); //获取左侧的name的值
            titleView.setText(title.getName());
            // The index stored as the view tag is what menuFocusListener reads to know which tag
            // gained focus.
            titleItemView.setTag(i);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleItemView.setId(View.generateViewId());
            } else {
                titleItemView.setId(View.generateViewId());
            }
            titleItemView.setId(View.generateViewId());
            titleItemView.setOnFocusChangeListener(menuFocusListener);
            // Pressing right from any row moves focus into the grid.
            titleItemView.setNextFocusRightId(focusCenterList.getId());
            titleViews[i] = titleItemView;
            titleContainer.addView(titleViews[i]);
        }
        for (View view : titleViews) {
            LogUtils2.debug("BaseActivity", "id= " + view.getId());
        }
        // When lastposition and curposition differ and a tag above index 0 is selected, the
        // selection shifts by one: up when curposition is 1, down otherwise, except that index 1
        // keeps its place and is focused again.
        if (lastposition != -1) {
            if (lastposition != curposition) {
                if (selection > 0) {
                    if (curposition == 1) {
                        if (selection >= 6) {
                            // Scrolls the left list toward the row; for example, selection 8
                            // scrolls to three times width_200, and near the end of the list a
                            // posted task adds one more width_200.
                            leftScrollView.smoothScrollTo(0, ((int) (getResources().getDimension(R.dimen.width_200)) * (selection - 5)));
                            if (selection >= titles.size() - 2) {
                                if (leftScrollView != null) {
                                    leftScrollView.post(() -> leftScrollView.smoothScrollTo(0, ((int) (getResources().getDimension(R.dimen.width_200)) * (selection - 5)) + (int) (getResources().getDimension(R.dimen.width_200))));
                                }
                            }
                        }
                        selection += 1;
                    } else {
                        if (selection == 1) {
                            // Focus stays on index 1, so forceReselect lets selectTag reload it
                            // although the position is unchanged; the method returns before the
                            // first-load logic below.
                            forceReselect = true;
                            CommonUtil.applyFocus(titleViews[selection]);
                            lastposition = curposition;
                            return;
                        } else {
                            selection -= 1;
                        }
                    }
                }

            }
        }

        lastposition = curposition;
        // On the first call, focusing the start row fires menuFocusListener, which calls selectTag
        // and starts the first load; later calls only restore the highlight, except index 1, which
        // is reloaded through forceReselect.
        if (count == 0) {
            titleViews[tag_position].requestFocus();
            count++;
        } else {
            if (selection == 1) {
                forceReselect = true;
                CommonUtil.applyFocus(titleViews[selection]);
            } else {
                titleViews[selection].setSelected(true);
                titleViews[selection].findViewById(R.id.v_ban).setVisibility(View.VISIBLE);
            }
        }
        // For a start row past index 3, the scroll waits 800 ms so the new rows have been laid out
        // and getTop has a value; it leaves about three rows above the selected one.
        if (tag_position > 3) {
            new Handler().postDelayed(() -> {
                leftScrollView.smoothScrollTo(0, titleViews[tag_position].getTop() - titleViews[tag_position].getHeight() * 3);
            }, 800);
        }
    }

    /**
     * Case-insensitive match on the tag id; returns 0 when titles is null or nothing matches, so
     * the first tag becomes the default.
     */
    private int indexOfTagId(String tagId) {
        if (titles == null) return 0;
        for (int i = 0, len = titles.size(); i < len; i++) {
            if (titles.get(i).getTagId().equalsIgnoreCase(tagId)) {
                return i;
            }
        }
        return 0;
    }

    private void loadMenu(int index) {
        // Each request gets a new scroll listener so load-more tracking starts fresh; an index
        // past the end of titles requests nothing.
        menuPresenter.cancel();
        if (titles != null && titles.size() > index) {
            focusCenterList.removeOnScrollListener(scrollListener);
            scrollListener = new LoadMoreScrollListener(focusCenterList.getLayoutManager(), this);
            focusCenterList.addOnScrollListener(scrollListener);
            menuPresenter.loadMenuList(this, titles.get(index).getTagId(), pageNumber);
        }
    }

    @Override
    public void onChildFocusChange(View view, boolean hasFocus) {

    }

    @Override
    public void onMenuListLoaded(MenuListResponse menuListResponse) {
        // A null response only dismisses the dialog; otherwise the total stored for the current
        // selection feeds hasMore and the count label.
        if (menuListResponse != null) {
            totalCounts.put(selection, menuListResponse.getListpb().getTotalCount());
            totalCountView.setText(getString(R.string.total_count, totalCounts.get(selection)));
            showMenuItems(menuListResponse);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    private void showMenuItems(MenuListResponse menuList) {
        // Page 1 resets the footer; later pages end its loading state.
        if (wrapperAdapter.getFooter() != null && pageNumber <= 1) {
            wrapperAdapter.getFooter().reset();
            wrapperAdapter.getFooter().refresh();
        } else if (wrapperAdapter.getFooter() != null && pageNumber > 1) {
            wrapperAdapter.getFooter().finishLoading();
        }
        final List<ListVo> menuItems = menuList.getListpb().getDataList();
        if (pageNumber <= 1) {
            // The first page replaces the data after 200 ms and returns to the top; the null check
            // skips this if onDestroy has run in the meantime.
            focusCenterList.postDelayed(() -> {
                if (menuAdapter != null) {
                    menuAdapter.setData((menuItems));
                    focusCenterList.scrollToPosition(0);
                }
            }, 200);
        } else {
            // Clearing loadingMore lets loadMoreTask request the next page. Example: 30 items
            // shown and 18 appended gives start 30 and inserted 18, and after 400 ms the grid is
            // told about positions 30 to 47.
            loadingMore = false;
            int start = menuAdapter.getItemCount();
            menuAdapter.appendData(menuItems);
            int inserted = menuAdapter.getItemCount() - start;
            focusCenterList.postDelayed(() -> {
                if (menuAdapter != null) {
                    menuAdapter.notifyItemRangeInserted(start, inserted);
                    focusCenterList.invalidate();
                    focusCenterList.requestLayout();
                }
            }, 400);
        }
    }

    @Override
    public void onError(String error) {
        // Only a failed load-more rolls back pageNumber: a failed page 3 returns it to 2, so the
        // next attempt asks for 3 again, while a failed first page leaves it at 1.
        if (loadingMore) {
            loadingMore = false;
            pageNumber--;
        }
        if (wrapperAdapter.getFooter() != null) {
            wrapperAdapter.getFooter().finishLoading();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtils.showToastMessage(this, error);
    }

    @Override
    public void onVodItemClick(ListVo vodListItem, int position) {
        // Builds a click record from the selected tag and the item's code, then opens the album
        // details for that code.
        String vodId = vodListItem.getCode();
        TagVo tag = titles.get(selection);
        PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
        pageOnclickRecordBean.setButtonName("lyhxq_" + tag.getTagId());
        pageOnclickRecordBean.setButtonByName(tag.getName());
        pageOnclickRecordBean.setValue(vodId);
        pageOnclickRecordBean.setPosition(position);
        pageOnclickRecordBean.setType("plist");
        recorder.recordOnclick(pageOnclickRecordBean);
        AlbumDetailsActivity.startAlbumDetailsOfType(this, vodId, "vlist");

    }

    private View.OnFocusChangeListener menuFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Reads the index set as the view tag in onTagListLoaded; losing focus does nothing,
            // so the selection stays on the last focused row while the grid has focus.
            int index = (int) v.getTag();
            if (hasFocus) {
                selectTag(index);
                // Scrolls so that roughly three rows stay visible above the focused one.
                leftScrollView.smoothScrollTo(0, v.getTop() - v.getHeight() * 3);
            }
        }
    };
}
