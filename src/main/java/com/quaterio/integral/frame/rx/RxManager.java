/*
 * Tracks one owner's bus subscriptions and request disposables so they can all be released in one
 * call. subscribe registers a named subscriber on the shared RxBus and attaches the consumer;
 * addSubscription adds external disposables to the same container. unsubscribe disposes the
 * container and then unregisters each name from the bus.
 */
package com.quaterio.integral.frame.rx;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

/**
 * RxJava事件管理
 */
public class RxManager {

    public RxBus rxBus = RxBus.getInstance();
    private Map<Subject<?>, String> subscriptions = new HashMap<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * The consumer is attached on the main thread, and errors are only printed, so a failing consumer
     * never reaches the caller.
     */
    public void subscribe(String eventName, Consumer consumer) {
        Subject<?> subscriber = rxBus.register(eventName);
        // Keyed by subscriber, so subscribing twice to one name keeps both for unregistering.
        subscriptions.put(subscriber, eventName);
        compositeDisposable.add(subscriber.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    public void addSubscription(Disposable subscription) {
        compositeDisposable.add(subscription);
    }

    /**
     * Disposing first stops delivery to the consumers; the loop then removes the subscribers from
     * the shared bus so they stop collecting posts.
     */
    public void unsubscribe() {
        compositeDisposable.dispose();
        Set<Map.Entry<Subject<?>, String>> set = subscriptions.entrySet();
        for (Map.Entry<Subject<?>, String> entry : set) {
            rxBus.unregister(entry.getValue(), entry.getKey());
        }
    }
}
