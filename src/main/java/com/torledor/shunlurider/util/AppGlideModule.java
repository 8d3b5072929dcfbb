/*
 * Registers a Glide app module through the annotation and turns off manifest parsing, so Glide
 * reads no module declarations from the manifest.
 */
package com.torledor.shunlurider.util;

import com.bumptech.glide.annotation.GlideModule;

/**
 * 配置glide的类型。
 */
@GlideModule
public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    /**
     * 选择是否解析manifest里面的model。
     * true为解析。
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
