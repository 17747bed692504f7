/*
 * Maps the group "galleryService" to its group class, which is not built until instantiated.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The transfer part's gallery group.
 */
public class ARouter$$Root$$galleryService implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key has to equal the first path segment of "/galleryService/galleryService".
    routes.put("galleryService", ARouter$$Group$$galleryService.class);
  }
}
