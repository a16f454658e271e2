package com.prisazo.AI.mengbaoqiyuji;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.player.UnityPlayer;

/**
 * The screen that hosts the Unity game: it shows the player, and the game calls the methods below on it.
 */
public abstract class OverrideUnityActivity extends AppCompatActivity {
    private static Context appContext;
    protected UnityPlayer mUnityPlayer;

    /**
     * Set when the first game screen is created; the native algorithm finds its files through it.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    /**
     * Progress of the algorithm's download (update) or load, filled by the native library.
     */
    public static class DLScheduleData {
        public int totalSchedule;
        public int curSchedule;
        public int state;
    }

    /**
     * The algorithm's results for the last frame, filled by the native library.
     */
    public static class DaoMetaDatas {
        public boolean isNull;
        public DaoMetaData[] daoMetaData;
    }

    public static class DaoMetaData {
        public float[] actionResult;
        public float[] objectBbox;
    }

    protected abstract void AddPreViewToUinty(int width, int height, int x, int y);

    protected abstract void AskPayUrl(String data);

    protected abstract void AskPayedPurchase();

    public abstract void AskPermission(String permission);

    protected abstract DLScheduleData CheckDLScheduleAndroid(int requestType);

    protected abstract int CheckDeviceAndroid(String DeviceModuleName, String GPUTypeName);

    public abstract boolean CheckPermission(String permission);

    protected abstract void CheckUpdateAlgorithmAndroid(String algorithmVersion);

    protected abstract int CheckWearDevicesInitState();

    protected abstract void ConfirmPurchase(String data);

    protected abstract void EnterPay();

    protected abstract DaoMetaDatas GetDaoMetaDatasJni(int info);

    protected abstract int GetOhShapeResultService(int type, int info);

    protected abstract void InitAlgorithmAndroid();

    protected abstract void InitWearDevices(int type);

    protected abstract void JumpAppFromMarket(String url, int channel, int puchBranch);

    protected abstract void PayPolling(boolean isSuccess, String msg, int state);

    protected abstract void QuitApp();

    protected abstract void QuitPay();

    protected abstract void RemovePreViewFromUinty();

    protected abstract void SetAlgorithmUpateUrlAndroid(String url);

    protected abstract void SetConfiguration(boolean isEnable, int exposureEV);

    protected abstract void SetUploadImageAndroid(String rPath, String rStr1, String rStr2);

    protected abstract void StartWearDevices(int type);

    protected abstract void StopWearDevices(int type);

    protected abstract void UnityCloseCamera();

    protected abstract boolean UnityStartCamera();

    protected abstract void WXLogin();

    protected abstract String getChannel();

    protected abstract String getChannelName();

    protected abstract String getDeviceBrand();

    protected abstract String getDeviceModel();

    public abstract void gotoAppPermissionSettings();
}
