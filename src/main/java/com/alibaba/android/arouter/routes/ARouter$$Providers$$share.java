/*
 * Maps the ShareService interface name to ShareServiceImpl in the caller's providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.share.ShareServiceImpl;

import java.util.Map;

/** The share service, under the name of the interface it serves. */
public class ARouter$$Providers$$share implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "ShareService" is also the key in ARouter$$Root$$share, so this provider's route
    // group is reachable from the root table.
    providers.put("com.zebra.service.share.ShareService", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/ShareService/ShareService", "ShareService", null, -1, -2147483648));
  }
}
