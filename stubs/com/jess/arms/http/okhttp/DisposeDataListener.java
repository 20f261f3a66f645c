// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.http.okhttp;

/**
 * Result of a request sent through {@link CommonOkhttpClient}, told on the main thread.
 */
public interface DisposeDataListener<T> {
    void onSuccess(T responseObj);

    void onFailure(Object reasonObj);
}
