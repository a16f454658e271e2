package host;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for MMKV, whose native library is built for Android only: its native store
 * calls keep the values in memory (one default instance), the Java side of MMKV runs as it is.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, Object> values = new HashMap<>();

    @Resetter
    public static void reset() {
        values.clear();
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel level) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return 1;
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return values.containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        values.remove(key);
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        return value != null && (defaultValue == null || defaultValue.getClass().isInstance(value)) ? (T) value : defaultValue;
    }
}
