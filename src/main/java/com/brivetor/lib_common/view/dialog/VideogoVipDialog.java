/*
 * Image dialog filled from page data. It requests the page whose code is pageid through
 * GeneralDataSource and takes the first element from extrecs when the type is "video", otherwise
 * from layrecs. It then loads that element's image with Glide. A click on the rounded frame passes
 * the loaded element to the listener. The request Disposable is kept so that detaching cancels a
 * pending request, and re-attaching starts a new one if no element has loaded yet.
 */
package com.brivetor.lib_common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.lib_common.datasource.GeneralDataSource;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.process.constant.OkhttpsArg;
import com.brivetor.utils.LogUtils2;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscriber;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * Dialog showing an image element loaded from page data.
 */
public class VideogoVipDialog extends BaseDialog {

    /**
     * Empty by default, which selects layrecs; only the exact value "video" selects extrecs.
     */
    private String mVideo = "";
    private GeneralDataSource mNetDataSource;
    private ImageView imageView;
    private ElementVo mElementVo;

    private static final  String TAG=  "VideogoVipDialog";

    private VideogoVipDialog.OnClickListener mListener;
    private Disposable mDisposable;

    /**
     * Page code sent as the request's code to OkhttpsArg.page_get.
     */
    private String pageid = "ylott_home_ad";

    public interface OnClickListener {
        void onClick(ElementVo vo);
    }


    public VideogoVipDialog(Activity activity, String type) {
        this(activity, R.style.BaseDialog);
        mVideo = type;
    }

    public VideogoVipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    private void getPageData(){

        if (mNetDataSource == null) {
            mNetDataSource = new GeneralDataSource();
        }

        // switchIfEmpty turns a stream that completes without a response into a
        // NoSuchElementException. That routes it to the error consumer for logging instead of
        // ending silently.
        mDisposable =  mNetDataSource.requestData(getPageRequest(pageid), OkhttpsArg.page_get,
                PageResponse.class)
                .switchIfEmpty(new Flowable<PageResponse>(){

                    @Override
                    protected void subscribeActual(Subscriber<? super PageResponse> s) {
                        s.onError(new NoSuchElementException());
                    }
                }).subscribe(new Consumer<PageResponse>() {
                    @Override
                    public void accept(@NonNull PageResponse pageResponse) {

                        // A missing page, a null list or an empty list (IndexOutOfBoundsException)
                        // is caught here. mElementVo then stays null and no image is loaded.
                        try {

                            if(!TextUtils.isEmpty(mVideo) && mVideo.equals("video")){
                                mElementVo = pageResponse.getPage().getExtrecs().get(0);
                            }else{
                                mElementVo = pageResponse.getPage().getLayrecs().get(0);
                            }

                            setImage();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        LogUtils2.logException(TAG,throwable);
                    }
                });




    }

    private PageRequest getPageRequest(String layoutId) {
        PageRequest request = new PageRequest();
        request.setCode(layoutId);
        return request;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_video_govip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoundedFrameLayout rfl = (RoundedFrameLayout) findViewById(R.id.rfl_image);
        imageView = (ImageView) findViewById(R.id.image_view);


       rfl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the element has loaded, or with no listener set, are ignored.
                if(mListener != null && mElementVo != null){
                    mListener.onClick(mElementVo);
                }
            }
        });

       // Starts the request during onCreate; onAttachedToWindow then skips a second one while this
       // Disposable is still active.
       if(mElementVo == null){
           getPageData();
       }

    }

    public void setImage(){
        // Guards against a call before the element has been loaded.
        if(mElementVo != null){

            GlideUtils.loadImageWithPlaceholder(mElementVo.getImageVA(),
                    imageView,
                    R.mipmap.img_default, true);

        }
    }

    public void setOnListener(VideogoVipDialog.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Retries only when nothing has loaded and no request is pending, for example after a
        // failed or disposed one.
        if (mElementVo == null && (mDisposable == null || mDisposable.isDisposed())) {
            getPageData();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing here keeps a late response from reaching setImage after the dialog has left
        // the window.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }
}
