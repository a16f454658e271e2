/*
 * Collects device details into a DeviceInfoParam: SDK level, a count of CPU entries under sysfs,
 * the first active MAC address and a chosen Camera2 camera. Camera choice takes the target size
 * from the param (640×480 on a fresh one) and tries front-facing cameras, then external ones;
 * otherwise it falls back to the first camera ID. For a given facing, selectCamera walks the
 * preferred formats in order and accepts the first that offers a size within 500 of the target.
 * That distance is the sum of the width and height differences.
 */
package com.prisazo.AI.mengbaoqiyuji.DeviceInfo;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;

import java.io.File;
import java.io.FileFilter;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

public class DeviceInfoBuiness {

    private static final String TAG = "DeviceInfoBuiness";
    // Image formats tried in order of preference
    private final int[] preferredFormats = {ImageFormat.FLEX_RGBA_8888, ImageFormat.YUV_420_888, ImageFormat.FLEX_RGB_888};

    private boolean contains(int[] array, int val) {
        for (int i : array) {
            if (i == val) return true;
        }
        return false;
    }

    /**
     * Picks the size with the smallest |Δw|+|Δh|, keeping the first one on ties because of the
     * strict <, and returns null when even that exceeds tolerance. For 640×480, 800×600 scores
     * 160+120=280 and beats 1280×720 at 640+240=880; with only 1920×1080 (1280+600=1880 > 500) the
     * result is null. An empty array also gives null, since minDiff stays at Integer.MAX_VALUE.
     */
    private Size findClosestSize(Size[] sizes, int targetWidth, int targetHeight, int tolerance) {
        Size best = null;
        int minDiff = Integer.MAX_VALUE;
        for (Size s : sizes) {
            int diff = Math.abs(s.getWidth() - targetWidth) + Math.abs(s.getHeight() - targetHeight);
            if (diff < minDiff) {
                minDiff = diff;
                best = s;
            }
        }
        return minDiff <= tolerance ? best : null;
    }

    /**
     * Cameras are tried in ID-list order and the first match wins; info is written only on
     * success, so a false return leaves it unchanged for the next attempt.
     */
    private boolean selectCamera(CameraManager cameraManager,
                                 List<String> ids,
                                 DeviceInfoParam info,
                                 int width, int height, int facing) throws CameraAccessException {

        for (String id : ids) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
            Integer lens = characteristics.get(CameraCharacteristics.LENS_FACING);
            // Skips a camera whose facing is unknown (null) or differs from the one requested.
            if (lens == null || lens != facing) continue;

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) continue;

