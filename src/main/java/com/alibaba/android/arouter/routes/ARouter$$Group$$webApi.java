/*
 * Registers the "webApi" group's one activity route, GeneralShareWebAppActivity, in the atlas map
 * the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

import java.util.Map;

/** The share-able web page's route (GeneralShareWebAppEndAction opens it). */
public class ARouter$$Group$$webApi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string "webApi" keeps its mixed case, while the stored path is lowercase; lookups
    // in atlas go by the mixed-case key.
    atlas.put("/webApi/GeneralShareWebAppActivity", RouteMeta.build(RouteType.ACTIVITY, GeneralShareWebAppActivity.class, "/webapi/generalsharewebappactivity", "webApi", null, -1, -2147483648));
  }
}
