/*
 * Shows images from a URL or resource id in an ImageView, or prefetches a URL.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageLoader {
    void prefetch(String url, DisplayOptions options);
    void displayUrl(ImageView img, String url, DisplayOptions options);
    void displayResource(ImageView img, int resId, DisplayOptions options);
}
