/*
 * Adds a single provider route, /IStorageConfig/IStorageConfig to StorageConfig, to the map passed
 * in for this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.module.config.StorageConfig;

import java.util.Map;

public class ARouter$$Group$$IStorageConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map passed in is written to, not cleared, so earlier entries under other keys stay.
    atlas.put("/IStorageConfig/IStorageConfig", RouteMeta.build(RouteType.PROVIDER, StorageConfig.class, "/istorageconfig/istorageconfig", "istorageconfig", null, -1, -2147483648));
  }
}
