// Stand-in for the unserved android.arch.lifecycle library (support 28 needs it at run time): a small working replacement.
package android.arch.lifecycle;

/**
 * Returns the store's view model of a class, making it with the factory the first time.
 */
public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore mStore;
    private final Factory mFactory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        mStore = store;
        mFactory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Local and anonymous classes pass here; the library throws.
        String key = modelClass.getName();
        ViewModel viewModel = mStore.get(key);
        if (viewModel == null) {
            viewModel = mFactory.create(modelClass);
            mStore.put(key, viewModel);
        }
        return modelClass.cast(viewModel);
    }
}
