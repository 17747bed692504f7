/*
 * Drives the enter-room flow from handler messages: status messages become lines in the flow view,
 * and readiness messages set bits in flag until every bit required by conditions is present.
 * Status lines are buffered in msgList until the first resume that finds the room online and the
 * list non-empty. After that msgList is null, and new lines go straight to the view. When the room
 * becomes ready, the flow view is dismissed, an EnterRoomEvent is posted and the tracker is told;
 * then analytics or a replay-watched request follow, depending on isLive. Subclasses choose the
 * required bits, set up the view on attach and report whether the room is live.
 */
package com.vallenix.zebra.live.module.enterroomflow;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.common.util.LogUtils;
import com.vallenix.zebra.live.module.eventbus.EnterRoomEvent;
import com.vallenix.zebra.live.monitor.LiveTracker;
import com.vallenix.zebra.live.network.api.CommonReplayApi;
import com.vallenix.zebra.live.room.EnterRoomStep;
import com.vallenix.zebra.live.util.FrogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public abstract class EnterRoomFlowPresenter extends BaseP<EnterRoomFlowContract.IView>
        implements EnterRoomFlowContract.IPresenter {

    /**
     * Delay before buffered status lines are replayed after a resume.
     */
    private static final int ADD_MSG_DELAY_IN_MS = 400;
    /**
     * Single-bit readiness flags. A readiness message carries one or more of them in arg1, and
     * conditions is the mask of those that must all be seen.
     */
    public static final int FLAG_PDF_DOWNLOAD = 1;
    public static final int FLAG_ENGINE_CONNECTED = 1 << 1;
    public static final int FLAG_CONFIG_READY = 1 << 2;

    /**
     * While non-null, status lines are buffered here. onResume sets it to null once the lines are
     * flushed, after which lines are added to the view directly.
     */
    private List<String> msgList = new ArrayList<>();
    /**
     * Once true, further status and readiness messages are ignored, even after resetFlag.
     */
    private boolean roomEntered = false;
    private int flag = 0;
    /**
     * Initialized by calling the subclass override while the base class is still being
     * constructed, so an override must not rely on subclass fields; both subclasses return
     * constants.
     */
    private int conditions = defaultConditions();

    @Override
    public void attach(@NonNull EnterRoomFlowContract.IView contractView) {
        super.attach(contractView);
        // Subclass view setup runs right after the view is attached, so getV is available to it.
        setupView();
    }

    public void init() {
    }

    /**
     * Replaces the required mask. It takes effect at the next readiness message, because allReady
     * is only checked there.
     */
    public void setConditions(int conditions) {
        this.conditions = conditions;
    }

    /**
     * Clears the collected bits but leaves roomEntered as it is.
     */
    public void resetFlag() {
        this.flag = 0;
    }

    abstract int defaultConditions();

    private void logEnterRoomStatus(Message msg) {
        if (roomEntered) {
            return;
        }
        if (msg != null) {
            // msg.obj must be an EnterRoomStep. A positive arg1 selects its done text; otherwise
            // its start text is used.
            EnterRoomStep step = (EnterRoomStep) msg.obj;
            String statusStr;
            if (msg.arg1 > 0) {
                statusStr = step.getDoneMsg();
            } else {
                statusStr = step.getStartMsg();
            }

            if (msgList == null) {
                getV().addFlowViewFromMsg(statusStr);
            } else {
                msgList.add(statusStr);
            }
        }
    }

    private void clearEnterRoomFlowMsg() {
    }

    private void dismissEnterRoomFlowView() {
        getV().dismissEnterRoomFlowView();
    }

    private boolean allReady() {
        // True when every bit in conditions is set in flag. A bit set in flag but absent from
        // conditions is ignored. For example, conditions 0b011 with flag 0b111 is ready.
        return (flag & conditions) == conditions;
    }

    private void enterLiveRoom(Message msg) {
        if (roomEntered) {
            return;
        }

        // Bits are added only when none of arg1's bits are set yet, and in that case XOR sets
        // them. Example: flag 0b001 with arg1 0b010 gives 0b011, while a repeated arg1 of 0b010
        // leaves flag unchanged.
        if ((flag & msg.arg1) == 0) {
            flag = flag ^ msg.arg1;
        }
        if (allReady()) {
            dismissEnterRoomFlowView();

            // From here on, enterLiveRoom and logEnterRoomStatus return at once, so this block
            // runs at most once.
            roomEntered = true;
            EventBus.getDefault().post(new EnterRoomEvent());
            LiveTracker.INSTANCE.onRoomEnter();

            // 首次成功进入教室才发。
            int episodeId = getRoomInterface().getRoomBundle().getEpisodeId();
            if (isLive()) {
                // Oral live rooms stop here: the event and the tracker call above have already
                // happened, but no analytics event is sent.
                if (getRoomInterface().getRoomBundle().isOral()) {
                    return;
                }
                String source = getRoomInterface().getRoomBundle().getBundle().getString("frog_source", "");
                FrogUtils.sendFrog("/event/MathParentClassTime/enter", episodeId, 0L, source);
            } else {
                if (!getRoomInterface().getRoomBundle().isOral()) {
                    FrogUtils.sendFrog("/event/MathParentClassPlaybackTime/enter", episodeId, 0L);
                }
                // Every replay entry, oral or not, reports the episode as watched. The request is
                // asynchronous, and a failure is only logged.
                new CommonReplayApi().postReplayWatched(episodeId).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody body = response.body();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                    }
                });
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Routes by what: 5 goes to status logging, 3 to readiness, 34 to progress and 2 to
        // clearEnterRoomFlowMsg. Other values are ignored.
        switch (msg.what) {
            case 5: {
                logEnterRoomStatus(msg);
                break;
            }
            case 3: {
                enterLiveRoom(msg);
                break;
            }
            case 34:
                // Builds the progress from arg1 and a Double in obj. The update is dropped when no
                // view is attached.
                EnterRoomFlowContract.Progress progress = new EnterRoomFlowContract.Progress(msg.arg1, (Double) msg.obj);
                if (getV() != null) {
                    getV().onProgress(progress);
                }
                break;
            case 2: {
                clearEnterRoomFlowMsg();
                break;
            }
        }
    }

    @Override
    public Class<EnterRoomFlowContract.IView> getViewClass() {
        return EnterRoomFlowContract.IView.class;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // new Handler() posts to the looper of the thread that calls onResume, and each resume
        // schedules its own flush.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An offline room or an empty list leaves msgList buffering, so a later resume
                // tries again.
                if (msgList != null && !msgList.isEmpty() && !isOffline()) {
                    for (String msg : msgList) {
                        getV().addFlowViewFromMsg(msg);
                    }
                    msgList = null;
                }
            }
        }, ADD_MSG_DELAY_IN_MS);
    }

    public boolean isRoomEntered() {
        return roomEntered;
    }

    public boolean isOffline() {
        return getRoomInterface().getRoomBundle().isOffline();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        // Detaches first, then empties the list. msgList stays non-null, so any later status lines
        // are buffered rather than sent to a view.
        detach();
        if (msgList != null) {
            msgList.clear();
        }
    }

    public abstract void setupView();

    /**
     * Chooses between live analytics and replay analytics plus the replay-watched request once the
     * room is entered.
     */
    public abstract boolean isLive();
}
