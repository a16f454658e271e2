/*
 * Turns the device's display rotation into a camera image rotation and passes it to whichever
 * camera helpers were supplied. Each orientation event only acts as a trigger: the angle it
 * carries is ignored, and the display rotation is read from the window manager instead. The sensor
 * orientation and lens facing fixed at construction choose the formula. currentRotation remembers
 * the last value sent, so the helpers are called only when the result changes. Events arrive only
 * after the inherited enable() has been called.
 */
package com.prisazo.AI.mengbaoqiyuji.DeviceInfo;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.prisazo.AI.mengbaoqiyuji.Camera.Camera2Helper;
import com.prisazo.AI.mengbaoqiyuji.Camera.CameraXHelper;
import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;

public class OrientationListenerHelper extends OrientationEventListener {
    private static final String TAG = "OrientationListenerHelper";
    //上下文
    private Context m_context;
    //camera传感器方向
    private int m_sensorOrientation;
    //camera朝向
    private int m_cameraFacing;
    /**
     * Last rotation sent to the helpers. Because it starts at 0, a first computed value of 0 is
     * never passed on.
     */
    private int currentRotation = 0;
    private Camera2Helper m_camera2Helper;
    private CameraXHelper m_cameraXHelper;
    public OrientationListenerHelper(Context context, int sensorOrientation, int facing, Camera2Helper camera2Helper, CameraXHelper cameraXHelper) {
        super(context);
        this.m_context = context;
        this.m_sensorOrientation = sensorOrientation;
        this.m_cameraFacing = facing;
        this.m_camera2Helper = camera2Helper;
        this.m_cameraXHelper = cameraXHelper;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // An unknown orientation, such as a device lying flat, stops here before the window
        // manager is queried.
        if (orientation == ORIENTATION_UNKNOWN)
        {
            return;
        }
        WindowManager wm = (WindowManager) m_context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        DrLog.i(TAG,"screen, rotation: " + rotation);
        int rotateAngle = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                rotateAngle = 0;
                break;
            case Surface.ROTATION_90:
                rotateAngle = 90;
                break;
            case Surface.ROTATION_180:
                rotateAngle = 180;
                break;
            case Surface.ROTATION_270:
                rotateAngle = 270;
                break;
            default:
                rotateAngle = 0;
                break;
        }
        DrLog.i(TAG,"degrees, rotation: " + rotateAngle);
        int mRotation = 0;
        // For a front lens the two angles are added and then negated modulo 360. Example: sensor
        // 270 and display 90 give (90+270)%360 = 0, then (360-0)%360 = 0.
        if (m_cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            mRotation = (360 - ((rotateAngle + m_sensorOrientation) % 360)) % 360;
        } else {
            // For any other lens the display angle is subtracted from the sensor angle, and adding
            // 360 keeps the result non-negative. Example: sensor 90 and display 270 give
            // (90-270+360)%360 = 180.
            mRotation = ((m_sensorOrientation - rotateAngle) + 360) % 360;
        }
        if (mRotation != currentRotation) {
            currentRotation = mRotation;
            // Either helper may be null; each non-null one receives the same value.
            if (m_camera2Helper != null) {
                m_camera2Helper.setmRotation(mRotation);
            }

            if (m_cameraXHelper != null) {
                m_cameraXHelper.setmRotation(currentRotation);
            }
            DrLog.i(TAG,"Camera information, rotation: " + currentRotation);
        }
    }
}
