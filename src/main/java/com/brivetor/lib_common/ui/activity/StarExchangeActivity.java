/*
 * Shows the user's star count and a horizontal row of prizes, and lets the user spend stars on one
 * of them. onCreate fills the header and then sends two independent requests: loadCoinDetail sets
 * the cached coins field and its label, and loadPrizeList fills prizes and rebuilds the row
 * through buildItemViews. A click on an item goes to exchangePrize, which checks the cached coins
 * against the prize cost before posting. A successful exchange opens the result screen and reloads
 * both the count and the list, which keeps prizes and itemViews index-aligned.
 */
package com.brivetor.lib_common.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.StarExchangeItemBean;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.bean.req.ActStarTaskGetdetailRequest;
import com.brivetor.lib_common.bean.req.StarExchangeRequest;
import com.brivetor.lib_common.bean.response.ActStarTaskGetdetailResponse;
import com.brivetor.lib_common.bean.response.StarExchangeResponse;
import com.brivetor.lib_common.ui.view.StarExchangeItemView;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.lib_common.R;

import app.channel.Storage;
import app.common.ApiEndpoints;
import com.brivetor.lib_common.constant.ConfigManager;
import app.focus.FocusListenerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 小星星兑换界面：兑换奖品，兑换完成跳转到兑换结果界面
 */
public class StarExchangeActivity extends BaseActivity {
    private final static String TAG = "StarExchangeActivity";
    private TextView countView; // 小星星数量
    private LinearLayout exchangeContainer; // 可兑换的奖品容器
    private HorizontalScrollView scrollView;
    /**
     * Rebuilt together with prizes by buildItemViews, so index i holds the view for prizes.get(i);
     * the left and right focus links are wired through this list.
     */
    private List<StarExchangeItemView> itemViews = new ArrayList<>(); // 可兑换的奖品的条目视图

    /**
     * Sorted from highest to lowest prize level and replaced as a whole on each successful list
     * load.
     */
    private List<StarExchangeItemBean> prizes = new ArrayList<>(); // 可兑换的奖品

    // 小星星数量
    private int coins;
    private TextView nameView;
    private ImageView headImage;

    /**
     * Needs no extras, because the screen loads all of its data from the server.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StarExchangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_exchange);

        initViews(); // 初始化控件
        loadCoinDetail(); // 加载小星星数量
        loadPrizeList(); // 加载可兑换奖品列表
    }

    private void initViews() {
        countView = findViewById(R.id.tv_star_count);
        exchangeContainer = findViewById(R.id.ll_exchange_container);
        scrollView = findViewById(R.id.scroll_view);
        nameView = findViewById(R.id.tv_name);
        headImage = findViewById(R.id.iv_head_img);

        // Values in Storage take precedence; the user bean's name and image are used only when the
        // stored string is empty.
        String avatar = Storage.getString("letv_user_icon", "");
        String nick = Storage.getString("letv_user_name", "");

        UserBean user = ConfigManager.getUserBean();
        if (TextUtils.isEmpty(nick))
            nick = user.getUserName();
        if (TextUtils.isEmpty(avatar))
            avatar = user.getUserImage();
        // The fallback values are not checked before use, so the null check is still needed here;
        // when a value is empty, the label and image keep their layout defaults.
        if (nick != null && !nick.isEmpty()) {
            nameView.setText(nick);
        }
        if (avatar != null && !avatar.isEmpty()) {
            GlideUtils.loadImage(avatar, headImage);
        }
    }

    /**
     * 点击某一单个可兑换奖品的回调事件
     */
    private void onItemClick(int pos, View view) {

        // pos is the index captured when the item view was built, so it points straight into
        // prizes.
        exchangePrize(pos);
    }

    /**
     * 处理某一单个可兑换奖品获得或者失去焦点的回调事件
     *
     * @param itemView     被处理的对象
     * @param focusedView  焦点所在的View
     * @param isFocusing   是否有焦点
     */
    private void onItemFocusChanged(StarExchangeItemView itemView, View focusedView, boolean isFocusing) {
        // Only gaining focus scrolls; losing focus is ignored, so the newly focused item alone
        // decides where the row scrolls.
        if (!isFocusing)
            return;

        // 让焦点所在View居中的算法
        int scrollPosition = itemView.getLeft() + (itemView.getWidth() >> 1)
                - (scrollView.getWidth() >> 1);
        scrollView.smoothScrollTo(scrollPosition, 0);
    }

    /**
     * 构建所有可兑换条目的视图
     */
    private void buildItemViews() {
        // Clearing both the views and the list keeps them aligned when the row is rebuilt after an
        // exchange.
        exchangeContainer.removeAllViews();
        itemViews.clear();

        for (int pos = 0; pos < prizes.size(); pos++) {
            StarExchangeItemBean item = prizes.get(pos);
            StarExchangeItemView itemView = new StarExchangeItemView(this); // 创建条目视图
            itemView.setItemData(item); // 为对象设置数据
            // The first item gets no left target, so the platform's default focus search applies
            // at that edge.
            if(pos > 0) {
                // 设置每一个条目的左焦点移动逻辑
                itemView.setNextFocusLeftId(itemViews.get(pos - 1).getId());
            }
            final int index = pos;
            // The listeners go on the inner rf_root view, not on the item view itself; the index
            // is copied to a final local so the lambda can capture it.
            itemView.findViewById(R.id.rf_root)
                    .setOnClickListener(v -> onItemClick(index, v));

            // 设置条目获得或者失去焦点的处理逻辑
            FocusListenerUtils.setFocusListener(itemView.findViewById(R.id.rf_root), (v, b) -> {
                onItemFocusChanged(itemView, v, b);
            });
            exchangeContainer.addView(itemView);

            itemViews.add(itemView);
        }

        // Right links need a second pass, because the next item's view does not exist yet during
        // the first loop. The bound size - 1 keeps pos + 1 in range and leaves the last item
        // without a link; with zero or one item the loop does not run.
        for (int pos = 0; pos < itemViews.size() - 1; pos++) {
            // 设置每一个条目的右焦点移动逻辑
            itemViews.get(pos).setNextFocusRightId(itemViews.get(pos + 1).getId());
        }
        // Guards an empty prize list, where index 0 does not exist.
        if(!itemViews.isEmpty()) {
            // 让第一个条目获得焦点
            itemViews.get(0).requestFocus();
        }
    }

