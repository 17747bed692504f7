/*
 * Tells the data-binding runtime that this module owns no binding layouts: every lookup answers
 * with nothing.
 */
package com.vallenix.android.zebra.shareinterface;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data-binding mapper of the share interface module, which has no data-binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Null means no generated binding class exists for any layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero for every tag means no layout matches it.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
