package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.aioral.hd.activity.HDHomeSaleActivity;
import com.vallenix.android.aioral.hd.activity.MiscActivity;
import com.vallenix.android.aioral.hd.activity.TopicConversationListActivity;

import java.util.Map;

/**
 * The routes of group bizHomeHD (ARouter$$Group$$bizHomeHD) whose classes are in the build, for as
 * long as that table waits for the rest; delete this once it is in the build.
 */
public class ARouter$$Group$$bizHomeHDInBuild implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bizHomeHD/LessonSaleActivity", RouteMeta.build(RouteType.ACTIVITY, HDHomeSaleActivity.class, "/bizhomehd/lessonsaleactivity", "bizhomehd", null, -1, -2147483648));
    atlas.put("/bizHomeHD/MiscActivity", RouteMeta.build(RouteType.ACTIVITY, MiscActivity.class, "/bizhomehd/miscactivity", "bizhomehd", null, -1, -2147483648));
    atlas.put("/bizHomeHD/ExpandActivity", RouteMeta.build(RouteType.ACTIVITY, TopicConversationListActivity.class, "/bizhomehd/expandactivity", "bizhomehd", null, -1, -2147483648));
  }
}
