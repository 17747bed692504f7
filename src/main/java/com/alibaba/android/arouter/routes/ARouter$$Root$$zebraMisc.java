/*
 * Adds one entry to the caller's map: the group name "ZebraMiscService" mapped to its group class.
 * Like any put, it replaces a class already stored under that name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The misc service module's route groups. */
public class ARouter$$Root$$zebraMisc implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ZebraMiscService", ARouter$$Group$$ZebraMiscService.class);
  }
}
