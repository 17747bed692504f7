/*
 * Maps the group "mqtt" to ARouter$$Group$$mqtt, which holds the route "/mqtt/MqttService".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The MQTT service's group.
 */
public class ARouter$$Root$$mqtt implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only the class is stored; the route is added when that class's loadInto runs.
    routes.put("mqtt", ARouter$$Group$$mqtt.class);
  }
}
