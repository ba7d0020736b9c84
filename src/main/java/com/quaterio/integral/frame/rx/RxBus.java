/*
 * Process-wide event bus keyed by event name. register creates a new PublishSubject
 * and appends it to a per-name list; postEvent calls onNext on every subscriber in that list, and
 * unregister removes one subscriber and drops the name once its list is empty. post uses the event
 * object's class name as the event name, so typed events reach whoever registered that name.
 */
package com.quaterio.integral.frame.rx;

import androidx.annotation.NonNull;

import com.quaterio.integral.utils.LogUtils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 类名称：RxBus
 */

public class RxBus {

    private static volatile RxBus instance;
    private ConcurrentHashMap<String, List<Subject>> subscribersMap = new ConcurrentHashMap<>();

    private RxBus() {

    }

    /**
     * Lazily creates the single instance with double-checked locking, so concurrent first calls
     * construct only one bus.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Every call returns a fresh subscriber, even for a name that is already registered; two
     * registrations of "x" give a list of size 2, and a post to "x" reaches both.
     */
    public <T> Subject<T> register(@NonNull String eventName) {
        List<Subject> subscribers = subscribersMap.get(eventName);
        if (subscribers == null) {
            subscribers = new CopyOnWriteArrayList<>();
            List<Subject> registered = subscribersMap.putIfAbsent(eventName, subscribers);
            if (registered != null) subscribers = registered;
        }

        Subject<T> subscriber = PublishSubject.create();
        subscribers.add(subscriber);

        LogUtils.logDebug("register", eventName + "  size:" + subscribers.size());
        return subscriber;
    }

    public RxBus unregister(@NonNull String eventName, @NonNull Subject<?> subscriber) {
        // A null subscriber returns early with no change to the map.
        if (subscriber == null) {
            return getInstance();
        }

        List<Subject> subscribers = subscribersMap.get(eventName);
        if (subscribers != null) {
            subscribers.remove(subscriber);
            // Removing the name once its list is empty means a later post under that name finds no
            // list and delivers nothing.
            if (isCollectionEmpty(subscribers)) {
                subscribersMap.remove(eventName);
                LogUtils.logDebug("unregister", eventName + "  size:" + subscribers.size());
            }
        }
        return getInstance();
    }

    public void post(@NonNull Object o) {
        // For example, posting a BusEvent uses its fully qualified class name as the key, so only
        // subscribers registered under that exact string receive it.
        String event = o.getClass().getName();
        postEvent(event, o);
    }

    public void postEvent(@NonNull String eventName, @NonNull Object o) {
        LogUtils.logDebug("post", "eventName: " + eventName);

        List<Subject> subscribers = subscribersMap.get(eventName);
        if (!isCollectionEmpty(subscribers)) {
            // Delivery is synchronous and happens on the posting thread, in the order the
            // subscribers were registered.
            for (Subject subscriber : subscribers) {
                subscriber.onNext(o);
                LogUtils.logDebug("onEvent", "eventName: " + eventName);
            }
        }
    }

    /**
     * Treats null and an empty collection alike, so a name that has no list is handled the same as
     * one whose list is empty.
     */
    public static boolean isCollectionEmpty(Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }

}
