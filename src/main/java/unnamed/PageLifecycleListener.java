/*
 * Callback contract for three page events: enter, leave and exit.
 */
package unnamed;

public interface PageLifecycleListener {

    void onPageEnter();

    void onPageLeave();

    void onPageExit();
}
