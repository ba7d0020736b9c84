package unnamed;

/**
 * Runs the loader when subscribed and passes the emitter straight to it.
 */
final class GalleryObservable implements io.reactivex.k {
    private final GalleryLoader loader;
    private GalleryObservable(GalleryLoader loader) {
        this.loader = loader;
    }

    public static io.reactivex.k wrap(GalleryLoader loader) {
        return new GalleryObservable(loader);
    }

    @Override
    public void a(io.reactivex.j emitter) {
        try {
            loader.loadItems(emitter);
        } catch (Throwable throwable) {
            // The return type lets this be written as a throw; sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the loader's checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is rethrown without wrapping.
        throw (T) thrown;
    }
}
