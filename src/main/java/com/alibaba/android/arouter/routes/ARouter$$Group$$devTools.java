package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.misc.activity.DebugActivity;

import java.util.Map;

/**
 * The monitoring part's devTools group: the developer screen that the settings' debug entry opens.
 */
public class ARouter$$Group$$devTools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/devTools/DebugActivity", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/devtools/debugactivity", "devtools", null, -1, -2147483648));
  }
}
