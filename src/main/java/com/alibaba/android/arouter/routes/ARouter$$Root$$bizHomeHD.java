package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root entries of the tablet home's route groups: bizHomeHD is looked up in ARouter$$Group$$bizHomeHD,
 * the tablet home service in ARouter$$Group$$homeService___device_hd.
 */
public class ARouter$$Root$$bizHomeHD implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("bizHomeHD", ARouter$$Group$$bizHomeHD.class);
    routes.put("homeService___device_hd", ARouter$$Group$$homeService___device_hd.class);
  }
}
