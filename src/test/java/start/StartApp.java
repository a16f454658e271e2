package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import server.AppServer;

/**
 * The start: the host's part only. Starts the replacement server, lets Robolectric create the application
 * from the manifest, starts the launcher activity by its launcher intent, lets time pass, and follows each
 * activity that the app starts, printing its name and texts and writing target/start/NN-Name.png.
 * Run: mvn -q -o test -Dtest=StartApp   (-Dstart.click=text,#id,... : where the launcher screen waits for the
 * user, the user clicks the shown view with that text or id, by default the protocol's agree button;
 * -Dstart.seconds=N : the time each screen is given).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
public class StartApp {
    private static AppServer server;
    private final File out = new File("target/start");

    @BeforeClass
    public static void serverUp() throws Exception {
        server = AppServer.start(0);
        System.setProperty("app.server", server.url());
        System.out.println("[start] replacement server at " + server.url());
    }

    @AfterClass
    public static void serverDown() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(StartApp::mediaInfo);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        Intent intent = launcherIntent(app);
        out.mkdirs();
        List<String> clicks = new ArrayList<>();
        for (String k : System.getProperty("start.click", "#tv_agree").split(",")) {
            if (!k.trim().isEmpty()) {
                clicks.add(k.trim());
            }
        }
        boolean launcher = true;
        for (int n = 1; intent != null && n <= 12; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("[start] starting " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = waitForNext(app);
            for (View v; intent == null && launcher && (v = find(activity.getWindow().getDecorView(), clicks)) != null; ) {
                System.out.println("[start] the user clicks " + name(v));
                v.performClick();
                intent = waitForNext(app);
            }
            report(n, activity);
            launcher = false;
        }
        System.out.println("[start] no further activity started");
    }

    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        for (Map.Entry<String, Integer> e : server.mediaDurations().entrySet()) {
            if (DataSource.toDataSource(e.getKey()).equals(source)) {
                return new ShadowMediaPlayer.MediaInfo(e.getValue(), 0);
            }
        }
        return new ShadowMediaPlayer.MediaInfo(60000, 0);
    }

    private static Intent launcherIntent(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        return main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Lets real time (network) and the main looper's clock pass until the app starts an activity or the time is up. */
    private static Intent waitForNext(Application app) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        int steps = Integer.getInteger("start.seconds", 10) * 4;
        for (int i = 0; i < steps; i++) {
            Thread.sleep(60);
            main.idleFor(Duration.ofMillis(250));
            if (shadowOf(app).peekNextStartedActivity() != null) {
                main.idleFor(Duration.ofMillis(500));
                return shadowOf(app).getNextStartedActivity();
            }
        }
        return null;
    }

    /** The first shown view whose text holds, or whose id is, one of the targets; that target is used up. */
    private static View find(View v, List<String> targets) {
        if (!v.isShown()) {
            return null;
        }
        if (targets.removeIf(t -> name(v).contains(t))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), targets);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static String name(View v) {
        String id = v.getId() >>> 24 == 0x7f ? "#" + v.getResources().getResourceEntryName(v.getId()) : "";
        return id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }

    private void report(int n, Activity activity) throws Exception {
        System.out.println("[start] ==== " + n + ". " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                texts.add("[dialog " + d.getClass().getSimpleName() + "]");
                texts(d.getWindow().getDecorView(), texts);
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        for (String t : texts) {
            System.out.println("[start]   " + t);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            File f = new File(out, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
            try (FileOutputStream o = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("[start]   screen " + f.getPath() + " (" + b.getWidth() + "x" + b.getHeight() + ")");
        }
    }

    private static void texts(View v, List<String> texts) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
