// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.integration;

import org.simple.eventbus.Subscriber;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each posted object, on the posting thread, to every registered object's one-parameter
 * {@link Subscriber} methods whose parameter type accepts it.
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private final CopyOnWriteArrayList<Object> mSubscribers = new CopyOnWriteArrayList<>();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        mSubscribers.addIfAbsent(subscriber);
    }

    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : mSubscribers) {
            // Framework and support classes declare no subscribers.
            for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android.")
                    && !c.getName().startsWith("java."); c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Class<?>[] params = method.getParameterTypes();
                    // This stub ignores the Subscriber tag and mode and delivers on the posting
                    // thread, unlike AndroidEventBus, which delivers on the main thread by
                    // default.
                    if (params.length == 1 && params[0].isAssignableFrom(event.getClass())
                            && method.isAnnotationPresent(Subscriber.class)) {
                        invoke(method, subscriber, event);
                    }
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
