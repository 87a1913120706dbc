/*
 * Delivers events to registered objects by reflection. register collects an object's public
 * @Subscribe methods that take one parameter, records them under the instance lock in registration
 * order, and then replays every stored sticky event to the object. post copies the subscriber map
 * under the lock and walks the copy unlocked, so subscribers may register or unregister during
 * delivery without breaking the walk. dispatch picks each method whose parameter type accepts the
 * event and runs it on the main thread, first checking that the subscriber is still registered.
 */
package com.seltedor.mall.model.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus. A registered object gets each posted event in every public @Subscribe
 * method with one parameter that the event's type fits, on the main thread.
 */
public class BusManager implements IBus {

    /**
     * Created eagerly; getBus hands out this one instance, so all callers share the same
     * subscriber and sticky maps.
     */
    private static final BusManager BUS = new BusManager();

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    /**
     * Holds one event per exact runtime class; a second postSticky of the same class replaces the
     * first, so later subscribers get only the newest.
     */
    private final Map<Class<?>, IEvent> stickyEvents = new HashMap<>();

    private BusManager() {
    }

    public static IBus getBus() {
        return BUS;
    }

    @Override
    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        // getMethods yields public methods, inherited ones included; this scan runs before the
        // lock is taken.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                methods.add(method);
            }
        }
        List<IEvent> sticky;
        synchronized (this) {
            // A repeat register of an equal object is ignored and gets no second sticky replay.
            if (subscribers.containsKey(subscriber)) {
                return;
            }
            subscribers.put(subscriber, methods);
            sticky = new ArrayList<>(stickyEvents.values());
        }
        // Replay runs outside the lock on the copied list, in HashMap order, which is not posting
        // order.
        for (IEvent event : sticky) {
            dispatch(subscriber, methods, event);
        }
    }

    @Override
    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    @Override
    public void post(IEvent event) {
        Map<Object, List<Method>> snapshot;
        synchronized (this) {
            snapshot = new LinkedHashMap<>(subscribers);
        }
        for (Map.Entry<Object, List<Method>> entry : snapshot.entrySet()) {
            dispatch(entry.getKey(), entry.getValue(), event);
        }
    }

    /**
     * Keeps the event as the last of its type, replayed to later subscribers, and posts it.
     */
    @Override
    public void postSticky(IEvent event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    private void dispatch(final Object subscriber, List<Method> methods, final IEvent event) {
        for (final Method method : methods) {
            // isAssignableFrom matches supertypes: a method taking IEvent gets every event, while
            // one taking WeiXinPayEvent gets only those.
            if (!method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                continue;
            }
            Runnable delivery = new Runnable() {
                @Override
                public void run() {
                    // Skipped if the subscriber has left the bus before its turn came.
                    if (isRegistered(subscriber)) {
                        invoke(subscriber, method, event);
                    }
                }
            };
            // Off the main thread, each matching method is queued separately; on it, the call
            // finishes before dispatch returns.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(delivery);
            } else {
                delivery.run();
            }
        }
    }

    private synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    private static void invoke(Object subscriber, Method method, IEvent event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
