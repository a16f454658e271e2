/*
 * Implements the Unity-facing hooks of OverrideUnityActivity for device checks, native algorithm
 * setup and updates, camera preview, permissions, payment, login and sharing. CheckDeviceAndroid
 * must run first: its one-time GetDeviceInfo call fills deviceInfoParam and creates
 * mJniUpdateServices, which InitAlgorithmAndroid, the camera methods and
 * CheckUpdateAlgorithmAndroid then read. UnityStartCamera tries Camera2 and falls back to CameraX,
 * recording the choice in cameraVersion so that configuration, mirroring and close calls reach the
 * right helper, while an orientation listener keeps that helper's rotation in step with the
 * display. Results go back to Unity through UnitySendMessage calls to the Launcher object.
 */
package com.prisazo.AI.mengbaoqiyuji;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prisazo.AI.mengbaoqiyuji.Camera.Camera2Helper;
import com.prisazo.AI.mengbaoqiyuji.Camera.CameraXHelper;
import com.prisazo.AI.mengbaoqiyuji.Camera.GLCameraView;
import com.prisazo.AI.mengbaoqiyuji.DeviceInfo.DeviceInfoBuiness;
import com.prisazo.AI.mengbaoqiyuji.DeviceInfo.DeviceInfoManager;
import com.prisazo.AI.mengbaoqiyuji.DeviceInfo.DeviceInfoParam;
import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;
import com.prisazo.AI.mengbaoqiyuji.Utils.DrUtils;
import com.prisazo.AI.mengbaoqiyuji.Utils.HuaWeiDrGameHelper;
import com.prisazo.AI.mengbaoqiyuji.Utils.JniServices;
import com.prisazo.AI.mengbaoqiyuji.Utils.JniUpdateServices;
import com.prisazo.AI.mengbaoqiyuji.phone.wxapi.LoginHelper;
import com.prisazo.AI.mengbaoqiyuji.phone.wxapi.ShareHelper;
import com.google.gson.JsonObject;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Activity that Unity calls through the overridden hooks; it owns the GL preview view, both camera
 * helpers and the two JNI service objects, all of which start null until the matching setup call
 * runs.
 */
public class UnityFunctionImplement extends OverrideUnityActivity {
    private static final String TAG = "UnityFunctionImplement";
    protected Camera2Helper camera2Helper;
    protected CameraXHelper cameraXHelper;
    protected DeviceInfoBuiness deviceInfoImpl;
    protected DeviceInfoParam deviceInfoParam;
    //中间层
    protected GLCameraView mPreviewEglView;
    /**
     * Mirror setting handed to the active camera helper when the camera starts; OpenCamera2 forces
     * it to true, while OpenCameraX takes it from deviceInfoParam.
     */
    protected boolean mirrorFlag = false;
    /**
     * Volatile because the update worker thread clears it while the calling thread reads it to
     * refuse a second concurrent update.
     */
    protected volatile boolean mIsUpdatingAlgorithm = false;
    /**
     * Last display rotation seen by the orientation listener, as a Surface.ROTATION_* value; -1
     * means none seen yet, so the first callback always applies a rotation.
     */
    private int lastRotation = -1;
    protected FrameLayout.LayoutParams mPreviewEglParams;
    /**
     * True only after UnityStartCamera opened a camera successfully; UnityCloseCamera resets it,
     * and while it is true a new start request is refused.
     */
    protected boolean cameraStatus = false;
    protected JniUpdateServices mJniUpdateServices = null;
    protected JniServices mJniServices = null;
    protected FrameLayout unityPlayerFrameLayout;
    /**
     * Which helper is active: -1 none, 0 Camera2 (set by OpenCamera2), 1 CameraX (set by
     * OpenCameraX); the switch statements use it to route calls.
     */
    protected int cameraVersion = -1;
    protected String m_abi = null;
    /**
     * Update source set by SetAlgorithmUpateUrlAndroid; when still empty,
     * CheckUpdateAlgorithmAndroid substitutes a built-in address and version.
     */
    protected String m_url = null;
    /**
     * Stays true until GetDeviceInfo succeeds once, so a failed device query is retried on the
     * next CheckDeviceAndroid call while a successful one is not repeated.
     */
    protected boolean getDeviceInfoSwitch = true;
    private OrientationEventListener orientationListener;
    /**
     * Fully qualified class name loaded by reflection in getCustomThird.
     */
    private static final String CUSTOM_THIRD =
            "com.prisazo.AI.mengbaoqiyuji.CustomHelper";
    /**
     * Resolved during field initialisation; it is null when the class cannot be loaded or
     * instantiated, and every method that uses it checks for null first, so the third-party hooks
     * silently do nothing.
     */
    private ICustomThird mCustomThird = getCustomThird();


