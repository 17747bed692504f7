package com.zebra.localserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of push and the MQTT link. Push arrival and click reports (form posts) are kept in
 * "push.reports" (the path and fields of each). The MQTT link stands in for the broker: the messages
 * published to the app ({@link #publishMqtt}) are kept in "mqtt.messages" and handed out after the
 * id the app last saw; the app's reports of the messages it received are kept in "mqtt.reports".
 */
public final class SharePayPushArea implements LocalApiServer.Area {

    @Override
    public void register(LocalApiServer server) {
        LocalApiServer.Handler pushReport = request -> {
            Map<String, String> report = new LinkedHashMap<>(request.form());
            report.put("path", request.path);
            MonitorArea.<Map<String, String>>list(server, "push.reports").add(report);
            return LocalApiServer.Response.result(null);
        };
        server.on("POST", "/vallenix-notify-push/android/push/analysis/arrive", pushReport);
        server.on("POST", "/vallenix-notify-push/android/push/analysis/click", pushReport);

        server.on("GET", "/conan-mqtt/android/messages", request -> {
            long since = Long.parseLong(request.query.getOrDefault("since", "0"));
            List<JsonObject> messages = MonitorArea.list(server, "mqtt.messages");
            synchronized (messages) {
                return LocalApiServer.Response.result(messages.stream().filter(m -> m.get("id").getAsLong() > since).toArray());
            }
        });
        server.on("POST", "/conan-mqtt/android/message/arrived", request -> {
            MonitorArea.list(server, "mqtt.reports").add(request.json());
            return LocalApiServer.Response.result(null);
        });
    }

    /** Publishes an MQTT message to the app: the link hands it out at its next poll. */
    public static void publishMqtt(LocalApiServer server, String topic, String payload) {
        List<JsonObject> messages = MonitorArea.list(server, "mqtt.messages");
        synchronized (messages) {
            JsonObject message = new JsonObject();
            message.addProperty("id", messages.size() + 1);
            message.addProperty("topic", topic);
            message.addProperty("payload", payload);
            messages.add(message);
        }
    }
}
