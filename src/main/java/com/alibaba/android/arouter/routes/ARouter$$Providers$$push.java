/*
 * Maps the PushService interface name to PushServiceImpl in the caller's providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.push.PushServiceImpl;

import java.util.Map;

/**
 * The push service, under the name of the interface it serves.
 */
public class ARouter$$Providers$$push implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "PushService" is also the key that ARouter$$Root$$push uses, so the provider's
    // route group can be found from the root table.
    providers.put("com.zebra.service.push.PushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/PushService/PushService", "PushService", null, -1, -2147483648));
  }
}
