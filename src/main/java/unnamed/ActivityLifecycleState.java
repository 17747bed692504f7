/*
 * Records lifecycle callbacks as public flags that other code can poll; paused and stopped flip
 * back on resume and start, while cleared and destroyed, once set, are never reset here.
 */
package unnamed;

public final class ActivityLifecycleState extends AttachedActivityHelper {
    public boolean isCleared;
    public boolean isPaused;
    public boolean isStopped;
    public boolean isDestroyed;

    @Override
    public void markCleared() {
        this.isCleared = true;
    }

    @Override
    public void onDestroy() {
        this.isDestroyed = true;
    }

    @Override
    public void onPause() {
        this.isPaused = true;
    }

    @Override
    public void onResume() {
        this.isPaused = false;
    }

    @Override
    public void onStart() {
        this.isStopped = false;
    }

    @Override
    public void onStop() {
        this.isStopped = true;
    }
}
