/*
 * Data-binding mapper for a module that declares no bound layouts. Its layout and tag tables are
 * empty, so every lookup falls back to a default, and collectDependencies returns the base
 * adapters mapper for the binding framework to consult as well. Only BR id 0, named "_all", is
 * known.
 */
package com.vallenix.android.zebraenglish.main;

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
   * Lists the layouts whose root view must carry a tag. It is empty, so get returns 0 for every id
   * and the tag check never throws.
   */
  public static final SparseIntArray tagRequiredIds;

  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Both branches end in null, so this mapper returns null for every layout id.
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
      return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same result as a null tag.
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    return BrIds.brIdNames.get(localId);
  }

  public static final class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap;

    static {
      layoutIdMap = new HashMap<String, Integer>(0);
    }
  }

  public static final class BrIds {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, "_all");
    }
  }

}