            int[] formats = map.getOutputFormats();
            // Format order outranks closeness: a size 500 off in FLEX_RGBA_8888 is taken over an
            // exact size in YUV_420_888.
            for (int format : preferredFormats) {
                if (!contains(formats, format)) continue;

                Size[] sizes = map.getOutputSizes(format);
                Size matched = findClosestSize(sizes, width, height, 500);

                if (matched != null) {
                    info.setImgWidth(matched.getWidth());
                    info.setImgHeight(matched.getHeight());
                    info.setImgFormat(format);
                    info.setCameraID(id);
                    info.setCameraFacing(lens);
                    info.setSensorRotation(characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION));

                    // Taken only when DeviceInfoManager.isHuaweihjh() is true, which its fixed
                    // string comparisons never make it.
                    if (DeviceInfoManager.isHuaweihjh() && lens == CameraCharacteristics.LENS_FACING_EXTERNAL) {
                        info.setMirrorFlag(true);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills the system version, CPU cores, MAC address and the chosen camera into deviceInfo.
     */
    public void GetDeviceInfoImpl(Context context, DeviceInfoParam deviceInfo) throws SocketException {
        deviceInfo.setSysVersion(Build.VERSION.SDK_INT);
        deviceInfo.setCpuCoreNum(GetCPUCores());
        // A SocketException from GetMacAddress propagates before the camera check, leaving the
        // camera fields unset.
        deviceInfo.setMacAdd(GetMacAddress());
        CheckAndSetCameraDevice((CameraManager) context.getSystemService(Context.CAMERA_SERVICE), deviceInfo);
    }

    public void CheckAndSetCameraDevice(CameraManager cameraManager, DeviceInfoParam deviceInfo) {
       // 检查 Android 版本是否支持 Camera2 API
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            DrLog.e(TAG, "camera information, unable to below 21");
            return;
        }
        // The target size comes in through deviceInfo; on a match selectCamera overwrites it with
        // the matched size.
        int deviceImgW = deviceInfo.getImgWidth();
        int deviceImgH = deviceInfo.getImgHeight();

        try {
            String[] cameraID = cameraManager.getCameraIdList();
            List<String> camArray = Arrays.asList(cameraID);
            DrLog.e(TAG, "camera information, camera list: " + camArray);
            // The count is stored even when no camera is then chosen.
            deviceInfo.setCameraNum(camArray.size());

            if (camArray.isEmpty()) {
                DrLog.e(TAG, "camera information, no camera");
                return;
            }

            // 尝试 front camera
            boolean foundCamera = selectCamera(cameraManager, camArray, deviceInfo, deviceImgW, deviceImgH,
                    CameraCharacteristics.LENS_FACING_FRONT);

            // 尝试 external camera
            if (!foundCamera) {
                DrLog.e(TAG, "camera information, no suitable front camera found. Trying external camera...");
                foundCamera = selectCamera(cameraManager, camArray, deviceInfo, deviceImgW, deviceImgH,
                        CameraCharacteristics.LENS_FACING_EXTERNAL);
            }

            // 最后兜底
            if (!foundCamera) {
                // The fallback sets only the ID, facing and sensor rotation; the image size keeps
                // the target, and imgFormat keeps its earlier value (-1 on a fresh param).
                String fallbackID = camArray.get(0);
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(fallbackID);
                deviceInfo.setCameraID(fallbackID);
                deviceInfo.setCameraFacing(characteristics.get(CameraCharacteristics.LENS_FACING));
                deviceInfo.setSensorRotation(characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION));

                // Any facing other than front, such as back or external, turns mirroring on;
                // nothing here sets it back to false.
                if (deviceInfo.getCameraFacing() != CameraCharacteristics.LENS_FACING_FRONT) {
                    deviceInfo.setMirrorFlag(true);
                }
            }

        } catch (CameraAccessException e) {
            // Fields written before the failure stay, and the summary log below still runs; the
            // early returns above skip that log.
            DrLog.e(TAG, "camera information, CheckAndSetCameraDevice exception");
        }
        DrLog.e(TAG, "camera information, cameraID: " + deviceInfo.getCameraID()
                + ", facing: " + deviceInfo.getCameraFacing()
                + ", imgFormat: " + deviceInfo.getImgFormat()
                + ", sensor rotation: " + deviceInfo.getSensorRotation()
                + ", mirrorFlag: " + deviceInfo.isMirrorFlag());
    }

    /**
     * Accepts names like cpu0 or cpu12 and rejects cpufreq or cpuidle, whose fourth character is
     * not a digit.
     */
    private static final FileFilter CPU_FILTER = file -> {
        String name = file.getName();
        return name.startsWith("cpu") && name.length() > 3 && Character.isDigit(name.charAt(3));
    };

    /**
     * Counts the matching entries, so cpu0 to cpu7 gives 8; a null listing or an exception gives
     * 1.
     */
    public int GetCPUCores() {
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(CPU_FILTER);
            return files != null ? files.length : 1;
        } catch (Exception e) {
            DrLog.e(TAG, "check device, get cpu core num failed: " + e.getMessage());
            return 1;
        }
    }

    /**
     * Writes each byte as two uppercase hex digits and a colon, with negative bytes giving 80 to
     * FF, then drops the trailing colon: {0x02, 0xAB} gives "02:AB". The array must not be empty,
     * or setLength(-1) throws.
     */
    private String formatMacAddress(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X:", b));
        }
        builder.setLength(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Skips interfaces that are down, loopback, or have a null or empty hardware address, and
     * returns the first remaining one in enumeration order, or "" when none is left.
     */
    public String GetMacAddress() throws SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        List<String> result = new ArrayList<>();

        while (interfaces.hasMoreElements()) {
            NetworkInterface nif = interfaces.nextElement();
            if (nif == null || !nif.isUp() || nif.isLoopback()) continue;

            byte[] mac = nif.getHardwareAddress();
            if (mac != null && mac.length > 0) {
                result.add(formatMacAddress(mac));
            }
        }

        return result.isEmpty() ? "" : result.get(0);
    }

}
