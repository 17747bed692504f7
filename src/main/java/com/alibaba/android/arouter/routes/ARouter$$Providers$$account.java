package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.account.AccountServiceImpl;

import java.util.Map;

/** The account service module's provider table: AccountService, found by its interface. */
public class ARouter$$Providers$$account implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zebra.service.account.AccountService", RouteMeta.build(RouteType.PROVIDER, AccountServiceImpl.class, "/account/AccountService", "account", null, -1, -2147483648));
  }
}
