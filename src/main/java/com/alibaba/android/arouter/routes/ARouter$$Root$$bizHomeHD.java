package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root entry of the tablet home's route group: bizHomeHD is looked up in ARouter$$Group$$bizHomeHD.
 */
public class ARouter$$Root$$bizHomeHD implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("bizHomeHD", ARouter$$Group$$bizHomeHD.class);
  }
}
