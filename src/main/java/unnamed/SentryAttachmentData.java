/*
 * Describes one Sentry event attachment in one of three forms, chosen by constructor: raw bytes, a
 * view-hierarchy object or a screenshot object. Each constructor sets exactly one payload field,
 * nulls the other two, and fixes filename, content type and attachment type to match that form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SentryAttachmentData {
    @NotNull
    public final String filename;
    @Nullable
    public final String contentType;
    @Nullable
    public final String attachmentType;
    @Nullable
    public final byte[] data;
    @Nullable
    public final io.sentry.protocol.b0 viewHierarchy;
    @Nullable
    public final io.sentry.android.core.a1 screenshot;

    /**
     * Raw bytes are always labelled as a plain-text thread dump, whatever they hold.
     */
    public SentryAttachmentData(@NotNull byte[] data) {
        this.data = data;
        this.viewHierarchy = null;
        this.screenshot = null;
        this.filename = "thread-dump.txt";
        this.contentType = "text/plain";
        this.attachmentType = "event.attachment";
    }

    /**
     * The only form with its own attachment type, event.view_hierarchy, sent as JSON.
     */
    public SentryAttachmentData(@NotNull io.sentry.protocol.b0 viewHierarchy) {
        this.data = null;
        this.viewHierarchy = viewHierarchy;
        this.screenshot = null;
        this.filename = "view-hierarchy.json";
        this.contentType = "application/json";
        this.attachmentType = "event.view_hierarchy";
    }

    /**
     * Shares event.attachment with the byte form. It differs from that form in payload field,
     * filename and PNG content type.
     */
    public SentryAttachmentData(@NotNull io.sentry.android.core.a1 screenshot) {
        this.data = null;
        this.viewHierarchy = null;
        this.screenshot = screenshot;
        this.filename = "screenshot.png";
        this.contentType = "image/png";
        this.attachmentType = "event.attachment";
    }
}
