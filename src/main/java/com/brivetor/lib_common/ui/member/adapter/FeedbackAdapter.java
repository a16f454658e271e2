/*
 * Lists feedback problems as rows, and clicking a row submits that problem. setFeedbackData turns
 * FeedBackVo items into FeedbackData and passes them to updateList. updateList marks each row
 * clickable unless its flag is 1 or a Storage timestamp, keyed by user and problem id, shows it
 * was submitted today; it then sorts clickable rows first. Binding disables unclickable rows and
 * gives focus to the first clickable row bound. A successful submit stores the current time,
 * notifies the listener and runs updateList again on the same list, so the row becomes disabled
 * and moves down.
 */
package com.brivetor.lib_common.ui.member.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;
import app.focus.FocusListenerUtils;
import app.channel.Storage;
import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.bean.vo.FeedbackData;
import com.brivetor.lib_common.datasource.remote.CommonRemoteDataSource;
import com.brivetor.lib_common.record.PageRecordConstant;
import com.brivetor.lib_common.ui.member.FeedBackActivity;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_common.view.ScrollTextView;
import com.brivetor.lib_member.bean.FeedBackVo;
import com.brivetor.lib_member.datasource.MemberDataSource;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {
    private List<FeedbackData> feedbackList = new ArrayList<>();
    /**
     * Created on the first click and reused for later clicks; clearData cancels it.
     */
    private @Nullable
    CommonRemoteDataSource remoteSource;
    private final OnSubmitListener submitListener;
    /**
     * Read once in the constructor. It is part of every Storage key, so submit times are kept per
     * user.
     */
    private final String userId;


    /**
     * Lets only one row request focus per refresh. It is reset after a successful submit, so the
     * first clickable row of the re-sorted list takes focus.
     */
    private boolean hasFocusedItem = false;
    private String TAG = "FeedbackAdapter";


    private FeedBackActivity activity;


    public FeedbackAdapter(MemberDataSource dataSource, OnSubmitListener submitListener, FeedBackActivity activity) {
        this.submitListener = submitListener;
        // The user id is captured here, so the Storage keys use whoever was current when the
        // adapter was built.
        this.userId = UserIdUtil.getCurrentId();
        this.activity = activity;

    }

    private void updateList(Context mContext, List<FeedbackData> newList_) {
        for (FeedbackData feedbackData : newList_) {
            try {
                // Uses the same key that the click handler writes. The default of 0 means the
                // problem was never submitted.
                long lastSubmitTime = Storage.getLong("prob_" + userId + "_" + feedbackData.problemId, 0L);
                LogUtils2.debugWithTag(TAG, lastSubmitTime + "");
                //仅当存在提交记录且在是当前日期内 提交按钮将不可用
                boolean is_isToday = lastSubmitTime > 0 && (DateUtil.isToday(lastSubmitTime));
                LogUtils2.debugWithTag("==>_isToday", is_isToday + "");
                feedbackData.clickAble = !is_isToday;
                // A flag of 1 disables the row whatever the date. If reading one item throws, that
                // item keeps its previous clickAble value and the loop moves on to the next item.
                if (feedbackData.flag == 1) feedbackData.clickAble = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //把可点击的排在前面
        Collections.sort(newList_, new Comparator<FeedbackData>() {
            @Override
            public int compare(FeedbackData o1, FeedbackData o2) {
                // XOR is true only when the two flags differ. Equal flags return 0, and
                // Collections.sort is stable, so each group keeps its order: [A off, B on, C off,
                // D on] becomes [B, D, A, C].
                if (o1.clickAble ^ o2.clickAble) {
                    return o1.clickAble ? -1 : 1;
                }
                return 0;
            }
        });

        // The list reference itself is kept, not a copy. The click handler passes feedbackList
        // back into updateList, which then sorts it in place.
        feedbackList = newList_;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    public void setFeedbackData(Context mContext, List<FeedBackVo> feedbackList) {
        // A null list is ignored, and the current rows stay.
        if (feedbackList == null) return;
        List<FeedbackData> newList_ = new ArrayList<>();
        for (FeedBackVo feedBackVo : feedbackList) {
            FeedbackData feedbackData = new FeedbackData();
            feedbackData.setFeedBackData(feedBackVo);
            newList_.add(feedbackData);
        }
        updateList(mContext, newList_);
    }

    /**
     * Empties the current list and cancels any submit request still in flight.
     */
    public void clearData() {
        if (feedbackList != null) {
            feedbackList.clear();
        }
        if (remoteSource != null) {
            remoteSource.cancel();
        }
    }

    public List<FeedbackData> getFeedbackList() {
        return feedbackList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        FeedbackData feedbackData = feedbackList.get(position);
        viewHolder.titleText.setText(feedbackData.problem);
        // Every bind resets enabled, focusable and clickable because views are recycled; otherwise
        // a disabled state could carry over to a clickable row. Focusability follows the app-wide
        // focus setting.
        viewHolder.container.setEnabled(true);
        viewHolder.container.setFocusable(AppContextHolder.isFocusEnabled());
        viewHolder.container.setClickable(true);


        if (!feedbackData.clickAble) {
            viewHolder.container.setEnabled(false);
            viewHolder.container.setFocusable(false);
            viewHolder.container.setClickable(false);
        } else if (!hasFocusedItem) {//自动获取焦点
            hasFocusedItem = true;
            viewHolder.container.requestFocus();
        }

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click, with the row position, when the current activity is a
                // BaseActivity.
                Activity currentActivity = ActivityListManager.getInstance().currentActivity();
                if (currentActivity != null && currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).recordButtonClick(PageRecordConstant.Companion.createMineFeedbackRecord(position), 0);
                }
                if (remoteSource == null) {
                    remoteSource = new CommonRemoteDataSource();
                }
                remoteSource.loadStatus(v.getContext(), feedbackData.problemId, new ResultCallback<Response>() {
                    @Override
                    public void onGetDataSuccess(Response response) {
                        submitListener.onSubmitSuccess();
                        ToastUtils.showToastWithDuration(v.getContext(), "提交成功", 2000);


                        // Writing the timestamp before updateList makes this row count as
                        // submitted today. It then becomes unclickable and is sorted after the
                        // clickable rows.
                        Storage.put("prob_" + userId + "_" + feedbackData.problemId, System.currentTimeMillis());

                        v.clearFocus();
                        // Clearing focus and resetting the flag lets the next bind pass focus to
                        // the new first clickable row.
                        hasFocusedItem = false;

                        updateList(v.getContext(), feedbackList);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String s) {
                        // An empty failure message shows no toast.
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtils.showToastWithDuration(v.getContext(), s, 1000);
                        }
                    }
                });

            }
        });

        // Each focus change is passed to the title's setMyFocus, so the title text follows the
        // row's focus.
        FocusListenerUtils.setFocusListener(viewHolder.container, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                viewHolder.titleText.setMyFocus(hasFocus);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_layout, viewGroup, false));
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final ScrollTextView titleText;
        private final View container;

        ViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
            container = view.findViewById(R.id.fl_container);
        }
    }

    /**
     * Called on a successful submit, before the success toast.
     */
    public interface OnSubmitListener {
        void onSubmitSuccess();
    }
}
