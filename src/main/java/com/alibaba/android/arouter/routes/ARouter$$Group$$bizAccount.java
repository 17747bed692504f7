/*
 * Loads the two routes of the bizAccount group: a login guide screen and an account service
 * provider. Both share the group string bizaccount, so one call adds them together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuideActivity;
import com.vallenix.android.zebraenglish.service.BizAccountServiceImpl;

import java.util.Map;

public class ARouter$$Group$$bizAccount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ACTIVITY type: navigating to this key starts LoginGuideActivity.
    atlas.put("/bizAccount/LoginGuideActivity", RouteMeta.build(RouteType.ACTIVITY, LoginGuideActivity.class, "/bizaccount/loginguideactivity", "bizaccount", null, -1, -2147483648));
    // PROVIDER type: the same group also hands out BizAccountServiceImpl as a service rather than
    // a screen.
    atlas.put("/bizAccount/bizAccountService", RouteMeta.build(RouteType.PROVIDER, BizAccountServiceImpl.class, "/bizaccount/bizaccountservice", "bizaccount", null, -1, -2147483648));
  }
}
