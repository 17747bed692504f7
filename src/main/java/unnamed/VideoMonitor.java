package unnamed;

/**
 * A video monitor that reports nothing, for players that no screen watches.
 */
public class VideoMonitor implements com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor {
}
