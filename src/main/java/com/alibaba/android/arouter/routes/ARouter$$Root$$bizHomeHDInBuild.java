package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The tablet home's route group (bizHomeHD) as far as its classes are in the build; the group's
 * own table (ARouter$$Group$$bizHomeHD) waits for the rest. Delete this once that is in the build.
 */
public class ARouter$$Root$$bizHomeHDInBuild implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("bizHomeHD", ARouter$$Group$$bizHomeHDInBuild.class);
  }
}
