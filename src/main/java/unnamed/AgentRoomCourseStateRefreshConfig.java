/*
 * Value holder for a course-state refresh. It bundles a supplier of web widget keys, a sender of
 * widget events that takes an integer and a JSON payload and returns a Boolean, a failure handler,
 * and a fixed timeout. Equality, hashing and the text form each use all four fields. The callbacks
 * are compared through their own equals and hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.android.ai.oral.data.AiOralWidgetKey;
import com.zebra.android.ai.oral.presenter.AgentRoomCourseStateRefreshFailure;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

@StabilityInferred(parameters = 1)
public final class AgentRoomCourseStateRefreshConfig {
    /**
     * Always 15000 milliseconds, because the constructor sets it and no constructor accepts it as
     * an argument.
     */
    public final long timeoutMs;
    @NotNull
    public final Function0<List<AiOralWidgetKey>> webWidgetKeysProvider;
    @NotNull
    public final Function2<Integer, JSONObject, Boolean> sendWidgetEvent;
    @NotNull
    public final Function1<AgentRoomCourseStateRefreshFailure, Unit> onFailure;

    /**
     * The argument order differs from the field order: the second argument is the failure handler
     * and the third is the event sender.
     */
    public AgentRoomCourseStateRefreshConfig(Function0 function0, Function1 function1, Function2 function2) {
        this.webWidgetKeysProvider = function0;
        this.sendWidgetEvent = function2;
        this.onFailure = function1;
        this.timeoutMs = 15000L;
    }

    public AgentRoomCourseStateRefreshConfig() {
        // Throws a NullPointerException, so no instance can be built through this constructor.
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentRoomCourseStateRefreshConfig)) {
            return false;
        }
        AgentRoomCourseStateRefreshConfig agentRoomCourseStateRefreshConfig = (AgentRoomCourseStateRefreshConfig) obj;
        // Returns false as soon as one field differs; the three callbacks are compared first and
        // the timeout last.
        if (!Intrinsics.areEqual(this.webWidgetKeysProvider, agentRoomCourseStateRefreshConfig.webWidgetKeysProvider) || !Intrinsics.areEqual(this.sendWidgetEvent, agentRoomCourseStateRefreshConfig.sendWidgetEvent) || !Intrinsics.areEqual(this.onFailure, agentRoomCourseStateRefreshConfig.onFailure) || this.timeoutMs != agentRoomCourseStateRefreshConfig.timeoutMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiplier 31 in declaration order, so configs that are equal
        // under equals get the same hash.
        return Long.hashCode(this.timeoutMs) + ((this.onFailure.hashCode() + ((this.sendWidgetEvent.hashCode() + (this.webWidgetKeysProvider.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("AgentRoomCourseStateRefreshConfig(webWidgetKeysProvider=");
        sb.append(this.webWidgetKeysProvider);
        sb.append(", sendWidgetEvent=");
        sb.append(this.sendWidgetEvent);
        sb.append(", onFailure=");
        sb.append(this.onFailure);
        sb.append(", timeoutMs=");
        return LogFormatter.format(sb, this.timeoutMs, ')');
    }
}
