/* Stand-in for data binding's runtime BaseObservable (databinding-runtime is not served here):
 * keeps property-change callbacks and calls them on notifyPropertyChanged. */
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Tells every callback that the property fieldId (a BR id) changed. */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
