package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * The Fresco-backed image loader: drawee views get the URL or resource, plain image views a
 * resource, and prefetch hands a copy of the decoded bitmap to the options' listener on the main
 * thread: Fresco may recycle its own bitmap once onNewResultImpl returns, and listeners keep theirs.
 */
public class FrescoImageLoader implements ImageLoader {

    @Override
    public void prefetch(String url, DisplayOptions options) {
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), null)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        if (options.getListener() != null) options.getListener().onBitmapLoaded(bitmap.copy(bitmap.getConfig(), false));
                    }

                    @Override
                    protected void onFailureImpl(DataSource dataSource) {
                        if (options.getListener() != null) options.getListener().onLoadFailed();
                    }
                }, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void displayUrl(ImageView img, String url, DisplayOptions options) {
        ((SimpleDraweeView) img).setImageURI(url);
    }

    @Override
    public void displayResource(ImageView img, int resId, DisplayOptions options) {
        if (img instanceof SimpleDraweeView) {
            ((SimpleDraweeView) img).setActualImageResource(resId);
        } else {
            img.setImageResource(resId);
        }
    }
}
