/*
 * Adds two provider entries, keyed by interface name, to the caller's providers map:
 * AccountServiceImpl for AccountService and BizAccountServiceImpl for BizAccountService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.zebraenglish.service.BizAccountServiceImpl;
import com.zebra.service.account.AccountServiceImpl;

import java.util.Map;

/** The account modules' provider table: AccountService and BizAccountService, found by their interfaces. */
public class ARouter$$Providers$$account implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path's first segment, "account", equals the group string, as it does in every RouteMeta
    // in this file.
    providers.put("com.zebra.service.account.AccountService", RouteMeta.build(RouteType.PROVIDER, AccountServiceImpl.class, "/account/AccountService", "account", null, -1, -2147483648));
    // This entry belongs to the group "bizAccount", not "account", even though it sits in the
    // account table; its key is a different interface name, so it never overwrites the first
    // entry.
    providers.put("com.zebra.biz.account.BizAccountService", RouteMeta.build(RouteType.PROVIDER, BizAccountServiceImpl.class, "/bizAccount/bizAccountService", "bizAccount", null, -1, -2147483648));
  }
}
