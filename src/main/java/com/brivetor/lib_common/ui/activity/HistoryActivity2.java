/*
 * Shows the user's play history as a four-column grid, grouped into today, within a week and
 * earlier, and shows up to four recommendations when there is no history. The recommendations are
 * loaded once in onCreate. The history is reloaded in every onResume and after a single entry is
 * deleted. loadHistory sorts entries into three buckets by the day count from daysSince, adds a
 * header row before each bucket, and caps the whole list at 100 entries. A success with entries
 * shows the grid. An empty list, a failing code or an error switches to the recommendation view.
 * onDestroy nulls the views and adapters, and the late callbacks check those fields and stop.
 */
package com.brivetor.lib_common.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.core.utils.DeviceIdUtils;
import com.dr.iptv.msg.res.user.play.PlayHisDelResponse;
import com.dr.iptv.msg.vo.ListVo;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.req.HistoryPlayDelRequest;
import com.brivetor.lib_common.bean.response.HistoryListResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.record.PageRecordConstant;
import com.brivetor.lib_common.ui.adapter.HistoryResAdapterNew;
import com.brivetor.lib_common.ui.adapter.ItemInfo;
import com.brivetor.lib_common.ui.collect.CollectElementAdapter;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog;
import com.brivetor.lib_common.exit.dialog.ViewHolder2;
import com.brivetor.lib_common.exit.dialog.ViewConvertListener;
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog;
import com.brivetor.process.TagProcess;
import com.brivetor.process.UserPlayProcess;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.process.constant.OkhttpsArg;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.LogUtils2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.constant.ConfigManager;
import app.keys.ResourceTypes;
import ui.listener.OnItemClickListener;

