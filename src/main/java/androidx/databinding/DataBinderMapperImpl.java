package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name: it merges the app's mapper (layout id to binding
 * class, meta.uemapp.gfy.DataBinderMapperImpl) with those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new meta.uemapp.gfy.DataBinderMapperImpl());
  }
}
