// Stand-in for CameraX (androidx.camera.core): chooses a camera through its filters.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public class CameraSelector {
    private final List<CameraFilter> filters;

    private CameraSelector(List<CameraFilter> filters) {
        this.filters = filters;
    }

    /** The cameras that pass every filter. */
    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        for (CameraFilter f : filters) {
            cameraInfos = f.filter(cameraInfos);
        }
        return cameraInfos;
    }

    public static class Builder {
        private final List<CameraFilter> filters = new ArrayList<>();

        public Builder addCameraFilter(CameraFilter filter) {
            filters.add(filter);
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(filters);
        }
    }
}
