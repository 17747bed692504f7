// Stand-in for the subtitle library's timed-text model (subtitleFile, not served): the captions of
// a subtitle file keyed by their start time.
package subtitleFile;

import java.util.TreeMap;

public class TimedTextObject {
    public String title = "";
    public TreeMap<Integer, Caption> captions = new TreeMap<>();

    /**
     * The caption showing at the given time, or null between captions.
     */
    public Caption captionAt(int timeMs) {
        java.util.Map.Entry<Integer, Caption> entry = captions.floorEntry(timeMs);
        if (entry == null) return null;
        Caption caption = entry.getValue();
        return timeMs < caption.end.mseconds ? caption : null;
    }
}
