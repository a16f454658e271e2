/*
 * Shows an artist's detail page with a head image, name, shortened intro, region and
 * representative works, plus a horizontal album list that loads more albums as the user scrolls.
 * onCreate reads the artist code from the intent, binds views and listeners, then asks the
 * presenter for the artist info and the album list; results come back through showArtistInfo,
 * onGetDataSuccess, onMoreAlbumsLoaded and onFailed. A static list shared by all instances tracks
 * open artist pages, and the Storage flag "albumArtist" stays true while any of them is open.
 * Clicks record an onclick bean before or after navigating.
 */
package com.brivetor.lib_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import app.channel.Storage;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.brivetor.lib_common.bean.req.ArtistInfoRequestWithDisplayType;
import com.brivetor.lib_common.data.ArtistRepository;
import com.brivetor.lib_common.listener.ArtistDataListener;
import com.brivetor.lib_common.presenter.ArtistPresenter;
import com.brivetor.lib_common.record.ArtistDetailOnclickRecord;
import com.brivetor.lib_common.ui.adapter.AlbumVoAdapter;
import com.brivetor.lib_common.ui.adapter.ItemCallback;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_common.view.HorizontalTitleListView;
import com.brivetor.library_player.constant.ConstantPlayerValue;

import java.util.ArrayList;
import java.util.List;

import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener;
import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreScrollListener;

