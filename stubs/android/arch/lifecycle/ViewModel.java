// Stand-in for the unserved android.arch.lifecycle library (support 28 needs it at run time): a small working replacement.
package android.arch.lifecycle;

/**
 * Data kept in a {@link ViewModelStore}; told by onCleared when the store is cleared.
 */
public abstract class ViewModel {
    protected void onCleared() {
    }
}
