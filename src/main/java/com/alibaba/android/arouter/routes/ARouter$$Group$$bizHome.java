/*
 * Registers KetPracticeListActivity as the only screen route of the bizHome group, under
 * /bizHome/KetPracticeListActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.aioral.home.ket.KetPracticeListActivity;

import java.util.Map;

public class ARouter$$Group$$bizHome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ACTIVITY type, so resolving this key starts the screen. The stored path is the key
    // lower-cased.
    atlas.put("/bizHome/KetPracticeListActivity", RouteMeta.build(RouteType.ACTIVITY, KetPracticeListActivity.class, "/bizhome/ketpracticelistactivity", "bizhome", null, -1, -2147483648));
  }
}
