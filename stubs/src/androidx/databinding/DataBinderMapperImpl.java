/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, the class that the data-binding
 * compiler generates into each app beside the unserved runtime
 * (androidx.databinding:databinding-runtime). It merges the app's own mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.norvirix.twics.inventorymanager.DataBinderMapperImpl());
    }
}
