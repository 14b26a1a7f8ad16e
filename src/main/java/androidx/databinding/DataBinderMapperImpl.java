/*
 * Puts the app's own mapper into the merged mapper, so every binding lookup reaches
 * com.selvarex.piano.DataBinderMapperImpl.
 */
package androidx.databinding;

/**
 * Written by hand in the shape the data-binding compiler gives (no compiler runs in this build):
 * DataBindingUtil looks this class up and asks the app's mapper for each layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvarex.piano.DataBinderMapperImpl());
  }
}
