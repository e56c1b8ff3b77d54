/*
 * Sets the image loader builder's decode format to PREFER_ARGB_8888 each time this module
 * configures it.
 */
package co.draverix.messenger;

import unnamed.GlideModule;
import unnamed.ImageFormat;
import unnamed.ImageLoaderBuilder;

public class GlideConfig implements GlideModule {
    @Override
    public final void configure(ImageLoaderBuilder bl) {
        bl.decodeFormat = ImageFormat.PREFER_ARGB_8888;
    }
}
