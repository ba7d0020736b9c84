package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A fusible source that can also be released.
 * @param <T> the element type
 */
public interface FusibleSource<T> extends FusibleProducer<T>, Disposable {
}
