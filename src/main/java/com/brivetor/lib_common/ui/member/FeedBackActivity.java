/*
 * Shows the user's feedback list in a three-column grid, along with the app version line, and
 * hides the QR code unless ConfigManager reports an OTT build. onCreate binds the views, builds
 * the adapter and then calls loadFeedbackList. That method asks the data source for the list and,
 * on success, replaces the adapter's contents. The adapter shares the same data source and calls
 * back after a successful submit, which reloads the list from the server. onDestroy cancels the
 * data source and clears the adapter's data.
 */
package com.brivetor.lib_common.ui.member;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.ui.member.adapter.FeedbackAdapter;
import com.brivetor.lib_member.bean.FeedBackListGetResponse;
import com.brivetor.lib_member.datasource.MemberDataSource;
import com.brivetor.lib_member.delegate.MemberDelegate2;

import com.brivetor.lib_common.constant.ConfigManager;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class FeedBackActivity extends BaseActivity{
    private PrisazoVerticalGridView gridView;
    private FeedbackAdapter adapter;

    /**
     * Shared with the adapter, which submits through it; onDestroy cancels it and sets it to null.
     */
    private MemberDataSource feedbackDataSource = new MemberDataSource();
    private ImageView qrcodeImage;
    private TextView versionText;
    private TextView feedbackText;

    private void clearAdapter(){
        adapter.clearData();
    }

    private void initAdapter() {
        gridView.setNumColumns(3);
        // A successful submit from the adapter triggers a fresh list load, so the new entry
        // appears through the server's answer.
        adapter = new FeedbackAdapter(feedbackDataSource, new FeedbackAdapter.OnSubmitListener() {
            @Override
            public void onSubmitSuccess() {
                loadFeedbackList();
            }
        },FeedBackActivity.this);
        gridView.setAdapter(adapter);
    }
    @Override
    protected boolean isFocusTrackingEnabled() {
        return false;
    }
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        gridView = (PrisazoVerticalGridView) findViewById(R.id.dvg_list);
        qrcodeImage = (ImageView) findViewById(R.id.iv_qrcode);
        versionText = (TextView) findViewById(R.id.tv_version);
        feedbackText = (TextView) findViewById(R.id.tv_feedback);

        // The text takes the form "V <versionName> ( <projectItem> )", with both parts read from
        // the project bean.
        versionText.setText("V " + ConfigManager.getProjectBean().getAppVersionName()+" ( "+ConfigManager.getProjectBean().getProjectItem()+" )");
        // In complain mode the heading switches to the complain string; otherwise the layout's own
        // text stays.
        if (MemberDelegate2.getInstance().isComplainMode()) {
            feedbackText.setText(R.string.complain);
        }
        // The adapter must exist before loadFeedbackList runs, because the success callback writes
        // straight into it.
        initAdapter();
        if (!ConfigManager.isOtt()) {
            findViewById(R.id.iv_qrcode).setVisibility(View.INVISIBLE);
        }
        loadFeedbackList();
    }

    private void loadFeedbackList() {
        feedbackDataSource.getFeedbackList(FeedBackActivity.this,new ResultCallback<FeedBackListGetResponse>() {
            @Override
            public void onGetDataSuccess(final FeedBackListGetResponse feedbackListGetResponse) {
                // Clearing first makes each load replace the shown list rather than append to it.
                adapter.clearData();
                adapter.setFeedbackData(FeedBackActivity.this, feedbackListGetResponse.fblist);
            }
            @Override
            public void onFailed(String failedStr) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        feedbackDataSource.cancel();
        feedbackDataSource = null;
        clearAdapter();
    }
}
