package unnamed;

/**
 * A fusible source that can also be released.
 * @param <T> the element type
 */
public interface FusibleSource<T> extends FusibleProducer<T>, Releasable {
}
