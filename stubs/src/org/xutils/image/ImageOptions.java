/* Stand-in for xUtils3's org.xutils.image.ImageOptions: how ImageManager loads one image (decode size,
 * memory cache, placeholder drawables). Built with ImageOptions.Builder. */
package org.xutils.image;

/**
 * xUtils3's ImageOptions also offers crop, radius, circular, fade-in and more; this stub keeps
 * only size, memory cache and placeholders.
 */
public class ImageOptions {

    int width;
    int height;
    boolean useMemCache = true;
    int loadingDrawableId;
    int failureDrawableId;

    private ImageOptions() {
    }

    public static class Builder {

        private final ImageOptions options = new ImageOptions();

        public Builder() {
        }

        public Builder setUseMemCache(boolean useMemCache) {
            options.useMemCache = useMemCache;
            return this;
        }

        /** Decode at least this size in pixels (the bitmap is sampled down, never below it); 0 = full size. */
        public Builder setSize(int width, int height) {
            options.width = width;
            options.height = height;
            return this;
        }

        /** Shown by bind() while the image loads. */
        public Builder setLoadingDrawableId(int loadingDrawableId) {
            options.loadingDrawableId = loadingDrawableId;
            return this;
        }

        /** Shown by bind() when the image cannot be loaded. */
        public Builder setFailureDrawableId(int failureDrawableId) {
            options.failureDrawableId = failureDrawableId;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}
