package unnamed;

/**
 * The MQTT store: the remote-logout flag is written and read through this pair of methods.
 */
public interface MqttLogoutFlagStore {

    void setLogoutFlag(boolean flag);

    boolean hasLogoutFlag();

    void reset(boolean logoutFlag);
}
