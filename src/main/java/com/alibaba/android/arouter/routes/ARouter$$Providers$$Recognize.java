/*
 * Maps the RecognizeService interface name to a provider RouteMeta, so a caller that looks up a
 * provider by interface name gets RecognizeServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.recognize.RecognizeServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$Recognize implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is a plain string that has to equal the interface's fully qualified name; renaming
    // or moving the interface without changing this string breaks the lookup.
    providers.put("com.zebra.service.recognize.RecognizeService", RouteMeta.build(RouteType.PROVIDER, RecognizeServiceImpl.class, "/Recognize/RecognizeService", "Recognize", null, -1, -2147483648));
  }
}
