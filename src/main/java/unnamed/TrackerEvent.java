/*
 * Bundles device, app, user, environment, network and event detail into one event, captured at
 * construction, and renders them through a multi-line toString.
 */
package unnamed;

public final class TrackerEvent {

    public final FrogProtoDeviceInfo trackerEventDevice = FrogProtoDeviceInfo.INSTANCE;
    public final AppInfo trackerEventApp = AppInfo.INSTANCE;
    /**
     * Field initialisers run before the constructor body, so device, app and user are read just
     * before the network is read.
     */
    public final UserInfo trackerEventUser = UserInfo.current();
    public final EnvInfo trackerEventEnv;
    public final NetworkInfo network;
    public final EventDetail trackerEventDetail;

    public TrackerEvent(EventDetail detail, EnvInfo env) {
        trackerEventEnv = env;
        network = NetworkInfo.current();
        trackerEventDetail = detail;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TrackerEvent{");
        builder.append("\n  trackerEventDevice=").append(trackerEventDevice).append(", ");
        builder.append("\n  trackerEventApp=").append(trackerEventApp).append(", ");
        builder.append("\n  trackerEventUser=").append(trackerEventUser).append(", ");
        builder.append("\n  trackerEventEnv=").append(trackerEventEnv).append(", ");
        // Each part goes on its own indented line; the network field is labelled
        // trackerEventNetwork.
        builder.append("\n  trackerEventNetwork=").append(network).append(", ");
        builder.append("\n  trackerEventDetail=").append(trackerEventDetail);
        builder.append("\n}");
        return builder.toString();
    }
}