    /**
     * 上报用户兑换某个奖品
     *
     * @param pos  要兑换的奖品索引号
     */
    private void exchangePrize(int pos) {
        StarExchangeItemBean bean = prizes.get(pos);
        // Compares against the cached coins from the last loadCoinDetail. When stars are short, no
        // request is sent and the result screen opens in its failure state. Example: coins 5 and a
        // cost of 8 shows the failure screen; coins 8 and a cost of 8 sends the request.
        if(coins < bean.getUseCoin()) // 小星星不足
        {
            Intent intent = StarExchangeResultActivity.createIntent(this, false);
            startActivity(intent);
        } else {
            StarExchangeRequest req = new StarExchangeRequest(); // 创建上报兑换奖品的请求协议对象
            // The same activity code is used by all three requests on this screen.
            req.setActCode("little_star"); // 设置兑换奖品的活动
            req.setUserId(UserIdUtil.getCurrentId()); // 用户身份
            req.setPrizeId(bean.getPrizeId()); // 要兑换的奖品ID

            HttpClient.postJson(ApiEndpoints.exchangePrizeUrl, req, new BeanCallback<StarExchangeResponse>(StarExchangeResponse.class) {
                @Override
                public void onSuccess(StarExchangeResponse data) {
                    // A null body or any code other than success shows only a toast, and the
                    // result screen is not opened.
                    if(data == null || data.getCode() != ConstantCode.code_success) {
                        Toast.makeText(StarExchangeActivity.this, R.string.exchange_failed, Toast.LENGTH_SHORT).show();
                    } else {
                        // 兑换成功，跳转到兑换结果界面，然后重新加载小星星数据和可兑换列表数据
                        Intent intent = StarExchangeResultActivity.createIntent(StarExchangeActivity.this, true);
                        startActivity(intent);
                        // Reloading refreshes the cached coins, so the next local check uses the
                        // new balance. It also rebuilds the row, which moves focus back to the
                        // first item.
                        loadCoinDetail();
                        loadPrizeList();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // After the base callback's handling, the failure is only logged; there is no
                    // toast and no result screen.
                    super.onError(e);
                    Log.e(TAG, "ACT_COIN_TASK_EXCHANGE_PRIZE onError " + e.getMessage());
                }
            });
        }
    }

    /**
     * 从服务器端加载可兑换奖品列表
     */
    private void loadPrizeList() {
        final StarExchangeRequest req = new StarExchangeRequest();
        req.setActCode("little_star");
        req.setUserId(UserIdUtil.getCurrentId());
        // Unlike the exchange request, this one sets a prize type and carries no prize ID.
        req.setPrizeType(1);

        HttpClient.postJson(ApiEndpoints.prizeListUrl, req, new BeanCallback<StarExchangeResponse>(StarExchangeResponse.class) {
            @Override
            public void onSuccess(StarExchangeResponse data) {
                // A missing prize list also counts as a failure, so the current row stays as it
                // is.
                if(data == null || data.getCode() != ConstantCode.code_success || data.getPrizesInfo() == null) {
                    Toast.makeText(StarExchangeActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show(); // 弹出错误信息提示
                } else {
                    prizes.clear(); // 清空原有内容
                    // Copied into an array so that Arrays.sort can apply the comparator.
                    StarExchangeItemBean[] arr = data.getPrizesInfo().toArray(new StarExchangeItemBean[0]);
                    // Subtracting i1 from i2 gives descending order: levels 1, 3, 2 become 3, 2,
                    // 1.
                    Arrays.sort(arr, (i1, i2) -> { // 按照从高档位到低档位的逻辑排序
                        return i2.getPrizeLevel() - i1.getPrizeLevel();
                    });

                    prizes.addAll(Arrays.asList(arr)); // 添加新数据
                    buildItemViews(); // 构建界面上的条目视图
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                Log.e(TAG, "ACT_COIN_GET_PRIZE_INFO onError " + e.getMessage());
            }
        });
    }

    /**
     * 从服务器获取用户的详细小星星信息
     */
    private void loadCoinDetail() {
        final ActStarTaskGetdetailRequest req = new ActStarTaskGetdetailRequest();
        req.setActCode("little_star");
        req.setUserId(UserIdUtil.getCurrentId());

        HttpClient.postJson(ApiEndpoints.starTaskDetailUrl, req, new BeanCallback<ActStarTaskGetdetailResponse>(ActStarTaskGetdetailResponse.class) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ActStarTaskGetdetailResponse data) {
                // On a null body or a non-success code, the current count is kept.
                if(data == null || data.getCode() != ConstantCode.code_success) {
                    Log.e(TAG, "ACT_STAR_TASK_GET_DETAIL failed");
                    return;
                }
                // This is the value exchangePrize checks the prize cost against.
                coins = data.getCoins(); // 设置当前小星星数量
                countView.setText(coins + "颗");
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                Log.e(TAG, "ACT_STAR_TASK_GET_DETAIL onError " + e.getMessage());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back always finishes this screen before the base class sees the key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
