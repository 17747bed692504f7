package unnamed;

/** Adds coins to the shown counter, with or without the counting animation and the server call. */
public interface PointAdder {
    void addPoints(int count, int comeFromSubject, int steps, boolean animate, boolean callAddPoint);
}
