/*
 * Maps the MqttService interface name to MqttServiceImpl in the caller's providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zebra.service.mqtt.MqttServiceImpl;

import java.util.Map;

/**
 * The MQTT service, under the name of the interface it serves.
 */
public class ARouter$$Providers$$mqtt implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and class equal the "/mqtt/MqttService" route in ARouter$$Group$$mqtt, so both ways of
    // looking up the provider lead to the same class.
    providers.put("com.zebra.service.mqtt.MqttService", RouteMeta.build(RouteType.PROVIDER, MqttServiceImpl.class, "/mqtt/MqttService", "mqtt", null, -1, -2147483648));
  }
}
