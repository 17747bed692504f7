/*
 * Lets callers toggle a loading state, set integer progress and dismiss it.
 */
package unnamed;

public interface LoadingView {
    void setLoading(boolean z);

    void setProgress(int i);

    void dismiss();
}