    /**
     * Closes the Camera2 session directly on the calling thread; unlike CloseCameraX it leaves the
     * preview view in the layout.
     */
    private void CloseCamera2(){
        camera2Helper.closeCamera();
    }
    /**
     * Runs on the UI thread because it detaches mPreviewEglView from the Unity layout;
     * AddPreViewToUinty or RemovePreViewFromUinty can attach it again later.
     */
    private void CloseCameraX(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cameraXHelper.CloseCameraX();
                unityPlayerFrameLayout.removeView(mPreviewEglView);
            }
        });
    }

    @Override
    protected void AddPreViewToUinty(int width,int height,int x,int y) {
        // Re-attach the preview view with the new size and position
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // addView throws IllegalStateException for a view that already has a parent, so
                // the view is removed before being re-added with the new geometry.
                unityPlayerFrameLayout.removeView(mPreviewEglView);
                mPreviewEglParams.width = width;
                mPreviewEglParams.height = height;
                mPreviewEglParams.leftMargin = x;
                mPreviewEglParams.topMargin = y;
                // START | TOP makes the margins offsets from the top-left corner, so x and y are
                // pixel positions within the Unity layout.
                mPreviewEglParams.gravity = Gravity.START | Gravity.TOP;
                unityPlayerFrameLayout.addView(mPreviewEglView, mPreviewEglParams);
            }
        });
    }

    @Override
    protected void AskPayUrl(String data) {
        PayHelper.Ins.GetPayUrl(data);
    }

    @Override
    protected void AskPayedPurchase() {
        PayHelper.Ins.AskPayedPurchase();
    }

    @Override
    public void AskPermission(String permission) {
        // Request code 1 is the value onRequestPermissionsResult checks before reporting the
        // outcome back to Unity.
        ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
    }


    @Override
    protected DLScheduleData CheckDLScheduleAndroid(int requestType) {
        DLScheduleData data = null;
        if (requestType == 0) {
            // mJniUpdateServices is created in GetDeviceInfo only on API 24 or higher, so it can
            // still be null here.
            if (mJniUpdateServices != null) {
                data = mJniUpdateServices.CheckDLUpdateJni();
                if (data != null) {
                    DrLog.d(TAG, "check update, download totalSchedule: " + String.valueOf(data.totalSchedule) + ", curSchedule: " + String.valueOf(data.curSchedule)
                            + ", state: " + String.valueOf(data.state));
                }
            } else {
                DrLog.e(TAG, "check update, mJniUpdateServices is not init");
            }
        }else if (requestType == 1 ){
            // mJniServices exists only after InitAlgorithmAndroid has passed its API level check.
            if (mJniServices != null) {
                data = mJniServices.CheckDLLoadJni();
                if (data != null) {
                    DrLog.d(TAG, "check init, loading totalSchedule: " + String.valueOf(data.totalSchedule) + ", curSchedule: " + String.valueOf(data.curSchedule)
                            + ", state: " + String.valueOf(data.state));
                }
            } else {
                DrLog.e(TAG, "check init, mJniServices is not init");
            }
        }

        return data;
    }


    @Override
    protected int CheckDeviceAndroid(String DeviceModuleName, String GPUTypeName) {
        if (getDeviceInfoSwitch) {
            // On first call this fills deviceInfoParam; later calls reuse it, so changes to the
            // device are not picked up again after the first success.
            if (!GetDeviceInfo(DeviceModuleName, GPUTypeName)) {
                DrLog.e(TAG, "check device, get device info failed.");
                return 1;
            }
            getDeviceInfoSwitch = false;
        }
        if (deviceInfoParam.getCpuCoreNum() < 4) {
            DrLog.e(TAG, "check device, CPU core num does not match the requirements !");
            return 1;
        }else if (!deviceInfoParam.isVulkan() && deviceInfoParam.getCpuCoreNum() < 6 ) {
            DrLog.e(TAG, "check device, GUP or CPU does not match the requirements, CPU num: " + deviceInfoParam.getCpuCoreNum());
            return 1;
        } else if (deviceInfoParam.getSysVersion() < 24) {
            DrLog.e(TAG, "check device, system version lower than 7: " + deviceInfoParam.getSysVersion());
            return 1;
        } else if (deviceInfoParam.getCameraNum() < 1) {
            DrLog.e(TAG, "check device, no camera !");
            return 2;
        }
        return -1;
    }

    @Override
    public boolean CheckPermission(String permission) {
        // Returns true only for PERMISSION_GRANTED; any other result, including denied, returns
        // false.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else{
            return false;
        }
    }

    @Override
    protected void CheckUpdateAlgorithmAndroid(String algorithmVersion) {
        if (Build.VERSION.SDK_INT < 21) {
            DrLog.e(TAG, "update services, configuration below 7.0, unable to run update algorithm");
            return;
        }
        // Guards against overlapping update runs. Every early return below clears the flag again,
        // and on the worker thread it is cleared once the native call finishes.
        if (mIsUpdatingAlgorithm){
            DrLog.e(TAG, "update services, is already running, skip.");
            return;
        }
        if (mJniUpdateServices != null){
            // Native update state is set to 4 before any other check, even if the run is then
            // abandoned further down.
            mJniUpdateServices.SetUpdateStateJni(4);
        }
        mIsUpdatingAlgorithm = true;
        // With no configured URL the caller's version is also replaced by "400", so both values
        // come from the built-in defaults together.
        if (TextUtils.isEmpty(m_url)){
            m_url = "https://resources.example/algorithm_resources";
            DrLog.d(TAG, "update services, url is empty, use default: " + m_url);
            algorithmVersion = "400";
        }
        File internalFilesDir = new File(getFilesDir(), "algorithm_resources");

        if (!internalFilesDir.exists()) {
            // mkdirs creates any missing parent folders; on failure the native state is set to 5
            // and the busy flag is released so a later call can retry.
            boolean mkdirs = internalFilesDir.mkdirs();
            if (!mkdirs){
                Log.e(TAG, "update services, mkdirs: " + internalFilesDir.getAbsolutePath() + ", result: "  + mkdirs );
                JniUpdateServices pJniUpdateServices = mJniUpdateServices;
                if (pJniUpdateServices != null){
                    pJniUpdateServices.SetUpdateStateJni(5);
                }
                mIsUpdatingAlgorithm = false;
                return;
            }
        }
        String nativeFilePath = internalFilesDir.getAbsolutePath();
        // Uses the device's most preferred ABI, the first entry of SUPPORTED_ABIS, and stores it
        // in the field read by the worker thread.
        m_abi = Build.SUPPORTED_ABIS[0];
        DrLog.d(TAG, "update services, native library path: " + nativeFilePath);
        DrLog.d(TAG, "update services, algorithm version: " + algorithmVersion);
        DrLog.d(TAG, "update services, abi: " + m_abi);


        // Checked after the flag is set, so this branch must also clear mIsUpdatingAlgorithm or
        // every later update would be skipped.
        if (mJniUpdateServices == null){
            DrLog.e(TAG, "update services, mJniUpdateServices not initialized");
            mIsUpdatingAlgorithm = false;
            return;
        }
        // Effectively final copies are needed for use inside the anonymous Runnable.
        final String finalVersion = algorithmVersion;
        final String finalPath = nativeFilePath;
        // A fresh single-thread executor per update; calling shutdown right after execute lets the
        // queued task finish and the thread end, without accepting more work.
        ExecutorService updateExecutor = Executors.newSingleThreadExecutor();
        updateExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject params = new JsonObject();
                    params.addProperty("url", m_url);
                    params.addProperty("abi", m_abi);
                    params.addProperty("version", finalVersion);
                    mJniUpdateServices.CheckUpdateAlgorithmJni(params.toString(), finalPath, finalPath, finalPath);
                }catch (Exception e){
                    DrLog.e(TAG, "update services, init CheckUpdateAlgorithmJni exception: " + e.toString());
                }finally {
                    // Cleared in finally so that an exception from the native call still allows
                    // the next update request.
                    mIsUpdatingAlgorithm =false;
                }
            }
        });
        updateExecutor.shutdown();
    }

    @Override
    protected int CheckWearDevicesInitState() {
        // Always reports 3, whatever the wear device state is.
        return 3;
    }

    @Override
    protected void ConfirmPurchase(String data) {
        PayHelper.Ins.ConfirmPurchase(data);
    }


    @Override
    protected void EnterPay() {
        // Registers this activity with the pay helper; the other pay methods reach the same
        // PayHelper.Ins singleton.
        PayHelper.Ins.Register(this);
    }

    @Override
    protected DaoMetaDatas GetDaoMetaDatasJni(int info) {
        DaoMetaDatas daoMetaDatas = null;
        if (mJniServices != null){
            daoMetaDatas = mJniServices.GetDaoMetaDatasJni(info);
        }
        if (daoMetaDatas != null ) {
            DrLog.d(TAG, "GetDaoMetaData, isNull: " + String.valueOf(daoMetaDatas.isNull) + " newData Size : " + String.valueOf(daoMetaDatas.daoMetaData.length));
            for ( int j = 0; j < daoMetaDatas.daoMetaData.length; j++){
                DrLog.d(TAG, "GetDaoMetaData, android action res: " + Arrays.toString(daoMetaDatas.daoMetaData[j].actionResult));
                DrLog.d(TAG, "GetDaoMetaData, android bbox res: " + Arrays.toString(daoMetaDatas.daoMetaData[j].objectBbox));
            }
        }
        return daoMetaDatas;
    }


    @Override
    protected int GetOhShapeResultService(int type, int info) {
        // Always returns -1 regardless of type and info.
        return -1;
    }


    @Override
    protected void InitAlgorithmAndroid() {
        // Check Android version requirement
        if (Build.VERSION.SDK_INT < 24) {
            // Returning here leaves mJniServices null, which the camera, upload and metadata
            // methods tolerate through their null checks.
            DrLog.e(TAG, "init services, configuration below 7.0, unable to run algorithm");
            return;
        }
        Context context = getAppContext();
        // Get internal storage directory (app-specific)
        File targetDir = new File(context.getFilesDir(), "DLModels");
        // Use SharedPreferences to make the model copy a one-time operation
        SharedPreferences prefs = context.getSharedPreferences("model_copy", Context.MODE_PRIVATE);
        // Only the preference flag is read, not the directory contents, so once the flag is set
        // the assets are not copied again.
        boolean alreadyCopied = prefs.getBoolean("copied", false);
        if (!alreadyCopied) {
            DrLog.d(TAG, "First run: start copying DLModels from assets...");
            DrUtils.copyAssetsFolder(context, "DLModels", targetDir);
            prefs.edit().putBoolean("copied", true).apply();
        } else {
            DrLog.d(TAG, "DLModels already copied, skip.");
        }
        String targetPath = targetDir.getAbsolutePath();
        // 创建并初始化algorithm
        mJniServices = new JniServices();
        // deviceInfoParam is created by GetDeviceInfo inside CheckDeviceAndroid, so that call has
        // to have succeeded before this one.
        mJniServices.InitAlgorithmJni(targetPath, this.deviceInfoParam.getPlatform(),
                this.deviceInfoParam.getDeviceModel());

        if (mCustomThird != null) {
            // Gives the optional third-party integration the same native service instance used
            // here.
            mCustomThird.setJniServices(mJniServices);
        }

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Tencent Bugly crash report init
                    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
                    strategy.setDeviceModel(deviceInfoParam.getDeviceModel());
                    strategy.setAppVersion("1.11.1");
                    strategy.setAppChannel("channel_pad");
                    CrashReport.initCrashReport(getApplicationContext(), strategy);
                } catch (Exception e) {
                    DrLog.e(TAG, "init services, init crash report exception: " + e.toString());
                }finally {
                    // The task shuts down its own executor from inside, so the worker thread ends
                    // once crash reporting is set up, whether it succeeded or threw.
                    if (!executor.isShutdown()) {
                        executor.shutdown();
                        DrLog.d(TAG, "init services, init crash thread finish");
                    }
                }
            }
        });
    }

    protected boolean IsShareLogin(){
        // Each LoginHelper call is preceded by Register(this) so the singleton refers to the
        // current activity.
        LoginHelper.Ins.Register(this);
        return LoginHelper.Ins.IsLogin();
    }

    @Override
    protected void InitWearDevices(int type) {

    }


    @Override
    protected void JumpAppFromMarket(String url, int channel, int puchBranch) {
        DrLog.i(TAG, "network inference info: UpdateAppFromMarket start !");
        if (puchBranch == 1) {
            try {
                Uri uri;
                if (channel == 1) {
                    DrLog.i(TAG, "network inference info: other app channelCode is: HuaWei !");
                    uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (channel == 2) {
                    DrLog.i(TAG, "network inference info: other app channelCode is: XiaoMi !");
                    uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Restricting the intent to one package makes startActivity throw when that
                    // app is absent, which the catch below absorbs.
                    intent.setPackage("com.xiaomi.market");
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (puchBranch == 2 || puchBranch == 3) {
            try {
                DrLog.i(TAG, "network inference info: other app channelCode is: HuaWei !");
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns without creating a helper when the device offers no usable image format or the API
     * level is below 21, leaving camera2Helper as it was so UnityStartCamera can fall back to
     * CameraX.
     */
    protected void OpenCamera2(){
        if (deviceInfoParam.getImgFormat() == -1) {
            DrLog.e(TAG, "camera information, camera2 not support yuv or rgb");
            return;
        }
        if (Build.VERSION.SDK_INT < 21) {
            DrLog.e(TAG, "camera information, camera2 not support api " + Build.VERSION.SDK_INT);
            return;
        }
        // The helper receives the native services so frames can be passed to the algorithm;
        // mJniServices may still be null if InitAlgorithmAndroid has not run.
        camera2Helper = new Camera2Helper(this, deviceInfoParam.getCameraID(), deviceInfoParam.getImgWidth(), deviceInfoParam.getImgHeight(), deviceInfoParam.getImgFormat(),mJniServices);
        camera2Helper.OpenCamera2();
        mirrorFlag = true;
        // Set as soon as the helper is created, before its status is known; a later fallback to
        // CameraX overwrites it with 1.
        cameraVersion = 0;
    }

    @Override
    protected void PayPolling(boolean isSuccess, String msg, int state) {
        PayHelper.Ins.PayPolling(isSuccess, msg, state);
    }

    @Override
    protected void QuitApp() {
        // The activity is finished and the app's launch activity started again with CLEAR_TOP,
        // which restarts the UI rather than exiting the process.
        finish();
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void QuitPay() {
        PayHelper.Ins.QuitPay();
    }

    @Override
    protected void RemovePreViewFromUinty() {
        // Re-attach the preview view shrunk to 1x1 at the top-left corner
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Keeps the view attached but at 1x1 in the corner, unlike CloseCameraX which
                // detaches it completely.
                unityPlayerFrameLayout.removeView(mPreviewEglView);
                mPreviewEglParams.width = 1;
                mPreviewEglParams.height = 1;
                mPreviewEglParams.leftMargin = 0;
                mPreviewEglParams.topMargin = 0;
                mPreviewEglParams.gravity = Gravity.START | Gravity.TOP;
                unityPlayerFrameLayout.addView(mPreviewEglView, mPreviewEglParams);
            }
        });
    }

    @Override
    protected void SetAlgorithmUpateUrlAndroid(String url) {
        DrLog.d(TAG, "update services, url set: " + url);
        m_url = url;
    }

    @Override
    protected void SetConfiguration(boolean isEnable, int exposureEV) {
        DrLog.d(TAG, "SetConfiguration cameraVersion: " + cameraVersion + ", mode:" + exposureEV + ", opt: " + isEnable);
        // exposureEV is only logged; just isEnable reaches the active helper, and with no camera
        // opened (cameraVersion -1) nothing happens.
        switch (cameraVersion) {
            case 0:
                camera2Helper.setmConsumerOpS(isEnable);
                break;
            case 1:
                cameraXHelper.setmConsumerOpS(isEnable);
                break;
            default:
                break;
        }
    }

    @Override
    protected void SetUploadImageAndroid(String rPath, String rStr1, String rStr2) {
        DrLog.d(TAG, "async task, path: " + rPath + ", timeStamp: " + rStr1 + ", busCode: " + rStr2);
        if (mJniServices != null){
            // Skipped silently when the native services are not yet created.
            mJniServices.SetUploadImageJni(rPath, rStr1, rStr2);
        }
    }

    protected void ShareContent(String data) {
        // Register is called before each share so the helper refers to the current activity.
        ShareHelper.Ins.Register(this);
        ShareHelper.Ins.Share(data);
    }

    protected void ShareLogin() {
        try {
            // Sends any launch token to Unity first, then starts the platform login.
            sendLoginInfo();
            // Huawei devices of the matching build use the Huawei game helper, others the normal login
            if ((TextUtils.equals("DR001", "DR002")
                    || TextUtils.equals("DR001", "DR001"))
                    && DeviceInfoManager.isHuaweihjh()) {
                HuaWeiDrGameHelper.getInstance().init(this);
            } else {
                LoginHelper.Ins.Register(this);
                LoginHelper.Ins.ShareLogin();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void ShareLogout() {
        LoginHelper.Ins.Register(this);
        LoginHelper.Ins.Logout();
    }


    @Override
    protected void StartWearDevices(int type) {

    }

    @Override
    protected void StopWearDevices(int type) {

    }


    @Override
    protected void UnityCloseCamera() {
        // Only the helper recorded in cameraVersion is closed; cameraVersion itself is not reset,
        // so it still names the last used helper.
        switch (cameraVersion) {
            case 0:
                CloseCamera2();
                break;
            case 1:
                CloseCameraX();
                break;
        }
        // Disabling stops further rotation callbacks, and clearing the field makes the next start
        // create a new listener.
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        cameraStatus = false;
    }

    @Override
    protected boolean UnityStartCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            DrLog.e(TAG, "camera information, no permission");
            return false;
        }
        if (!cameraStatus) {
            boolean isSuc = false;
            // camera2 init
            if (!DeviceInfoManager.isHuaweihjh()) {
                OpenCamera2();
                // Busy-polls on the calling thread until the helper leaves the pending status -1;
                // 1 means opened, any other value counts as failure; the null check skips the loop
                // when OpenCamera2 returned before creating a helper.
                while (camera2Helper != null) {
                    int camera2Status = camera2Helper.getCamera2Status();
                    if (camera2Status == -1) {
                        DrLog.d(TAG, "camera information, camera2 wait for result");
                    } else if (camera2Status == 1) {
                        isSuc = true;
                        DrLog.d(TAG, "camera information, camera2Status: " + isSuc);
                        break;
                    } else {
                        DrLog.d(TAG, "camera information, camera2Status: " + isSuc);
                        break;
                    }
                }
            }
            // cameraX init
            if (!isSuc) {
                OpenCameraX();
                int camerXStatus;
                // Polls the same way for CameraX; unlike the Camera2 loop there is no null check
                // because OpenCameraX always creates the helper.
                while (true) {
                    camerXStatus = cameraXHelper.getCameraXStatus();
                    if (camerXStatus == -1) {
                        DrLog.d(TAG, "camera information, cameraX wait for result");
                        continue;
                    }
                    break;
                }
                isSuc = camerXStatus == 1;
                DrLog.d(TAG, "camera information, cameraXStatus: " + isSuc);
            }
            if (isSuc) {
                cameraStatus = true;
            }
            // Runs even when opening failed, so mirror and rotation still reach the helper named
            // by cameraVersion, and the orientation listener is installed in both cases.
            SetMirrorFlagAndRotation(mirrorFlag, deviceInfoParam.getRotation());
            setupOrientationListener();
            return isSuc;
        } else {
            DrLog.e(TAG, "camera information, UnityStartCamera already start !!!");
        }
        return false;
    }

    @Override
    protected void WXLogin() {
        LoginHelper.Ins.Register(this);
        LoginHelper.Ins.WXLogin();
    }

    @Override
    protected String getChannel() {
        return DeviceInfoManager.getChannel();
    }

    @Override
    protected String getChannelName() {
        return DeviceInfoManager.getChannelName();
    }

    @Override
    protected String getDeviceBrand() {
        return DeviceInfoManager.getDeviceBrand();
    }

    @Override
    protected String getDeviceModel() {
        return DeviceInfoManager.getDeviceModel();
    }

    private boolean GetDeviceInfo(String DeviceModuleName, String GPUTypeName) {
        // Builds fresh device objects each call, seeded with the Unity-supplied model and GPU
        // names before the platform query fills in the rest.
        deviceInfoImpl = new DeviceInfoBuiness();
        deviceInfoParam = new DeviceInfoParam();
        deviceInfoParam.setDeviceModel(DeviceModuleName);
        deviceInfoParam.setPlatform(GPUTypeName);
        try {
            deviceInfoImpl.GetDeviceInfoImpl(this, deviceInfoParam);
            DrLog.d(TAG, "check device, deviceInfoParam system version: " + deviceInfoParam.getSysVersion() +
                    ", device model: " + deviceInfoParam.getDeviceModel() +
                    ", cpu num: " + deviceInfoParam.getCpuCoreNum() +
                    ", gpu model" + deviceInfoParam.getPlatform() +
                    ", gpu num: " + deviceInfoParam.getGpuCoreNum() +
                    ", camera num: " + deviceInfoParam.getCameraNum());
        } catch (Exception e) {
            DrLog.e(TAG, "check device, GetDeviceInfo Exception: " + e.toString());
            return false;
        }
        //check vulkan
        if (mJniUpdateServices != null) {
            deviceInfoParam.setVulkan(mJniUpdateServices.CheckGPUJni());
            DrLog.e(TAG, "check device, check gpu: " + deviceInfoParam.isVulkan());
        }else {
            if (Build.VERSION.SDK_INT >= 24){
                mJniUpdateServices = new JniUpdateServices();
                deviceInfoParam.setVulkan(mJniUpdateServices.CheckGPUJni());
            }else{
                // Below API 24 Vulkan is treated as absent and mJniUpdateServices stays null.
                deviceInfoParam.setVulkan(false);
                DrLog.e(TAG, "check device, configuration below 7.0, unable to run algorithm");
            }
        }
        return true;
    }

    private void OpenCameraX() {
        DrLog.e(TAG, "camera information, OpenCameraX start");
        // Texture coordinates depend on the sensor rotation
        switch (deviceInfoParam.getSensorRotation()) {
            case 90:
                mPreviewEglView.SetTexture(new float[]{
                        0.0f, 1.0f, 1.0f, 1.0f,
                        0.0f, 0.0f, 1.0f, 0.0f});
                break;
            case 180:
                mPreviewEglView.SetTexture(new float[]{
                        1.0f, 1.0f, 1.0f, 0.0f,
                        0.0f, 1.0f, 0.0f, 0.0f});
                break;
            case 270:
                mPreviewEglView.SetTexture(new float[]{
                        1.0f, 1.0f, 0.0f, 1.0f,
                        1.0f, 0.0f, 0.0f, 0.0f});
                break;
        }
        // Unlike Camera2, CameraX renders into mPreviewEglView directly and takes its mirror flag
        // from the device information.
        cameraXHelper = new CameraXHelper(this, deviceInfoParam.getCameraID(), mPreviewEglView,mJniServices);
        cameraXHelper.OpenCameraX();
        mirrorFlag = deviceInfoParam.isMirrorFlag();
        cameraVersion = 1;
    }

    private void SetMirrorFlagAndRotation(boolean mirror, int rotation) {
        DrLog.d(TAG, "SetMirrorFlag mf: " + mirror + ", cameraVersion: " + cameraVersion);

        // Applies mirror and rotation to the active helper only; with cameraVersion -1 nothing is
        // set.
        switch (cameraVersion) {
            case 0:
                camera2Helper.setmMirrorFlag(mirror);
                camera2Helper.setmRotation(rotation);
                break;
            case 1:
                cameraXHelper.setmMirrorFlag(mirror);
                cameraXHelper.setmRotation(rotation);
                break;
            default:
                break;
        }
    }

    private ICustomThird getCustomThird() {
        ICustomThird customThird = null;
        try {
            Class<?> clz = Class.forName(CUSTOM_THIRD);
            // Any Throwable, such as a missing class or failed cast, is caught, so a null return
            // means the integration is absent.
            customThird = (ICustomThird) clz.newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return customThird;
    }


    /**
     * Recursively prints every file and directory path under dir to standard output; listFiles
     * returns null for a non-directory or on an I/O error, which is reported instead of recursing.
     */
    public static void printAllFiles(File dir) {
        if (dir == null || !dir.exists()) {
            System.out.println("Directory does not exist: " + (dir != null ? dir.getAbsolutePath() : "null"));
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    System.out.println("Directory: " + file.getAbsolutePath());
                    printAllFiles(file); // 递归遍历子目录
                } else {
                    System.out.println("File: " + file.getAbsolutePath());
                }
            }
        } else {
            System.out.println("listFiles() returned null for: " + dir.getAbsolutePath());
        }
    }
    /**
     * Replaces any previous listener and resets lastRotation so the current display rotation is
     * pushed to the helpers on the first callback.
     */
    private void setupOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        lastRotation = -1;
        // 初始化 OrientationEventListener（监听屏幕旋转角度变化）
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // orientation 是设备传感器角度（0-359），但屏幕旋转需通过 WindowManager 获取 Surface.ROTATION_*
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int rotation = windowManager.getDefaultDisplay().getRotation(); // 0, 1, 2, 3 对应 0°, 90°, 180°, 270°

                // 屏幕未旋转或角度无实质变化，跳过
                if (rotation == lastRotation) return;
                lastRotation = rotation;

                // 将屏幕旋转方向转换为角度（相对于手机原始方向）
                int degrees = 0;
                switch (rotation) {
                    case Surface.ROTATION_0:   degrees = 0;    break;
                    case Surface.ROTATION_90:  degrees = 90;   break;
                    case Surface.ROTATION_180: degrees = 180;  break;
                    case Surface.ROTATION_270: degrees = 270;  break;
                }
                int relative = 0;
                // Front lens: sensor 270 and display 90 give (360 - 360 % 360) % 360 = 0, while
                // sensor 270 and display 0 give 90; back lens: sensor 90 and display 90 give (90 -
                // 90 + 360) % 360 = 0.
                if (deviceInfoParam.getCameraFacing() == CameraCharacteristics.LENS_FACING_FRONT)
                    relative = (360 - (deviceInfoParam.getSensorRotation() + degrees) % 360) % 360;
                else
                    relative = (deviceInfoParam.getSensorRotation() - degrees + 360) % 360;
                // Both helpers are updated when present, since a failed Camera2 attempt may leave
                // camera2Helper set alongside cameraXHelper.
                if (camera2Helper != null)
                    camera2Helper.setmRotation(relative);
                if (cameraXHelper != null)
                    cameraXHelper.setmRotation(relative);
                DrLog.e(TAG, "UnityStartCamera camera information, rotation: " + rotation
                        + ", adjustedRotation: " + (relative)
                        + ", SensorRotation: " + deviceInfoParam.getSensorRotation());
            }
        };

        // 启用监听（只有在 enable() 后才会收到回调）
        orientationListener.enable();
    }



    /**
     * Forwards the login token from the launch intent to Unity.
     */
    public void sendLoginInfo() {
        // Sent on every onResume and at ShareLogin, so the same token can reach Unity more than
        // once.
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("token") != null) {
            String token = intent.getStringExtra("token");
            Log.d(TAG, "sendLoginInfo");
            UnityPlayer.UnitySendMessage("Launcher", "OnWxLogin", token);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            JsonObject object = new JsonObject();
            object.addProperty("key", "AskPermission");
            JsonObject data = new JsonObject();
            data.addProperty("permissionName", permissions.length > 0 ? permissions[0] : "");
            data.addProperty("state", (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) ? 1 : 2);
            object.add("data", data);
            UnityPlayer.UnitySendMessage("Launcher", "OnCommonMsg", object.toString());
        }
    }

    @Override
    public void gotoAppPermissionSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    void handleIntent(Intent intent) {
        // Only the presence of the doQuit extra matters, not its value; an intent without extras
        // is ignored.
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("doQuit")) {
            return;
        }

        if (mUnityPlayer != null) {
            finish();
        }
    }
    public void miguInit(){
        if (mCustomThird != null) {
            mCustomThird.init(this);
        }
    }

    public void miguLogin(){
        if (mCustomThird != null) {
            mCustomThird.login(this);
        }
    }

    public void miguLogout(){
        if (mCustomThird != null) {
            mCustomThird.logOut(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handled before setIntent, and setIntent makes later getIntent calls such as
        // sendLoginInfo see this newer intent.
        handleIntent(intent);
        setIntent(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUnityPlayer is set by the superclass in super.onCreate, so this must follow that call;
        // the preview view then starts attached at 1x1 until Unity resizes it.
        unityPlayerFrameLayout = mUnityPlayer;
        mPreviewEglView = new GLCameraView(this, mUnityPlayer);
        mPreviewEglParams = new FrameLayout.LayoutParams(1, 1);
        unityPlayerFrameLayout.addView(mPreviewEglView, mPreviewEglParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendLoginInfo();
    }
}
