package androidx.databinding;

/**
 * The app's merged data binding mapper, which the data binding compiler generates into each app and
 * DataBindingUtil loads by this name. It hands layouts to the app's own mapper, whose dependencies
 * (lib_base, BaseRecyclerViewAdapterHelper, the base adapters) are merged in through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvelix.erp.DataBinderMapperImpl());
  }
}
