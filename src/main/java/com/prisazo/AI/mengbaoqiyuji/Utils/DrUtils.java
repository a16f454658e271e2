/*
 * Copies a tree of bundled assets into a directory on the file system. copyAssetsFolder walks the
 * asset listings recursively and creates each directory level before its children. Any path that
 * lists no children goes to copyAssetFile, which streams the bytes across. I/O errors are logged
 * rather than thrown, so the caller cannot tell whether the copy finished.
 */
package com.prisazo.AI.mengbaoqiyuji.Utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DrUtils {
    private static final String TAG = "Utils";

    /**
     * 拷贝assets文件夹到指定目录
     *
     * @param context     上下文
     * @param assetPath   assets中的路径（例如 "imgs"）
     * @param outputDir   输出的文件夹（例如 /data/data/包名/files/）
     */
    public static void copyAssetsFolder(Context context, String assetPath, File outputDir) {
        AssetManager assetManager = context.getAssets();
        try {
            String[] assetList = assetManager.list(assetPath);
            // A path with no listed entries is treated as a file. An empty asset directory
            // therefore also reaches copyAssetFile, where the open fails and is only logged.
            if (assetList == null || assetList.length == 0) {
                copyAssetFile(context, assetPath, outputDir);
            } else {
                if (!outputDir.exists()) {
                    // If the directory cannot be created, this whole subtree is skipped and the
                    // copy goes no further down this branch.
                    if (!outputDir.mkdirs()) {
                        DrLog.e(TAG, "Failed to create directory: " + outputDir.getAbsolutePath());
                        return;
                    }
                }
                for (String name : assetList) {
                    // Example: assetPath "imgs" with an entry "a.png" recurses with "imgs/a.png"
                    // and outputDir/a.png.
                    String subAssetPath = assetPath + "/" + name;
                    File subOutputFile = new File(outputDir, name);
                    copyAssetsFolder(context, subAssetPath, subOutputFile);
                }
            }
        } catch (IOException e) {
            DrLog.e(TAG, "copyAssetsFolder failed: " + e.getMessage());
        }
    }

    /**
     * 拷贝assets文件
     *
     * @param context    上下文
     * @param assetPath  assets中的文件路径
     * @param outputFile 输出文件路径
     */
    private static void copyAssetFile(Context context, String assetPath, File outputFile) {
        // The output file's parent must already exist. During recursion the folder step has
        // created it; for a top-level file the caller must make sure it exists.
        try (InputStream in = context.getAssets().open(assetPath);
             FileOutputStream out = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            DrLog.d(TAG, "Copied: " + assetPath + " -> " + outputFile.getAbsolutePath());
        } catch (IOException e) {
            DrLog.e(TAG, "Failed to copy asset: " + assetPath + ": " + e.getMessage());
        }
    }
}
