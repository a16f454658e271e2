/*
 * Binds a CameraX Preview for one camera id to the context's lifecycle and draws it in a
 * GLCameraView. The view then calls onTextureChanged with RGBA pixel buffers, which are copied and
 * handed to JniServices along with the mirror and rotation settings. The constructor blocks until
 * the camera provider is ready, OpenCameraX schedules bindPreview on the main thread, and
 * CloseCameraX unbinds every use case. cameraXStatus is -1 when closed, 1 after a successful bind
 * and 2 when binding throws.
 */
package com.prisazo.AI.mengbaoqiyuji.Camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;
import com.prisazo.AI.mengbaoqiyuji.Utils.JniServices;
import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class CameraXHelper implements GLCameraView.OnTextureChangedListener {
    private final String TAG = "CameraXHelper";
    private final Context mContext;
    private final String mCameraId;
    private final GLCameraView mPreviewEglView;
    private final JniServices mJniServices;
    private final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private ProcessCameraProvider processCameraProvider;

    // exported variables below
    public boolean mConsumerOpS = false;
    public boolean mMirrorFlag = false;
    public int mRotation = 0;
    public int mRecognitionMode = 0;
    public int cameraXStatus = -1;

    public CameraXHelper(Context context, String cameraId, GLCameraView previewView, JniServices jniServices) {
        this.mContext = context;
        this.mCameraId = cameraId;
        this.mPreviewEglView = previewView;
        this.mJniServices = jniServices;
        // 创建ListenableFuture以获取ProcessCameraProvider的实例
        cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        // get() blocks the calling thread until the provider is ready; if it fails,
        // processCameraProvider stays null and the later unbindAll in bindPreview throws inside
        // its try, which sets status 2.
        try {
            // 这将返回一个ProcessCameraProvider实例，或抛出异常。
            processCameraProvider = cameraProviderFuture.get();
        } catch (Exception e) {
            Log.e(TAG, "camera information, GetDeviceInfo Exception: " + e.toString());
        }
    }

    /**
     * Copies only plane 0, from its current position to its end, including any row padding.
     */
    private byte[] ConvertImageProxyToByte(ImageProxy image){
        ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[byteBuffer.remaining()];
        byteBuffer.get(bytes);

        return bytes;
    }
    private void bindPreview() {
        try {
            // The preview asks for a 4:3 aspect ratio.
            Preview cameraXPreview = new Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).build();

            // The view receives the preview frames and calls back onTextureChanged on this helper.
            mPreviewEglView.attachPreview(cameraXPreview);
            mPreviewEglView.setOnTextureChangedListener(this);
            DrLog.e(TAG, "camera information: cameraX previewEglView finish ");
            Log.e(TAG, "camera information, mCameraId: " + mCameraId);
            // The filter keeps only cameras whose Camera2 id equals mCameraId.
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .addCameraFilter(new CameraFilter() {
                        @NonNull
                        @Override
                        @SuppressLint("UnsafeOptInUsageError")
                        public List<CameraInfo> filter(@NonNull List<CameraInfo> cameraInfos) {
                            // 只选择指定 ID的相机
                            List<CameraInfo> filteredCameraInfos = new ArrayList<>();
                            for (CameraInfo cameraInfo : cameraInfos) {
                                Camera2CameraInfo cameraInfo2 = Camera2CameraInfo.from(cameraInfo);
                                if (cameraInfo2.getCameraId().equals(mCameraId)) {
                                    filteredCameraInfos.add(cameraInfo);
                                }
                            }
                            return filteredCameraInfos;
                        }
                    })
                    .build();

            // 绑定前先解绑所有用例
            processCameraProvider.unbindAll();
            // The context must be a LifecycleOwner; otherwise the cast throws and the catch sets
            // status 2.
            processCameraProvider.bindToLifecycle((LifecycleOwner) mContext, cameraSelector, cameraXPreview);
            cameraXStatus = 1;
        } catch (Exception e) {
            cameraXStatus = 2;  // error
            Log.e(TAG, "camera information, cameraX Use case binding failed: " + e.getMessage());
        }
    }

    /**
     * unbindAll releases every use case bound to the provider, not only this helper's preview.
     */
    public void CloseCameraX() {
        cameraXStatus = -1;
        if (processCameraProvider != null) {
            processCameraProvider.unbindAll();
        }
    }

    public void OpenCameraX() {
        // The listener runs bindPreview on the main thread once the future is done; the
        // constructor has already waited for it, so it is posted right away.
        cameraProviderFuture.addListener(this::bindPreview, ContextCompat.getMainExecutor(mContext));
    }

    public int getCameraXStatus() {
        return cameraXStatus;
    }

    public int getmRecognitionMode() {
        return mRecognitionMode;
    }

    public int getmRotation() {
        return mRotation;
    }

    public boolean ismConsumerOpS() {
        return mConsumerOpS;
    }

    public boolean ismMirrorFlag() {
        return mMirrorFlag;
    }

    @Override
    public void onTextureChanged(ByteBuffer buffer, int width, int height, long timestamp) {
        // While consumption is off, each frame is logged and dropped without copying.
        if (!mConsumerOpS) {
            Log.e(TAG, "camera information, onTextureChanged mConsumerOpS is false");
            return;
        }
        int inputType;
        // The array is sized by the bytes remaining on entry, then filled from the start of the
        // buffer after the rewind.
        byte[] dataByte = new byte[buffer.remaining()];
        buffer.rewind();
        buffer.get(dataByte);
        // Code 2 means RGBA, the same code Camera2Helper sends for RGBA frames.
        inputType = 2;  // RGBA Image

        // The timestamp from the view is passed through unchanged.
        mJniServices.DLProcessJni(dataByte, width, height, inputType, timestamp, mMirrorFlag, mRotation);
    }

    // get & set
    public void setCameraXStatus(int cameraXStatus) {
        this.cameraXStatus = cameraXStatus;
    }

    public void setmConsumerOpS(boolean mConsumerOpS) {
        this.mConsumerOpS = mConsumerOpS;
    }

    public void setmMirrorFlag(boolean mMirrorFlag) {
        this.mMirrorFlag = mMirrorFlag;
    }

    public void setmRecognitionMode(int mRecognitionMode) {
        this.mRecognitionMode = mRecognitionMode;
    }

    public void setmRotation(int mRotation) {
        this.mRotation = mRotation;
    }
}
