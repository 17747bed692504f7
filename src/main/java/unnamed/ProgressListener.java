/*
 * Receives a float progress value, a finish signal and an int memory-trim request.
 */
package unnamed;

public interface ProgressListener
{
    void onFinish();
    
    void onProgress(final float p0);
    
    void trimMemory(final int p0);
}
