package unnamed

/**
 * Handles the MQTT messages of one business type and action (registered under
 * "/mqtt/bizType/{bizType}/action/{action}").
 */
interface MqttMessageProcessor {
    suspend fun process(payload: String, topic: String)
}
