/* Stand-in for data binding's runtime DataBinderMapper (databinding-runtime is not served here):
 * maps a layout (by id or root tag) to the binding class that binds it. */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for a layout's root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);
}
