/*
 * Maps the ConfigService interface name to the provider ConfigServiceImpl in the caller's
 * providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.config.ConfigServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$config implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "config" is mapped to its group class by ARouter$$Root$$config.
    providers.put("com.zebra.service.config.ConfigService", RouteMeta.build(RouteType.PROVIDER, ConfigServiceImpl.class, "/config/ConfigService", "config", null, -1, -2147483648));
  }
}
