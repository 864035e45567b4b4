package androidx.databinding;

/**
 * The application's mapper, as the data binding compiler generates it: it merges the mapper of this app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cylano.official.DataBinderMapperImpl());
  }
}
