/*
 * Abstract presenter that connects the keynote view to the live room. attach registers it on
 * EventBus and fetches PageService; detach reverses both. RoomAction events drive it: code 7 loads
 * the given page, and code 2 reports empty keynote resources to the room. loadPage picks the view
 * call from the page type and, for shown pages, calls PageService.beforeAppShow; afterPageShow
 * then calls afterAppShow and may retry a download. Subclasses supply the tag, the logging
 * decision and the page and user-data hooks, and init must run before onKeynoteLoadDialog because
 * it sets the logger.
 */
package com.vallenix.zebra.live.module.keynote.mvp;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.common.data.course.Episode;
import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.conan.BaseRoom;
import com.vallenix.zebra.live.conan.PageData;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.interfaces.IPage;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.IFrogLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;
import com.vallenix.zebra.live.module.keynote.load.KeynoteLoader;
import com.vallenix.zebra.live.monitor.LiveTracker;
import com.vallenix.zebra.live.room.EnterRoomStep;
import com.vallenix.zebra.live.room.RoomAction;
import com.vallenix.zebra.live.service.impl.PageService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.PageLoadCallback;

public abstract class KeynotePresenter extends BaseP<KeynoteContract.IView> implements KeynoteContract.IPresenter {
    /**
     * getTag is invoked here during superclass construction, before any subclass field initializer
     * has run.
     */
    protected ICLogger debugLog = LiveClogFactory.createBaseLog(getTag());
    protected int episodeId;
    /**
     * Starts true so the first show logs "beginNAKeynote"; it is false between a logged begin and
     * its matching end.
     */
    private boolean isKeynoteAvailable = true;
    private IFrogLogger logger;
    private PageService pageService;
    protected Episode episode;

    public abstract String getTag();

    @Override
    public Class<KeynoteContract.IView> getViewClass(){
        return KeynoteContract.IView.class;
    }

    /**
     * EventBus registration is what lets onEvent receive RoomAction posts. PageService is fetched
     * after super.attach, alongside the view.
     */
    @Override
    public void attach(@NonNull KeynoteContract.IView view){
        super.attach(view);
        EventBus.getDefault().register(this);
        getV().setPresenter(this);
        pageService = getService(PageService.class);
    }

    public void init(@NonNull IFrogLogger logger){
        episodeId = getRoomInterface().getRoomBundle().getEpisodeId();
        episode = getRoomInterface().getRoomBundle().getEpisode();
        this.logger = logger;
    }

    /**
     * Reports the enter-room step as failed, then sends the empty-resources notice.
     */
    private void onKeynoteResourcesEmpty() {
        getRoomInterface().getRoomMessageHandler().sendLogEnterRoomStatusMessage(EnterRoomStep.ENTER_ROOM, false);
        getRoomInterface().getRoomMessageHandler().sendKeynoteResourcesEmpty();
    }

    /**
     * Empty hook for subclasses, called after a PDF-type page has been sent to the view.
     */
    public void onJumpToPDFPage(IPage page, int currentPageId) {

    }

    public void onNonPDFPage(IPage page) {
    }

    public void onUserData(IUserData userData) {
    }


    /**
     * Pairs begin and end events through isKeynoteAvailable, so repeated calls in the same
     * direction log once. For example, show, show, hide logs one begin and one end. Nothing is
     * logged when shouldLogKeynoteEvent is false, and the flag is left unchanged.
     */
    @Override
    public void onKeynoteLoadDialog(boolean show) {
        if (show) {
            if (shouldLogKeynoteEvent()) {
                if (isKeynoteAvailable) {
                    logger.logEvent("beginNAKeynote").extra("episodeId", episodeId);
                    isKeynoteAvailable = false;
                }
            }
        } else {
            if (shouldLogKeynoteEvent()) {
                if (!isKeynoteAvailable) {
                    logger.logEvent("endNAKeynote").extra("episodeId", episodeId);
                    isKeynoteAvailable = true;
                }
            }
        }
    }

    public abstract boolean shouldLogKeynoteEvent();

