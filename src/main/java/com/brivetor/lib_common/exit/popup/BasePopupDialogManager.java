/*
 * Picks one popup from a server response and shows it as an image dialog on the given activity.
 * selectPopup returns the entry with the highest layer, gating rule 1 entries with a stored flag
 * per key. createDialog builds a CommonFragmentDialog on the recommend layout, binds the popup's
 * images and three clickable views, and shows it at once. Every click goes to the
 * PopupClickListener when one is set; otherwise it just dismisses the dialog.
 */
package com.brivetor.lib_common.exit.popup;

import android.view.View;
import android.widget.ImageView;

import app.channel.Storage;

import app.focus.FocusListenerUtils;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.lib_common.bean.vo.PopupVo;
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog;
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog;
import com.brivetor.lib_common.exit.dialog.ViewConvertListener;
import com.brivetor.lib_common.exit.dialog.ViewHolder2;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.utils.DateUtil;

import java.util.List;

public class BasePopupDialogManager {
    private BaseActivity activity;
    private PopupClickListener listener;

    public BasePopupDialogManager(BaseActivity activity) {
        this.activity = activity;
    }

    protected PopupVo selectPopup(PopupListResponse popupListResponse) {
        if (popupListResponse == null || popupListResponse.getPopups() == null || popupListResponse.getPopups().size() == 0) {
            return null;
        }
        List<PopupVo> list = popupListResponse.getPopups();
        // Strict greater-than keeps the first of equal layers, and max starting at 0 means index 0
        // is chosen when no layer is above 0. Layers 2, 5, 5 pick index 1.
        int max = 0;
        int maxIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLayer() > max) {
                max = list.get(i).getLayer();
                maxIndex = i;
            }
        }
        PopupVo popupVo = list.get(maxIndex);
        // Only rule 1 is gated; any other rule value returns the chosen popup directly.
        if (popupVo.getRule() != 1) {
            return popupVo;
        }
        // rule 1: show only while the stored flag for this key is not yet set
        if (!Storage.getBoolean(DateUtil.currentDate() + popupVo.getEleId(), false)) {
            // The flag is written before returning, so a later call with the same key, built from
            // DateUtil.currentDate() and the element id, returns null.
            Storage.put(DateUtil.currentDate() + popupVo.getEleId(), true);
            return popupVo;
        }
        return null;
    }

    public void setListener(PopupClickListener listener) {
        this.listener = listener;
    }

    /**
     * 创建 弹窗
     */
    protected BaseFragmentDialog createDialog(final PopupVo showPopup) {
        // Null input yields no dialog, so the result of selectPopup can be passed straight in.
        if (showPopup == null) {
            return null;
        }
        BaseFragmentDialog dialog = CommonFragmentDialog.newInstance().setLayoutRes(R.layout.home_dialog_back_recommend).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder2 holder, BaseFragmentDialog dialog) {
                // The convertView parameter dialog is this CommonFragmentDialog itself, because
                // its bindView passes this.
                final ImageView imageView = holder.findView(R.id.iv_image_back);
                GlideUtils.loadImage(showPopup.getImage(), imageView);
                // Focus swaps between the focused and normal images, both loaded from the popup's
                // URLs.
                FocusListenerUtils.setFocusListener(imageView, new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            GlideUtils.loadImage(showPopup.getImgFocus(), imageView);
                        } else {
                            GlideUtils.loadImage(showPopup.getImage(), imageView);
                        }
                    }
                });
                // The image and both buttons share one handler: the listener gets the clicked view
                // to tell them apart and must dismiss the dialog itself.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            listener.onPopupAction(dialog, v, showPopup);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                holder.findView(R.id.bt_continue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPopupAction(dialog, v, showPopup);
                        }else {
                            dialog.dismiss();
                        }

                    }
                });
                holder.findView(R.id.bt_leave).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPopupAction(dialog, v, showPopup);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });

            }
        });
        // Dimension values are truncated to whole pixels. show has already been called on the
        // dialog this method returns.
        dialog.setDimAmount(0.4f).setSize((int) activity.getResources().getDimension(R.dimen.width_800), (int) activity.getResources().getDimension(R.dimen.width_768)).showDialog(activity.getSupportFragmentManager());
        return dialog;
    }

    /**
     * extra carries the PopupVo that was shown.
     */
    public interface PopupClickListener {
        void onPopupAction(BaseFragmentDialog dialog, View source, Object extra);
    }

}
