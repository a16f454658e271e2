/*
 * Shows the current user's member orders as a one-column list and lets the user cancel an
 * auto-monthly order from it. onCreate sets up the grid and adapter, then loadOrders asks the data
 * source for the orders, keeps those with status 1, and gives at most the first ten to the
 * adapter. The activity is the adapter's cancel listener, so a click on a cancellable row opens a
 * confirm dialog whose negative button posts the cancel request and reloads the list on success.
 * onDestroy cancels the data source, sets it to null and clears the list; the success callback
 * checks that null before reloading. Paging is off: hasMore returns false and onLoadMore does
 * nothing.
 */
package com.brivetor.lib_common.ui.member;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.constant.ConfigManager;
import com.dr.iptv.msg.req.CancelMonthMemberRequest;
import com.dr.iptv.msg.res.base.Response;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.response.MemberOrderResponse;
import com.brivetor.lib_common.bean.vo.OrderInfoHistoryVo;
import com.brivetor.lib_common.datasource.OrderDataSource;
import com.brivetor.lib_common.datasource.remote.UbpDataSource;
import com.brivetor.lib_common.ui.member.adapter.ItemOrderHistoryLayoutAdapter;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog;
import com.brivetor.lib_common.exit.dialog.ViewHolder2;
import com.brivetor.lib_common.exit.dialog.ViewConvertListener;
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.process.constant.OkhttpsArg;
import com.brivetor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoGridLayoutManager;
import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;
import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreScrollListener;
import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class OrderHistoryActivity extends BaseActivity implements OnLoadMoreListener, ItemOrderHistoryLayoutAdapter.OnCancelClickListener {
    private PrisazoVerticalGridView gridView;
    private LoadMoreScrollListener scrollListener;
    /**
     * Protected, so a subclass can replace it. It is set to null in onDestroy, and the cancel
     * success callback tests for that null.
     */
    protected OrderDataSource dataSource = new UbpDataSource();

    /**
     * Created in initView. loadOrders and clearList use it without a null check, so initView must
     * run before either of them.
     */
    private ItemOrderHistoryLayoutAdapter<OrderInfoHistoryVo> adapter;

    /**
     * Called from onDestroy. It detaches the scroll listener only when one was attached, then
     * empties the adapter.
     */
    private void clearList() {
        if (scrollListener != null) {
            gridView.removeOnScrollListener(scrollListener);
        }
        adapter.clearItems();
    }

    private void loadOrders() {
        // Each success clears the adapter before adding, so a reload after cancelling replaces the
        // rows instead of appending to them.
        dataSource.loadMemberOrder(UserIdUtil.getCurrentId(), new ResultCallback<MemberOrderResponse>() {
            @Override
            public void onGetDataSuccess(MemberOrderResponse response) {
                adapter.clearItems();
                // An absent response, a null list or an empty list shows a short toast. The
                // adapter stays empty because it was cleared just above.
                if(response != null && response.orders != null &&  response.orders.size() > 0 ) {
                    List<OrderInfoHistoryVo> arrayList = new ArrayList<>();
                    for (OrderInfoHistoryVo t:response.orders) {
                        // Only orders with status 1 are kept. If none pass, an empty sublist is
                        // added and onOrdersLoaded still runs, with no toast.
                        if( t.getStatus() == 1){
                            arrayList.add(t);
                        }
                    }
                    int len = arrayList.size();
                    // Caps the rows at ten, in response order. With 12 kept orders, needLen is 10
                    // and subList(0, 10) takes the first ten; with 3 kept orders, all 3 are shown.
                    int needLen = (len>10)?10:len;
                    adapter.addItems(arrayList.subList(0,needLen));
                    // Runs after the items are added. It is empty here, so it serves as a hook for
                    // subclasses.
                    onOrdersLoaded();
                } else {
                    ToastUtils.showToastWithDuration(OrderHistoryActivity.this, "暂无记录" , 1000);
                }
            }

            @Override
            public void onFailed(String failedMsg) {
                // failures are ignored here
                TextUtils.isEmpty(failedMsg);
            }
        });
    }

    private void initView() {
        // In text mode the text header shows and the image header hides; otherwise the reverse.
        // Exactly one of the two is visible.
        findViewById(R.id.order_his_ima).setVisibility(MemberDelegate2.getInstance().isTextMode()?View.GONE:View.VISIBLE);
        findViewById(R.id.order_his_txt).setVisibility(MemberDelegate2.getInstance().isTextMode()?View.VISIBLE:View.GONE);
        // A single column makes the grid act as a vertical list.
        gridView.setNumColumns(1);
        RecyclerView.LayoutManager layoutManager = gridView.getLayoutManager();
        // Assumes the grid's layout manager is a PrisazoGridLayoutManager.
        if (layoutManager != null) ((PrisazoGridLayoutManager) layoutManager).setFocusOutAllowed(true,true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        // If the drawable is missing, the decoration keeps its default divider.
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.mdivider);
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        gridView.addItemDecoration(dividerItemDecoration);
        adapter = new ItemOrderHistoryLayoutAdapter<OrderInfoHistoryVo>();
        gridView.setAdapter(adapter);
        // Registering the activity sends every row click to onCancelClick, together with the row's
        // cancellable flag.
        adapter.setOnCancelClickListener(this);
    }

    @Override
    public boolean hasMore() {
        // Reports that there are no further pages, which matches the empty onLoadMore.
        return false;
    }

    protected void onOrdersLoaded(){

    }
    @Override
    public void onCancelClick(boolean isCancelAutoMonth) {
        // A click on a row that is not an active auto-monthly order does nothing.
        if(!isCancelAutoMonth){
            return;
        }
        CommonFragmentDialog fragment = CommonFragmentDialog.newInstance();
        fragment.setLayoutRes(R.layout.dialog_buy_record_cancel_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder2 holder, BaseFragmentDialog mDialogFragment) {
                        // Focus starts on the positive button, which only closes the dialog, so a
                        // default press does not cancel anything.
                        holder.findView(R.id.dialog_positive_tv).requestFocus();
                        holder.setClickListener(R.id.dialog_positive_tv, view -> mDialogFragment.dismiss());
                        // the negative button sends the request to cancel the monthly membership
                        holder.setClickListener(R.id.dialog_negative_tv, view -> {
                            mDialogFragment.dismiss();

                            // The project id and member id are read from ConfigManager when the
                            // button is pressed, not when the screen opens.
                            CancelMonthMemberRequest cancelMonthMemberRequest = new CancelMonthMemberRequest(ConfigManager.getProjectBean().getProject(), ConfigManager.getUserBean().getMemberId());
                            HttpClient.postJson(OkhttpsArg.MEMBER_CANCEL, cancelMonthMemberRequest, new BeanCallback<Response>(Response.class) {
                                @Override
                                public void onSuccess(Response response) {
                                    // The toast tells the user to finish turning off auto-renew in
                                    // Alipay. The list is then reloaded while the screen still exists.
                                    ToastUtils.showToastWithDuration(OrderHistoryActivity.this, "请在支付宝操作，关闭自动包月功能", Toast.LENGTH_LONG);
                                    if (dataSource != null) {
                                        loadOrders();
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    // On failure the user only sees a toast; the list is not
                                    // reloaded.
                                    ToastUtils.showToastWithDuration(OrderHistoryActivity.this,"取消包月失败",Toast.LENGTH_LONG);
                                }
                            });
                        });
                    }
                }).setOnBackClickListener(() -> fragment.dismiss()).showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before findViewById, gridView must be found before
        // initView uses it, and initView must create the adapter before loadOrders' callback uses
        // it.
        setContentView(R.layout.activity_order_history);
        gridView = findViewById(R.id.dvg_list);
        initView();
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending order request. Setting the field to null afterwards makes the cancel
        // success callback skip its reload.
        dataSource.cancel();
        dataSource = null;
        clearList();
    }

    @Override
    public void onLoadMore() {

    }
}
