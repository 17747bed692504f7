/*
 * Loads the four routes of the homeSupport group, three activities and one provider, in a single
 * pass over the given map. The provider class comes from a different package than the three
 * activities, yet all four share the lower-case group homesupport, so loading the group for any
 * one of these paths brings in the rest. Each key is distinct, so no entry replaces another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.aioral.home.activity.AboutActivity;
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.NetworkDiagnoseActivity;
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.SettingActivity;
import com.zebra.pedia.home.service.HomeSupportServiceImpl;

import java.util.Map;

public class ARouter$$Group$$homeSupport implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/homeSupport/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/homesupport/aboutactivity", "homesupport", null, -1, -2147483648));
    // This is the only PROVIDER in the group; its key yields the HomeSupportServiceImpl service
    // rather than opening a screen.
    atlas.put("/homeSupport/HomeSupportService", RouteMeta.build(RouteType.PROVIDER, HomeSupportServiceImpl.class, "/homesupport/homesupportservice", "homesupport", null, -1, -2147483648));
    atlas.put("/homeSupport/NetworkDiagnoseActivity", RouteMeta.build(RouteType.ACTIVITY, NetworkDiagnoseActivity.class, "/homesupport/networkdiagnoseactivity", "homesupport", null, -1, -2147483648));
    atlas.put("/homeSupport/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/homesupport/settingactivity", "homesupport", null, -1, -2147483648));
  }
}
