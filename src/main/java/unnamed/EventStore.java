package unnamed;

/** Keeps the old Frog client's records until they are uploaded. */
public interface EventStore {
    void saveEvent(JsonPayloadFactory event);

    void flushPending();
}
