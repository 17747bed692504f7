/*
 * Maps the ZebraMediaService interface name to ZebraMediaServiceImpl in the caller's providers
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.media.ZebraMediaServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$zebraMedia implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path repeats "ZebraMediaService" as both its group and its name, and the key has to
    // equal the interface's fully qualified name.
    providers.put("com.zebra.service.media.ZebraMediaService", RouteMeta.build(RouteType.PROVIDER, ZebraMediaServiceImpl.class, "/ZebraMediaService/ZebraMediaService", "ZebraMediaService", null, -1, -2147483648));
  }
}
