/*
 * Data-binding mapper for this package that maps no layouts of its own. Its layout lookup tables
 * are empty, so binding requests here resolve to null. Any real binding work falls to the
 * base-adapters mapper returned from collectDependencies, and the BR id table knows only id 0.
 */
package com.calnovio.mainapp.bindPhone;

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
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    return BrIdLookup.brIdToName.get(id);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Nothing is put into this table, so get returns its default 0 and this branch never runs.
    // Every layout id ends at return null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() != null)
        return null; 
      throw new RuntimeException("view must have a tag");
    } 
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays skip the check. With the empty table, the result is always null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag");
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 before the map is touched.
    if (tag == null)
      return 0; 
    Integer integer = LayoutIdLookup.layoutIdByName.get(tag);
    // Any tag missing from the map gives 0, which is every tag while the map is empty.
    return (integer != null) ? integer.intValue() : 0;
  }
  
  private static class BrIdLookup {
    static final SparseArray<String> brIdToName = new SparseArray<>(1);
    
    static {
      // Only id 0 is named here. SparseArray.get returns null for any other id.
      brIdToName.put(0, "_all");
    }
  }
  
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }
}
