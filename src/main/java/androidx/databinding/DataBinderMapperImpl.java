package androidx.databinding;

/**
 * Stand-in for the mapper the data binding compiler generates in the app. DataBindingUtil creates
 * it with {@code new androidx.databinding.DataBinderMapperImpl()} in its static initialiser and
 * asks it for every binding. It only registers the app mapper; that mapper's collectDependencies()
 * brings in the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alrorio.iguard.DataBinderMapperImpl());
  }
}
