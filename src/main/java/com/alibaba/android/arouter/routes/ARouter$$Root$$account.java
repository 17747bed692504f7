package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The account modules' root table: the groups of /account/AccountService, of the login page
 * (/login/LoginActivity) and of the account pages' service and login guide (/bizAccount/...).
 */
public class ARouter$$Root$$account implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("bizAccount", ARouter$$Group$$bizAccount.class);
  }
}
