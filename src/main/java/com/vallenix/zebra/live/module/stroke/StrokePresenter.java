/*
 * Keeps a cache of strokes per page, filled from incoming user data, and replays it onto the
 * stroke view when a page is shown. onUserData dispatches on numeric type codes. Single strokes
 * are appended to a page's list, a full stroke set replaces the page's entry, and page-state or
 * room-info messages unwrap their nested data and recurse. A visibility flag, set by
 * setShouldShowCurrentStroke, by an EventBus event or by applyPageStrokes, decides whether new
 * strokes are also drawn. The cache fills either way. attach registers with EventBus, so events
 * arrive only between attach and detach.
 */
package com.vallenix.zebra.live.module.stroke;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.conan.BaseRoom;
import com.vallenix.zebra.live.conan.PageData;
import com.vallenix.zebra.live.data.PageType;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.RealTimeStroke;
import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader;
import com.vallenix.zebra.live.engine.conan.Stroke;
import com.vallenix.zebra.live.engine.conan.StrokeInfo;
import com.vallenix.zebra.live.engine.conan.large.RoomInfo;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;
import com.vallenix.zebra.live.service.RoomServiceProvider;
import com.vallenix.zebra.live.service.impl.StrokeService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@RoomServiceProvider(StrokeService.class)
public abstract class StrokePresenter extends BaseP<StrokeContract.IView>
        implements StrokeContract.IPresenter, CornerStoneContract.IUserDataHandler, StrokeService {

    /**
     * Composer size for normal pages. Pronunciation pages below keep the same 789 height but are
     * wider, at 1661.
     */
    protected static final int SCALE_WIDTH = 1052;
    protected static final int SCALE_HEIGHT = 789;

    protected static final int SCALE_WIDTH_PRONUNCIATION = 1661;
    protected static final int SCALE_HEIGHT_PRONUNCIATION = 789;

    /**
     * Maps a page id to that page's strokes in arrival order. An entry is created on the first
     * stroke for the page, and setStrokeInfoToCache can replace it whole.
     */
    private SparseArray<List<Stroke>> pageStrokeInfoCache = new SparseArray<>();

    /**
     * When false, strokes are still cached but not drawn, so they appear on the next replay.
     */
    private boolean shouldShowCurrentStroke = true;

    @Override
    public void attach(@NonNull StrokeContract.IView v) {
        super.attach(v);
        EventBus.getDefault().register(this);
    }

    private List<Stroke> getStrokeInfoFromCache(int cachePageId) {
        return pageStrokeInfoCache.get(cachePageId);
    }

    private boolean shouldShowCurrentStroke() {
        return shouldShowCurrentStroke;
    }

    /**
     * Creates the list on first use. For example, two strokes for page 5 land in one list in the
     * order they arrived.
     */
    public void appendStrokeToCache(Stroke stroke) {
        int cachePageId = stroke.getCurrentPageId();
        List<Stroke> strokes = pageStrokeInfoCache.get(cachePageId);
        if (strokes == null) {
            strokes = new ArrayList<>();
            pageStrokeInfoCache.put(cachePageId, strokes);
        }
        strokes.add(stroke);
    }

    @Override
    public void applyPageStrokes(int cachePageId) {
        // Replaying a page always turns drawing back on, even if it was off before.
        shouldShowCurrentStroke = true;
        clearStrokes();
        // The composer size follows the room's current page, which may differ from cachePageId. A
        // null current page falls back to the normal size.
        PageData page = ((BaseRoom) getRoomInterface().
                getRoom()).getCurrentPage();

        if (page != null && page.page.type == PageType.PRONUNCIATION.toInt()) {
            setComposerSize(SCALE_WIDTH_PRONUNCIATION, SCALE_HEIGHT_PRONUNCIATION);

        } else {
            setComposerSize(SCALE_WIDTH, SCALE_HEIGHT);
        }
        List<Stroke> strokes = getStrokeInfoFromCache(cachePageId);
        // With no cache entry for the page, the view stays empty after the clear above.
        if (strokes != null) {
            for (Stroke stroke : strokes) {
                getV().applyStroke(stroke);
            }
        }
    }

    public void clearStrokeInfoCache() {
        pageStrokeInfoCache.clear();
    }

    public void clearStrokes() {
        getV().clearStrokes();
    }

    @Override
    public void detach() {
        EventBus.getDefault().unregister(this);
        super.detach();
    }

    @Override
    public Class<StrokeContract.IView> getViewClass() {
        return StrokeContract.IView.class;
    }

    /**
     * Showing redraws the strokes cached for the event's page. Hiding clears only the view and
     * keeps the cache, so showing again restores the drawing.
     */
    @Subscribe
    public void onEvent(StrokeContract.StrokeVisibilityEvent event) {
        if (event.isVisible()) {
            setShouldShowCurrentStroke(true);
            applyPageStrokes(event.getStrokePageId());
        } else {
            setShouldShowCurrentStroke(false);
            clearStrokes();
        }
    }

    @Override
    public void onUserData(IUserData userData) {
        if (userData == null) {
            return;
        }
        switch (userData.getType()) {
            // page state
            case 30009: {
                PageState pageState = (PageState) userData;
                if (pageState.getStrokeInfo() != null) {
                    // Recurses on the nested stroke info, which is handled by whichever case its
                    // type matches.
                    onUserData(pageState.getStrokeInfo());
                }
                break;
            }
            // single stroke
            case 30016: {
                Stroke stroke = (Stroke) userData;
                // Cached before the visibility check, so a stroke that arrives while hidden still
                // shows on the next replay.
                appendStrokeToCache(stroke);
                if (shouldShowCurrentStroke()) {
                    getV().applyStroke(stroke);
                }
                break;
            }
            // all strokes of a page
            case 30015: {
                StrokeInfo stroke = (StrokeInfo) userData;
                // Replaces the page's list instead of merging into it.
                setStrokeInfoToCache(stroke);
                if (shouldShowCurrentStroke()) {
                    // Redraws the whole page from the cache just updated, including the clear and
                    // resize in applyPageStrokes.
                    applyPageStrokes(stroke.pageId);
                }
                break;
            }
            // real-time stroke progress
            case 30018: {
                // Real-time stroke data is drawn only while visible. Neither the header nor the
                // progress is cached.
                if (shouldShowCurrentStroke()) {
                    getV().onRealTimeStrokeProgress((RealTimeStroke) userData);
                }
                break;
            }
            // real-time stroke header
            case 30017: {
                if (shouldShowCurrentStroke()) {
                    getV().onRealTimeStrokeBegin((RealTimeStrokeHeader) userData);
                }
                break;
            }
            // room info
            case 40003: {
                RoomInfo roomInfo = (RoomInfo) userData;
                // A null page state ends at the null check at the top of onUserData.
                onUserData(roomInfo.pageState);
                break;
            }
            default:
                break;
        }
    }

    public void setComposerSize(int width, int height) {
        getV().setComposerSize(width, height);
    }

    @Override
    public void setShouldShowCurrentStroke(boolean shouldShowCurrentStroke) {
        this.shouldShowCurrentStroke = shouldShowCurrentStroke;
    }

    public void setStrokeInfoToCache(StrokeInfo strokeInfo) {
        // Stores the StrokeInfo's own list, so later appendStrokeToCache calls for this page add
        // to that same list.
        pageStrokeInfoCache.put(strokeInfo.pageId, strokeInfo.strokes);
    }
}
