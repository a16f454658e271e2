// Stand-in for CameraX (androidx.camera.core): one camera image and its planes.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy {
    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