    /**
     * The aspect is set only for a non-null rect with non-zero height. The new-loader check comes
     * first, so cache is dereferenced only when that loader is enabled. The retry downloads the
     * room's current page and passes isCurrentPage so the loader can compare page ids against it.
     */
    @Override
    public void afterPageShow(String file, int pageId, Rect widthHeightRatio, Bitmap bitmap, String cache) {
        debugLog.i("derived", "afterPageShow", bitmap != null, "file", file, "page", pageId, "rect", widthHeightRatio, "source", cache);
        if (widthHeightRatio != null && widthHeightRatio.height() != 0) {
            getV().setKeynoteAspect(widthHeightRatio.width(), widthHeightRatio.height());
        }
        int currentPageId = ((BaseRoom) getRoomInterface().getRoom()).getCurrentPageId();
        if (pageService != null) {
            pageService.afterAppShow(currentPageId);
        }
        if (KeynoteLoader.getEnableNewLoader() && cache.equals("loaded") && bitmap == null) {
            PageData pageData = ((BaseRoom) getRoomInterface().getRoom()).getCurrentPage();
            if (pageData != null) {
                KeynoteLoader.downloadKeynoteResource(
                    episode,
                    pageData.page,
                    new PageLoadCallback(0, this, pageData),
                    this::isCurrentPage
                );
            }
        }
    }

    /**
     * Nulling pageService makes later afterPageShow or loadPage calls skip their PageService steps
     * through the existing null checks.
     */
    @Override
    public void detach() {
        super.detach();
        pageService = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Action codes other than 7 and 2 are ignored. For code 7 the first data item is cast to
     * IPage.
     */
    @Subscribe
    public void onEvent(RoomAction roomAction) {
        if (roomAction == null) {
            return;
        }
        List<Object> dataList = roomAction.getDataList();
        switch (roomAction.getAction()) {
            case 7:
                IPage page = (IPage) dataList.get(0);
                loadPage(page);
                break;
            case 2:
                onKeynoteResourcesEmpty();
                break;
        }
    }

    /**
     * PDF, AUDIO_PDF and VIDEO_PDF pages get beforeAppShow, an image path from PdfFileHelper,
     * showPDFPage and then the onJumpToPDFPage hook. UNKNOWN pages get beforeAppShow and a blank
     * page. Every other type goes only to onNonPDFPage, with no beforeAppShow.
     */
    private void loadPage(IPage page) {
        debugLog.i("derived", "loadPage", page != null ? page.getId() : -1);
        if (getV() == null || page == null) {
            return;
        }
        LiveTracker.INSTANCE.onKeynotePageChange(page.getId(), page.getPageType().toString());
        switch (page.getPageType()) {
            case PDF:
            case AUDIO_PDF:
            case VIDEO_PDF:
                if (pageService != null) {
                    pageService.beforeAppShow(page.getId());
                }
                String filePath = PdfFileHelper.getPdfImageFilePath(page);
                debugLog.i("derived", "loadPage", "PDF", "pdfImagePath", filePath);
                getV().showPDFPage(filePath, page.getResourceIndex(), this);
                onJumpToPDFPage(page, page.getId());
                break;
            case UNKNOWN:
                if (pageService != null) {
                    pageService.beforeAppShow(page.getId());
                }
                debugLog.i("derived", "loadPage", "BLANK");
                getV().showBlankPage(this);
                break;
            default:
                onNonPDFPage(page);
                break;
        }
    }

    /**
     * The int on the left forces pageId to be unboxed, so the ids are compared by value.
     */
    private Boolean isCurrentPage(Integer pageId) {
        int currentPageId = ((BaseRoom) getRoomInterface().getRoom()).getCurrentPageId();
        return currentPageId == pageId;
    }

    /**
     * Static entry point that lets code holding a presenter reference push PageData through the
     * private loadPage path.
     */
    public static void dispatchPageData(KeynotePresenter keynotePresenter, PageData pageData) {
        keynotePresenter.handlePageData(pageData);
    }

    private void handlePageData(PageData pageData) {
        IPage page = pageData.page;
        loadPage(page);
    }

}
