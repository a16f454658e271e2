// Stand-in for CameraX (androidx.camera.core): a camera's request for a surface to draw its frames on. Only a
// bound camera makes one, and this machine has no camera.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class SurfaceRequest {
    private Size resolution;

    public Size getResolution() {
        return resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
    }

    public static class Result {
    }
}
