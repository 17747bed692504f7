package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.android.ai.oral.AiOralError;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AiOralErrors {
    @NotNull
    public static final AiOralError SUB_ERROR_0;
    @NotNull
    public static final AiOralError SUB_ERROR_2001;
    @NotNull
    public static final AiOralError SUB_ERROR_2002;

    /** A room's initialisation errors: its config not fetched, the client below the room's version. */
    @NotNull
    public static final AiOralError fetchRoomConfig = new AiOralError("roomConfig");
    @NotNull
    public static final AiOralError clientVersionLow = new AiOralError("clientVersionLow");

    /** The class web app reported an error of its own page (onWebViewError). */
    public static final AiOralError WEBAPP_ERROR = new AiOralError("webappError");

    /** The live room's video: an instruction to load or play without a url, a video that failed to load. */
    @NotNull
    public static final AiOralError VideoUrlInvalid = new AiOralError("videoUrlInvalid");
    @NotNull
    public static final AiOralError VideoLoadFailed = new AiOralError("videoLoadFailed");

    /** The in-class recognizer's errors (code "94" and one sub-code each). */
    @NotNull
    public static final AiOralError connectionFailed = new AiOralError("94").subError(1);
    @NotNull
    public static final AiOralError connectionInterrupted = new AiOralError("94").subError(2);
    @NotNull
    public static final AiOralError timeoutNoResult = new AiOralError("94").subError(3);
    @NotNull
    public static final AiOralError remoteClosedWs = new AiOralError("94").subError(4);
    @NotNull
    public static final AiOralError presentationRecognizeErrorSubmitType4 = new AiOralError("94").subError(5);
    @NotNull
    public static final AiOralError presentationWaitSubmitType5Timeout = new AiOralError("94").subError(6);

    static {
        // All three share parent code "93" and differ only in sub-error. Changing the parent
        // changes all three.
        AiOralError aiOralError = new AiOralError("93");
        SUB_ERROR_0 = aiOralError.subError("0");
        SUB_ERROR_2001 = aiOralError.subError("2001");
        SUB_ERROR_2002 = aiOralError.subError("2002");
    }
}
