package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A fusible source that can also be released.
 * @param <T> the element type
 */
public interface QueueDisposable<T> extends QueueFuseable<T>, Disposable {
}
