/*
 * Renders text as a QR code bitmap. ZXing's QRCodeWriter encodes the content into a BitMatrix, and
 * each cell is mapped to one of two caller-given ARGB colors. The pixel array is then copied into
 * an ARGB_8888 bitmap of the requested size. Optional hints are passed only when their strings are
 * non-empty. A null result means empty content, a negative size or an encoding failure.
 */
package com.brivetor.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeGenerator {

    /**
     * 生成二维码位图
     *
     * @param content             二维码内容
     * @param widthPix            宽度（像素）
     * @param heightPix           高度（像素）
     * @param characterSet        字符集（可为null）
     * @param errorCorrectionLevel 纠错级别（可为null）
     * @param margin              边距（可为null）
     * @param color_black         黑色像素颜色
     * @param color_white         白色像素颜色
     * @return 生成的二维码位图，失败返回null
     */
    public static Bitmap createQrCode(String content, int widthPix, int heightPix, String characterSet,
                                      String errorCorrectionLevel, String margin, int color_black, int color_white) {

        // 检查内容是否为空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 检查宽高有效性
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }

        try {
            // Any hint left out falls back to ZXing's own default for charset, error correction or
            // margin.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            // 设置字符集（如果提供）
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }

            // 设置纠错级别（如果提供）
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }

            // 设置边距（如果提供）
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // 生成二位矩阵编码
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            // 生成像素点数组
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Pixels are stored row by row with stride widthPix, so with widthPix 200 the
                    // cell at x 3, y 2 lands at index 2*200+3 = 403.
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? color_black : color_white;
                }
            }

            // 创建位图
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