public class ArtistDetailActivity2 extends BaseActivity
        implements ArtistDataListener, OnLoadMoreListener, ItemCallback {
    /**
     * A static list that outlives single activities: entries are added in onCreate and removed in
     * onDestroy or when pushActivity evicts the oldest page.
     */
    private static final List<ArtistDetailActivity2> activityStack = new ArrayList<>();

    // Keeps at most two artist pages open; the oldest is finished when a third opens.
    private void pushActivity(ArtistDetailActivity2 activity) {
        activityStack.add(activity);
        // With two pages open, a third push raises the size to 3, removes index 0 (the oldest) and
        // finishes it, which leaves two pages.
        if (activityStack.size() >= 3) {
            int index = 0;
            ArtistDetailActivity2 lastActivity = activityStack.remove(index);
            lastActivity.finish();
        }
    }

    private ImageView headImage;
    private TextView nameView;
    private TextView introView;
    private HorizontalTitleListView titleList;

    private TextView genderView;
    private TextView regionView;
    private TextView presenterView;
    private LinearLayout personalInfoLayout;
    private ImageView detailInfoButton;
    private ImageView playButton;
    /**
     * Shared by the title list and the play button. Its item clicks reach onItem once
     * bindListeners registers this activity with setClickListener.
     */
    private final AlbumVoAdapter albumAdapter = new AlbumVoAdapter(this);
    private String artistCode;
    private final ArtistPresenter presenter = new ArtistPresenter(new ArtistRepository());

    /**
     * Passes the artist code under ARTIST_DETAIL_INFO and starts the page with
     * SkipNavigator.REQUEST_CODE, so the caller gets a result callback when the page closes.
     */
    public static void start(Activity activity, String code) {
        Intent intent = new Intent(activity, ArtistDetailActivity2.class);
        intent.putExtra(ARTIST_DETAIL_INFO, code);
        activity.startActivityForResult(intent, SkipNavigator.REQUEST_CODE);
    }

    /**
     * Caps the intro at 110 characters (22 * 5). A 150-character intro becomes its first 110
     * characters plus "...", while 110 or fewer come back unchanged. The only caller checks for an
     * empty string first.
     */
    private String shortenIntro(String intro) {
        int charAbleCount = 22 * 5;
        if (intro.length() <= charAbleCount) {
            return intro;
        }
        return intro.substring(0, charAbleCount) + "...";
    }

    private void bindViews() {
        headImage = findView(R.id.artist_head_iv);
        nameView = findViewById(R.id.artist_name_tv);
        introView = findViewById(R.id.artist_intro_tv);
        titleList = findViewById(R.id.title_list_view);
        genderView = findViewById(R.id.artist_gender);
        regionView = findViewById(R.id.artist_region);
        presenterView = findViewById(R.id.artist_presenter);
        personalInfoLayout = findViewById(R.id.artist_info_personal);
        detailInfoButton = findViewById(R.id.artist_detail_info);
        playButton = findViewById(R.id.iv_go2play);
    }

    /**
     * Request for the first album page: page 1, 16 albums per page, resType 1, plus the project
     * and node code from ConfigManager and the current user id.
     */
    private ArtistResListRequest buildArtistInfoRequest() {
        ArtistResListRequest listRequestDo = new ArtistResListRequest();
        listRequestDo.setArtistCode(artistCode);
        int page = 1;
        listRequestDo.setCur(page);
        int size = 16;
        listRequestDo.setPageSize(size);
        listRequestDo.setProject(ConfigManager.getProjectBean().getProject());
        listRequestDo.setResType(1);
        listRequestDo.setUserId(UserIdUtil.getUserId());
        listRequestDo.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        return listRequestDo;
    }

    private void loadArtistData() {
        // The view is attached before the requests so their callbacks reach this activity. onResume
        // attaches it again after a pause.
        presenter.attachView(this);
        ArtistInfoRequestWithDisplayType requestDo = new ArtistInfoRequestWithDisplayType();
        requestDo.setArtistCode(artistCode);
        requestDo.displayType = 5;
        presenter.requestArtistInfo(requestDo);
        presenter.requestArtistList(buildArtistInfoRequest());
        // The initial load ends with a loadMore call after the first list request, so both calls
        // go to the presenter in this order.
        presenter.loadMore();
    }

    private void bindListeners() {
        detailInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
                pageOnclickRecordBean.setButtonByName(ArtistDetailOnclickRecord.buttonSmsbtnArtistDetail.byName);
                pageOnclickRecordBean.setButtonName(ArtistDetailOnclickRecord.buttonSmsbtnArtistDetail.name);
                recorder.recordOnclick(pageOnclickRecordBean);

                ArtistIntroActivity.start(ArtistDetailActivity2.this, artistCode);
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any album is loaded, the first album is played as a resource menu and the
                // click is recorded as "plist" with that album's code. Otherwise the artist itself
                // is played and the click is recorded as "art" with artistCode.
                String code = "";
                String orderType = "art";
                int pos = 0;
                if (albumAdapter.getItemCount() > 0) {
                    code = albumAdapter.getAlbums().get(pos).getCode();
                    navigator.openVideo(ConstantPlayerValue.type_res_menu, code, pos, 0, 0);
                    orderType = "plist";
                } else {
                    code = artistCode;
                    navigator.openVideo(ConstantPlayerValue.type_art, artistCode, pos, 0, 0);
                }
                PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
                pageOnclickRecordBean.setButtonByName(ArtistDetailOnclickRecord.buttonSmsbtnPlay.byName);
                pageOnclickRecordBean.setButtonName(ArtistDetailOnclickRecord.buttonSmsbtnPlay.name);
                pageOnclickRecordBean.setValue(code);
                pageOnclickRecordBean.setType(orderType);
                recorder.recordOnclick(pageOnclickRecordBean);

            }
        });
        // The width_24 dimension is cast to int, which drops any fractional pixels.
        int innerSpace = (int) getResources().getDimension(R.dimen.width_24);
        titleList.setHorizontalSpace(innerSpace);

        titleList.setAdapter(albumAdapter);
        albumAdapter.setClickListener(this);
    }

    @Override
    public boolean hasMore() {
        return presenter.hasMore();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_detail2);
        bindViews();
        Activity activity = ArtistDetailActivity2.this;
        // The activity itself is the global focus listener on the decor view, and onDestroy
        // removes the same listener.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        Intent intent = getIntent();
        // Without an intent the page shows a toast and finishes, but pushActivity and the Storage
        // flag below still run, and onDestroy later undoes both.
        if (intent != null) {
            artistCode = intent.getStringExtra(ARTIST_DETAIL_INFO);
            bindListeners();
            loadArtistData();
        } else {
            Toast.makeText(activity, "名家详细数据为空!", Toast.LENGTH_SHORT).show();
            finish();
        }
        ArtistDetailActivity2 instance = ArtistDetailActivity2.this;
        instance.pushActivity(instance);
        String key = "albumArtist";
        // Set true on every open; onDestroy writes false only once no artist page remains in the
        // list.
        Storage.put(key, true);
    }

    private static final String ARTIST_DETAIL_INFO = "KEY_ARTIST_DETAIL_INFO";

    private void removeActivity(ArtistDetailActivity2 activity) {
        activityStack.remove(activity);
    }


    @Override
    protected void onDestroy() {
        // The page is removed before the size check so that the last page to close sees 0. A page
        // that pushActivity already evicted is no longer in the list, so removing it again changes
        // nothing.
        removeActivity(this);
        if (activityStack.size() == 0) {
            String key = "albumArtist";
            Storage.put(key, false);
        }
        super.onDestroy();
        presenter.detachView();
        ArtistDetailActivity2.this.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(ArtistDetailActivity2.this);
    }

    @Override
    public void onFailed(String msg) {
        // Failures are only logged, and the album list keeps whatever it already shows.
        Log.d("BaseActivity", "onFailed: " + msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is detached on every pause, and onResume attaches it again.
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Only a resume with no focus recorded yet stores the current focus, into both currentFocusView
        // and lastFocusView.
        if (currentFocusView == null) {
            lastFocusView = currentFocusView = ArtistDetailActivity2.this.getCurrentFocus();
        }
    }

    @Override
    public void onGetDataSuccess(ArtistAlbumListResponse response) {
        // A null pb or dataList is reported through onFailed and appends nothing.
        if (response.getPb() == null || response.getPb().getDataList() == null) {
            String errMsg = "代表做pb或者dataList为空";
            onFailed(errMsg);
            return;
        }
        albumAdapter.appendAlbums(response.getPb().getDataList());
        // The scroll listener is attached only when more pages exist after the first;
        // onMoreAlbumsLoaded removes it once none remain.
        if (hasMore()) {
            titleList.setScrollListener(new LoadMoreScrollListener(titleList.getLayoutManager(), ArtistDetailActivity2.this));
        }
    }

    @Override
    public void onMoreAlbumsLoaded(ArtistAlbumListResponse response) {
        if (response.getPb() == null || response.getPb().getDataList() == null) {
            onFailed("代表做pb或者dataList为空");
            return;
        }
        albumAdapter.appendAlbums(response.getPb().getDataList());
        if (!hasMore()) {
            titleList.setScrollListener(null);
        }
    }

    @Override
    public void showArtistInfo(ArtistInfoResponse response) {
        // The head image loads as a bitmap with head_default as both placeholder and error image,
        // using GlideUtils' cache-skip options.
        RequestOptions options = GlideUtils.optionsWithCacheSkip(true)
                .placeholder(R.drawable.head_default)
                .error(R.drawable.head_default);
        Glide.with(this)
                .asBitmap()
                .apply(options)
                .load(GlideUtils.resolveUrl(response.getArtist().getImage()))
                .into(headImage);
        if (!TextUtils.isEmpty(response.getArtist().getName())) {
            nameView.setText(response.getArtist().getName());
        }
        if (!TextUtils.isEmpty(response.getArtist().getDes())) {
            introView.setText("简介：" + shortenIntro(response.getArtist().getDes()));
        }
        // An empty area hides the region line and the whole personal-info layout; an empty name or
        // description leaves those views as laid out.
        if (!TextUtils.isEmpty(response.getArtist().getArea())) {
            regionView.setText("地区：" + response.getArtist().getArea());
        } else {
            regionView.setVisibility(View.GONE);
            personalInfoLayout.setVisibility(View.GONE);
        }
        // The gender line is hidden for every artist, whatever the response holds.
        genderView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(response.getArtist().getRepresent())) {
            presenterView.setText("代表作：" + response.getArtist().getRepresent());
            // When representative works are shown, the intro is limited to three lines to leave
            // room for them.
            introView.setMaxLines(3);
        } else {
            presenterView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItem(Object o, int position) {
        // Records the click with a button name derived from the position, the album code, the
        // position and type "art", then opens the album details with type "vlist". The cast relies
        // on the adapter passing AlbumVo items.
        PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
        pageOnclickRecordBean.setButtonName(ArtistDetailOnclickRecord.zoneDBZPList(position));
        pageOnclickRecordBean.setButtonByName("代表作品");
        AlbumVo vo = (AlbumVo) o;
        pageOnclickRecordBean.setValue(vo.getCode());
        pageOnclickRecordBean.setPosition(position);
        pageOnclickRecordBean.setType("art");
        recorder.recordOnclick(pageOnclickRecordBean);

        AlbumDetailsActivity.startAlbumDetailsOfType(this, vo.getCode(), "vlist");

    }

    @Override
    public void onItemClick(View view, int i) {

    }
}
