// Stand-in for CameraX (androidx.camera.camera2.interop): the Camera2 side of a CameraX camera. This machine
// has no camera, so none can be read this way.
package androidx.camera.camera2.interop;

import androidx.camera.core.CameraInfo;

public class Camera2CameraInfo {
    private String cameraId;

    public static Camera2CameraInfo from(CameraInfo cameraInfo) {
        throw new IllegalArgumentException("no Camera2 camera: " + cameraInfo);
    }

    public String getCameraId() {
        return cameraId;
    }
}
