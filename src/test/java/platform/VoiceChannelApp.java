package platform;

import static org.robolectric.Shadows.shadowOf;

import app.channel.ChannelUtils;
import channel.ChannelManager;

import com.brivetor.lib_common.bean.ProjectBean;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.liyuanhang_ott.app.App;

import java.lang.reflect.Field;

/** App installed for a channel with voice: its manifest's CHANNEL_KEY names alitv. */
public class VoiceChannelApp extends App {
    @Override
    public void onCreate() {
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                .applicationInfo.metaData.putString("CHANNEL_KEY", channelKey());
        forgetChannel();
        super.onCreate();
    }

    protected String channelKey() {
        return "alitv#91#3#hbgsad";
    }

    /** The channel as a new process knows it: not read yet (earlier tests in this class loader cached theirs). */
    static void forgetChannel() {
        ChannelManager.getInstance().setChannelName(null);
        try {
            Field bean = ProjectBean.class.getDeclaredField("channel");
            bean.setAccessible(true);
            bean.set(ConfigManager.getProjectBean(), "");
            Field prefix = ChannelUtils.class.getDeclaredField("prefix");
            prefix.setAccessible(true);
            prefix.set(null, "");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
