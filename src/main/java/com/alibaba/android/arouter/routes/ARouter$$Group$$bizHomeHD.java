/*
 * Fills the bizHomeHD group with four screen routes, each pointing at an activity from the hd
 * package. Route names do not always match class names, so callers must use the path strings
 * below, not the class names, to reach a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.aioral.hd.activity.HDHomeSaleActivity;
import com.vallenix.android.aioral.hd.activity.HomeHDActivity;
import com.vallenix.android.aioral.hd.activity.MiscActivity;
import com.vallenix.android.aioral.hd.activity.TopicConversationListActivity;

import java.util.Map;

public class ARouter$$Group$$bizHomeHD implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ExpandActivity is only a route name; it opens TopicConversationListActivity.
    atlas.put("/bizHomeHD/ExpandActivity", RouteMeta.build(RouteType.ACTIVITY, TopicConversationListActivity.class, "/bizhomehd/expandactivity", "bizhomehd", null, -1, -2147483648));
    // LessonSaleActivity resolves to HDHomeSaleActivity.
    atlas.put("/bizHomeHD/LessonSaleActivity", RouteMeta.build(RouteType.ACTIVITY, HDHomeSaleActivity.class, "/bizhomehd/lessonsaleactivity", "bizhomehd", null, -1, -2147483648));
    atlas.put("/bizHomeHD/MiscActivity", RouteMeta.build(RouteType.ACTIVITY, MiscActivity.class, "/bizhomehd/miscactivity", "bizhomehd", null, -1, -2147483648));
    // The key keeps homeHDActivity camel-cased, while the stored path uses homehdactivity.
    atlas.put("/bizHomeHD/homeHDActivity", RouteMeta.build(RouteType.ACTIVITY, HomeHDActivity.class, "/bizhomehd/homehdactivity", "bizhomehd", null, -1, -2147483648));
  }
}
