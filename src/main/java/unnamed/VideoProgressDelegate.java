package unnamed;

/**
 * The video whose playback the video-control recognizer steers by voice.
 */
public interface VideoProgressDelegate {
}
