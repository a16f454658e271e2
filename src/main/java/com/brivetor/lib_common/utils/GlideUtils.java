/*
 * Loads images into ImageViews with Glide. Relative paths become full URLs on the image host, and
 * each request is sized to the view's current width and height times the shared static scale.
 * Empty URLs and failed loads fall back to the default mipmaps, horizontal or vertical. The public
 * loaders return early on a null view and handle an empty URL first. Otherwise they resolve the
 * URL, send ".gif" URLs to loadUrl through loadGif, and build options from one of the factories
 * before handing the request to loadInto or straight to Glide.
 */
package com.brivetor.lib_common.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.brivetor.lib_common.R;
import com.prisazo.core.utils.DensityUtils;
import com.brivetor.process.constant.CommonHost;

public class GlideUtils {
    private static final String TAG = "GlideUtils";
    // Set to 1.0 each time a URL is resolved.
    private static float scale;

    public static String resolveUrl(String url) {
        scale = 1.0f;
        if (TextUtils.isEmpty(url)) {
            return CommonHost.Host_img;
        }
        if (url.contains("http://") || url.contains("https://")) {
            return url;
        }
        return CommonHost.Host_img + url;
    }

    private static boolean loadGif(String url, ImageView iv, boolean skipMemoryCache) {
        // Only a URL whose last characters are ".gif" matches, so "x.gif?w=1" falls through to the
        // normal loader. On a match the load is fully handled here and the caller must stop.
        if (TextUtils.isEmpty(url) || !url.endsWith(".gif")) {
            return false;
        }
        // The gif path sizes to the view's unscaled width and height, has no transition and no
        // exception catch.
        loadUrl(url, iv, skipMemoryCache);
        return true;
    }

