package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.aioral.home.activity.AboutActivity;
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.NetworkDiagnoseActivity;
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.SettingActivity;

import java.util.Map;

/**
 * The routes of group homeSupport (ARouter$$Group$$homeSupport) whose classes are in the build, for
 * as long as that table waits for the rest; delete this once it is in the build.
 */
public class ARouter$$Group$$homeSupportInBuild implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/homeSupport/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/homesupport/aboutactivity", "homesupport", null, -1, -2147483648));
    atlas.put("/homeSupport/NetworkDiagnoseActivity", RouteMeta.build(RouteType.ACTIVITY, NetworkDiagnoseActivity.class, "/homesupport/networkdiagnoseactivity", "homesupport", null, -1, -2147483648));
    atlas.put("/homeSupport/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/homesupport/settingactivity", "homesupport", null, -1, -2147483648));
  }
}
