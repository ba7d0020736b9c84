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

import unnamed.bb;
import unnamed.pa;
import unnamed.ra;
import unnamed.sa;
import unnamed.wc;

/**
 * RxJava事件管理
 */
public class RxManager {

    public RxBus rxBus = RxBus.getInstance();
    private Map<String, wc<?>> subscriptions = new HashMap<>();
    private ra compositeDisposable = new ra();


    /**
     * The consumer is attached through pa.a(), and errors are only printed, so a failing consumer
     * never reaches the caller.
     */
    public void subscribe(String eventName, bb consumer) {
        wc<?> subscriber = rxBus.register(eventName);
        // Keyed by event name, so subscribing twice to one name keeps only the later subscriber in
        // this map for unregistering.
        subscriptions.put(eventName, subscriber);
        compositeDisposable.c(subscriber.a(pa.a()).a(consumer, new bb<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    public void addSubscription(sa subscription) {
        compositeDisposable.c(subscription);
    }

    /**
     * Disposing first stops delivery to the consumers; the loop then removes the subscribers from
     * the shared bus so they stop collecting posts.
     */
    public void unsubscribe() {
        compositeDisposable.dispose();
        Set<Map.Entry<String, wc<?>>> set = subscriptions.entrySet();
        for (Map.Entry<String, wc<?>> entry : set) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }
    }
}
