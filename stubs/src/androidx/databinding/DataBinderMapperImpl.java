/*
 * androidx.databinding.DataBinderMapperImpl, the class that the data-binding compiler generates into
 * each app beside the runtime (androidx.databinding:databinding-runtime, served but kept a stand-in here:
 * see ViewDataBinding). It merges the app's own mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.norvirix.twics.inventorymanager.DataBinderMapperImpl());
    }
}
