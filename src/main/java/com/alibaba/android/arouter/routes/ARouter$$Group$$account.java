/*
 * Registers AccountServiceImpl as a provider in the route map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.account.AccountServiceImpl;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "account" is already lower-case. Only the second key segment changes:
    // "AccountService" becomes "accountservice" in the stored path.
    atlas.put("/account/AccountService", RouteMeta.build(RouteType.PROVIDER, AccountServiceImpl.class, "/account/accountservice", "account", null, -1, -2147483648));
  }
}
