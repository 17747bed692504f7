/*
 * Maps the GalleryService interface name to GalleryServiceImpl, so a lookup by interface finds the
 * provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.vallenix.android.zebraenglish.image.service.GalleryServiceImpl;

import java.util.Map;

/**
 * The transfer part's gallery service, under the name of the interface it serves.
 */
public class ARouter$$Providers$$galleryService implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key's package differs from the implementation's package, so the key has to be kept in
    // step with the interface's own name; the group "galleryService" matches
    // ARouter$$Root$$galleryService.
    providers.put("com.zebra.biz.gallery.GalleryService", RouteMeta.build(RouteType.PROVIDER, GalleryServiceImpl.class, "/galleryService/galleryService", "galleryService", null, -1, -2147483648));
  }
}
