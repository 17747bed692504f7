/*
 * Contract for a controller that can send a string and be stopped.
 */
package unnamed;

public interface PlaybackController {
    void send(String str);

    void stop();
}
