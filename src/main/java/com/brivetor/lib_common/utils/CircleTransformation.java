package com.brivetor.lib_common.utils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation that crops an image to a circle (avatars).
 */
public class CircleTransformation extends CircleCrop {
}
