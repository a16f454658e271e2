/*
 * Shows an exit-retention dialog of recommended elements taken from a page response.
 * showPageDialog checks that the page and its element list exist, then calls showRecommendDialog,
 * which builds a full-width CommonFragmentDialog and fills its views in the convert callback. The
 * dialog offers three ways out: exit the app after a delay, close the dialog, or open a
 * recommended card; each one records a button click on the activity. The dialog's start and
 * destroy are posted on EventBus as DialogLife events.
 */
package com.brivetor.lib_common.exit;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.dr.iptv.msg.vo.PageVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.eventbus.DialogLife;
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog;
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog;
import com.brivetor.lib_common.exit.dialog.ViewConvertListener;
import com.brivetor.lib_common.exit.dialog.ViewHolder2;
import com.brivetor.lib_common.exit.popup.BasePopupDialogManager;
import com.brivetor.lib_common.exit.viewpager.BezierViewPager;
import com.brivetor.lib_common.exit.viewpager.CardPagerAdapter;
import com.brivetor.lib_common.record.PageRecordConstant;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.StatisticsReporter;
import com.brivetor.utils.CommonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeDialogManager extends BasePopupDialogManager {
    /**
     * Kept as a BaseActivity because the dialog needs its window metrics, fragment manager and
     * recordButtonClick.
     */
    private BaseActivity activity;
    private String tag = "HomeDialogManager";

    public HomeDialogManager(BaseActivity context) {
        super(context);
        this.activity = context;
    }

    /**
     * 推荐列表模式
     */
    private void showRecommendDialog(List<ElementVo> list, PageResponse response) {
        // Display width in pixels, used for both the dialog width and the pager width.
        int mWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

        // The dialog is full display width with wrap-content height. It dims the activity behind
        // it by 0.8.
        CommonFragmentDialog.newInstance()
                .setLayoutRes(R.layout.home_dialog_back_viewpager_recommend)
                .setConvertListener(new ViewConvertListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void convertView(ViewHolder2 holder, BaseFragmentDialog dialog) {
                        // The header image is set only when the response has a page. A non-empty
                        // bgImage loads through Glide with the default title drawable as
                        // placeholder; otherwise that drawable is set directly as background.
                        ImageView imageView = (ImageView) holder.findView(R.id.iv_image);
                        if (response.getPage() != null) {
                            if (!TextUtils.isEmpty(response.getPage().getBgImage())) {
                                GlideUtils.loadImageWithPlaceholder(
                                        response.getPage().getBgImage(), imageView, R.drawable.dialog_back_title, false);

                            } else {
                                imageView.setBackground(ContextCompat.getDrawable(activity, R.drawable.dialog_back_title));
                            }
                        }


                        //退出应用
                        CommonUtil.applyFocus(holder.findView(R.id.bt_continue));
                        // Exit: dismisses, records the click, then posts the exit broadcast 500 ms
                        // later on a Handler bound to the click thread's looper, so it is sent
                        // after this click handling rather than during it.
                        holder.findView(R.id.bt_continue).setOnClickListener(new View.OnClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                LogUtils2.infoWithTag(tag, "onClick: ");
                                Log.i(tag, "HomeDialogManager: sendExitBroadcast");
                                activity.recordButtonClick(PageRecordConstant.Companion.getTopMenuFavorite(), 0);
                                 new Handler().postDelayed(new Runnable() {
                                     public void run() {
                                         AppCommon.getInstance().sendExitBroadcast();
                                     }
                                 }, 500);

                            }
                        });

                        //关闭弹框
                        holder.findView(R.id.bt_leave).setOnClickListener(new View.OnClickListener() {
                            // Leave only closes the dialog and records the click under the home
                            // popup constant.
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                 activity.recordButtonClick(PageRecordConstant.Companion.getHomeAdPopup(), 0);
                            }
                        });

                        // Posts DialogLife events on the default EventBus when the dialog starts
                        // and when it is destroyed, so subscribers can tell whether it is on
                        // screen.
                        dialog.setLifecycleListener(new BaseFragmentDialog.LifecycleListener() {
                            @Override
                            public void onDestroy() {
                                EventBus.getDefault().post(new DialogLife("onDestroy"));
                            }

                            @Override
                            public void onStart() {
                                EventBus.getDefault().post(new DialogLife("onStart"));
                            }
                        });

                        //不显示翻页按钮
                        if (list.size() <= 1) {
                            holder.findView(R.id.bt_rlt).setVisibility(View.GONE);
                        }
                        CardPagerAdapter adapter = new CardPagerAdapter(activity);
                        adapter.addItems(list);
                        // The pager's layout params are replaced: full display width, and the
                        // height_750 dimension in pixels as height.
                        float mScale = activity.getResources().getDimension(R.dimen.height_750);
                        BezierViewPager mViewPager = (BezierViewPager) holder.findView(R.id.bvp_viewpager);
                        mViewPager.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, (int) mScale));
                        mViewPager.setClipToPadding(false);
                        mViewPager.setAdapter(adapter);
                        // Starting page: with fewer than three cards it is size / 2, so one card
                        // gives 0, two give 1, and an empty list gives 0 without reaching the
                        // modulo. Otherwise it is the largest multiple of the size not above
                        // 1073741823; four cards give 1073741823 - 3 = 1073741820.
                        if (list.size() < 3) {
                            mViewPager.setCurrentItem(list.size() / 2);
                        } else {
                            mViewPager.setCurrentItem(1073741823 - 1073741823 % list.size());
                        }
                        // Opening a card navigates by the element's type and value, dismisses the
                        // dialog, and records an exit-retention click built from the position. It
                        // also reports an exit_guide event with the element name, or an empty
                        // string when the name is empty.
                        adapter.setClickListener(new CardPagerAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                ElementVo elementVo = list.get(position);
                                new SkipNavigator(activity).skipByTypeValueRes(elementVo.getEleType(),
                                        elementVo.getEleValue(), 0);
                                dialog.dismiss();
                                activity.recordButtonClick(PageRecordConstant.Companion.createExitRetentionRecord(position) , 0);
                                StatisticsReporter.getInstance().reportNamedInfo("exit_guide", (TextUtils.isEmpty(elementVo.getEleName()) ? "" : elementVo.getEleName()), null);
                            }
                        });
                    }
                }).setDimAmount(0.8f)
                .setSize(mWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                .showDialog(activity.getSupportFragmentManager());

    }


    /**
     * 显示弹框
     */
    public void showPageDialog(PageResponse pageResponse) {
        // Does nothing when the page or its element list is null. Any exception while building the
        // dialog is printed and swallowed, so no dialog appears and the caller is not told.
        PageVo pageVo = pageResponse.getPage();
        if (pageVo != null && pageVo.getLayrecs() != null) {
            try {
                showRecommendDialog(pageVo.getLayrecs(), pageResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
