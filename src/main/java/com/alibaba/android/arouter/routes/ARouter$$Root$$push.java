/*
 * Maps the group "PushService" to its group class, matching the path "/PushService/PushService" in
 * ARouter$$Providers$$push.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The push service's group.
 */
public class ARouter$$Root$$push implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key is case sensitive and has to equal the path segment exactly.
    routes.put("PushService", ARouter$$Group$$PushService.class);
  }
}
