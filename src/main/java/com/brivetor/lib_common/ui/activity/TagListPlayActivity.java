/*
 * Plays the videos of one tag: it fetches a list of menu items for tagId, shows them in a side
 * list, and plays the selected one in a VideoPlayFragment placed in the fragment container.
 * selectedPosition is the highlighted row and playedPosition is the row now playing. While the
 * side panel flLeft is visible, dispatchKeyEvent moves the highlight, and confirm plays only when
 * the two positions differ. Back with the panel hidden opens it; back with it shown hides the
 * player controls or exits. A mask view over the content tints the screen when the eye-protection
 * flag in Storage is set.
 */
package com.brivetor.lib_common.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.core.utils.CoreManager;
import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.databinding.ActivityTagList2Binding;
import com.brivetor.lib_common.ui.adapter.AlbumTagOperaAdapter;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragment;
import com.brivetor.lib_common.R;

import app.channel.Storage;
import app.common.ApiEndpoints;
import app.keys.ResourceTypes;

import java.util.List;

public class TagListPlayActivity extends BaseActivity {
    private AlbumTagOperaAdapter operaAdapter;
    private String tagId;
    private int selectedPosition = 0;
    private int playedPosition = 0;
    /**
     * A single request asks for up to this many items of page curPage.
     */
    private int pageSize = 100;
    private int totalCount = 0;
    private int curPage = 1;
    private String title;
    private ActivityTagList2Binding binding;
    private VideoPlayFragment playFragment;

    private void bindAdapterCallbacks() {
        operaAdapter.setOnItemSelectListener(this::onItemSelected);
    }

    /**
     * Each call builds a new fragment that replaces whatever the container holds; playSelected
     * passes tagId as the last argument.
     */
    private void playVideo(String type, String id, int px, int subjectType, int offset,
                           int flowId, String iqiyiVrsTvIds) {

        playFragment = VideoPlayFragment.newInstanceWithTag(type, id, px, subjectType, offset, flowId, iqiyiVrsTvIds, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, playFragment)
                .commit();
    }

