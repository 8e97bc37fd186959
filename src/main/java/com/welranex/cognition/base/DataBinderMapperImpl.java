package com.welranex.cognition.base;

/**
 * The mapper the data binding compiler generates for a module without bound layouts: it knows no
 * layout and no variable, like the one of the adapter library.
 */
public class DataBinderMapperImpl extends com.chad.library.DataBinderMapperImpl {
}
