package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * A queue-backed source that can be asked for a fusion mode.
 * @param <T> the element type
 */
public interface QueueFuseable<T> extends SimpleQueue<T> {
    /**
     * Adds fusion negotiation on top of the SimpleQueue operations.
     */
    int requestFusion(int mode);
}