    /**
     * Unlike optionsWithCacheSkip, these options always skip the memory cache.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.img_default)
                .skipMemoryCache(true);
    }

    /**
     * Each call builds a new RequestOptions, so a caller's chained override, placeholder or error
     * affects only its own load.
     */
    public static RequestOptions optionsWithCacheSkip(boolean skipMemoryCache) {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.img_default)
                .skipMemoryCache(skipMemoryCache);
    }

    public static RequestOptions optionsForOrientation(boolean skipMemoryCache, Boolean isHorizontal) {
        // isHorizontal picks img_default, otherwise img_default_vertical is shown on error.
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(isHorizontal ? R.mipmap.img_default : R.mipmap.img_default_vertical)
                .skipMemoryCache(skipMemoryCache);
    }

    private static void loadInto(ImageView iv, String url, RequestOptions options, TransitionOptions transition) {
        try {
            RequestBuilder<Drawable> builder = Glide.with(iv.getContext())
                    .load(url)
                    .apply(options);
            // A null transition leaves Glide's default, which is how loaders without a fade call
            // this.
            if (transition != null) {
                builder = builder.transition(transition);
            }
            builder.into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadResource(ImageView iv, int resourceId, boolean skipMemoryCache) {
        // iv must not be null here. The size is the view's size at call time, without scale.
        RequestOptions options = optionsWithCacheSkip(skipMemoryCache).override(iv.getWidth(), iv.getHeight());
        Glide.with(iv.getContext())
                .load(resourceId)
                .apply(options)
                .into(iv);
    }

    private static void loadUrl(String url, ImageView iv, boolean skipMemoryCache) {
        RequestOptions options = optionsWithCacheSkip(skipMemoryCache).override(iv.getWidth(), iv.getHeight());
        Glide.with(iv.getContext()).load(url).apply(options).into(iv);
    }

    public static void loadResourceScaled(int resourceId, ImageView iv) {
        if (iv == null) {
            return;
        }
        // The override multiplies the view size by the shared scale field.
        RequestOptions options = optionsWithCacheSkip(false)
                .override((int) (iv.getWidth() * scale), (int) (iv.getHeight() * scale));
        Glide.with(iv.getContext()).load(resourceId).apply(options).into(iv);
    }

    public static void loadImage(String url, ImageView iv) {
        if (iv == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // The default image is set directly, without a Glide request.
            iv.setImageResource(R.mipmap.img_default);
            return;
        }
        String finalUrl = resolveUrl(url);
        // loadGif already started the request when it returns true.
        if (loadGif(finalUrl, iv, false)) {
            return;
        }
        // The memory cache is used (skip is false). For a 300×200 view with scale 1.0 this gives
        // override(300, 200).
        RequestOptions options = optionsWithCacheSkip(false)
                .override((int) (iv.getWidth() * scale), (int) (iv.getHeight() * scale));
        loadInto(iv, finalUrl, options, null);
    }

    public static void loadImageWithPlaceholder(String url, ImageView iv, int placeholderResId, boolean skipMemoryCache) {
        if (iv == null) {
            return;
        }
        // Width and height are read before the url check, then used for the override below.
        int width = iv.getWidth();
        int height = iv.getHeight();
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeholderResId);
            return;
        }
        String finalUrl = resolveUrl(url);
        // The later error(placeholderResId) replaces the img_default error set by
        // optionsWithCacheSkip, so the same image shows while loading and on failure.
        RequestOptions options = optionsWithCacheSkip(skipMemoryCache)
                .override((int) (width * scale), (int) (height * scale))
                .placeholder(placeholderResId)
                .error(placeholderResId);
        loadInto(iv, finalUrl, options, null);
    }

    public static void loadImageWithOptions(String url, ImageView iv, RequestOptions options) {
        if (iv == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.mipmap.img_default);
            return;
        }
        String finalUrl = resolveUrl(url);
        // This path has no gif branch and no exception catch, and the override is applied to the
        // caller's own options object.
        Glide.with(iv.getContext())
                .load(finalUrl)
                .apply(options.override((int) (iv.getWidth() * scale), (int) (iv.getHeight() * scale)))
                .into(iv);
    }

    public static void loadImageForOrientation(String url, ImageView iv, Boolean isHorizontal) {
        if (iv == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // The fallback matches optionsForOrientation: horizontal uses img_default, otherwise
            // img_default_vertical.
            iv.setImageResource(isHorizontal ? R.mipmap.img_default : R.mipmap.img_default_vertical);
            return;
        }
        String finalUrl = resolveUrl(url);
        if (loadGif(finalUrl, iv, false)) {
            return;
        }
        RequestOptions options = optionsForOrientation(false, isHorizontal)
                .override((int) (iv.getWidth() * scale), (int) (iv.getHeight() * scale));
        loadInto(iv, finalUrl, options, null);
    }

    public static void loadRoundedImage(String url, ImageView iv, int radius, boolean isHorizontal) {
        if (iv == null) {
            return;
        }
        // A radius below 1 becomes 5. The radius then goes through DensityUtils.dpToPx before
        // RoundedCorners uses it.
        if (radius < 1) {
            radius = 5;
        }
        // The options are built before the url check so that the empty-url branch gets the same
        // rounding, size and placeholders.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(iv.getContext(), radius)))
                .placeholder(isHorizontal ? R.mipmap.img_default : R.mipmap.img_default_vertical)
                .error(isHorizontal ? R.mipmap.img_default : R.mipmap.img_default_vertical)
                .override((int) (iv.getWidth() * scale), (int) (iv.getHeight() * scale))
                .skipMemoryCache(true);
        if (TextUtils.isEmpty(url)) {
            // The default image goes through Glide here rather than setImageResource, so it is
            // drawn with rounded corners too.
            Glide.with(iv.getContext()).load(isHorizontal ? R.mipmap.img_default : R.mipmap.img_default_vertical).apply(options).into(iv);
            return;
        }
        String finalUrl = resolveUrl(url);
        Glide.with(iv.getContext()).load(finalUrl).apply(options).into(iv);
    }

    public static void loadRoundedImageFormat(String url, ImageView iv, boolean isHorizontal, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        if (iv == null) {
            return;
        }
        // GranularRoundedCorners takes its corners clockwise, as topLeft, topRight, bottomRight
        // and bottomLeft, so bottomRight is passed before bottomLeft. Each corner is converted
        // from dp separately. PREFER_RGB_565 asks for 16-bit pixels without alpha.
        RequestOptions options = RequestOptions.bitmapTransform(new GranularRoundedCorners(
                        DensityUtils.dpToPx(iv.getContext(), topLeft),
                        DensityUtils.dpToPx(iv.getContext(), topRight),
                        DensityUtils.dpToPx(iv.getContext(), bottomRight),
                        DensityUtils.dpToPx(iv.getContext(), bottomLeft)))
                .placeholder(isHorizontal ? R.mipmap.img_default : R.mipmap.img_default_vertical)
                .error(isHorizontal ? R.mipmap.img_default : R.mipmap.img_default_vertical)
                .override((int) (iv.getWidth() * scale), (int) (iv.getHeight() * scale))
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true);
        if (TextUtils.isEmpty(url)) {
            // As in loadRoundedImage, an empty url loads the default image with the same corner
            // options.
            Glide.with(iv.getContext()).load(isHorizontal ? R.mipmap.img_default : R.mipmap.img_default_vertical).apply(options).into(iv);
            return;
        }
        String finalUrl = resolveUrl(url);
        Glide.with(iv.getContext()).load(finalUrl).apply(options).into(iv);
    }

    public static void loadImageWithFade(String url, ImageView iv, boolean skipMemoryCache) {
        if (iv == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.mipmap.img_default);
            return;
        }
        String finalUrl = resolveUrl(url);
        // A gif is loaded without the cross-fade.
        if (loadGif(finalUrl, iv, skipMemoryCache)) {
            return;
        }
        RequestOptions options = optionsWithCacheSkip(skipMemoryCache)
                .override((int) (iv.getWidth() * scale), (int) (iv.getHeight() * scale));
        // The 200 ms cross-fade applies only to non-gif URLs.
        loadInto(iv, finalUrl, options, DrawableTransitionOptions.withCrossFade(200));
    }

    public static void loadImageWithDefaultOptions(String url, ImageView iv, RequestOptions defaultOptions) {
        if (iv == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // The empty-url branch applies the caller's options with the view's unscaled size.
            Glide.with(iv.getContext())
                    .load(R.mipmap.img_default)
                    .apply(defaultOptions.override(iv.getWidth(), iv.getHeight()))
                    .into(iv);
            return;
        }
        String finalUrl = resolveUrl(url);
        // The url branch sizes by view size times scale.
        Glide.with(iv.getContext())
                .load(finalUrl)
                .apply(defaultOptions.override((int) (iv.getWidth() * scale), (int) (iv.getHeight() * scale)))
                .into(iv);
    }
}
