/*
 * A test entry screen that fetches one configured page by its code, shows the page's elements in a
 * five-column focusable grid, and prints user, project and device details into a text view.
 * onCreate wires the click listeners, then builds the grid and its adapter before requesting the
 * page, because the response callback writes into that adapter. Clicking a grid item passes its
 * element to the navigator, except an element whose value is "lxyy", which only shows a toast. The
 * pay button shows the project in a toast and opens a member order.
 */
package com.brivetor.lib_common.ui;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.android.utils.ScreenUtils;
import com.brivetor.utils.ToastUtils;

import com.brivetor.lib_common.bean.req.PageRequest;
import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.adapter.common.ElementListAdapter;
import com.brivetor.lib_common.ui.adapter.common.holder.ItemViewHolder;
import com.brivetor.lib_common.utils.ImageUtils;
import com.brivetor.lib_common.utils.UserUtils;
import com.brivetor.process.constant.ConstantArg;

import java.util.List;

import okhttp3.Call;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoGridLayoutManager;
import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;

public class TestEnterActivity extends BaseActivity implements View.OnClickListener {



   /**
    * Created in initGrid and filled by loadPage's success callback, so it must exist before any
    * response arrives.
    */
   private ElementListAdapter<ElementVo> adapter;
   private PrisazoVerticalGridView recycleView;
   /**
    * Page code that onCreate passes to loadPage.
    */
   private String pageCode="ott_lyh_csym";

    /**
     * Posts a PageRequest carrying the given code to the page endpoint and, on success, hands the
     * page's records to the adapter. A transport error shows the exception message in a toast.
     */
    private void loadPage(String pageId) {

        PageRequest request = new PageRequest();
        request.setCode(pageId);
        HttpClient.postJson(ConstantArg.getInstant().page_get(null),
                request,
                new BeanCallback<PageResponse>(PageResponse.class) {
                    @Override
                    public void onSuccess(PageResponse obj) {
                        if (obj != null) {
                            // Only response code 10000000 is treated as success; a response with
                            // any other code is ignored without any message.
                            if (obj.getCode() == 10000000) {
                                List<ElementVo> pagerecs = obj.getPage().getPagerecs();
                                if (pagerecs != null && pagerecs.size() > 0) {
                                    adapter.setData(pagerecs);
                                } else {
                                    // A null or empty record list leaves the grid as it was and
                                    // names the requested page id in the toast.
                                    ToastUtils.showToastWithDuration(mActivity, String.format("未配置有效数据pageId= %s", pageId), 1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToastWithDuration(mActivity, e.getMessage(), 0);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_test_enter);


        LinearLayout ll=findViewById(R.id.ll);
        infoView=findView(R.id.tv_info);
        // Every child of ll gets this activity as its click listener, but onClick only acts on
        // btn_payP, so clicks on the other children do nothing here.
        for(int i=0,len=ll.getChildCount();i<len;i++){
            ll.getChildAt(i).setOnClickListener(this);
        }
        payButton=findViewById(R.id.btn_payP);
        payButton.setOnClickListener(this);


        // The grid is set up before the page request so that the adapter used by the callback is
        // already assigned.
        initGrid();
        loadPage(pageCode);
        showDeviceInfo();

    }


    private  Button payButton;
    private  TextView infoView;

    private  void  initGrid(){
        recycleView= findViewById(R.id.recycle_view);
        recycleView.setNumColumns(5);
        RecyclerView.LayoutManager  layoutManager=recycleView.getLayoutManager();
        // Focus-out is set only when the grid uses a PrisazoGridLayoutManager. Any other layout
        // manager keeps its default behaviour.
        if(layoutManager instanceof PrisazoGridLayoutManager){
            PrisazoGridLayoutManager prisazoLayoutManager= (PrisazoGridLayoutManager) layoutManager;
            prisazoLayoutManager.setFocusOutAllowed(true,true);
        }

        // Binds each element's image, with img_default as the default, and a label. With a
        // non-empty imgDesA the label is prefixed by the position, so position 3 and "News" give
        // "3 :News"; otherwise eleValue is shown on its own.
        adapter = new ElementListAdapter<ElementVo>(this, R.layout.item_general_test) {
            @Override
            protected void convert(ItemViewHolder holder, final ElementVo element, int position, List<Object> payloads) {
                ImageView imageView=holder.getView(R.id.image_view);
                ImageUtils.loadImage(
                        element.getImageVA(),
                        imageView,
                        R.mipmap.img_default,
                        false);
                if(!TextUtils.isEmpty(element.getImgDesA())){
                    holder.setText(R.id.text_view_name,position+" :"+element.getImgDesA());
                }else{
                    holder.setText(R.id.text_view_name,""+element.getEleValue());
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Putting the literal first makes the check work on a null eleValue, and
                        // the match ignores case, so "LXYY" is refused as well.
                        if("lxyy".equalsIgnoreCase(element.getEleValue())){
                            ToastUtils.showToastWithDuration(TestEnterActivity.this,"不能拉起自身", 0);
                        }else{
                            navigator.skipByElement(element);
                        }

                    }
                });
            }
        };

        recycleView.setAdapter(adapter);

    }

    /**
     * Builds a block of "key=value" lines from UserUtils, the project and user beans in
     * ConfigManager, android.os.Build constants and the screen size from ScreenUtils. The line
     * labelled androidID shows the project bean's getMac value.
     */
    private  void  showDeviceInfo(){
        String builder="userID:"+ UserUtils.getUserId()+"\n"
                + "nodeCode="+ConfigManager.getProjectBean().getProjectItem()+"\n"
                + "androidID="+ConfigManager.getProjectBean().getMac()+"\n"
                + "channel="+ConfigManager.getProjectBean().getChannel()+"\n"
                + "appVersionName=" + ConfigManager.getProjectBean().getAppVersionName()+"\n"
                + "provinceId="+ ConfigManager.getUserBean().getProvinceId()    + "\n"
                + "SDK_ID=" + android.os.Build.VERSION.SDK_INT +"\n"
                + "SERIAL=" + android.os.Build.SERIAL +"\n"
                + "BRAND=" + android.os.Build.BRAND +"\n"
                + "MANUFACTURER=" + android.os.Build.MANUFACTURER +"\n"
                + "PRODUCT=" + android.os.Build.PRODUCT+"\n"
                + "BOARD=" + android.os.Build.BOARD +"\n"
                + "DEVICE=" + android.os.Build.DEVICE+"\n"
                + "height="+ ScreenUtils.getScreenHeight(mActivity)+"\n"
                + "Width="+ ScreenUtils.getScreenWidth(mActivity)+"\n"
                + "MODEL=" + android.os.Build.MODEL +"\n";
        infoView.setText(builder);
    }


    @Override
    public void onClick(View v) {
       // Only the pay button is handled; clicks on the grid items have their own listeners set in
       // the adapter.
       if (v.getId() == R.id.btn_payP) {
           ToastUtils.showToastWithDuration(this,""+  ConfigManager.getProjectBean().getProject(), 1);
           navigator.openMemberOrder(0,"");
       }
    }
}
