/*
 * Shows a screen with a five-column grid of page elements and a text block of user, project and
 * device details. onCreate wires the click listeners, builds the grid and its adapter, and then
 * calls loadPage and showDeviceInfo. loadPage posts a page request as JSON and appends the
 * returned elements to the adapter, so initGridView has to run before it. A grid item click either
 * shows a toast for one reserved element value or passes the element to the navigator. The pay
 * button shows the project value and opens a member order.
 */
package com.brivetor.lib_common.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.lib_common.ui.adapter.recycler.GeneralAdapter;
import com.brivetor.lib_common.ui.adapter.recycler.base.ViewHolder;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.utils.ToastUtils;
import com.brivetor.utils.CommonUtil;

import java.util.List;

import okhttp3.Call;

import com.brivetor.lib_common.constant.ConfigManager;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoGridLayoutManager;
import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class TestEnterActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Written once, by showDeviceInfo at the end of onCreate.
     */
    private TextView infoView;
    private PrisazoVerticalGridView gridView;
    private Button payButton;
    /**
     * Created in initGridView and filled from the loadPage callback, which dereferences it without
     * a null check.
     */
    private GeneralAdapter<ElementVo> adapter;

    /**
     * Page code that onCreate passes to loadPage.
     */
    private String pageCode = "ott_lyh_csym";


    /**
     * Builds a PageRequest whose code is pageId and posts it to the URL from ConstantArg
     * page_get(null); BeanCallback parses the reply into a PageResponse before onSuccess runs.
     */
    private void loadPage(final String pageId) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setCode(pageId);
        HttpClient.postJson(ConstantArg.getInstant().page_get(null), pageRequest, new BeanCallback<PageResponse>(PageResponse.class) {
            @Override
            public void onSuccess(PageResponse response) {
                // A null response, or any code other than 10000000, is dropped with no toast, and
                // the adapter keeps what it already holds.
                if (response == null || response.getCode() != 10000000)
                    return;
                // A null or empty element list goes to the else branch instead of the adapter.
                List<ElementVo> elementVos = response.getPage().getPagerecs();
                if (elementVos != null && elementVos.size() > 0) {
                    // 赋值得到的数据到RecyclerView相对应的集合当中
                    adapter.appendItems(elementVos);
                }else {
                    // The long toast embeds pageId through String.format, so the code that came
                    // back empty can be seen on screen.
                    ToastUtils.showToastWithOffset(activity,
                            String.format("未配置有效数据pageId= %s", pageId),
                            Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows the exception message as a short toast; nothing is
                // retried.
                ToastUtils.showToastWithOffset(activity, e.getMessage(), Toast.LENGTH_SHORT);
            }
        });

    }

    private void initGridView() {
        gridView = findViewById(R.id.recycle_view);
        // Five items per row.
        gridView.setNumColumns(5);
        RecyclerView.LayoutManager layoutManager = gridView.getLayoutManager();
        // setFocusOutAllowed is only called when the grid uses a PrisazoGridLayoutManager; with any other manager
        // the grid keeps its defaults.
        if (layoutManager instanceof PrisazoGridLayoutManager) {
            ((PrisazoGridLayoutManager) layoutManager).setFocusOutAllowed(true, true);
        }

        // Each item inflates item_general_test; convert binds the cover, the caption and the click
        // handler for one element.
        adapter = new GeneralAdapter<ElementVo>(this, R.layout.item_general_test) {
            @Override
            protected void convert(final ViewHolder holder, final ElementVo element, final int position, List<Object> payloads) {
                ImageView imageView = (ImageView) holder.getView(R.id.image_view);
                // Shows img_default while the cover loads; the false flag is passed through to
                // GlideUtils unchanged.
                GlideUtils.loadImageWithPlaceholder(element.getImageVA(), imageView, R.mipmap.img_default, false);
                // With a non-empty image text the caption carries the position, e.g. position 3
                // and text "abc" give "3 :abc"; otherwise it shows eleValue, and "" + turns a null
                // value into "null".
                if (!TextUtils.isEmpty(element.getImgDesA()))
                    holder.setText(R.id.text_view_name, position + " :" + element.getImgDesA());
                else
                    holder.setText(R.id.text_view_name, "" + element.getEleValue());


                // The listener is set again on every bind, so a recycled holder always acts on the
                // element it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check is made on the literal and ignores case, so a null eleValue is
                        // simply not a match and that element goes to navigator.skipByElement.
                        if ("lxyy".equalsIgnoreCase(element.getEleValue())) {
                            ToastUtils.showToastWithOffset(TestEnterActivity.this, "不能拉起自身", Toast.LENGTH_SHORT);
                        } else
                            navigator.skipByElement(element);
                    }
                });


            }
        };
        gridView.setAdapter(adapter);
    }


    /**
     * Joins every field into one string with a newline after each, including the last.
     */
    private void showDeviceInfo() {
        String str = "userID:" + UserIdUtil.getUserId() +
                "\nnodeCode=" + ConfigManager.getProjectBean().getProjectItem() +
                "\nandroidID=" + ConfigManager.getProjectBean().getMac() +
                "\nchannel=" + ConfigManager.getProjectBean().getChannel() +
                "\nappVersionName=" + ConfigManager.getProjectBean().getAppVersionName() +
                "\nprovinceId=" + ConfigManager.getUserBean().getProvinceId() +
                "\nSDK_ID=" + Build.VERSION.SDK_INT +
                "\nSERIAL=" + Build.SERIAL +
                "\nBRAND=" + Build.BRAND +
                "\nMANUFACTURER=" + Build.MANUFACTURER +
                "\nPRODUCT=" + Build.PRODUCT +
                "\nBOARD=" + Build.BOARD +
                "\nDEVICE=" + Build.DEVICE +
                "\nheight=" + CommonUtil.getScreenHeight(activity) +
                "\nWidth=" + CommonUtil.getScreenWidth(activity) +
                "\nMODEL=" + Build.MODEL + "\n";
        infoView.setText(str);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or the lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_test_enter);
        LinearLayout linearLayout = findViewById(R.id.ll);
        infoView = findViewById(R.id.tv_info);
        // Every direct child of the ll container gets this activity as its click listener. onClick
        // only reacts to the pay button, so clicks on the other children do nothing.
        int count = linearLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = linearLayout.getChildAt(i);
            view.setOnClickListener(this);
        }
        payButton = findViewById(R.id.btn_payP);
        payButton.setOnClickListener(this);

        // The grid and adapter are built before loadPage, whose callback appends to the adapter.
        initGridView();
        loadPage(pageCode);
        showDeviceInfo();
    }


    @Override
    public void onClick(View v) {
        // Matched by identity, so only the exact btn_payP view starts the order flow.
        if (v == payButton) {
            ToastUtils.showToastWithOffset(this, "" + ConfigManager.getProjectBean().getProject(), Toast.LENGTH_LONG);
            navigator.openMemberOrder(0, "");
        }
    }


}
