package com.brivetor.lib_common.ui.collect;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.databinding.ActivityCollectBinding;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.record.CollectRecord;
import com.brivetor.lib_common.ui.collect.view.DeleteCollectDialog;
import com.brivetor.lib_common.utils.helper.KeyCodeChecker;
import com.dr.iptv.msg.res.res.ResListResponse;

import contract.ApiContract;

/**
 * 我的收藏: the user's favourites (first 100), delete all, recommendations when there are none,
 * login button for guests.
 */
public class CollectActivity extends BaseActivity implements ApiContract.MenuView {

    private ActivityCollectBinding binding;
    private CollectPresenter presenter;
    private CollectResAdapter collectAdapter;
    private CollectElementAdapter recommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(R.string.collect_title);
        binding.deleteAllButton.setText(R.string.collect_delete_all);
        binding.loginButton.setText(R.string.collect_login);
        binding.noCollectText.setText(R.string.collect_empty);
        binding.recommendText.setText(R.string.collect_recommend);
        binding.contentList.setLayoutManager(new GridLayoutManager(this, 4));

        collectAdapter = new CollectResAdapter(null, this);
        collectAdapter.setOnItemClickListener(position -> {
            String code = collectAdapter.getItems().get(position).getCode();
            record(CollectRecord.zoneList(position), collectAdapter.getItems().get(position).getName(), position, code);
            navigator.openAlbumDetails(code);
        });
        // MENU or DEL on a row asks to remove that album (range 0: the codes given).
        collectAdapter.setOnKeyListener((position, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN || !new KeyCodeChecker().isMenuKey(keyCode) && keyCode != KeyEvent.KEYCODE_DEL) return false;
            String code = collectAdapter.getItems().get(position).getCode();
            DeleteCollectDialog dialog = new DeleteCollectDialog(this);
            dialog.setMessage(getString(R.string.collect_delete_one, collectAdapter.getItems().get(position).getName()));
            dialog.setOnConfirmListener(() -> presenter.deleteCollect(new String[]{code}, 0));
            dialog.show();
            return true;
        });
        recommendAdapter = new CollectElementAdapter(null);
        recommendAdapter.setOnItemClickListener(position -> {
            String code = recommendAdapter.getItems().get(position).getCode();
            record(CollectRecord.zoneJCTJList(position), recommendAdapter.getItems().get(position).getName(), position, code);
            navigator.openAlbumDetails(code);
        });

        binding.deleteAllButton.setOnClickListener(v -> {
            DeleteCollectDialog dialog = new DeleteCollectDialog(this);
            dialog.setOnConfirmListener(() -> presenter.deleteCollect(null, 1));
            dialog.show();
            record(CollectRecord.buttonFunctionBtnDelete.name, CollectRecord.buttonFunctionBtnDelete.byName, 0, "");
        });
        binding.loginButton.setOnClickListener(v -> {
            record(CollectRecord.buttonEntryLoginBtn.name, CollectRecord.buttonEntryLoginBtn.byName, 0, "");
            navigator.openLogin(false);
        });

        presenter = new CollectPresenter(this, new CollectDataSource());
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean guest = !ConfigManager.getUserBean().isLogin();
        binding.loginAboutLayout.setVisibility(guest ? View.VISIBLE : View.GONE);
        binding.loginButton.setVisibility(guest ? View.VISIBLE : View.GONE);
        presenter.loadCollect();
    }

    @Override
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void onResourcesLoaded(ResListResponse response) {
        collectAdapter.clearItems();
        collectAdapter.addItems(response.getListpb().getDataList());
        binding.contentList.setAdapter(collectAdapter);
        showCollect(true);
    }

    @Override
    public void onMenuLoaded(MenuListResponse menu) {
        recommendAdapter.clearItems();
        if (menu.getListpb() != null) {
            recommendAdapter.addItems(menu.getListpb().getDataList());
        }
        binding.contentList.setAdapter(recommendAdapter);
        showCollect(false);
    }

    /** After a delete the screen loads again: the rest of the favourites, or recommendations when none are left. */
    @Override
    public void onItemsRemoved(String[] ids, int type) {
        presenter.loadCollect();
    }

    private void record(String button, String buttonName, int position, String value) {
        PageOnclickRecordBean bean = createDefaultPageRecord();
        bean.setButtonName(button);
        bean.setButtonByName(buttonName);
        bean.setPosition(position);
        bean.setValue(value);
        recorder.recordOnclick(bean);
    }

    private void showCollect(boolean has) {
        binding.deleteAllButton.setVisibility(has ? View.VISIBLE : View.GONE);
        binding.deleteAllText.setVisibility(has ? View.VISIBLE : View.GONE);
        binding.noCollectText.setVisibility(has ? View.GONE : View.VISIBLE);
        binding.recommendText.setVisibility(has ? View.GONE : View.VISIBLE);
    }
}
