package host;

import com.brivetor.lib_common.ui.activity.MainActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import server.AppServer;

/** A test class that runs against the replacement server: it starts before the class and stops after it. */
public abstract class ServerTest {
    protected static AppServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = MainActivityTest.startServer();
    }

    @AfterClass
    public static void serverDown() {
        server.stop();
    }
}
