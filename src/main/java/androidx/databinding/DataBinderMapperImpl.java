package androidx.databinding;

/**
 * The mapper that the data binding runtime loads by this name (DataBindingUtil creates it); the
 * data-binding compiler writes it per app. It hands the app's layouts to com.elsator.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elsator.DataBinderMapperImpl());
    }
}
