/*
 * Sends vendor commands to a MediaPlayer by calling its hidden invoke(Parcel, Parcel) method
 * through reflection. Each call writes the IMediaPlayer interface token, a command code and one
 * integer into a request parcel. It then reads a status int from the reply, where nonzero means
 * failure. Both parcels are recycled in finally on every path, including exceptions.
 */
package app.player;

import android.media.MediaPlayer;
import android.os.Parcel;

import com.brivetor.utils.LogUtils2;

import java.lang.reflect.Method;

public class AudioChannelHelper {

    private int channel;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    private static final String TAG = "MediaPlayTrackInfo";

    public AudioChannelHelper(){

    }

    public int getChannel() {
    	return this.channel; 
    }
    
  public boolean setAudioChannel(MediaPlayer player, int mode) {
    boolean ret = true;

    if (player == null) return false;
    // The value is stored before clamping, so getChannel returns what was asked for. A request of
    // 9 is recorded as 9 even though 0 is sent.
    this.channel = mode;
    Parcel request = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    // Values outside 1..6 become 0: 7 and -3 both send 0, while 4 is sent as 4.
    if(mode > 6) mode = 0;
    if(mode <= 0)
      mode = 0;

    try {
      request.writeInterfaceToken("android.media.IMediaPlayer");
      request.writeInt(5006);//SET_AUDIO_CHANNEL
      request.writeInt(mode);

      // invoke is hidden from the public SDK, so it is looked up and called by reflection; a
      // missing method ends in the catch block.
      Class myClass = Class.forName("android.media.MediaPlayer");
      Method method = myClass.getMethod("invoke", Parcel.class,Parcel.class);
      method.invoke(player,request,reply);
      // The reply is rewound to the start before its status int is read.
      reply.setDataPosition(0);
      if(reply.readInt() != 0) {
        ret = false;
        LogUtils2.infoWithTag(TAG, "set audio channel failed");
      } else {
        LogUtils2.infoWithTag(TAG, "set audio channel sucessful");
      }
    } catch (Exception err) {
      // Any reflection or parcel error reports failure instead of throwing.
      ret = false;
      err.printStackTrace();
    } finally {
      request.recycle();
      reply.recycle();
    }

    return ret;
  }

  /**
   * This uses the same command protocol as setAudioChannel, but the result is only logged and the
   * mode is sent without clamping.
   */
  public void setUnderrunMode(MediaPlayer player, int mode) {
    if(player == null) return;

    Parcel request = Parcel.obtain();
    Parcel reply = Parcel.obtain();

    try {
      request.writeInterfaceToken("android.media.IMediaPlayer");
      request.writeInt(5316);//SET_PLAYER_UNDERRUN
      request.writeInt(mode);

      Class myClass = Class.forName("android.media.MediaPlayer");
      Method method = myClass.getMethod("invoke", Parcel.class,Parcel.class);
      method.invoke(player, request,reply);
      reply.setDataPosition(0);
      if(reply.readInt() != 0) {
        LogUtils2.infoWithTag(TAG, "set player underrun failed");
      } else {
        LogUtils2.infoWithTag(TAG, "set audio channel sucessful");
      }
    } catch (Exception err) {
      err.printStackTrace();
    } finally {
      request.recycle();
      reply.recycle();
    }
  }

}
