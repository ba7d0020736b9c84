package unnamed;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one image request's settings and listeners. Mutable fields are guarded by this object's
 * lock, and listeners are always notified outside it.
 */
public class ImageProducerContext implements ImageRequestContext {
    /**
     * Returned by getImageRequest, not by getCallerContext.
     */
    private final ImageRequest callerContext;

    private final String id;

    private final ProducerEventListener producerListener;

    private final Object callerContextObject;

    private final List<ImagePipelineListener> callbacks;

    private Priority priority;

    private final ImageRequest.RequestLevel lowestPermittedRequestLevel;

    private boolean isPrefetch;

    private boolean isIntermediateResultExpected;

    /**
     * Only ever changes from false to true, in claimCallbacks, so the claimed listeners are handed
     * out at most once.
     */
    private boolean callbacksDispatched;

    public ImageProducerContext(
            ImageRequest callerContext,
            String id,
            ProducerEventListener producerListener,
            Object callerContextObject,
            ImageRequest.RequestLevel lowestPermittedRequestLevel,
            boolean isPrefetch,
            boolean isIntermediateResultExpected,
            Priority priority) {
        this.callerContext = callerContext;
        this.id = id;
        this.producerListener = producerListener;
        this.callerContextObject = callerContextObject;
        this.lowestPermittedRequestLevel = lowestPermittedRequestLevel;
        this.isPrefetch = isPrefetch;
        this.priority = priority;
        this.isIntermediateResultExpected = isIntermediateResultExpected;
        this.callbacksDispatched = false;
        this.callbacks = new ArrayList<>();
    }

    @Override
    public Object getCallerContext() {
        return callerContextObject;
    }

    /**
     * Synchronized because setPriority can change the value from another thread.
     */
    @Override
    public synchronized Priority getPriority() {
        return priority;
    }

    @Override
    public synchronized boolean isPrefetch() {
        return isPrefetch;
    }

    @Override
    public ProducerEventListener getProducerListener() {
        return producerListener;
    }

    @Override
    public ImageRequest getImageRequest() {
        return callerContext;
    }

    @Override
    public synchronized boolean isIntermediateResultExpected() {
        return isIntermediateResultExpected;
    }

    @Override
    public ImageRequest.RequestLevel getLowestPermittedRequestLevel() {
        return lowestPermittedRequestLevel;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Only the first call reaches any listener. Later calls get null from claimCallbacks, which
     * notifyCancellationRequested ignores.
     */
    public void notifyCallbacksOfCancellation() {
        notifyCancellationRequested(claimCallbacks());
    }

    // returns null once the callbacks have already been claimed
    public synchronized List<ImagePipelineListener> claimCallbacks() {
        if (callbacksDispatched) {
            return null;
        }
        callbacksDispatched = true;
        // A copy, so callers can iterate outside the lock while addCallbacks keeps appending.
        return new ArrayList<>(callbacks);
    }

    /**
     * Meant to take the list returned by setIntermediateResultExpected. Null means nothing changed
     * and does nothing.
     */
    public static void notifyIntermediateResultExpectedChanged(List<ImagePipelineListener> listeners) {
        if (listeners == null) {
            return;
        }
        Iterator<ImagePipelineListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ImagePipelineListener listener = iterator.next();
            listener.onCancel();
        }
    }

    public static void notifyPrefetchChanged(List<ImagePipelineListener> listeners) {
        if (listeners == null) {
            return;
        }
        Iterator<ImagePipelineListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ImagePipelineListener listener = iterator.next();
            listener.onFailure();
        }
    }

    @Override
    public void addCallbacks(ImagePipelineListener listener) {
        boolean addedToCallbacks = false;
        synchronized (this) {
            callbacks.add(listener);
            // Reading the flag under the same lock as the add means a listener is either in the
            // claimed copy or notified below, never neither.
            addedToCallbacks = callbacksDispatched;
        }
        // Runs outside the lock, so listener code never holds this object's monitor.
        if (addedToCallbacks) {
            listener.onStart();
        }
    }

    public synchronized List<ImagePipelineListener> setPrefetch(boolean isPrefetch) {
        // An unchanged value returns null, so the matching notify call does nothing.
        if (isPrefetch == this.isPrefetch) {
            return null;
        }
        this.isPrefetch = isPrefetch;
        return new ArrayList<>(callbacks);
    }

    /**
     * Meant to take the list returned by setPriority. Null does nothing.
     */
    public static void notifyPriorityChanged(List<ImagePipelineListener> listeners) {
        if (listeners == null) {
            return;
        }
        Iterator<ImagePipelineListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ImagePipelineListener listener = iterator.next();
            listener.onSuccess();
        }
    }

    public synchronized List<ImagePipelineListener> setPriority(Priority priority) {
        // Priority values are compared by identity.
        if (priority == this.priority) {
            return null;
        }
        this.priority = priority;
        return new ArrayList<>(callbacks);
    }

    public synchronized List<ImagePipelineListener> setIntermediateResultExpected(boolean isIntermediateResultExpected) {
        if (isIntermediateResultExpected == this.isIntermediateResultExpected) {
            return null;
        }
        this.isIntermediateResultExpected = isIntermediateResultExpected;
        return new ArrayList<>(callbacks);
    }

    public static void notifyCancellationRequested(List<ImagePipelineListener> listeners) {
        if (listeners == null) {
            return;
        }
        Iterator<ImagePipelineListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ImagePipelineListener listener = iterator.next();
            listener.onStart();
        }
    }
}
