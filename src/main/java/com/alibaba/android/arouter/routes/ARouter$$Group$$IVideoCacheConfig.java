/*
 * Fills the route map for this group with one provider entry pointing
 * /IVideoCacheConfig/IVideoCacheConfig at VideoCacheConfig.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.VideoCacheConfig;

import java.util.Map;

public class ARouter$$Group$$IVideoCacheConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Example: the key /IVideoCacheConfig/IVideoCacheConfig is stored with path
    // /ivideocacheconfig/ivideocacheconfig and group ivideocacheconfig.
    atlas.put("/IVideoCacheConfig/IVideoCacheConfig", RouteMeta.build(RouteType.PROVIDER, VideoCacheConfig.class, "/ivideocacheconfig/ivideocacheconfig", "ivideocacheconfig", null, -1, -2147483648));
  }
}
