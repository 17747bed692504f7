/*
 * Maps the group "ShareService" to its group class, matching the path "/ShareService/ShareService"
 * in ARouter$$Providers$$share.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The share service's group. */
public class ARouter$$Root$$share implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only the class is stored, so the group is built later, by whoever instantiates it.
    routes.put("ShareService", ARouter$$Group$$ShareService.class);
  }
}
