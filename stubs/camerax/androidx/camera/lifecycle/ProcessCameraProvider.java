// Stand-in for CameraX (androidx.camera.lifecycle): the cameras of this machine, which has none. Binding a use
// case fails as CameraX does when no camera passes the selector.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public class ProcessCameraProvider {
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(new ProcessCameraProvider());
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Preview preview) {
        if (selector.filter(new ArrayList<CameraInfo>()).isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
    }

    public void unbindAll() {
    }
}
