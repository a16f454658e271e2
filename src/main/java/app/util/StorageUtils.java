/*
 * Finds storage paths: a secondary external directory through an Environment method looked up by
 * reflection, the app's files directory, the primary external storage root, and removable mounts
 * parsed from /proc/mounts. Output from ShellUtils.exec is used both to confirm that the secondary
 * path appears in df and to list the mounts. getFirstExternalPath takes the first entry of
 * listExternalMounts.
 */
package app.util;

import android.os.Environment;

import com.brivetor.utils.LogUtils2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

public class StorageUtils {

    public static final String TAG = "StorageUtils";

    public static final String VOLD_MOUNT = "vold" ;
    public static final String SDCARD_MOUNT = "sdcard" ;
    public static final String SD_MOUNT = "sd" ;
    public static final String USB_MOUNT = "usb" ;
    public static final String FUSE_MOUNT = "fuse" ;
    public static final String STORAGE_MOUNT = "storage" ;
    public static final String EMULATED_MOUNT = "emulated" ;

    public static String getSdCardPath() {
        String sdPath = "";
        try{
            //external2 directory
            Environment env = new Environment();
            Class<? extends Environment> envClz = env.getClass();
            Method getExternalStorage2Dir = envClz.getDeclaredMethod("getExternalStorage2Directory");
            // The method is found by reflection because it is not in the public SDK; if it is
            // missing, sdPath stays empty. invoke ignores its receiver argument for a static
            // method, so passing the Class object works.
            File workDir = (File) getExternalStorage2Dir.invoke(envClz);
            sdPath = workDir.getAbsolutePath();
            LogUtils2.debug(TAG, "sdPath : " + sdPath);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        String mountInfo = ShellUtils.exec("df");
        // The path is kept only if the df output mentions it. When the lookup failed, sdPath is
        // still empty and contains("") is true, so any non-empty df output leaves the empty path
        // unchanged.
        if(mountInfo == null || mountInfo.trim().equals("") ||
                !mountInfo.contains(sdPath)){
            sdPath = "";
        }

        return sdPath;
    }

    public static String getAppFilesPath(){
        // getExternalFilesDir returns null when shared storage is unavailable, and the fallback is
        // internal app storage.
        File filesDir = AppContextHolder.getContext().getExternalFilesDir(null);
        if(filesDir != null){
            return filesDir.getAbsolutePath();
        }

        return AppContextHolder.getContext().getFilesDir().getAbsolutePath();
    }

    public static String getExternalStoragePath(){
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }


    /**
     * 获取第一个uPath，没有时返回null
     */
    public static String getFirstExternalPath() {

        String res = null;
        try {
            List<String> uPaths = listExternalMounts();
            // An empty list makes get(0) throw; the exception is swallowed, so the result is null.
            res = uPaths.get(0);
        } catch (Throwable te) {

        }
        return res;
    }

    public static List<String> listExternalMounts(){

        List<String> list = new ArrayList<String>();
        String allMounts = ShellUtils.exec("cat /proc/mounts");
        if (allMounts == null) {
            return list;
        }
        // Because && binds tighter than ||, a line matches in two ways. The first is vold lines
        // without "emulated" that contain "usb", or contain "sd" but not "sdcard". The second is
        // fuse lines containing "storage" but not "emulated". All tests are plain substring checks
        // on the whole line.
        for (String mount : allMounts.split("\n")) {
            // 匹配vold挂载的外接sd/usb设备，以及fuse挂载的storage路径
            if (mount.contains(VOLD_MOUNT) && !mount.contains(EMULATED_MOUNT)
                    && (mount.contains(SD_MOUNT) && !mount.contains(SDCARD_MOUNT) || mount.contains(USB_MOUNT)) ||
                    mount.contains(FUSE_MOUNT) && mount.contains(STORAGE_MOUNT) && !mount.contains(EMULATED_MOUNT)) {

                // A /proc/mounts line reads "device mountpoint fstype options ...", so the text
                // between the first two spaces is the mount point, e.g. "/dev/block/vold/8:1
                // /mnt/usb vfat rw 0 0" gives "/mnt/usb".
                String temp = mount.substring(mount.indexOf(" ") + 1);
                String path = temp.substring(0, temp.indexOf(" "));

                if (path != null && !path.trim().equals("")) {
                    LogUtils2.debug(TAG, "uPath : " + path);
                    list.add(path);
                }
            }
        }
        return list;
    }
}
