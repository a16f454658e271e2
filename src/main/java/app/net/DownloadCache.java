/*
 * Downloads a URL into an app cache directory and records two things in the AdConfig.PREFS_NAME
 * preferences: when each URL last finished, and how far an interrupted download got. load is the
 * entry point. It uses the sha1 of the URL as the key and skips the network if the last success
 * was under a week ago. Otherwise it calls download with the saved byte offset, so a broken
 * transfer resumes. download writes to getCacheDir()/sha1.clientId, and load rebuilds that same
 * path on cache hits, so the two must keep the same naming. clearCache deletes the cached files
 * and clears that preferences file, so the next load of any URL downloads it again from byte 0.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import config.NetConfig;
import unnamed.AuthenticatorUtils.AdConfig;
import unnamed.AuthenticatorUtils.AdLog;

public class DownloadCache {
    public static final String LOG_TAG = "SLUP_mtr2";
    /**
     * Path shared by all calls. It stays empty until a writable directory is found, so getCacheDir
     * tries to resolve it again on every call until then.
     */
    public static String cacheDir = "";

    public static final String CACHE_DIR_NAME = "mplus_mtr_cache";
    /**
     * Seven days, 604,800,000 ms; the int product stays below Integer.MAX_VALUE before being
     * widened to long.
     */
    public static final long WEEK_MILLIS = 1000*60*60*24*7;

    public static void clearCache(Context ctx) {
        String dir = getCacheDir(ctx);
        File d = new File(dir);

        // Only the directory's direct entries are deleted. Any exception is swallowed, so the
        // preferences below are still cleared.
        File[] files = d.listFiles();
        try {
            if (files != null && files.length > 0) {
                for (File f : files) f.delete();
            }
        } catch (Exception e) {}

        try {
            SharedPreferences prefs = ctx.getSharedPreferences(
                    AdConfig.PREFS_NAME, Context.MODE_PRIVATE);
            // Clears every key in that file, including the timestamps and resume offsets written
            // by load.
            prefs.edit().clear().commit();
        } catch (Exception e) {}
    }

    public static String getCacheDir(Context ctx) {
        // Prefers external cache storage and falls back to internal cache when getExternalCacheDir
        // returns null.
        if (cacheDir == null || cacheDir.length() == 0) {
            // detect cache directory
            File cache_dir = ctx.getExternalCacheDir();
            if (cache_dir == null) cache_dir = ctx.getCacheDir();
            String path = cache_dir.getAbsolutePath() + "/" + CACHE_DIR_NAME;

            File f = new File(path);
            if (!f.exists()) {
                f.mkdirs();
            }

            // If the directory can't be written, cacheDir stays empty and this call returns an
            // empty string.
            if (f.canWrite()) {
                cacheDir = f.getAbsolutePath();
            }
        }

        return cacheDir;
    }

    /**
     * Outcome of one download call. startOffset is where the bytes were appended, which is 0 after
     * a 200 response, so startOffset + bytesWritten is where the next attempt should resume.
     */
    private static class DownloadResult {
        public boolean success;
        public long bytesWritten;
        public long startOffset;
    }

    /**
     * Fetches url from byte offset into the cache file. success is set only when the bytes read
     * reach the reported Content-Length (or the stream end when no length is reported), and only
     * then is outFilePath replaced with the file path.
     */
    public static DownloadResult download(Context ctx,
                                          String clientId, String url,
                                          StringBuilder outFilePath, long offset) {
        FileOutputStream out = null;
        InputStream in = null;

        DownloadResult ret = new DownloadResult();
        ret.success = false;
        ret.startOffset = offset;
        ret.bytesWritten = 0;

        HttpURLConnection cn = null;
        try {
            URL myURL = new URL(url);
            cn = (HttpURLConnection)myURL.openConnection();

            cn.setRequestMethod("GET");
            cn.setConnectTimeout(10000);
            cn.setReadTimeout(10000);
            // Asks for the bytes from offset onward. A server that honors this answers 206 with
            // just that tail; one that ignores it answers 200 with the whole body.
            cn.setRequestProperty("Range", "bytes=" + offset + "-");
            cn.setRequestProperty("Connection", "close");
            cn.setRequestProperty("User-Agent", DeviceInfo.getUserAgent());

            // clientId is not sent in any header; it only names the cache file.
            cn.setRequestProperty("clid", "YOUR_CLIENT_ID");
            cn.setRequestProperty("version", "3.0");

            cn.setInstanceFollowRedirects(true);
            cn.setUseCaches(false);

            cn.connect();
            int rc = cn.getResponseCode();

            // Any other status leaves success false and bytesWritten 0, so load keeps its stored
            // resume offset unchanged.
            if (rc == HttpURLConnection.HTTP_OK || rc == HttpURLConnection.HTTP_PARTIAL) {
                in = cn.getInputStream();
                // For a 206 this is the length of the remaining range, not of the whole file, and
                // that is what the completeness check compares against. It is -1 when no length is
                // sent.
                int contentLength = cn.getContentLength();

                cn.getHeaderFields();

                String key = CommonUtils.sha1(url);
                String filePath = String.format("%s/%s.%s", getCacheDir(ctx), key, clientId);

                // a fresh download overwrites the file, a resumed one appends to it
                if (rc == HttpURLConnection.HTTP_OK) ret.startOffset = 0;
                out = (ret.startOffset == 0)
                        ? new FileOutputStream(filePath)
                        : new FileOutputStream(filePath, true);

                long begin = System.currentTimeMillis();
                int total = 0;
                byte buf[] = new byte[1024];
                int bytes;
                // stops once the time limit is exceeded; the bytes written so far are reported back
                while((bytes = in.read(buf)) != -1
                        && (System.currentTimeMillis()-begin) < NetConfig.downloadTimeout) {
                    out.write(buf, 0, bytes);
                    out.flush();
                    total += bytes;
                    ret.bytesWritten = total;
                }
                ret.bytesWritten = total;

                // Example: resuming at 4096, the server answers 206 with Content-Length 6000. The
                // loop reads 6000 bytes, 6000 >= 6000 so success is true, and the file now holds
                // 10096 bytes. With no length (-1), success requires the loop to have stopped at
                // end of stream rather than on the time limit.
                boolean isDlCompleted = (contentLength < 0) ? (bytes == -1) : (total >= contentLength);
                if (isDlCompleted) {
                    ret.success = true;
                    if (outFilePath != null) {
                        // Empties the caller's builder first so it ends up holding only this path.
                        if (outFilePath.length() > 0) outFilePath.delete(0, outFilePath.length());
                        outFilePath.append(filePath);
                    }
                }
            }
        } catch (Exception e) {
            // On an exception the partial bytesWritten is returned with success false. The finally
            // block still closes the streams and the connection before the return completes.
            return ret;
        } finally {
            CommonUtils.closeQuietly(in);
            if (cn != null) {
                cn.disconnect();
            }
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception ee) {}
        }

        return ret;
    }

    /**
     * Returns true when a file path is available, either after a successful download or when the
     * last success is under a week old. Returns false when the download fails or the preferences
     * can't be opened.
     */
    public static boolean load(String url, String clientId, Context ctx,
                               StringBuilder outFilePath) {

        boolean result = false;
        String key = CommonUtils.sha1(url);

        SharedPreferences prefs = ctx.getSharedPreferences(
                AdConfig.PREFS_NAME, Context.MODE_PRIVATE);

        AdLog.log(LOG_TAG, String.format("nor_load: %s", url));

        if (prefs != null) {
            long now = System.currentTimeMillis();
            // Defaults to 0 for a URL never fetched, so now minus 0 exceeds a week and the first
            // call always downloads.
            long lastCook = prefs.getLong(key, 0);
            boolean isExpired = ((now-lastCook) > WEEK_MILLIS);
            long lastOffset = prefs.getLong(key+"_range", 0); //in bytes
            if (isExpired) {
                // resume from the stored offset
                DownloadResult dr = download(ctx, clientId, url, outFilePath, lastOffset);
                if (dr.success) {
                    AdLog.log(LOG_TAG, "new session_id loaded");
                    SharedPreferences.Editor ed = prefs.edit();
                    // Dropping the offset makes the next expiry a fresh download from byte 0.
                    ed.remove(key+"_range");
                    ed.putLong(key, now);
                    ed.commit();
                } else {
                    // A failure that wrote no bytes keeps the earlier offset, so past progress is
                    // not lost.
                    if (dr.bytesWritten > 0) {
                        AdLog.log(LOG_TAG, "session_id timeout");
                        SharedPreferences.Editor ed = prefs.edit();
                        // Example: a download from 0 that writes 3000 bytes before timing out
                        // stores 3000, and the next load requests bytes=3000- and appends. The
                        // timestamp is not updated, so the URL stays expired.
                        ed.putLong(key+"_range", dr.startOffset + dr.bytesWritten);
                        ed.commit();
                    }
                    return result; // failure
                }
            } else {
                if (outFilePath != null) {
                    String filePath = String.format("%s/%s.%s", getCacheDir(ctx), key, clientId);
                    if (outFilePath.length() > 0) outFilePath.delete(0, outFilePath.length());
                    outFilePath.append(filePath);
                }
                AdLog.log(LOG_TAG, "cached session_id");
            }
            result = true;
        }

        return result;
    }

}
