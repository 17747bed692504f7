// Stand-in for the subtitle library's caption (subtitleFile, not served): its text and when it
// shows.
package subtitleFile;

public class Caption {
    public Time start;
    public Time end;
    public String content = "";

    public Caption(Time start, Time end, String content) {
        this.start = start;
        this.end = end;
        this.content = content;
    }
}
