/*
 * Immutable value holding RUM identifiers for an application, its session, the current view and an
 * optional action. Instances start from defaults through the short constructors and change only
 * through copy, which builds a new object and uses a bit mask to choose which fields keep the
 * source's values. equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RumContext {

    @NotNull
    public final String applicationId;

    @NotNull
    public final String sessionId;

    public final boolean sessionActive;
    public final long sessionBeginTime;

    @NotNull
    public final String viewId;

    @NotNull
    public final String viewUrl;

    @NotNull
    public final String viewName;

    @Nullable
    public final String actionId;

    public RumContext() {
        // Mask 255 has bit 1 set, so applicationId becomes the empty string and the null passed
        // here is never used.
        this(null, 255);
    }

    public RumContext(String applicationId, int mask) {
        // Only bit 1 of mask is read: when it is set applicationId is "", otherwise the given
        // value, which fails the not-null check if null. Every other field takes its default:
        // empty strings, an inactive session, begin time 0 and no action.
        this((mask & 1) != 0 ? "" : applicationId, "", false, 0L, "", "", "", null);
    }

    public RumContext(@NotNull String applicationId, @NotNull String sessionId, boolean sessionActive, long sessionBeginTime, @NotNull String viewId, @NotNull String viewUrl, @NotNull String viewName, @Nullable String actionId) {
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(viewUrl, "viewUrl");
        Intrinsics.checkNotNullParameter(viewName, "viewName");
        this.applicationId = applicationId;
        this.sessionId = sessionId;
        this.sessionActive = sessionActive;
        this.sessionBeginTime = sessionBeginTime;
        this.viewId = viewId;
        this.viewUrl = viewUrl;
        this.viewName = viewName;
        this.actionId = actionId;
    }

    /** Copies {@code source}; each bit of {@code mask} keeps the source's value for the matching argument. */
    public static RumContext copy(RumContext source, String sessionId, boolean sessionActive, long sessionBeginTime, String viewId, String viewUrl, String viewName, String actionId, int mask) {
        // applicationId is always taken from the source, so bit 1 has no effect here; bits 2 to
        // 128 map to sessionId through actionId in order. Example: mask 14 (2+4+8) keeps the
        // source's session id, active flag and begin time, and takes the given view id, URL, name
        // and action id.
        String applicationId = source.applicationId;
        if ((mask & 2) != 0) {
            sessionId = source.sessionId;
        }
        if ((mask & 4) != 0) {
            sessionActive = source.sessionActive;
        }
        if ((mask & 8) != 0) {
            sessionBeginTime = source.sessionBeginTime;
        }
        if ((mask & 16) != 0) {
            viewId = source.viewId;
        }
        if ((mask & 32) != 0) {
            viewUrl = source.viewUrl;
        }
        if ((mask & 64) != 0) {
            viewName = source.viewName;
        }
        if ((mask & 128) != 0) {
            actionId = source.actionId;
        }
        source.getClass();
        // A null sessionId or view field passed with its mask bit clear fails these checks.
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(viewUrl, "viewUrl");
        Intrinsics.checkNotNullParameter(viewName, "viewName");
        return new RumContext(applicationId, sessionId, sessionActive, sessionBeginTime, viewId, viewUrl, viewName, actionId);
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RumContext)) {
            return false;
        }
        RumContext rumContext = (RumContext) obj;
        if (!Intrinsics.areEqual(this.applicationId, rumContext.applicationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, rumContext.sessionId)) {
            return false;
        }
        if (this.sessionActive != rumContext.sessionActive) {
            return false;
        }
        if (this.sessionBeginTime != rumContext.sessionBeginTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewId, rumContext.viewId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewUrl, rumContext.viewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewName, rumContext.viewName)) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely, so two null actionIds are equal.
        if (!Intrinsics.areEqual(this.actionId, rumContext.actionId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order through HashUtils.combine with multiplier 31. The
        // boolean counts as 1 or 0 and a null actionId as 0, matching equals.
        int sessionHash = HashUtils.combine(this.applicationId.hashCode() * 31, 31, this.sessionId);
        boolean active = this.sessionActive;
        int activeHash = 0;
        if (active) {
            activeHash = 1;
        }
        int viewHash = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(this.sessionBeginTime, (sessionHash + activeHash) * 31, 31), 31, this.viewId), 31, this.viewUrl), 31, this.viewName);
        String actionId = this.actionId;
        if (actionId == null) {
            return viewHash + 0;
        }
        return viewHash + actionId.hashCode();
    }

    @NotNull
    public final String toString() {
        // Lists all fields in declaration order in Kotlin data-class style; a missing actionId
        // prints as null.
        StringBuilder builder = new StringBuilder("RumContext(applicationId=");
        builder.append(this.applicationId);
        builder.append(", sessionId=");
        builder.append(this.sessionId);
        builder.append(", sessionActive=");
        builder.append(this.sessionActive);
        builder.append(", sessionBeginTime=");
        builder.append(this.sessionBeginTime);
        builder.append(", viewId=");
        builder.append(this.viewId);
        builder.append(", viewUrl=");
        builder.append(this.viewUrl);
        builder.append(", viewName=");
        builder.append(this.viewName);
        builder.append(", actionId=");
        return builder.append(this.actionId).append(')').toString();
    }
}
