package unnamed;

/**
 * Turns the recorder's amplitudes into the levels a record button animates (AmplitudeManager).
 */
public interface AmplitudeHandler {
}
