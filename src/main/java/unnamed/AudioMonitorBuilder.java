package unnamed;

/**
 * Builds a monitor for one audio recording or playback.
 */
public interface AudioMonitorBuilder {
}
