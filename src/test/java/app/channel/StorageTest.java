package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.AppContextHolder;
import com.prisazo.core.utils.KeyValueStore;
import com.tencent.mmkv.MMKV;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageTest {
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        MMKV.initialize(app);
    }

    @Test
    public void keepsEachTypeAndGivesDefaultsForMissingKeys() {
        Storage.put("s", "text");
        Storage.put("b", true);
        Storage.put("i", 7);
        Storage.put("l", 8L);
        Storage.put("s", null);
        assertEquals("text", Storage.getString("s", ""));
        assertTrue(Storage.getBoolean("b", false));
        assertEquals(7, Storage.getInt("i", 0));
        assertEquals(8L, Storage.getLong("l", 0L));
        assertEquals("", Storage.getString("missing", null));
        assertEquals(3, Storage.getInt("missing", 3));
        assertFalse(Storage.getBoolean("missing", null));
    }

    @Test
    public void readsAValueOnlyMmkvHoldsAndRemovesItFromBoth() {
        MMKV.defaultMMKV().encode("old", "kept");
        assertEquals("kept", Storage.getString("old", ""));
        assertTrue(KeyValueStore.contains("old"));
        Storage.remove("old");
        assertEquals("none", Storage.getString("old", "none"));
    }
}
