/*
 * A Runnable that passes its stored page data to the presenter's static dispatchPageData when run;
 * the attempt count travels with it and is read through getAttempt, never by run itself.
 */
package unnamed;

import com.vallenix.zebra.live.conan.PageData;
import com.vallenix.zebra.live.module.keynote.mvp.KeynotePresenter;

/**
 * Shows a page again once its courseware is back on disk.
 */
public final class PageLoadCallback implements Runnable {
    private final int attempt;
    private final KeynotePresenter presenter;
    private final PageData pageData;

    public PageLoadCallback(int attempt, KeynotePresenter presenter, PageData pageData) {
        this.attempt = attempt;
        this.presenter = presenter;
        this.pageData = pageData;
    }

    public int getAttempt() {
        return attempt;
    }

    @Override
    public void run() {
        KeynotePresenter.dispatchPageData(presenter, pageData);
    }
}
