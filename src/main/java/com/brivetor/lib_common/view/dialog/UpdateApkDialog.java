/*
 * Update prompt for a new APK version. onCreate inflates dialog_update, shows the version name and
 * a cleaned, line-limited description, and wires the OK and cancel buttons to an optional listener
 * before dismissing. setMustUpdate must be called before the dialog is first shown. onCreate reads
 * that flag once, through setNextFocus, to hide the cancel button and fix D-pad focus.
 */
package com.brivetor.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dr.iptv.msg.vo.ApkVersionVo;
import com.brivetor.lib_common.R;
import com.brivetor.utils.CommonUtil;

public class UpdateApkDialog extends Dialog {

    private final ApkVersionVo mApkVersionVo;
    private boolean mMustUpdate;
    private UpdateApkDialog.OnClickListener mListener;
    private Button mIvLeft;
    private Button mIvRight;

    public UpdateApkDialog(Context context, ApkVersionVo vo,int defaultStyle) {
        super(context,defaultStyle);
        this.mApkVersionVo = vo;

    }

    /**
     * String.split treats split as a regex and drops trailing empty pieces. At most the first four
     * pieces are kept, joined by CRLF. For example, "a<br>b<br>c<br>d<br>e" gives
     * "a\r\nb\r\nc\r\nd" with no trailing CRLF. With fewer pieces a CRLF follows the last one, so
     * "a<br>b" gives "a\r\nb\r\n".
     */
    private String getSplit(String context, String split){

        if (TextUtils.isEmpty(context)|| !context.contains(split)){
            return  context;
        }

        String[] arrs = context.split(split);

        StringBuilder sb = new StringBuilder();

        for (int j = 0; j < arrs.length; j++) {

            sb.append(arrs[j]);
            //限制输出 4 行
            if (j==3){
                break;
            }
            sb.append("\r\n");

        }

        return sb.toString();

    }

    private void setNextFocus(){
        // In forced mode the cancel button is hidden and the OK button's right-focus target is
        // itself, so D-pad right stays on OK.
        if (mMustUpdate){
            mIvRight.setVisibility(View.GONE);
            mIvLeft.setNextFocusRightId(R.id.bt_update_true);
        }else {

            // Optional mode: focus moves right from OK to cancel and left from cancel back to OK.
            mIvLeft.setNextFocusRightId(R.id.bt_update_false);

            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setNextFocusLeftId(R.id.bt_update_true);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        TextView mTxtDialogDetail = (TextView) findViewById(R.id.tv_detail);
        mIvLeft = (Button) findViewById(R.id.bt_update_true);
        mIvRight = (Button) findViewById(R.id.bt_update_false);

        // With no version data the title and detail keep their layout text, but focus and the
        // buttons are still set up below.
        if(mApkVersionVo!=null){

            TextView mTxtDialogTitle = (TextView) findViewById(R.id.tv_apk_versions);
            if (mTxtDialogTitle!=null){
                mTxtDialogTitle.setText("版本："+"V" + mApkVersionVo.getVersionName());
            }


            String ad = mApkVersionVo.getApkDes();

            if(!TextUtils.isEmpty(ad)){
                ad =ad.trim();

                if (ad.startsWith("\r\n")){
                    ad = ad.replaceFirst("\r\n","");
                }

                //去除第一个空格
                if (ad.contains(" ")){

                    // Removes the first space wherever it appears in the text, not only a leading
                    // one.
                    ad=ad.replaceFirst(" ","");
                }

                // The inner call limits CRLF-separated lines to four. The outer call turns <br>
                // breaks into CRLF and limits again, so at most four lines are shown.
                mTxtDialogDetail.setText(getSplit(getSplit(ad,"\r\n"),"<br>"));
            }
        }

        setNextFocus();

        CommonUtil.applyFocus(mIvLeft);

        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog is dismissed whether or not one is set.
                if (mListener!=null)
                    mListener.onOK();
                dismiss();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null)
                    mListener.onCancel();
                dismiss();
            }
        });


    }

    public void setMustUpdate(boolean update) {
        mMustUpdate = update;
    }

    public interface OnClickListener{
        void onOK();
        void onCancel();
    }

    public void setOnListener(OnClickListener listener){
        this.mListener = listener;
    }
}
