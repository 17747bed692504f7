/*
 * Registers GalleryServiceImpl as a provider in the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallenix.android.zebraenglish.image.service.GalleryServiceImpl;

import java.util.Map;

/**
 * The transfer part's galleryService group: the gallery service.
 */
public class ARouter$$Group$$galleryService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the stored path and the group keep the same mixed case:
    // "/galleryService/galleryService" and "galleryService". The arguments null, -1 and
    // Integer.MIN_VALUE go into the RouteMeta unchanged.
    atlas.put("/galleryService/galleryService", RouteMeta.build(RouteType.PROVIDER, GalleryServiceImpl.class, "/galleryService/galleryService", "galleryService", null, -1, -2147483648));
  }
}
