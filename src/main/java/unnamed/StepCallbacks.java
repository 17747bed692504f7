/*
 * Declares four callbacks, for start, stop, pause and resume, each taking no arguments and
 * returning nothing.
 */
package unnamed;

public interface StepCallbacks {
    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
