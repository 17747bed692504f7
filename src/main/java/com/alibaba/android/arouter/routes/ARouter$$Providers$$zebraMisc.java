/*
 * Maps the ZebraMiscService interface name to ZebraMiscServiceImpl in the caller's providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.misc.ZebraMiscServiceImpl;

import java.util.Map;

/** The misc service module's provider, found by its interface. */
public class ARouter$$Providers$$zebraMisc implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "ZebraMiscService" is also the path's first segment; a lookup by interface depends
    // only on the key string, which has to match the interface's fully qualified name.
    providers.put("com.zebra.service.misc.ZebraMiscService", RouteMeta.build(RouteType.PROVIDER, ZebraMiscServiceImpl.class, "/ZebraMiscService/ZebraMiscService", "ZebraMiscService", null, -1, -2147483648));
  }
}
