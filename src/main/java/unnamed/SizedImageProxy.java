/*
 * Wraps an image and reports a fixed width and height together with the ImageInfo it was given.
 */
package unnamed;

import android.util.Size;

public final class SizedImageProxy extends ForwardingImage {
    public final Object lock2 = new Object();
    public final int mCachedWidth;
    public final int mCachedHeight;
    public final ImageInfo mCachedImageConfig;

    public SizedImageProxy(ag1 image, Size cropRect, ImageInfo timestamp) {
        super(image);
        // The size is captured once, from cropRect if given or else from the delegate at
        // construction, so later changes to the delegate's size are not reflected.
        if (cropRect == null) {
            this.mCachedWidth = this.delegate.getWidth();
            this.mCachedHeight = this.delegate.getHeight();
        } else {
            this.mCachedWidth = cropRect.getWidth();
            this.mCachedHeight = cropRect.getHeight();
        }
        this.mCachedImageConfig = timestamp;
    }

    @Override
    public final int getHeight() {
        return this.mCachedHeight;
    }

    @Override
    public final int getWidth() {
        return this.mCachedWidth;
    }

    @Override
    public final ImageInfo h() {
        return this.mCachedImageConfig;
    }
}
