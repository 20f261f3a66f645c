// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.http.okhttp;

/**
 * The listener of a request and the class its JSON body is parsed into.
 */
public class DisposeDataHandle {
    final DisposeDataListener listener;
    final Class<?> clazz;

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        this.listener = listener;
        this.clazz = clazz;
    }
}
