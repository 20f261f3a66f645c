// Stand-in for the unserved android.arch.lifecycle library (support 28 needs it at run time): a small working replacement.
package android.arch.lifecycle;

/**
 * Told about each new value of a {@link LiveData}.
 */
public interface Observer<T> {
    void onChanged(T t);
}
