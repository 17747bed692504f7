/*
 * Maps the group name "bizAiOralApi" to its group class, so routes whose first path segment is
 * "bizAiOralApi" can be found.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The route groups of the AI-oral screens. */
public class ARouter$$Root$$bizAiOralApi implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only a Class is stored, so this group's routes are not built here.
    routes.put("bizAiOralApi", ARouter$$Group$$bizAiOralApi.class);
  }
}
