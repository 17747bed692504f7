// Stand-in for the subtitle library's time (subtitleFile, not served): milliseconds from the start.
package subtitleFile;

public class Time {
    public int mseconds;

    public Time(int mseconds) {
        this.mseconds = mseconds;
    }
}