    private void setupRecyclerListener() {
        // Rows are recycled, so focus is reapplied as rows attach: only the row at
        // selectedPosition takes focus, and any other attached row drops it. Posting runs this
        // after the attach has finished.
        binding.recyclerView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

                int pos = binding.recyclerView.getRecyclerView().getChildAdapterPosition(view);
                if (pos == RecyclerView.NO_POSITION)
                    return;
                if (pos != selectedPosition) {
                    view.post(() -> {
                        if (view.hasFocus())
                            view.clearFocus();
                    });
                } else {
                    view.post(view::requestFocus);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A row leaving the window must not keep focus.
                if (view.hasFocus()) {
                    view.clearFocus();
                }
            }
        });
    }

    private void loadMenuList() {
        TagMenuListRequest r = new TagMenuListRequest();
        r.setTagId(tagId);
        r.setPx(2);
        r.setCur(curPage);
        r.setPageSize(pageSize);
        HttpClient.postJson(ApiEndpoints.tagMenuListUrl, r, new BeanCallback<MenuListResponse>(MenuListResponse.class) {
            @Override
            public void onSuccess(MenuListResponse data) {
                // Read from the response before the list is handed to the adapter.
                totalCount = data.getListpb().getTotalCount();
                List<ListVo> datas = data.getListpb().getDataList();
                if (datas != null) {
                    operaAdapter.setData(datas);
                    // As soon as a non-empty list arrives, it plays selectedPosition, which is 0
                    // on the first load.
                    if (!datas.isEmpty()) {
                        playSelected();
                    }
                }
            }
        });
    }

    private void initRecycler() {
        binding.tvName.setText(title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(TagListPlayActivity.this));
        binding.recyclerView.getRecyclerView().setItemAnimator(null);
        operaAdapter = new AlbumTagOperaAdapter(this);
        binding.recyclerView.setAdapter(operaAdapter);
        setupRecyclerListener();
        bindAdapterCallbacks();
    }

    private void onItemSelected(ListVo vo, int index) {
        // A selection from the adapter plays at once and is recorded as played, so a later confirm
        // on the same row does not restart it.
        selectedPosition = index;
        playSelected();
        playedPosition = selectedPosition;
    }

    private void playSelected() {
        // Reads from the adapter's items at the highlighted index; the container's views are
        // cleared before the new fragment is committed.
        ListVo selectedItem = operaAdapter.items.get(selectedPosition);
        ((ViewGroup) findViewById(R.id.fragment)).removeAllViews();
        if (selectedItem != null)
            playVideo(ResourceTypes.TYPE_RES_MENU, selectedItem.getCode(), selectedItem.getResType(), 0, 0, 0,
                    tagId);
    }

    private void focusSelected() {
        // Scrolls first so that the row can be laid out. The holder may still be null right after
        // the scroll; in that case the attach listener focuses the row when it attaches.
        binding.recyclerView.getRecyclerView().scrollToPosition(selectedPosition);
        operaAdapter.selectItem(selectedPosition);
        RecyclerView.ViewHolder holder =
                binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(selectedPosition);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }

    // while the side list is shown, keys move the selection in it
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys always pass through, so the system volume still works while the panel is
        // open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
            return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // While the panel is visible, every key-down is consumed, including keys the switch
            // does not handle.
            if (binding.flLeft.getVisibility() == View.VISIBLE) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Up and down are clamped to 0..size-1 but still refocus. Example: with 5
                        // items at position 4, down stays at 4.
                        if (selectedPosition > 0)
                            selectedPosition--;
                        focusSelected();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (selectedPosition < operaAdapter.items.size() - 1)
                            selectedPosition++;
                        focusSelected();
                        return true;
                    case KeyEvent.KEYCODE_BACK:
                        // controlsVisible is a static flag on VideoPlayFragment; back hides the
                        // controls first and exits only when they are already hidden.
                        if (playFragment != null && VideoPlayFragment.controlsVisible)
                            playFragment.hideControls();
                        else
                            finish();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Left and right close the panel without playing the highlighted row.
                        binding.flLeft.setVisibility(View.GONE);
                        return true;
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        // Confirm restarts playback only when the highlighted row differs from the
                        // one playing, and always closes the panel.
                        if (playedPosition != selectedPosition) {
                            playSelected();
                            playedPosition = selectedPosition;
                        }
                        binding.flLeft.setVisibility(View.GONE);
                        return true;
                }
                return true;
            }
            // With the panel hidden, back opens the panel and refocuses the highlighted row
            // instead of exiting; other keys go to the base class.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (playFragment != null)
                    playFragment.hideControls();
                binding.flLeft.setVisibility(View.VISIBLE);
                focusSelected();
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before inflating the binding so the views pick up this theme.
        setTheme(R.style.MAppTheme);
        binding = ActivityTagList2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tagId = getIntent().getStringExtra("tag_key");
        title = getIntent().getStringExtra("value");
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        initRecycler();
        // Must follow setContentView, because the mask is added to the content root.
        initMask();
        CoreManager.checkInit();
        loadMenuList();
    }

    /**
     * Any message hides the panel; bound to the main looper so that the view change runs on the UI
     * thread.
     */
    private final Handler hideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            binding.flLeft.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending hide messages so that none arrives after the activity is destroyed.
        hideHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch release while the panel is shown hides it through the handler.
        if (event.getAction() == MotionEvent.ACTION_UP)
            if (binding.flLeft.getVisibility() == View.VISIBLE) {
                hideHandler.sendEmptyMessage(0);
            }
        return super.onTouchEvent(event);
    }

    private ViewGroup contentRoot;
    private FrameLayout maskLayer;

    //根据强度值(10~80)计算护眼遮罩颜色
    public int alphaColor(int alpha) {
        // Clamps the strength to 10..80 and scales it to a 0..1 ratio; a higher strength gives a
        // more opaque, darker tint. Example: 30 gives a ratio of 0.375 and argb(67, 128, 116, 37),
        // and 80 gives argb(180, 10, 10, 0).
        alpha = alpha < 10 ? 10 : alpha;
        alpha = alpha > 80 ? 80 : alpha;
        float in = (float) alpha / 80;
        return Color.argb((int) (in * 180), (int) (200 - 190 * in), (int) (180 - 170 * in), (int) (60 - in * 60));
    }

    protected void initMask() {
        contentRoot = (ViewGroup) this.findViewById(android.R.id.content);
        maskLayer = new FrameLayout(this);
        maskLayer.setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 不可触摸，不可聚焦，不拦截外部触摸
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Full width and height let the mask cover the whole content area.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        contentRoot.addView(maskLayer, params);
        // The flag is read once at creation and defaults to false, so the mask stays transparent
        // unless it is set.
        Boolean isOpenEye = Storage.getBoolean("is_open_eyes_protect_model", Boolean.FALSE);
        if (isOpenEye) {
            showMask();
        } else {
            hideMask();
        }
    }

    public void hideMask() {
        maskLayer.setBackgroundColor(Color.TRANSPARENT);
    }

    public void showMask() {
        // A fixed strength of 30 yields argb(67, 128, 116, 37) from alphaColor.
        int a = 30;
        int color = alphaColor(a);
        maskLayer.setBackgroundColor(color);
    }
}
