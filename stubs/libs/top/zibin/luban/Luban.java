// Stand-in for Luban written for this app: JPEG-compresses images larger than ignoreBy KB into the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * get() compresses each path on the calling thread; launch() calls onStart, compresses on the
 * RxJava io scheduler and reports the file or error on the main thread. Large images are sampled
 * down by powers of two until the longer side is under 2560 pixels, saved at quality 60.
 */
public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            for (String path : paths) {
                listener.onStart();
                Observable.fromCallable(() -> compress(path)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(listener::onSuccess, listener::onError);
            }
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) files.add(compress(path));
            return files;
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (source.length() <= ignoreBy * 1024L) return source;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File out = File.createTempFile("luban", ".jpg", context.getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }
    }
}
