// Stand-in for CameraX (androidx.camera.core): narrows the cameras a selector may choose.
package androidx.camera.core;

import java.util.List;

public interface CameraFilter {
    List<CameraInfo> filter(List<CameraInfo> cameraInfos);
}
