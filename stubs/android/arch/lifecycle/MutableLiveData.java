// Stand-in for the unserved android.arch.lifecycle library (support 28 needs it at run time): a small working replacement.
package android.arch.lifecycle;

/**
 * A {@link LiveData} whose value anyone may set.
 */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
