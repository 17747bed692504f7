/*
 * Maps the group "NetDiagnose" to its group class, matching the first segment of
 * "/NetDiagnose/NetDiagnoseReport".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The network diagnosis module's route groups. */
public class ARouter$$Root$$netDiagnose implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key is case sensitive and has to keep the capital letters of the path segment.
    routes.put("NetDiagnose", ARouter$$Group$$NetDiagnose.class);
  }
}
