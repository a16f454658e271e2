package com.brivetor.lib_common.utils;

import android.graphics.Bitmap;

/**
 * Stack blur: a two-pass approximation of Gaussian blur with a running weighted sum. Each pixel
 * becomes the average of its 2r+1 neighbours, with weights r+1-|offset| forming a triangle. The
 * horizontal pass writes the per-channel results into rs/gs/bs, and the vertical pass reads those
 * arrays and writes back into pix, keeping each pixel's original alpha. Edges are clamped, so
 * pixels outside the image repeat the border pixel. With canReuse true the source bitmap itself is
 * changed; otherwise a mutable copy is blurred and returned.
 */
public class Blur {
    public static Bitmap doBlur(Bitmap source, int r, boolean canReuse) {
        Bitmap bitmap;
        if (canReuse) {
            bitmap = source;
        } else {
            bitmap = source.copy(source.getConfig(), true);
        }
        // A radius below 1 returns null instead of the bitmap.
        if (r < 1) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        // div is the window width: r=2 gives 5 taps with weights 1,2,3,2,1.
        int div = r + r + 1;

        int[] rs = new int[wh];
        int[] gs = new int[wh];
        int[] bs = new int[wh];
        int[] dv = new int[256 * ((div + 1) >> 1) * ((div + 1) >> 1)];
        int[][] stack = new int[div][3];
        int i;
        int p;
        int yp;
        int yw;
        int x;
        int stackPointer;
        int sir[];
        int stackStart;
        int rInSum;
        int gInSum;
        int bInSum;
        int rOutSum;
        int gOutSum;
        int bOutSum;

        int[] vmin = new int[Math.max(w, h)];

        // divsum is (r+1)^2, the sum of the triangle weights: r=2 gives 1+2+3+2+1=9.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        // dv is a lookup table for sum/divsum; the largest weighted sum is 255*divsum, which stays
        // within its 256*divsum entries.
        for (i = 0; i < 256 * divsum; i++) {
            dv[i] = (i / divsum);
        }

        yw = 0;
        int yi = 0;
        int rSum;
        int gSum;
        int bSum;
        int y;
        int stackDist;

        int rbs;
        int r1 = r + 1;

        // 横向模糊
        for (y = 0; y < h; y++) {
            rSum = gSum = bSum = rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = 0;
            // Fills the window for the row's first pixel; Math.max(i,0) repeats the leftmost pixel
            // for the offsets before the image.
            for (i = -r; i <= r; i++) {
                p = pix[yi + Math.min(wm, Math.max(i, 0))];
                sir = stack[i + r];
                // Only RGB is taken from each pixel; alpha is not blurred.
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                rbs = r1 - Math.abs(i);
                rSum += sir[0] * rbs;
                gSum += sir[1] * rbs;
                bSum += sir[2] * rbs;
                // inSum holds the pixels right of centre and outSum the centre and left half, the
                // parts whose weight rises or falls by one at each step.
                if (i > 0) {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                } else {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
            }
            // The circular stack is indexed with stackPointer as the centre tap.
            stackPointer = r;

            for (x = 0; x < w; x++) {

                rs[yi] = dv[rSum];
                gs[yi] = dv[gSum];
                bs[yi] = dv[bSum];

                // Subtracting outSum lowers every left and centre weight by one as the window
                // moves one pixel right.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                // This slot holds the pixel leaving the window; it is reused for the pixel
                // entering.
                stackStart = stackPointer - r + div;
                sir = stack[stackStart % div];

                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];

                if (y == 0) {
                    // Entering-pixel columns are cached on the first row and reused for every
                    // later row; they are clamped to the right edge.
                    vmin[x] = Math.min(x + r + 1, wm);
                }
                p = pix[yw + vmin[x]];

                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);

                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];

                // Adding inSum, which now includes the new pixel, raises each right-half weight by
                // one.
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                // The next stack entry becomes the centre, so its values move from the in-sums to
                // the out-sums.
                stackPointer = (stackPointer + 1) % div;
                sir = stack[(stackPointer) % div];

                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];

                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];
                yi++;
            }
            yw += w;
        }

        // 纵向模糊
        for (x = 0; x < w; x++) {
            rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rSum = gSum = bSum = 0;
            // The vertical window starts r rows above the top; Math.max(0, yp) clamps those rows
            // to row 0.
            yp = -r * w;

            for (i = -r; i <= r; i++) {
                yi = Math.max(0, yp) + x;

                sir = stack[i + r];

                sir[0] = rs[yi];
                sir[1] = gs[yi];
                sir[2] = bs[yi];

                rbs = r1 - Math.abs(i);

                rSum += rs[yi] * rbs;
                gSum += gs[yi] * rbs;
                bSum += bs[yi] * rbs;

                if (i > 0) {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                } else {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }

                // yp stops advancing at the last row, so in a short image the lower taps repeat
                // the bottom row.
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            stackDist = r;
            for (y = 0; y < h; y++) {

                // The top byte keeps the original alpha, and dv divides each channel sum back to
                // 0..255.
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rSum] << 16) | (dv[gSum] << 8)
                        | dv[bSum];

                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                stackStart = stackDist - r + div;
                sir = stack[stackStart % div];

                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];

                if (x == 0) {
                    // vmin is reused for rows here and stores the clamped row start offset rather
                    // than a column.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                p = x + vmin[y];

                sir[0] = rs[p];
                sir[1] = gs[p];
                sir[2] = bs[p];

                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                stackDist = (stackDist + 1) % div;
                sir = stack[stackDist];

                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];

                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];

                yi += w;
            }
        }

        // The blurred pixels are written back into the same bitmap object, which is the source
        // when canReuse is true.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return (bitmap);
    }
}
