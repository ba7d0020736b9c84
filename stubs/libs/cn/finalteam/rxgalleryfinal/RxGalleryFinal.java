// Stand-in for RxGalleryFinal written for this app: opens MediaActivity and hands the pick to the subscriber.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RxGalleryFinal {
    private static Disposable pending;
    private final Context context;
    private boolean multiple;
    private int maxSize = 9;
    private RxBusResultDisposable<?> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * Does nothing in this stub, whose gallery shows no camera item; the real RxGalleryFinal uses
     * this to hide its camera entry.
     */
    public RxGalleryFinal hideCamera() {
        return this;
    }

    /**
     * The loader type is ignored here because MediaActivity decodes its own thumbnails; the real
     * RxGalleryFinal loads its images with the chosen library.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<?> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void openGallery() {
        if (pending != null) pending.dispose();
        pending = subscriber;
        Class<?> type = multiple ? ImageMultipleResultEvent.class : ImageRadioResultEvent.class;
        RxBus.getDefault().toObservable(type).take(1).subscribe((Observer) subscriber);
        context.startActivity(new Intent(context, MediaActivity.class)
                .putExtra("multiple", multiple).putExtra("maxSize", maxSize));
    }
}
