/*
 * Runs the member center screen: it shows the user's avatar, name, ID and VIP status, a login or
 * logout button, up to three recent playback history tiles, and a four-column grid of recommended
 * albums. onCreate inflates the layout and calls findViews, then initData, which registers with
 * EventBus, builds the grid, starts the recommendation request and fills in the user section.
 * onResume reloads the history on every return to the screen. Login events from EventBus refresh
 * the user section again. Clicks all go through one onClick, which records a click bean before
 * navigating; history clicks read the mList field that showHistory fills.
 */
package com.brivetor.lib_common.ui.member;

import com.brivetor.http.net.BeanCallback;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.util.PageBean;
import com.google.gson.Gson;
import app.channel.Storage;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.ui.adapter.recycler.GeneralAdapter;
import com.brivetor.lib_common.ui.adapter.recycler.MultiItemTypeAdapter;
import com.brivetor.lib_common.ui.adapter.recycler.base.ViewHolder;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.response.HistoryListResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.datasource.remote.UbpDataSource;
import com.brivetor.lib_common.helper.PayLogHolder;
import com.brivetor.lib_common.record.HomeRecord;
import com.brivetor.lib_common.record.MemberRecord;
import com.brivetor.lib_member.PayConfig;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.utils.CircleTransformation;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.view.ScrollTextView;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;
import com.brivetor.lib_common.view.dialog.LogoutDialog;
import com.brivetor.lib_common.widget.recycleview.GridItemDecoration;
import com.brivetor.process.TagProcess;
import com.brivetor.process.UserPlayProcess;
import com.brivetor.process.constant.ConstantCode;

import app.keys.ResourceTypes;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * The activity is its own click and focus listener, so each button's behaviour is chosen by view
 * id in onClick and each focus animation is handled in onFocusChange.
 */
