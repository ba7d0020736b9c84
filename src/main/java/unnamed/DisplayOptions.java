/*
 * Holds the display settings an image load uses: drawables, scale, a postprocessor and two kinds
 * of callbacks. The constructor is private, so instances come only from Builder. Builder sets only
 * the listener, so every other field keeps its default of null, 0 or false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.facebook.imagepipeline.request.Postprocessor;

public class DisplayOptions {
    private boolean enabled = false;
    private Drawable loadingDrawable;
    private Drawable errorDrawable;
    private Drawable emptyDrawable;
    private float scale;
    private Callback callback;
    private Listener listener;
    private Postprocessor postProcessor;
    private Drawable placeholder;

    public Listener getListener() {
        return listener;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public Callback getCallback() {
        return callback;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public Drawable getEmptyDrawable() {
        return emptyDrawable;
    }

    public Postprocessor getPostProcessor() {
        return postProcessor;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Private, so Builder is the only way to get an instance.
     */
    private DisplayOptions() {
    }

    public float getScale() {
        return scale;
    }

    /**
     * Callback reports only that a load started and that it ended, with no outcome.
     */
    public interface Callback {
        void onStarted();
        void onCompleted();
    }

    /**
     * Listener gets the loaded bitmap on success, or a plain failure signal.
     */
    public interface Listener {
        void onBitmapLoaded(Bitmap bitmap);

        void onLoadFailed();
    }

    public static class Builder {
        private final DisplayOptions options;

        public Builder(Context context) {
            options = new DisplayOptions();
        }

        public Builder setListener(Listener val) {
            options.listener = val;
            return this;
        }

        /**
         * Returns the same instance each time, so a later setListener on this builder changes
         * options that were already built.
         */
        public DisplayOptions build() {
            return options;
        }
    }
}
