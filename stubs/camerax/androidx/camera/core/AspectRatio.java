// Stand-in for CameraX (androidx.camera.core): the aspect ratios a use case can ask for.
package androidx.camera.core;

public class AspectRatio {
    public static final int RATIO_4_3 = 0;
}
