// Stand-in for the unserved android.arch.lifecycle library (support 28 needs it at run time): a small working replacement.
package android.arch.lifecycle;

import java.util.HashMap;

/**
 * Holds view models by key; clear() tells each one it is no longer used.
 */
public class ViewModelStore {
    private final HashMap<String, ViewModel> mMap = new HashMap<>();

    /**
     * Unlike the library, replaced models aren't cleared.
     */
    final void put(String key, ViewModel viewModel) {
        mMap.put(key, viewModel);
    }

    final ViewModel get(String key) {
        return mMap.get(key);
    }

    public final void clear() {
        for (ViewModel viewModel : mMap.values()) {
            viewModel.onCleared();
        }
        mMap.clear();
    }
}
