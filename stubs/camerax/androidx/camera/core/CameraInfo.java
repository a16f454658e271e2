// Stand-in for CameraX (androidx.camera.core): what is known of one camera. This machine has none.
package androidx.camera.core;

public interface CameraInfo {
}
