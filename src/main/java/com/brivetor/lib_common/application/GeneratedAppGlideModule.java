/*
 * Glide app module whose only change is turning off manifest module parsing.
 */
package com.brivetor.lib_common.application;

import com.bumptech.glide.module.AppGlideModule;

public class GeneratedAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }


}
