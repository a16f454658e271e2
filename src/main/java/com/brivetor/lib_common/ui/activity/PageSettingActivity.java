/*
 * Loads a list of sections from the server, shows them as a six-column grid of items that can be
 * toggled, and saves the chosen codes back for the current page id. The sects list and the pageId
 * field are the shared state: requestPageSet fills them through applyPageSet, the item click
 * handler flips selection flags in sects, and saveSettings reads both to build the save request.
 * Selection is capped at six, both when clicking and again when saving. Every click-tracking call
 * passes the same sessionId, and pressing back opens a dialog that either saves or leaves.
 */
package com.brivetor.lib_common.ui.activity;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.utils.ToastUtils;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.adapter.BaseRecyclerAdapter;
import com.brivetor.lib_common._base.adapter.ViewHolder;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.req.GetPageSetRequest;
import com.brivetor.lib_common.bean.req.SavePageSetRequest;
import com.brivetor.lib_common.bean.response.PageSetResponse;
import com.brivetor.lib_common.bean.vo.SectVo;
import com.brivetor.lib_common.constant.RequestUrl;
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog;
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog;
import com.brivetor.lib_common.exit.dialog.ViewHolder2;
import com.brivetor.lib_common.exit.dialog.ViewConvertListener;
import com.brivetor.process.constant.ConstantCode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PageSettingActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView saveView;
    private BaseRecyclerAdapter<SectVo> adapter;
    /**
     * Fallback page id, used until the server answers and again whenever its reply carries an
     * empty page id; saveSettings also compares against it to pick which analytics page to record.
     */
    private String pageId = "ad_lyh_recommend_2.0";
    /**
     * Replaced wholesale by the server's list in applyPageSet, so the adapter must be handed the
     * new list each time; click positions index into this field.
     */
    private List<SectVo> sects = new ArrayList<>();
    /**
     * Generated once per activity instance and sent with every recorded click, so all clicks from
     * one visit share an id.
     */
    private final String sessionId = UUID.randomUUID().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_setting);
        initViews();
        // The grid starts empty and is only filled when this request succeeds.
        requestPageSet();
    }

    @Override
    protected int getDefaultBackgroundRes() {
        return 0;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.page_setting_rv);
        saveView = findViewById(R.id.page_setting_save_tv);

        // Six columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        initAdapter();
        recyclerView.setAdapter(adapter);

        saveView.setOnClickListener(this);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<SectVo>(this, sects, false) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_recycler_setting;
            }

            @Override
            protected void bindItem(ViewHolder holder, SectVo item, int position) {
                TextView textView = (TextView) holder.findView(R.id.item_tv);
                textView.setText(item.getName());
                textView.setSelected(item.isSelected());
                if (item.isSelected())
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected_over, 0);
                else
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Adding a seventh selection is refused, but deselecting is always allowed because
                // an already selected item skips the isSelectionFull check.
                if (!sects.get(position).isSelected() && isSelectionFull()) {
                    return;
                }
                sects.get(position).setSelected(!sects.get(position).isSelected());
                // The list is handed back to the adapter after each toggle so the selected state
                // and the check icon get rebound.
                adapter.setItems(sects);
            }
        });
    }

    /**
     * Counts selected items and stops at the sixth, showing a toast as it returns true; for
     * example with six selected it warns and returns true, with five it walks the whole list and
     * returns false.
     */
    private boolean isSelectionFull() {
        int count = 0;
        for (SectVo sectVo : sects) {
            if (sectVo.isSelected()) {
                count++;
            }
            if (count >= 6) {
                ToastUtils.showToastWithDuration(this, "最多可选择6个剧种！！！", Toast.LENGTH_SHORT);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.page_setting_save_tv) {
            recorder.recordPageClick("lyh23003", "保存提交",
                    "SetupPage", "设置页", "", "", -1, sessionId);
            saveSettings();
        }
    }

    /**
     * Takes the server's page id and section list, turns each section's isset value of 1 into a
     * selected flag and any other value into unselected, then rebinds the grid.
     */
    private void applyPageSet(PageSetResponse response) {
        String pageId = response.getPageId();
        if (TextUtils.isEmpty(pageId)) {
            this.pageId = "ad_lyh_recommend_2.0";
        } else {
            this.pageId = pageId;
        }

        // A null section list keeps the current list, so the grid is rebound with whatever was
        // shown before.
        if (response.getSects() != null) {
            sects = response.getSects();
            for (SectVo sect : sects) {
                if (sect.getIsset() == 1) {
                    sect.setSelected(true);
                } else {
                    sect.setSelected(false);
                }
            }
        }
        adapter.setItems(sects);
    }

    private void requestPageSet() {
        GetPageSetRequest request = new GetPageSetRequest();
        request.setLeastNum(20);
        HttpClient.request(this, RequestUrl.SETTING_INFO, "", request, new BeanCallback(PageSetResponse.class) {
            @Override
            public void onSuccess(Object data) {
                applyPageSet((PageSetResponse) data);
            }

            public void applyPageSet(PageSetResponse data) {
                // Null replies and non-success codes are dropped without a message, leaving the
                // page as it was.
                if (data == null || data.getCode() != ConstantCode.code_success) {
                    return;
                }
                // The callback's own method has the same name, so the outer activity method is
                // reached through PageSettingActivity.this.
                PageSettingActivity.this.applyPageSet(data);
            }
        }, true);
    }

    /**
     * Joins the codes of selected sections with commas in list order (two selected sections with
     * codes 3 and 7 give "3,7"), records a click for each, and sends the string with the current
     * page id; the activity only closes once the server reports success.
     */
    private void saveSettings() {
        int count = 0;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sects.size(); i++) {
            if (sects.get(i).isSelected()) {
                if (builder.length() == 0) {
                    builder.append(sects.get(i).getCode());
                } else {
                    builder.append(",");
                    builder.append(sects.get(i).getCode());
                }
                count++;
                recorder.recordPageClick("lyhxq_" + sects.get(i).getCode(), sects.get(i).getName(),
                        "SetupPage", "设置页", "",
                        "", -1, sessionId);
            }
        }
        // The click handler caps selection at six, but sections marked isset by the server are
        // selected directly in applyPageSet, so a loaded list can still hold more than six and is
        // rejected here.
        if (count > 6) {//最多选择6个
            ToastUtils.showToastWithDuration(this, "最多可选择6个剧种！！！", Toast.LENGTH_SHORT);
            return;
        }
        // The analytics page id and name default to one pair and switch to the other only when the
        // page id is still the fallback value.
        String pageId = "lyh23001";
        String pageName = "大戏台";
        if (this.pageId.equals("ad_lyh_recommend_2.0")) {//推荐模块
            pageId = "lyh23002";
            pageName = "推荐";
        }
        recorder.recordPageClick(pageId, pageName,
                "SetupPage", "设置页", "", "", -1, sessionId);
        SavePageSetRequest request = new SavePageSetRequest();
        request.setPageId(this.pageId);
        request.setSects(builder.toString());
        HttpClient.request(this, RequestUrl.SAVE_INFO, "", request, new BeanCallback(Response.class) {
            @Override
            public void onSuccess(Object data) {
                handleResponse((Response) data);
            }

            public void handleResponse(Response data) {
                if (data != null && data.getCode() == ConstantCode.code_success) {
                    ToastUtils.showToastWithDuration(PageSettingActivity.this, "保存成功！", Toast.LENGTH_SHORT);
                    // RESULT_OK tells the calling screen the settings were saved before this
                    // activity finishes.
                    PageSettingActivity.this.setResult(RESULT_OK);
                    PageSettingActivity.this.finish();
                } else {
                    // On failure the activity stays open so the user can try again.
                    ToastUtils.showToastWithDuration(PageSettingActivity.this, "保存失败！请重试", Toast.LENGTH_SHORT);
                }
            }
        }, true);
    }

    @Override
    public void onBackPressed() {
        CommonFragmentDialog.newInstance().setLayoutRes(R.layout.dialog_layout_save)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder2 holder, final BaseFragmentDialog dialog) {
                        // Focus starts on the save button so the remote's confirm key saves by
                        // default.
                        holder.findView(R.id.dialog_positive_tv).requestFocus();
                        holder.setClickListener(R.id.dialog_positive_tv,new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                // Saving does not close the dialog or the activity here; the
                                // activity finishes only when the save response succeeds.
                                saveSettings();
                                recorder.recordPageClick("lyh23004", "保存",
                                        "SetupPage", "设置页", "", "", -1, sessionId);
                            }
                        });
                        holder.setClickListener(R.id.dialog_negative_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recorder.recordPageClick("lyh23005", "关闭",
                                        "SetupPage", "设置页", "", "", -1, sessionId);
                                // Calls the base back handling, bypassing this override so the
                                // dialog is not shown again.
                                PageSettingActivity.super.onBackPressed();
                            }
                        });
                    }
                })
                .setOnBackClickListener(new BaseFragmentDialog.OnBackClickListener() {
                    @Override
                    public void onBackClick() {
                        recorder.recordPageClick("lyh23006", "关闭窗口",
                                "SetupPage", "设置页", "", "", -1, sessionId);
                    }
                })
                .showDialog(getSupportFragmentManager());
    }
}
