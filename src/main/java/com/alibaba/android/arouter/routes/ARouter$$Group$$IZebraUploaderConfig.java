/*
 * Puts one provider route, ZebraUploaderConfig, into the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.android.service.zebraUploader.config.ZebraUploaderConfig;

import java.util.Map;

/** The route group that the launch module's root table names for the uploader config. */
public class ARouter$$Group$$IZebraUploaderConfig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/IZebraUploaderConfig/IZebraUploaderConfig" is mixed-case; the stored path and the
    // group "izebrauploaderconfig" are lower-case. Map.put replaces any entry an earlier group
    // wrote under the same key.
    atlas.put("/IZebraUploaderConfig/IZebraUploaderConfig", RouteMeta.build(RouteType.PROVIDER, ZebraUploaderConfig.class, "/izebrauploaderconfig/izebrauploaderconfig", "izebrauploaderconfig", null, -1, -2147483648));
  }
}
