/*
 * Puts one provider entry, AccountConfig, into the route map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.account.config.AccountConfig;

import java.util.Map;

public class ARouter$$Group$$IAccountConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/IAccountConfig/IAccountConfig" and the stored path
    // "/iaccountconfig/iaccountconfig" differ only in case. The group is the lower-case first
    // segment.
    atlas.put("/IAccountConfig/IAccountConfig", RouteMeta.build(RouteType.PROVIDER, AccountConfig.class, "/iaccountconfig/iaccountconfig", "iaccountconfig", null, -1, -2147483648));
  }
}
