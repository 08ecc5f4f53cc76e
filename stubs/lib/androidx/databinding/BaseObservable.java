/* Stand-in for data binding's runtime BaseObservable (databinding-runtime is not served here): the
 * base of ViewDataBinding. Nothing in this app registers a property-change callback, so
 * notifyPropertyChanged has no one to tell. */
package androidx.databinding;

public class BaseObservable {

    /** Would tell the property-change callbacks that fieldId (a BR id) changed; there are none. */
    public void notifyPropertyChanged(int fieldId) {
    }
}
