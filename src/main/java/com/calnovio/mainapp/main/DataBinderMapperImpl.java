/*
 * Data binding mapper for this module that maps no layouts of its own. Its lookup tables are
 * empty, so layout ids resolve to 0 and both getDataBinder overloads return null. Actual bindings
 * come from the two mappers listed in collectDependencies.
 */
package com.calnovio.mainapp.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty and never filled, so get returns 0 for any id and the tag checks below never throw.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Binding lookups fall through to these: the library's base adapters and the bindPhone
    // module's mapper.
    ArrayList<DataBinderMapper> mappers = new ArrayList<>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.calnovio.mainapp.bindPhone.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0 is mapped (to "_all"); any other id gives null.
    return BrIdLookup.keys.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Known layouts need a tag on their root view
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    // Unknown tags give 0. With the map empty, every tag does.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The tag rule is applied to the first view only, and only when the array is non-empty.
    if (views != null && views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(0);
  }

  private static class BrIdLookup {
    /**
     * Holds just the "_all" entry at id 0.
     */
    static final SparseArray<String> keys = new SparseArray<>(1);

    static {
      keys.put(0, "_all");
    }
  }
}
