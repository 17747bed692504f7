/*
 * Registers PhonePadPathReplaceServiceImpl under the PathReplaceService interface name of ARouter
 * itself.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.arouter.replace.PhonePadPathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$device implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Because the key is the library's own PathReplaceService name, this provider is found when
    // ARouter asks for its path replacement service; the path has three segments, and the group is
    // the first one, "device".
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PhonePadPathReplaceServiceImpl.class, "/device/PathReplaceService/phonePadSegment", "device", null, -1, -2147483648));
  }
}
