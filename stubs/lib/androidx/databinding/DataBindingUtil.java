/* Stand-in for data binding's runtime DataBindingUtil (databinding-runtime is not served here):
 * binds an inflated layout's root view to its generated binding class through the app's mapper
 * (com.cyrevel.fxmd.evaluation.DataBinderMapperImpl, app glue in src/main/java). */
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.DataBinderMapperImpl;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /** No component is ever set here: every binding adapter of this app is static. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** The binding of a root view freshly inflated from a binding layout (each root is bound once). */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends ViewDataBinding> T bind(@NonNull View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) sMapper.getDataBinder(getDefaultComponent(), root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