@RequiresApi
public class PersonCenterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private RecyclerView guessLikeList;
    private SmoothVerticalScrollView scrollView;
    /**
     * Created in initData and used only by the logout confirmation, so logout works only after
     * onCreate has run.
     */
    private UbpDataSource userManager;
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_id;
    private TextView iv_logout;
    private TextView tv_vip;
    private ImageButton ib_vip;
    private ImageButton ib_order;
    private ImageButton ib_collect;
    private TextView text_view_treaty;
    private View text_view_feedback;
    private ImageView iv_more_his;
    private TextView mediaText;
    GridLayoutManager gridLayoutManager;
    /**
     * Holds the last grid position reported by onItemFocus, not the clicked one; onItemClick uses
     * it to find the album.
     */
    private int clickedPosition;
    private GeneralAdapter<ListVo> mGuessAdapter;

    /**
     * Sets the VIP line and then the profile block from the current ConfigManager user bean;
     * called at startup and on each login event.
     */
    private void refreshUserState() {
        boolean vip = ConfigManager.getUserBean().isVipAndMember();
        updateVipText(vip);
        updateUserInfo();
    }

    /**
     * Non-members are sent to the login screen. Members get a confirmation dialog; only the
     * positive button stores the logout start time in the pay log and starts the order-status
     * request whose callback carries the logout on.
     */
    private void doLoginInOut() {
        //非会员去登录
        if (!ConfigManager.getUserBean().isMember()) {
            LogUtils2.debug("BaseActivity", " doLoginIn ");
            navigator.openLogin(false);
        } else {
            LogUtils2.debug("BaseActivity", " doLoginOut ");
            new LogoutDialog.Builder(this).setNegativeButton(((dialog, which) -> {
                dialog.dismiss();
            })).setPositionButton(((dialog, which) -> {
                dialog.dismiss();
                // The timestamp is taken when the user confirms, before the network request, so it
                // marks the start of the logout attempt.
                PayLogHolder.getInstance().getPayLog().loginOutStartTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
                userManager.loadOrderStatus(new LogoutCallback(this));

            })).create().show();
        }

    }

    /**
     * Must run before initData, because updatePlayerModelText and updateUserInfo write to views
     * found here.
     */
    private void findViews() {
        scrollView = findViewById(R.id.layout_scroll);
        scrollView.setCenter(true);
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_id = findViewById(R.id.tv_id);
        iv_logout = findViewById(R.id.iv_logout);
        tv_vip = findViewById(R.id.tv_vip);
        ib_vip = findViewById(R.id.ib_vip);
        ib_order = findViewById(R.id.ib_order);
        ib_collect = findViewById(R.id.ib_collect);
        text_view_treaty = findViewById(R.id.text_view_treaty);
        text_view_feedback = findViewById(R.id.text_view_feedback);
        mediaText = findViewById(R.id.text_view_change_Media);
        // The media toggle goes to the same onClick dispatcher as the other buttons, via a method
        // reference.
        mediaText.setOnClickListener(this::onClick);
        iv_logout.setOnClickListener(this);
        ib_vip.setOnClickListener(this);
        ib_order.setOnClickListener(this);
        ib_collect.setOnClickListener(this);
        text_view_treaty.setOnClickListener(this);
        text_view_feedback.setOnClickListener(this);
        iv_logout.setOnClickListener(this);

        // Only these five views get the shared 1.05x scale-on-focus; history tiles and the "more"
        // tile set their own listeners in showHistory.
        ib_vip.setOnFocusChangeListener(this);
        ib_order.setOnFocusChangeListener(this);
        ib_collect.setOnFocusChangeListener(this);
        text_view_treaty.setOnFocusChangeListener(this);
        text_view_feedback.setOnFocusChangeListener(this);
    }

    /**
     * initGuessLike runs before loadRecommend because the recommendation callback writes into
     * mGuessAdapter, which must already exist.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        initGuessLike();
        userManager = new UbpDataSource();
        updatePlayerModelText();
        loadRecommend();
        refreshUserState();
    }

    private void initGuessLike() {
        //推荐列表
        guessLikeList = findViewById(R.id.gy_list);
        // Four columns; the convert callback below relies on this count when it works out each
        // item's column with position % 4.
        gridLayoutManager = new GridLayoutManager(this, 4);
        guessLikeList.setLayoutManager(gridLayoutManager);
        GridItemDecoration itemDecoration = new GridItemDecoration((int) getResources().getDimension(R.dimen.height_36), (int) getResources().getDimension(R.dimen.width_36), 0, false);
        guessLikeList.addItemDecoration(itemDecoration);
        mGuessAdapter = new GeneralAdapter<ListVo>(this, R.layout.guess_ylike_item) {
            @Override
            protected void convert(ViewHolder holder, ListVo albumVo, int position, List<Object> payloads) {
                ImageView imageView = (ImageView) holder.getView(R.id.image_view);
                ImageView iv_tag = (ImageView) holder.getView(R.id.iv_tag);
                TextView tv_count = (TextView) holder.getView(R.id.tv_count);
                ScrollTextView tv_name = (ScrollTextView) holder.getView(R.id.text_name);

                iv_tag.setVisibility(albumVo.getFreeFlag() == 1 ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(albumVo.getName())) {
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(albumVo.getName());
                } else {
                    tv_name.setVisibility(View.GONE);
                }

                if (tv_count != null) {
                    tv_count.setVisibility(View.GONE);
                }
                // Locks D-pad focus at the grid edges: column 0 points its left neighbour at
                // itself and column 3 its right. For example, position 7 gives 7 % 4 = 3, the last
                // column, so pressing right stays on that item.
                int s = position % 4;
                if (s == 0) {
                    holder.itemView.setNextFocusLeftId(holder.itemView.getId());
                } else if (s == 3) {
                    holder.itemView.setNextFocusRightId(holder.itemView.getId());
                }

                // The image URL is chosen by CommonUtil from the album's image data and the ratio
                // argument given, and the same call is used for the history tiles.
                GlideUtils.loadImageWithFade(CommonUtil.getUrlByRatio(albumVo.getImgjs(), 169), imageView, true);
            }
        };
        mGuessAdapter.setItemEventListener(new MultiItemTypeAdapter.ItemEventListener() {
            @Override
            public void onItemClick() {
                // Reads the item at the last focused position, so a click opens whatever item
                // onItemFocus reported most recently.
                ListVo albumVo = mGuessAdapter.getItems().get(clickedPosition);
                if (albumVo != null) {
                    LogUtils2.debug("BaseActivity", "itemPosition =" + clickedPosition + " albumVo = " + new Gson().toJson(albumVo));
                    recordGuessClick("guessLike", albumVo, clickedPosition);
                    // Records the click before opening album details, passing the album code and
                    // the "vlist" type.
                    AlbumDetailsActivity.startAlbumDetailsOfType(PersonCenterActivity.this, albumVo.getCode(), "vlist");
                }
            }

            @Override
            public boolean onItemLongClick() {
                return false;
            }

            @Override
            public void onItemFocus(int position) {
                clickedPosition = position;
            }

            @Override
            public void onFocusChange(View itemView, boolean focus) {
                // Focus changes colour and toggles the name's focus state, which ScrollTextView
                // uses for its text display.
                ScrollTextView tv_name = itemView.findViewById(R.id.text_name);
                tv_name.setTextColor(focus);
                tv_name.setMyFocus(focus);
            }
        });
        guessLikeList.setAdapter(mGuessAdapter);

    }

    /**
     * Asks for the tag menu whose ID comes from the project config. A null response or page leaves
     * the grid with its current items; there is no error handling here.
     */
    private void loadRecommend() {
        new TagProcess().getTagMenuList(ConfigManager.getProjectBean().getTagIPRecommend(),
                new BeanCallback<MenuListResponse>(MenuListResponse.class) {
                    @Override
                    public void onSuccess(MenuListResponse menuListResponse) {
                        if (menuListResponse != null && menuListResponse.getListpb() != null) {
                            mGuessAdapter.replaceItems(menuListResponse.getListpb().getDataList());
                        }
                    }
                });
    }

    /**
     * When login is disabled the button is INVISIBLE rather than GONE, so it keeps its space in
     * the layout.
     */
    private void updateUserInfo() {
        if (!ConfigManager.isLoginEnabled()) {
            iv_logout.setVisibility(View.INVISIBLE);
        } else {
            iv_logout.setVisibility(View.VISIBLE);
        }
        if (ConfigManager.getUserBean().isMember()) {
            // With an empty image URL the avatar is left untouched, so a member without a picture
            // keeps whatever image the view already had.
            String imgUrl = ConfigManager.getUserBean().getUserImage();
            if (!TextUtils.isEmpty(imgUrl)) {
                // The avatar is cropped to a circle with CircleTransformation, using the options
                // GlideUtils builds for a true cache-skip flag.
                RequestOptions options = GlideUtils.optionsWithCacheSkip(true)
                        .transform(new CircleTransformation());
                GlideUtils.loadImageWithOptions(imgUrl, iv_head, options);
            }

            tv_name.setText(ConfigManager.getUserBean().getUserName());
            tv_id.setText("ID:" + ConfigManager.getUserBean().getCurrentId());
            iv_logout.setText("注销登录");
        } else {
            // Guests get the default head image, the label "游客" and an unknown-ID label, and the
            // button reads "登录" instead of "注销登录".
            iv_head.setImageResource(R.mipmap.img_head_nologin);
            tv_name.setText("游客");
            tv_id.setText("账号ID：未知");
            iv_logout.setText("登录");
        }
    }

    /**
     * Maps the stored "player_model" string to a label; "1" and "2" get their own labels, and
     * anything else, including the empty default, shows "播放器-0".
     */
    private void updatePlayerModelText() {
        String player_model = Storage.getString("player_model", "");
        if ("1".equals(player_model)) {
            mediaText.setText("播放器-1");
        } else if ("2".equals(player_model)) {
            mediaText.setText("播放器-2");
        } else {
            mediaText.setText("播放器-0");
        }
    }

    /**
     * The most recent history list, filled by showHistory. onClick reads its entries at index 0 to
     * 2 for the gf_item0 to gf_item2 ids, so it must hold at least that many items when those
     * clicks arrive.
     */
    private List<ListVo> mList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gf_item0) {
            navigator.openVideo(ResourceTypes.TYPE_RES_MENU, mList.get(0).getCode(), 0,0,0);
        } else if (id == R.id.gf_item1) {
            navigator.openVideo(ResourceTypes.TYPE_RES_MENU, mList.get(1).getCode(), 0,0,0);
        } else if (id == R.id.gf_item2) {
            navigator.openVideo(ResourceTypes.TYPE_RES_MENU, mList.get(2).getCode(), 0, 0,0);
        } else if (id == R.id.gf_item3) {
            PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
            pageOnclickRecordBean.setButtonByName(HomeRecord.buttonFunctionHistory.byName);
            pageOnclickRecordBean.setButtonName(HomeRecord.buttonFunctionHistory.name);
            recorder.recordOnclick(pageOnclickRecordBean);
            navigator.openPlaybackHistory();
        } else if (id == R.id.iv_logout) {
            // 登录/注销按钮点击事件
            PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
            if (!ConfigManager.getUserBean().isMember()) {
                pageOnclickRecordBean.setButtonByName(MemberRecord.buttonMyInfoHtn.byName);
                pageOnclickRecordBean.setButtonName(MemberRecord.buttonMyInfoHtn.name);
            } else {
                pageOnclickRecordBean.setButtonByName(MemberRecord.buttonMyInfoOut.byName);
                pageOnclickRecordBean.setButtonName(MemberRecord.buttonMyInfoOut.name);
            }
            recorder.recordOnclick(pageOnclickRecordBean);

            doLoginInOut();
        } else if (id == R.id.ib_vip) {
            PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
            pageOnclickRecordBean.setButtonByName(MemberRecord.buttonVIPBtn.byName);
            pageOnclickRecordBean.setButtonName(MemberRecord.buttonVIPBtn.name);
            recorder.recordOnclick(pageOnclickRecordBean);
            // Always opens the member order page with argument 2 and no extra data, whether or not
            // the user is logged in.
            navigator.openMemberOrder(2, null);
        } else if (id == R.id.ib_order) {
            PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
            pageOnclickRecordBean.setButtonByName(MemberRecord.buttonBuyListBtn.byName);
            pageOnclickRecordBean.setButtonName(MemberRecord.buttonBuyListBtn.name);
            recorder.recordOnclick(pageOnclickRecordBean);
            // Order history needs a member account; guests are sent to login instead, though the
            // click was already recorded above.
            if (ConfigManager.getUserBean().isMember())
                navigator.openOrderHistory();
            else { //请求用户登录
                navigator.openLogin(false);
            }
        } else if (id == R.id.ib_collect) {
            // Unlike the order button, a favourites click is only recorded for members; guests go
            // straight to login with no record.
            if (!ConfigManager.getUserBean().isMember()) { //请求用户登录
                navigator.openLogin(false);
            } else {
                PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
                pageOnclickRecordBean.setButtonByName(MemberRecord.buttonFavoriteBtn.byName);
                pageOnclickRecordBean.setButtonName(MemberRecord.buttonFavoriteBtn.name);
                recorder.recordOnclick(pageOnclickRecordBean);
                navigator.openCollect();
            }
        } else if (id == R.id.text_view_treaty) {
            // The terms page URL comes from the project config and is passed to the web view as
            // is, with no click record.
            String treatyUrl = ConfigManager.getProjectBean().getTreatyUrl();
            navigator.openWebView(treatyUrl);
        } else if (id == R.id.text_view_feedback) {
            PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
            pageOnclickRecordBean.setButtonByName(MemberRecord.buttonUserFeedbackBtn.byName);
            pageOnclickRecordBean.setButtonName(MemberRecord.buttonUserFeedbackBtn.name);
            recorder.recordOnclick(pageOnclickRecordBean);
            navigator.openFeedback();
        } else if (id == R.id.text_view_change_Media) {
            // Cycles the stored player model 1 to 2 to 0 to 1 and updates the label to match. Any
            // value other than "1" or "2", such as an empty default, moves to "1".
            String player_model = Storage.getString("player_model", "");
            if ("1".equals(player_model)) {
                Storage.put("player_model", "2");
                mediaText.setText("播放器-2");
            } else if ("2".equals(player_model)) {
                Storage.put("player_model", "0");
                mediaText.setText("播放器-0");
            } else {
                Storage.put("player_model", "1");
                mediaText.setText("播放器-1");
            }
        }
    }


    /**
     * Runs on the main thread, so refreshing views here is allowed. Both "loginAction" and
     * "loginInit" re-read the user state; other actions and null events do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberCallBack(LoginPayStatues event) {
        if (event == null) {
            return;
        }
        LogUtils2.info("BaseActivity", "onMemberCallBack: LoginPayStatues =" + new Gson().toJson(event));
        String action = event.mAction;
        boolean status = event.mStatues;
        if ("loginAction".equals(action)) {
            refreshUserState();
        } else if ("loginInit".equals(action)) {
            refreshUserState();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        findViews();
        initData();

    }

    /**
     * Pairs with the register call in initData; without it EventBus would keep a reference to the
     * destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Grows the focused view to 105% and returns it to 100% on blur, animated over 300 ms.
        v.animate().scaleX(hasFocus ? 1.05f : 1.0f)
                .scaleY(hasFocus ? 1.05f : 1.0f)
                .setDuration(300)
                .start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * History is reloaded on every resume, not in onCreate, so the tiles reflect playback done on
     * other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();

    }

    /**
     * Fetches playback history for the current user ID. A non-success code, a missing page or a
     * request error all end in showHistory(null), which hides the three tiles.
     */
    private void loadHistory() {
        new UserPlayProcess().getUserPlayData(ConfigManager.getUserBean().getUserId(), new BeanCallback<HistoryListResponse>(HistoryListResponse.class) {
            @Override
            public void onSuccess(HistoryListResponse userPlayListResponse) {
                if (userPlayListResponse.getCode() != ConstantCode.code_success) {
                    showHistory(null);
                } else {
                    PageBean<ListVo> listpb = userPlayListResponse.getListpb();
                    if (listpb != null) {
                        showHistory(listpb.getDataList());
                    } else {
                        showHistory(null);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                showHistory(null);
            }
        });
    }


    private void updateVipText(boolean vip) {
        // Default text for members without VIP shows the discount times ten; for example a
        // DISCOUNT of 0.8 gives "8.0" in the string.
        String disCount = "开通VIP低至" + PayConfig.DISCOUNT * 10.0F + "折";
        // Order matters: VIP users see their expiry date first, then guests see a login prompt,
        // and only members whose discount is zero or less see the "not a member" text.
        if (vip) {
            disCount = "VIP有效期：" + ConfigManager.getUserBean().getVipValidDate();
        } else if (!ConfigManager.getUserBean().isMember()) {
            disCount = "未登录,请尽快登录享受会员特权";
        } else if (PayConfig.DISCOUNT <= 0.0F) {
            disCount = "未成为会员";
        }

        tv_vip.setText(disCount);
    }

    /**
     * Hides the first three child tiles and refills mList before showing new data, so an empty or
     * null list leaves every tile hidden and mList empty.
     */
    private void showHistory(List<ListVo> dataList) {
        try {
            LinearLayout his_layout = findViewById(R.id.his_layout);
            mList.clear();
            for (int i = 0; i < 3; i++) {
                View item = his_layout.getChildAt(i);
                if (item != null) {
                    item.setVisibility(View.GONE);
                }
            }
            if (dataList != null && dataList.size() > 0) {
                LogUtils2.debug("BaseActivity", " setHistoryShow, mList.size() = " + dataList.size());
                mList.addAll(dataList);
                // Shows at most three tiles, and fewer if the list is shorter. For example, five
                // entries show tiles 0 to 2 while mList keeps all five.
                for (int i = 0; i < dataList.size() && i < 3; i++) {
                    RoundedFrameLayout item = (RoundedFrameLayout) his_layout.getChildAt(i);
                    if (item != null) {
                        item.setVisibility(View.VISIBLE);
                        // The tag stores the tile's index; clicks go to onClick, which picks the
                        // history entry by view id.
                        item.setTag(i);
                        ListVo albumVo = dataList.get(i);
                        // Assumes each tile holds an ImageView at child 0 and a ScrollTextView at
                        // child 1; another layout would throw a cast error, which the catch below
                        // swallows.
                        ImageView iv_item = (ImageView) item.getChildAt(0);
                        GlideUtils.loadImageWithFade(CommonUtil.getUrlByRatio(albumVo.getImgjs(), 169), iv_item, true);
                        ScrollTextView tv_item = (ScrollTextView) item.getChildAt(1);
                        tv_item.setText(albumVo.getName());
                        item.setOnClickListener(this);
                        item.setOnFocusChangeListener((v, hasFocus) -> {
                            tv_item.setMyFocus(hasFocus);
                            tv_item.setTextColor(hasFocus);
                        });
                    }
                }

            }

            // Child 3 is treated as the "more history" tile and gets its listeners every time
            // history loads, even when there is no data.
            FrameLayout item = (FrameLayout) his_layout.getChildAt(3);
            if (item != null) {
                item.setOnClickListener(this);
                item.setOnFocusChangeListener((v, hasFocus) -> {
                    iv_more_his.setSelected(hasFocus);
                    item.animate().scaleX(hasFocus ? 1.1f : 1.0f)
                            .scaleY(hasFocus ? 1.1f : 1.0f)
                            .setDuration(300)
                            .start();
                });
                // Assigned after the listener is set, but the lambda reads the field only when
                // focus changes, by which time it holds this tile's first child.
                iv_more_his = (ImageView) item.getChildAt(0);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PageOnclickRecordBean guessClickRecord;

    /**
     * Reuses the guessClickRecord field for every guess-like click. The by-name value is always empty
     * and the type is always "vlist".
     */
    private void recordGuessClick(String key, ListVo albumVo, int itemPosition) {
        // Builds a fresh default record each time and replaces the field, so the field only ever
        // holds the last guess-like click.
        guessClickRecord = createDefaultPageRecord();
        guessClickRecord.setButtonName(key);
        guessClickRecord.setButtonByName("");
        guessClickRecord.setPosition(itemPosition);
        // The album code is the record's value and the focused position its position, which ties
        // each record to the album that was opened.
        guessClickRecord.setValue(albumVo.getCode());
        guessClickRecord.setType("vlist");
        recorder.recordOnclick(guessClickRecord);
    }

}
