package androidx.databinding;

/**
 * The app's root mapper, as the data binding compiler generates it: DataBindingUtil creates it and
 * it chains the libraries' mappers and the app's module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.welranex.cognition.common.DataBinderMapperImpl());
        addMapper(new com.welranex.cognition.business_user.DataBinderMapperImpl());
        addMapper(new com.welranex.cognition.business_main.DataBinderMapperImpl());
    }
}
