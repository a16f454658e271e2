/*
 * Opens one camera through Camera2, streams its frames into an ImageReader, flattens each frame
 * into a byte array and hands it to the native layer through JniServices together with the mirror
 * and rotation settings. OpenCamera2 asks the CameraManager for the device and then starts the
 * background thread that receives frames. The open callback stores the device and builds a
 * repeating preview request that targets the reader. closeCamera tears down the session, then the
 * device, then the thread. The public flags are written by callers and read per frame on the
 * background thread; camera2Status is -1 when stopped, 1 once the thread runs, and 2 when opening
 * throws.
 */
package com.prisazo.AI.mengbaoqiyuji.Camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;
import com.prisazo.AI.mengbaoqiyuji.Utils.JniServices;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Camera2Helper {
    private final String TAG = "Camera2Helper";
    private final Context mContext;
    /**
     * Holds at most 5 frames; onImageAvailable takes only the newest one each time.
     */
    private final ImageReader mImageReader;
    private final JniServices mJniServices;

    private String mCameraId;
    private Surface mOutputSurface;
    private CameraDevice cameraDevice;
    private Handler backgroundHandler;
    private HandlerThread backgroundThread;
    private CameraCaptureSession cameraCaptureSession;
    private CaptureRequest.Builder captureRequestBuilder;

    /**
     * The RenderScript context and the YUV-to-RGB intrinsic are created once per helper and reused
     * by ConvertToBitmap, which builds new allocations for every call.
     */
    private final RenderScript rs;
    private Allocation in, out;
    private Type.Builder yuvType, rgbaType;
    private final ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;

    // exported variables below
    public boolean mConsumerOpS = false;    // 是否发送数据到 cpp 层
    /**
     * Passed unchanged to DLProcessJni with every frame.
     */
    public boolean mMirrorFlag = false;
    public int mRotation = 0;
    /**
     * Only stored and returned through the accessors in this class.
     */
    public int mRecognitionMode = 0;
    /**
     * Written by startBackgroundThread (1), stopBackgroundThread (-1), OpenCamera2's exception
     * path (2) and setCamera2Status.
     */
    public int camera2Status = -1;

    /**
     * width, height and imageFormat fix the reader's frame size and format for the helper's whole
     * life; the reader's surface is what createCameraPreviewSession feeds.
     */
    public Camera2Helper(Context context, String cameraId, int width, int height, int imageFormat, JniServices jniServices) {
        this.mContext = context;
        this.mCameraId = cameraId;
        this.mJniServices = jniServices;
        rs = RenderScript.create(mContext);
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
        mImageReader = ImageReader.newInstance(
                width,   // 图像宽度
                height,  // 图像高度
                imageFormat,  // 图像格式
                5  // 最多缓存5张图像
        );

        // The listener is registered in startBackgroundThread, once backgroundHandler exists, so
        // frames are handled on the background thread.
    }

    /*      java helper         */
    private Bitmap ConvertToBitmap(Image image, byte[] dataByte){
        // convert image to bitmap
        if (image.getFormat() == ImageFormat.FLEX_RGBA_8888 || image.getFormat() == ImageFormat.FLEX_RGB_888) {
            // RGB formats read all of plane 0, from its start, and decode it with BitmapFactory;
            // dataByte is not used on this path.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            // 解码得到bitmap对象
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        } else {
            // Any other format treats dataByte as NV21 (the layout ConvertToByte builds) in a
            // one-dimensional U8 allocation, e.g. 640x480 gives 460800 bytes.
            yuvType = new Type.Builder(rs, Element.U8(rs)).setX(dataByte.length);
            in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

            // The output is a 2-D RGBA allocation of the image size, which the intrinsic fills one
            // pixel per cell.
            rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(image.getWidth()).setY(image.getHeight());
            out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);

            in.copyFrom(dataByte);
            yuvToRgbIntrinsic.setInput(in);
            yuvToRgbIntrinsic.forEach(out);

            // ARGB_8888 also uses 4 bytes per pixel, so copyTo fills the bitmap straight from the
            // RGBA allocation.
            Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            out.copyTo(bitmap);

            return  bitmap;
        }
    }

    /**
     * Returns NV21 for YUV images, the planes laid end to end for the RGB formats, and null for
     * any other format or when the RGBA plane sizes differ.
     */
    private byte[] ConvertToByte(Image image) {
        byte[] resByte = null;
        if(image.getFormat() == ImageFormat.YUV_420_888 || image.getFormat() == ImageFormat.NV21) {
            int width = image.getWidth();
            int height = image.getHeight();

            // 获取Y、U（Cb）和V（Cr）分量
            ByteBuffer yBuffer = image.getPlanes()[0].getBuffer();
            ByteBuffer uBuffer = image.getPlanes()[1].getBuffer();
            ByteBuffer vBuffer = image.getPlanes()[2].getBuffer();

            // 计算Y、U和V分量的字节数
            int ySize = yBuffer.remaining();
            int uSize = uBuffer.remaining();
            int vSize = vBuffer.remaining();

            // 创建 NV21 字节数组
            resByte = new byte[width * height * 3 / 2];

            // yData is filled only on the strided path below; the packed path copies Y straight
            // into resByte.
            byte[] yData = new byte[ySize];
            byte[] uData = new byte[uSize];
            byte[] vData = new byte[vSize];
            // U and V are copied whole so they can be indexed with their strides like an array.
            vBuffer.get(vData, 0, vSize);
            uBuffer.get(uData, 0, uSize);

            int rowStride = image.getPlanes()[0].getRowStride();
            int pixelStride = image.getPlanes()[0].getPixelStride();

            // When rows have no padding and pixels are adjacent, the Y plane is already in NV21
            // order and is copied in one step.
            if (rowStride == width && pixelStride == 1) {
                // 一次性复制Y分量到 NV21 数组
                yBuffer.get(resByte, 0, width * height);
            } else {
                // 复制Y分量的每一行数据
                int destPos = 0;
                yBuffer.get(yData, 0, ySize);
                for (int row = 0; row < height; row++) {
                    for (int col = 0; col < width; col++) {
                        // Example: with rowStride 1024, width 1000 and pixelStride 1, row 2, col 5
                        // reads yData[2053] and the padding bytes are skipped.
                        resByte[destPos++] = yData[row * rowStride + col * pixelStride];
                    }
                }
            }

            // 将V和U分量交错复制到 NV21 数组
            rowStride = image.getPlanes()[1].getRowStride();
            // Chroma is halved both ways: 640x480 gives 320x240 pairs, written from offset 307200
            // up to 460800, which is 640*480*3/2.
            int uvHeight = height / 2;
            int uvWidth = width / 2;
            int offset = width * height;
            // Plane 1's strides are used for both U and V, since YUV_420_888 gives the two chroma
            // planes the same row and pixel stride.
            pixelStride = image.getPlanes()[1].getPixelStride();
            for (int row = 0; row < uvHeight; row++) {
                for (int col = 0; col < uvWidth; col++) {
                    int srcIndex = row * rowStride + col * pixelStride;
                    // NV21 puts V before U in each pair.
                    resByte[offset++] = vData[srcIndex];
                    resByte[offset++] = uData[srcIndex];
                }
            }

        } else if (image.getFormat() == ImageFormat.FLEX_RGB_888) {
            // The three planes are appended in plane order, each from its current position, with
            // no stride handling.
            ByteBuffer rBuffer = image.getPlanes()[0].getBuffer();
            ByteBuffer gBuffer = image.getPlanes()[1].getBuffer();
            ByteBuffer bBuffer = image.getPlanes()[2].getBuffer();

            int rSize = rBuffer.remaining();
            int gSize = gBuffer.remaining();
            int bSize = bBuffer.remaining();

            resByte = new byte[rSize + gSize + bSize];

            rBuffer.get(resByte, 0, rSize);
            gBuffer.get(resByte, rSize, gSize);
            bBuffer.get(resByte, rSize + gSize, bSize);
        } else if (image.getFormat() == ImageFormat.FLEX_RGBA_8888) {
            // The four planes are appended in plane order 0 to 3.
            ByteBuffer pBuffer = image.getPlanes()[0].getBuffer();
            ByteBuffer rBuffer = image.getPlanes()[1].getBuffer();
            ByteBuffer gBuffer = image.getPlanes()[2].getBuffer();
            ByteBuffer bBuffer = image.getPlanes()[3].getBuffer();

            int pSize = pBuffer.remaining();
            int rSize = rBuffer.remaining();
            int gSize = gBuffer.remaining();
            int bSize = bBuffer.remaining();

            // The copy happens only when all four planes have the same size; otherwise resByte
            // stays null and null is returned.
            if (pSize == rSize && rSize == gSize && gSize == bSize) {
                resByte = new byte[pSize + rSize + gSize + bSize];

                pBuffer.get(resByte, 0, pSize);
                rBuffer.get(resByte, pSize, rSize);
                gBuffer.get(resByte, pSize + rSize, gSize);
                bBuffer.get(resByte, pSize + rSize + gSize, bSize);
            } else {
                Log.e(TAG, "RGBA channel size mismatch!");
            }
        }

        return resByte;
    }

    /**
     * Needs cameraDevice set. The request and the session get the same surfaces, the reader's plus
     * mOutputSurface when it is non-null, because a request may only target surfaces the session
     * was configured with.
     */
    private void createCameraPreviewSession() {
        try {
            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            if (mOutputSurface != null) {
                captureRequestBuilder.addTarget(mOutputSurface);
            }
            captureRequestBuilder.addTarget(mImageReader.getSurface());
            List<Surface> surfaces = new ArrayList<>();
            if (mOutputSurface != null) {
                surfaces.add(mOutputSurface);
            }
            surfaces.add(mImageReader.getSurface());

            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The device may have been closed and cleared by a disconnect, an error or
                    // closeCamera before configuration finished.
                    if (cameraDevice == null) {
                        return;
                    }
                    cameraCaptureSession = session;
                    try {
                        // The repeating request keeps frames flowing to the reader until the
                        // session is closed; no per-capture callback is used.
                        cameraCaptureSession.setRepeatingRequest(captureRequestBuilder.build(), null, backgroundHandler);
                        DrLog.e(TAG, "Capture session configuration complete");
                    } catch (CameraAccessException e) {
                        DrLog.e(TAG, "catch exception in onConfigured: " + e.toString());
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    DrLog.e(TAG, "Capture session configuration failed");
                }
            },null);
        } catch (CameraAccessException e) {
            DrLog.e(TAG, "catch exception in createCameraPreviewSession: " + e.toString());
        }
    }

    /*      camera State Callback       */
    public void OnCameraDisconnected() {
        // Clearing the field makes onConfigured and closeCamera see that there is no device.
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
            DrLog.d(TAG, "Camera device disconnected and closed.");
        } else {
            DrLog.w(TAG, "Camera device was already null on disconnect.");
        }
    }
    public void OnCameraError() {
        // Same handling as a disconnect: close the device and clear the field.
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
            DrLog.d(TAG, "Camera device disconnected and closed.");
        } else {
            DrLog.w(TAG, "Camera device was already null on disconnect.");
        }
    }
    /**
     * The device must be stored first because createCameraPreviewSession dereferences
     * cameraDevice.
     */
    public void OnCameraOpen(CameraDevice device) {
        cameraDevice = device;
        createCameraPreviewSession();
    }

    public void onImageAvailable(ImageReader reader) {
        // acquireLatestImage drops older queued frames and returns null when none is ready.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        // Every early exit after acquiring must close the image so its buffer goes back to the
        // reader.
        if (!mConsumerOpS) {
            image.close();
            return;
        }
        byte[] dataByte = ConvertToByte(image);
        // Frames in NV21 or any other unlisted format keep -1, and dataByte may be null; both are
        // passed on unchanged.
        int inputType = -1;
        switch (image.getFormat()) {
            case ImageFormat.YUV_420_888:
                inputType = 0;  // NV21 data
                break;
            case ImageFormat.FLEX_RGB_888:
                inputType = 1;  // RGB planes
                break;
            case ImageFormat.FLEX_RGBA_8888:
                inputType = 2;  // RGBA planes
                break;
            default:
                break;
        }

        // The timestamp is taken when the frame is handled, not the sensor time; the image is
        // closed only after the native call returns.
        mJniServices.DLProcessJni(dataByte, image.getWidth(), image.getHeight(), inputType, System.nanoTime(), mMirrorFlag, mRotation);
        image.close();
    }

    /*      helper      */
    public void OpenCamera2() {
        CameraManager manager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        if(manager == null) {
            DrLog.e(TAG, "camera information, camera2 can't get cameraManager");
            return;
        }

        try {
            // Without the permission nothing is opened, yet the background thread below still
            // starts and the status becomes 1.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // 真正打开预览
                manager.openCamera(mCameraId, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(@NonNull CameraDevice camera) {
                        OnCameraOpen(camera);
                    }

                    @Override
                    public void onError(@NonNull CameraDevice device, int error) {
                        OnCameraError();
                    }

                    @Override
                    public void onDisconnected(@NonNull CameraDevice device) {
                        OnCameraDisconnected();
                    }
                }, null);
            }
        } catch (CameraAccessException e) {
            // Returning here skips startBackgroundThread, so status 2 stays in place.
            camera2Status = 2;  // error
            DrLog.e(TAG, "camera information, camera2 catch exception: " + e.toString());
            return;
        }
        // openCamera only queues the open; frames reach onImageAvailable once the listener is
        // registered here on the new thread.
        startBackgroundThread();
    }

    /**
     * The session is closed before the device; stopping the thread last sets the status back to
     * -1.
     */
    public void closeCamera() {
        if (cameraCaptureSession != null) {
            cameraCaptureSession.close();
            cameraCaptureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        stopBackgroundThread();
    }

    /**
     * Each call creates a new thread and moves the reader's listener onto it, then reports status
     * 1.
     */
    public void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        mImageReader.setOnImageAvailableListener(this::onImageAvailable, backgroundHandler);
        camera2Status = 1;
    }

    public void stopBackgroundThread() {
        // The status resets even when no thread exists.
        camera2Status = -1;
        if(backgroundThread == null) {
            return;
        }
        // quitSafely lets already queued messages run, and join waits for the thread to end.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            DrLog.e(TAG, "catch exception in stopBackgroundThread: " + e.getMessage());
        }
    }

    // get & set
    public int getCamera2Status() {
        return camera2Status;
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

    public void setCamera2Status(int camera2Status) {
        this.camera2Status = camera2Status;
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
