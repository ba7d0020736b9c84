package unnamed;

import android.util.Pair;

import com.facebook.common.internal.Preconditions;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** Base class for data sources that notify subscribers of results, failures and progress. */
public abstract class AbstractDataSource<T> implements DataSource<T> {

    /**
     * Status only moves from IN_PROGRESS to SUCCESS or FAILURE and never back.
     */
    private enum DataSourceStatus {
        IN_PROGRESS,
        SUCCESS, // accepted transition from IN_PROGRESS state
        FAILURE; // accepted transition from IN_PROGRESS state
    }

    private T result = null;

    private Throwable failure = null;

    private float progress = 0;

    private boolean closed = false;

    private DataSourceStatus status = DataSourceStatus.IN_PROGRESS;

    private final ConcurrentLinkedQueue<Pair<DataSubscriber<T>, Executor>> subscribers =
            new ConcurrentLinkedQueue<>();

    protected AbstractDataSource() {}

    /**
     * The flags are read once so every subscriber gets the same callback for this change.
     */
    private void notifyStatusChanged() {
        boolean isFailed = isFailed();
        boolean shouldNotifyClosed = shouldNotifyClosed();
        for (Pair<DataSubscriber<T>, Executor> pair : subscribers) {
            notifySubscriber(pair.first, pair.second, isFailed, shouldNotifyClosed);
        }
    }

    private synchronized boolean shouldNotifyClosed() {
        return isClosed() && !isFinished();
    }

    @Override
    public void subscribe(DataSubscriber<T> dataSubscriber, Executor executor) {
        Preconditions.checkNotNull(dataSubscriber);
        Preconditions.checkNotNull(executor);
        boolean notify = false;
        synchronized (this) {
            // A closed source silently drops new subscribers.
            if (closed) {
                return;
            }
            // Finished sources are not stored: the subscriber gets one callback below and nothing
            // later.
            if (status == DataSourceStatus.IN_PROGRESS) {
                subscribers.add(Pair.create(dataSubscriber, executor));
            }
            notify = hasResult() || isFinished() || shouldNotifyClosed();
        }
        // The callback is dispatched outside the lock, and the flags are read again at this point.
        if (notify) {
            notifySubscriber(dataSubscriber, executor, isFailed(), shouldNotifyClosed());
        }
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public synchronized boolean hasResult() {
        return result != null;
    }

    /**
     * Returns false on every close after the first.
     */
    @Override
    public boolean close() {
        T resultToClose;
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            resultToClose = result;
            result = null;
        }
        // The result is released outside the lock so onResultReleased never runs while holding the
        // monitor.
        if (resultToClose != null) {
            onResultReleased(resultToClose);
        }
        // Unfinished sources tell their subscribers about cancellation. Finished ones already sent
        // their final callback.
        if (!isFinished()) {
            notifyStatusChanged();
        }
        // Clearing after notifying ensures no subscriber is called again.
        synchronized (this) {
            subscribers.clear();
        }
        return true;
    }

    @Override
    public synchronized boolean isFinished() {
        return status != DataSourceStatus.IN_PROGRESS;
    }

    @Override
    public synchronized Throwable getFailureCause() {
        return failure;
    }

    @Override
    public synchronized float getProgress() {
        return progress;
    }

    /**
     * Determines whether this data source has failed.
     *
     * @return true if the data source has failed, false otherwise
     */
    public synchronized boolean isFailed() {
        return status == DataSourceStatus.FAILURE;
    }

    /**
     * Determines whether this data source is closed and the resources are freed.
     *
     * @return true if the data source is closed, false otherwise
     */
    public synchronized boolean isClosed() {
        return closed;
    }

    /**
     * Notifies subscribers about a progress update.
     */
    protected void notifyProgressUpdated() {
        // Progress callbacks go to the current subscribers, each on its own executor.
        for (final Pair<DataSubscriber<T>, Executor> pair : subscribers) {
            final DataSubscriber<T> subscriber = pair.first;
            pair.second.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            subscriber.onProgressUpdate(AbstractDataSource.this);
                        }
                    });
        }
    }

    /**
     * Sets the result from derived class.
     *
     * @param value the value to be set
     * @param isLast whether this value is the final result
     * @return true if the value was set successfully, false otherwise
     */
    protected boolean setResult(T value, boolean isLast) {
        boolean result = setResultInternal(value, isLast);
        if (result) {
            notifyStatusChanged();
        }
        return result;
    }

    /**
     * Sets the failure from derived class. It also notifies appropriate subscribers about it. This
     * call fails silently if the data source has already been closed or has already finished.
     *
     * @param throwable the failure to be set
     * @return true if the failure was set successfully, false otherwise
     */
    protected boolean setFailure(Throwable throwable) {
        boolean result = setFailureInternal(throwable);
        if (result) {
            notifyStatusChanged();
        }
        return result;
    }

    /**
     * Sets the progress from the subclass. It also notifies subscribers if progress has been
     * updated. This call fails silently if data source has already been closed or has already
     * finished, or if the new progress is lower than the current one.
     *
     * @return true if the progress was set successfully, false otherwise
     */
    protected boolean setProgress(float progress) {
        // Progress must not decrease: 0.5 followed by 0.4 is rejected. An equal value is accepted
        // and notifies again.
        boolean result = setProgressInternal(progress);
        if (result) {
            notifyProgressUpdated();
        }
        return result;
    }

    private synchronized boolean setProgressInternal(float progress) {
        if (closed || status != DataSourceStatus.IN_PROGRESS) {
            return false;
        }
        if (progress < this.progress) {
            return false;
        }
        this.progress = progress;
        return true;
    }

    /**
     * This is called when a result is no longer held by this data source.
     */
    protected void onResultReleased(T result) {}

    /**
     * This base class never reports cancellation; closing is reported through onCancellation
     * instead.
     */
    public boolean isCancelled() {
        return false;
    }

    /**
     * The data source takes ownership of value in every case: if the source is closed or finished,
     * the rejected value is released in finally.
     */
    private boolean setResultInternal(T value, boolean isLast) {
        T oldResult = null;

        try {
            synchronized (this) {
                if (closed || status != DataSourceStatus.IN_PROGRESS) {
                    return false;
                }
                // A final result also forces progress to 1.
                if (isLast) {
                    status = DataSourceStatus.SUCCESS;
                    progress = 1f;
                }
                if (result != value) {
                    // okay to set the same result
                    oldResult = result;
                    result = value;
                    value = null;
                } else {
                    // the value is already held as the result and must not be released
                    value = null;
                }
                return true;
            }
        } finally {
            if (oldResult != null) {
                onResultReleased(oldResult);
            }
            if (value != null) {
                onResultReleased(value);
            }
        }
    }

    private void notifySubscriber(
            final DataSubscriber<T> subscriber,
            Executor executor,
            final boolean isFailed,
            final boolean shouldNotifyClosed) {
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // Failure takes precedence over cancellation, and cancellation over a new
                        // result.
                        if (isFailed) {
                            subscriber.onFailure(AbstractDataSource.this);
                        } else if (shouldNotifyClosed) {
                            subscriber.onCancellation(AbstractDataSource.this);
                        } else {
                            subscriber.onNewResult(AbstractDataSource.this);
                        }
                    }
                });
    }

    /**
     * The failure may only be set once, and only while in progress. After that, any later result
     * or failure is rejected.
     */
    private synchronized boolean setFailureInternal(Throwable throwable) {
        if (closed || status != DataSourceStatus.IN_PROGRESS) {
            return false;
        }
        status = DataSourceStatus.FAILURE;
        failure = throwable;
        return true;
    }
}
