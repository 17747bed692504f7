/*
 * Puts the "mqtt" group's one route, a provider backed by MqttServiceImpl, into the caller's
 * atlas; ARouter$$Root$$mqtt maps "mqtt" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zebra.service.mqtt.MqttServiceImpl;

import java.util.Map;

/**
 * The mqtt group: the MQTT service.
 */
public class ARouter$$Group$$mqtt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path and class match the entry that ARouter$$Providers$$mqtt files under the
    // MqttService interface name.
    atlas.put("/mqtt/MqttService", RouteMeta.build(RouteType.PROVIDER, MqttServiceImpl.class, "/mqtt/MqttService", "mqtt", null, -1, -2147483648));
  }
}