//播放历史，按【今天】【一周内】【更早之前】分组显示，无数据时显示推荐
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class HistoryActivity2 extends BaseActivity implements OnItemClickListener {

    /**
     * Adapter for the grouped history grid. It receives ItemInfo rows, where header rows have type
     * 4 and entry rows have type 1.
     */
    private HistoryResAdapterNew adapter;
    /**
     * Recommendation adapter, held as the base type and cast to CollectElementAdapter wherever
     * items or the click listener are set. It is nulled in onDestroy so that loadTagMenu's
     * callback stops.
     */
    private RecyclerView.Adapter collectAdapter;
    /**
     * Recommendations from loadTagMenu, trimmed to at most four. onItemClick uses the clicked
     * position as an index into this list.
     */
    private List<ListVo> list;
    private Button tv_del_btn;
    private TextView tv_clear_all;
    private LinearLayout ll_nodata;
    private RecyclerView rec_view;
    /**
     * Recommendation list shown in the no-data view.
     */
    private RecyclerView nodata;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_2);
        adapter = new HistoryResAdapterNew(this);
        initView();
        // Everything starts hidden. Either showHistoryView or setNodataView reveals the right part
        // once the history request in onResume returns.
        tv_del_btn.setNextFocusDownId(View.NO_ID);
        tv_del_btn.setVisibility(View.GONE);
        tv_clear_all.setVisibility(View.GONE);
        rec_view.setVisibility(View.GONE);
        ll_nodata.setVisibility(View.GONE);
        // Recommendations are fetched only here, so a later switch to the no-data view reuses what
        // this call filled in.
        loadTagMenu();
    }

    private void showHistoryView() {
        tv_del_btn.setNextFocusDownId(View.NO_ID);
        tv_del_btn.setVisibility(View.VISIBLE);
        // The clear-all label is only shown on TV devices. The delete button is shown on all
        // devices.
        if (DeviceIdUtils.isTv()) {
            tv_clear_all.setVisibility(View.VISIBLE);
        }
        rec_view.setVisibility(View.VISIBLE);
        ll_nodata.setVisibility(View.GONE);
    }

    private void setNodataView() {
        // Each view is null-checked because this runs from network callbacks that can arrive after
        // onDestroy has nulled some of them.
        if (tv_del_btn != null) {
            tv_del_btn.setVisibility(View.GONE);
        }
        if (tv_clear_all != null) {
            tv_clear_all.setVisibility(View.GONE);
        }
        if (rec_view != null) {
            rec_view.setVisibility(View.GONE);
        }
        if (ll_nodata != null) {
            ll_nodata.setVisibility(View.VISIBLE);
        }
        if (tv_del_btn != null) {
            // With history hidden, pressing down from the delete button moves focus into the
            // recommendation list.
            tv_del_btn.setNextFocusDownId(R.id.nodata);
        }

        CommonUtil.applyFocus(nodata);
    }

    private void showHistoryClearDialog() {
        final CommonFragmentDialog dialog = CommonFragmentDialog.newInstance();
        dialog.setLayoutRes(R.layout.dialog_clear_history)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder2 holder, BaseFragmentDialog dialogFragment) {
                        // Focus starts on the confirm button so that a single OK press confirms
                        // the clear.
                        holder.findView(R.id.dialog_positive_tv).requestFocus();
                        holder.setClickListener(R.id.dialog_positive_tv, new android.view.View.OnClickListener() {

                            @Override
                            public void onClick(android.view.View view) {
                                // The dialog closes before the request is sent. Only the success
                                // code 10000000 switches to the no-data view, so a failed clear
                                // leaves the grid as it is.
                                dialog.dismiss();
                                deleteAllHistory(UserIdUtil.getCurrentId(), new BeanCallback<PlayHisDelResponse>(PlayHisDelResponse.class) {
                                    @Override
                                    public void onSuccess(PlayHisDelResponse response) {
                                        if (response.getCode() == 10000000) {
                                            setNodataView();
                                        }
                                    }
                                });
                                // The click is recorded whether or not the delete succeeds.
                                recordButtonClick(PageRecordConstant.Companion.getMineClearHistory(), 0);
                            }
                        });

                        holder.setClickListener(R.id.dialog_negative_tv, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View view) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setOnBackClickListener(new BaseFragmentDialog.OnBackClickListener() {
                    @Override
                    public void onBackClick() {
                        dialog.dismiss();
                    }
                })
                .showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling these makes the guards in the history and recommendation callbacks return early
        // if a response arrives after the activity is gone.
        collectAdapter = null;
        adapter = null;
        nodata = null;
        rec_view = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isFocusTrackingEnabled() {
        return false;
    }

    /**
     * 跳转到专辑详情页
     */
    @Override
    public void onItemClick(int position) {
        // Only clicks on recommendations reach here, because this activity is the listener of
        // CollectElementAdapter. Position indexes the trimmed recommendation list.
        AlbumDetailsActivity.startAlbumDetails(activity, list.get(position).getCode());
        recordButtonClick(PageRecordConstant.Companion.createMineWatchHistoryRecord(position), 0);
    }

    /**
     * 删除全部播放历史
     */
    private void deleteAllHistory(String userId, BeanCallback callback) {
        // Range 1 tells the server to delete every record for this user, so no codes are set. The
        // single-item delete uses range 0 with a codes array.
        HistoryPlayDelRequest deleteHistoryReq = new HistoryPlayDelRequest();
        deleteHistoryReq.setProject(ConfigManager.getProjectBean().getProject());
        deleteHistoryReq.setResType(ConfigManager.getProjectBean().getUserResType());
        deleteHistoryReq.setUserId(userId);
        deleteHistoryReq.setRange(1); // 传1.删除全部记录；传0.删除单个资源记录
        HttpClient.request(this, ConstantArg.getInstant().play_del_res(""), "", deleteHistoryReq, callback, false);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        SmoothVerticalScrollView his_scroll_view = findViewById(R.id.his_scroll_view);
        his_scroll_view.setCenter(true);
        tv_clear_all = findViewById(R.id.tv_del_all);
        tv_del_btn = findViewById(R.id.history_clear);
        ll_nodata = findViewById(R.id.ll_nodata);
        rec_view = findViewById(R.id.his_rec_view);
        nodata = findViewById(R.id.nodata);
        // Four columns. Header rows go through the same grid, so how they span is left to the
        // adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rec_view.setLayoutManager(gridLayoutManager);
        // Per-item actions: the item action deletes that single entry, and a click opens playback.
        adapter.setListener(new HistoryResAdapterNew.ItemActionListener() {
            @Override
            public void onItemAction(ListVo item) {
                deleteHistoryItem(item);
            }

            @Override
            public void onItemClicked(ListVo item, int position) {
                reportItemPlay(item, position);
            }
        });
        rec_view.setAdapter(adapter);

        // Starts with no items. loadTagMenu fills it later.
        collectAdapter = new CollectElementAdapter(null);
        ((CollectElementAdapter) collectAdapter).setOnItemClickListener(this);
        nodata.setAdapter(collectAdapter);

        tv_del_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                showHistoryClearDialog();
            }
        });
    }

    private void loadHistory() {
        // Runs on every onResume and after each successful single delete, so the grid is always
        // rebuilt from the server's current list.
        new UserPlayProcess().getUserPlayData(UserIdUtil.getCurrentId(), new BeanCallback<HistoryListResponse>(HistoryListResponse.class) {
            @Override
            public void onSuccess(HistoryListResponse response) {
                // The activity was destroyed while the request was in flight.
                if (rec_view == null) {
                    return;
                }
                // A success code with entries shows the history view; an empty list, a failing
                // code or a request error switches to the recommendations.
                if (ConstantCode.code_success == response.getCode() && !response.getListpb().getDataList().isEmpty()) {
                    showHistoryView();
                    List<ListVo> dataList = response.getListpb().getDataList();

                    // The final adapter list: each non-empty bucket adds one header row followed
                    // by its entries.
                    List<ItemInfo> itemInfoList = new ArrayList<>();
                    boolean hasToday = false, hasWeek = false, hasLonger = false;
                    int todayIdx = 0, weekIdx = 0, longerIdx = 0;

                    List<ItemInfo> itemInfoToday = new ArrayList<>();
                    List<ItemInfo> itemInfoWeek = new ArrayList<>();
                    List<ItemInfo> itemInfoLonger = new ArrayList<>();

                    // 类型 1 为条目，类型 4 为分组标题
                    for (int i = 0; i < dataList.size(); i++) {

                        ListVo item = dataList.get(i);
                        String time = item.getPlayTime();
                        // The int from daysSince is widened to double. Any value below 1,
                        // including 0 from a parse failure or a negative result, falls in the
                        // today bucket.
                        double elapsedDays = daysSince(time);
                        if (elapsedDays < 1) {
                            hasToday = true;
                            todayIdx += 1;

                            // Arguments: index in the server list, row type 1, the entry, the
                            // group key, the group label, and the entry's 1-based position within
                            // its group.
                            itemInfoToday.add(new ItemInfo(i, 1, item, "today", "今天", todayIdx));
                        } else if (elapsedDays >= 1 && elapsedDays <= 7) {
                            hasWeek = true;
                            weekIdx += 1;

                            itemInfoWeek.add(new ItemInfo(i, 1, item, "week", "一周内", weekIdx));
                        } else {
                            hasLonger = true;
                            longerIdx += 1;

                            itemInfoLonger.add(new ItemInfo(i, 1, item, "longer", "更早之前", longerIdx));
                        }

                    }
                    // At most 100 entries in total across all groups. Each group's cap is 100 plus
                    // the header rows already in the list.
                    int today_max = 100;
                    if (hasToday) {
                        // The header takes the full count of the bucket, even when some of its
                        // entries are cut by the cap.
                        itemInfoList.add(
                                new ItemInfo(0, 4, (ListVo) null, "today", "今天", todayIdx)
                        );
                        for (int i = 0; i < itemInfoToday.size(); i++) {
                            // The list already holds this group's header, so entries are added
                            // while size is below 101, which gives at most 100 today entries.
                            if (itemInfoList.size() < today_max + 1) {
                                itemInfoList.add(itemInfoToday.get(i));
                            } else {
                                break;
                            }
                        }
                    }

                    // Raised by one when the today header is in the list, so that headers do not
                    // count against the 100 entries.
                    int week_max = hasToday ? 101 : 100;
                    // The week group is skipped entirely when the earlier groups already used up
                    // the cap. For example, 100 today entries give size 101, which is not below
                    // 101.
                    boolean weekShown = hasWeek && itemInfoList.size() < week_max;
                    if (weekShown) {
                        itemInfoList.add(
                                new ItemInfo(0, 4, (ListVo) null, "week", "一周内", weekIdx)
                        );
                        for (int i = 0; i < itemInfoWeek.size(); i++) {
                            // Example: 3 today entries leave size 4. The week header makes it 5,
                            // and week entries are added until size reaches 102, so at most 97 are
                            // shown.
                            if (itemInfoList.size() < week_max + 1) {
                                itemInfoList.add(itemInfoWeek.get(i));
                            } else {
                                break;
                            }

                        }
                    }

                    // The cap for the earlier group is 100 plus one for each of the today and week
                    // groups whose header was added.
                    int longer_max = hasToday && weekShown ? 102 : hasToday || weekShown ? 101 : 100;
                    // Continuing the example, a full list of size 102 is not below 102, so the
                    // earlier group and its header are dropped.
                    if (hasLonger && itemInfoList.size() < longer_max) {
                        itemInfoList.add(
                                new ItemInfo(0, 4, (ListVo) null, "longer", "更早之前", longerIdx)
                        );
                        for (int i = 0; i < itemInfoLonger.size(); i++) {
                            if (itemInfoList.size() < longer_max + 1) {
                                itemInfoList.add(itemInfoLonger.get(i));
                            } else {
                                break;
                            }

                        }
                    }

                    // The adapter is null after onDestroy.
                    if (adapter != null) {
                        adapter.setItems(itemInfoList);
                    }
                } else {
                    setNodataView();
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure is treated like empty history.
                setNodataView();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
            }
        });
    }

    /**
     * Opens playback for the clicked history entry by its resource code, then records a click on
     * the history area.
     */
    private void reportItemPlay(ListVo item, int position) {
        navigator.openVideo(ResourceTypes.TYPE_RES_MENU, item.getCode(), 0, 0, 0);
        recordButtonClick(PageRecordConstant.Companion.getMineHistoryArea(), 0);
    }

    /**
     * Approximate day count: the year difference times 365, plus the month difference times 30,
     * plus the day-of-month difference, in the CHINA locale. The time of day is ignored. For
     * example, an entry played earlier the same day gives 0, and one played three days earlier in
     * the same month gives 3. The string is parsed three times, once for each field.
     */
    private int daysSince(String time) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        int date = 0;
        try {
            date = (new Date().getYear() - sdf.parse(time).getYear()) * 365
                    + (new Date().getMonth() - sdf.parse(time).getMonth()) * 30
                    + (new Date().getDate() - sdf.parse(time).getDate());
        } catch (ParseException e) {
            // An unparsable or null time is logged, and 0 is returned, which places the entry in
            // today.
            LogUtils2.logException(tag, e);
        }
        return date;
    }

    /**
     * 单条清除
     **/
    private void deleteHistoryItem(ListVo item) {
        HistoryPlayDelRequest heiReq = new HistoryPlayDelRequest();
        heiReq.setProject(ConfigManager.getProjectBean().getProject());
        heiReq.setResType(ConfigManager.getProjectBean().getUserResType());
        heiReq.setUserId(UserIdUtil.getCurrentId());
        // Range 0 limits the delete to the resource codes given. Here that is a one-element array
        // with the item's code.
        heiReq.setRange(0); // 传1.删除全部记录；传0.删除单个资源记录
        String[] temp_codes = {item.getCode()};
        heiReq.setCodes(temp_codes);
        HttpClient.request(this, ConstantHost.getInstant().play_del_res(null), "", heiReq, new BeanCallback<PlayHisDelResponse>(PlayHisDelResponse.class) {
            @Override
            public void onSuccess(PlayHisDelResponse response) {
                // After a successful delete the whole history is reloaded. If it is now empty,
                // loadHistory switches to the no-data view.
                if (response.getCode() == 10000000) {
                    LogUtils2.debugWithTag(tag, OkhttpsArg.play_del_res + "-->" + new Gson().toJson(response));
                    loadHistory();
                }
            }
        }, false);
    }

    /**
     * 加载无数据时显示的推荐列表（最多4项）
     */
    private void loadTagMenu() {
        // The tag id for the recommendations comes from the project configuration.
        new TagProcess().getTagMenuList(ConfigManager.getProjectBean().getTagIPRecommend(), new BeanCallback<MenuListResponse>(MenuListResponse.class) {
            @Override
            public void onSuccess(MenuListResponse response) {
                // The activity was destroyed before the response arrived.
                if (collectAdapter == null) {
                    return;
                }

                list = response.getListpb().getDataList();

                if (list != null) {
                    // Only the first four recommendations are kept. subList returns a view backed
                    // by the response's list.
                    if (list.size() > 4) {
                        list = list.subList(0, 4);
                    }
                    ((CollectElementAdapter) collectAdapter).addItems(list);
                    if (nodata != null) {
                        // The adapter is set on the view again before notifying it, so the no-data
                        // list shows the new items.
                        nodata.setAdapter(collectAdapter);
                    }

                    if (collectAdapter != null) {
                        collectAdapter.notifyDataSetChanged();
                    }
                }

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here keeps the grid current after returning from playback or an album page.
        loadHistory();
    }
}
