package unnamed;

import android.content.Context;

import java.util.List;

public class GalleryLoader implements MediaLoader {
    private final Context context;
    private final boolean imageMode;
    private final MediaLoader.Callback callback;

    public GalleryLoader(Context context, boolean imageMode, MediaLoader.Callback callback) {
        this.context = context;
        this.imageMode = imageMode;
        this.callback = callback;
    }

    @Override
    public void load() {
        // Loading runs through GalleryObservable, so checked exceptions from loadItems reach
        // onError.
        io.reactivex.i.a(GalleryObservable.wrap(this))
                .b(IoScheduler.get())
                .a(MainThreadScheduler.get())
                .a(new io.reactivex.observers.b<List<cn.finalteam.rxgalleryfinal.bean.a>>() {
                    @Override
                    public void onNext(List<cn.finalteam.rxgalleryfinal.bean.a> items) {
                        callback.onLoaded(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null list signals failure, so callbacks must handle null.
                        callback.onLoaded(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits exactly one list, chosen by imageMode, and then completes.
     */
    final void loadItems(io.reactivex.j emitter) throws Exception {
        emitter.onNext(imageMode
                ? cn.finalteam.rxgalleryfinal.utils.j.a(context)
                : cn.finalteam.rxgalleryfinal.utils.j.b(context));
        emitter.onComplete();
    }
}
