/* Data binding's root mapper (generated in a data-binding build; written by hand here): the one
 * DataBindingUtil asks, merging the app's com.cyrevel.fxmd.evaluation.DataBinderMapperImpl. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cyrevel.fxmd.evaluation.DataBinderMapperImpl());
    }
}
