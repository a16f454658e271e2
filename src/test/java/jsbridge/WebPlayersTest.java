package jsbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.brivetor.lib_common.ui.epg.EpgWebActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragmentTest;
import com.prisazo.libweb.delegate.WebViewDelegate;

import java.io.FileNotFoundException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import host.ServerTest;

/** A web page plays audio (pausing and resuming it) and video through the JavaScript interfaces that the web screen gives it. */
@RunWith(RobolectricTestRunner.class)
public class WebPlayersTest extends ServerTest {
    @Test
    public void pagePlaysAudioAndVideo() throws Exception {
        VideoPlayFragmentTest.knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpgWebActivity.class).putExtra("KEY_HOST", server.url() + "web/index.html");
        EpgWebActivity a = Robolectric.buildActivity(EpgWebActivity.class, intent).setup().get();
        WebView web = ReflectionHelpers.getField(a, "webView");
        String media = server.url() + "media/A001E01.mp4";

        AudioPlayerBridge audio = (AudioPlayerBridge) shadowOf(web).getJavascriptInterface(WebViewDelegate.AUDIO_INTERFACE);
        audio.createAudioMediaPlayer(1);
        audio.setVideoPath(1, media);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        audio.start(1);
        MainActivityTest.waitFor(() -> audio.isPlaying(1) && audio.getCurrentPosition(1) > 0);
        audio.pause(1);
        long paused = audio.getCurrentPosition(1);
        audio.resume(1); // plays on from where it paused
        MainActivityTest.waitFor(() -> audio.isPlaying(1) && audio.getCurrentPosition(1) > paused);

        VideoViewBridge video = (VideoViewBridge) shadowOf(web).getJavascriptInterface(WebViewDelegate.VIDEO_INTERFACE);
        video.initVideoView();
        video.setVideoPath(media);
        video.start();
        MainActivityTest.waitFor(video::isPlaying);
    }

    /** An audio file that is not there is told to the page as its player's error, so it does not wait for onPrepared. */
    @Test
    public void pageHearsThatItsAudioFileIsMissing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpgWebActivity.class).putExtra("KEY_HOST", server.url() + "web/index.html");
        EpgWebActivity a = Robolectric.buildActivity(EpgWebActivity.class, intent).setup().get();
        WebView web = ReflectionHelpers.getField(a, "webView");
        String missing = "/sdcard/none.mp3";
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new FileNotFoundException(missing));

        AudioPlayerBridge audio = (AudioPlayerBridge) shadowOf(web).getJavascriptInterface(WebViewDelegate.AUDIO_INTERFACE);
        audio.createAudioMediaPlayer(2);
        audio.setVideoPath(2, missing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onError(1,-1004,2)", shadowOf(web).getLastLoadedUrl());
    }
}
