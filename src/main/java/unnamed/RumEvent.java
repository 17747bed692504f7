/*
 * Models events as nested subclasses of an abstract base whose only contract is getEventTime. Most
 * subclasses keep final fields set once in the constructor and define equals, hashCode and
 * toString over exactly those fields in declaration order, so events with equal fields compare
 * equal and hash alike. Constructors that take no time build a new ProcessStartTime(0) themselves,
 * while StartActionEvent's full constructor and StopViewEvent take the time from the caller.
 * AddErrorEvent and StartResourceEvent print fixed null slots, and kinds without an equals
 * override compare by identity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.cytavel.octopus.android.rum.ActionType;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RumEvent {
    /**
     * Each subclass with a time field returns it here, and where equals is defined the time takes
     * part, so two events built alike but with unequal times differ.
     */
    @NotNull
    public abstract ProcessStartTime getEventTime();

    /**
     * Carries a stack trace string and a thread list next to its time.
     */
    public static final class AddAnrEvent extends RumEvent {
        @NotNull
        public final String stacktrace;
        /**
         * Stored as the caller's own list, so later changes to that list change the equals,
         * hashCode and toString results.
         */
        @NotNull
        public final ArrayList threads;
        @NotNull
        public final ProcessStartTime eventTime;

        /**
         * The time is not a parameter; each new instance gets a fresh ProcessStartTime(0).
         */
        public AddAnrEvent(String stacktrace, ArrayList threads) {
            ProcessStartTime time = new ProcessStartTime(0);
            this.stacktrace = stacktrace;
            this.threads = threads;
            eventTime = time;
        }

        public AddAnrEvent() {
            throw null;
        }

        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return eventTime;
        }

        /**
         * instanceof rejects null and every other event kind; the fields are then compared in
         * order with Kotlin's null-safe areEqual, stopping at the first mismatch.
         */
        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AddAnrEvent)) {
                return false;
            }
            AddAnrEvent other = (AddAnrEvent) o;
            String otherStacktrace = other.stacktrace;
            if (!Intrinsics.areEqual(stacktrace, otherStacktrace)) {
                return false;
            }
            if (!Intrinsics.areEqual(threads, other.threads)) {
                return false;
            }
            if (!Intrinsics.areEqual(eventTime, other.eventTime)) {
                return false;
            }
            return true;
        }

        /**
         * Uses a times-31 chain over the same three fields as equals: with hashes 1, 2 and 3 it
         * gives (1×31+2)×31+3 = 1026.
         */
        @Override
        public final int hashCode() {
            int i1 = stacktrace.hashCode() * 31;
            int i2 = (threads.hashCode() + i1) * 31;
            return eventTime.hashCode() + i2;
        }

        @Override
        @NotNull
        public final String toString() {
            return "AddAnrEvent(stacktrace=" + stacktrace + ", threads=" + threads + ", eventTime=" + eventTime + ")";
        }
    }

    /**
     * Has no fields of its own; its toString prints each named slot as null.
     */
    public static final class AddErrorEvent extends RumEvent {
        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return null;
        }

        /**
         * With no fields, every areEqual call compares null to null, so any two AddErrorEvent
         * objects are equal.
         */
        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AddErrorEvent)) {
                return false;
            }
            ((AddErrorEvent) o).getClass();
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        @NotNull
        public final String toString() {
            return "AddErrorEvent(message=null, source=null, throwable=null, stacktrace=null, attributes=null, type=null, eventTime=null)";
        }
    }

    /**
     * Event that carries only its time: a view and its open action ignore it.
     */
    public static final class NoOpEvent extends RumEvent {
        /**
         * No equals override exists here, so two NoOpEvent objects are equal only when they are
         * the same object.
         */
        @NotNull
        public final ProcessStartTime eventTime = new ProcessStartTime(0);

        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return eventTime;
        }
    }

    /**
     * Carries nothing but its time, which is taken at construction.
     */
    public static final class KeepAliveEvent extends RumEvent {
        @NotNull
        public final ProcessStartTime eventTime;

        public KeepAliveEvent() {
            this(0);
        }

        public KeepAliveEvent(int flags) {
            ProcessStartTime time = new ProcessStartTime(0);
            eventTime = time;
        }

        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return eventTime;
        }

        /**
         * Equality rests on the time alone, which matches hashCode, since that returns the time's
         * hash unchanged.
         */
        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof KeepAliveEvent)) {
                return false;
            }
            KeepAliveEvent other = (KeepAliveEvent) o;
            if (!Intrinsics.areEqual(eventTime, other.eventTime)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return eventTime.hashCode();
        }

        @Override
        @NotNull
        public final String toString() {
            return "KeepAliveEvent(eventTime=" + eventTime + ")";
        }
    }

    /**
     * Carries an action type, name, waitForStop flag and attribute map next to its time.
     */
    public static final class StartActionEvent extends RumEvent {
        @NotNull
        public final ActionType type;
        @NotNull
        public final String name;
        /**
         * Kept as given; it takes part in equals, hashCode and toString.
         */
        public final boolean waitForStop;
        @NotNull
        public final Map<String, Object> attributes;
        @NotNull
        public final ProcessStartTime eventTime;

        /**
         * Each reference is checked before any field is set, so a null argument fails with an
         * error naming the parameter and no half-built object results.
         */
        public StartActionEvent(@NotNull ActionType type, @NotNull String name, boolean waitForStop,
                @NotNull Map<String, ? extends Object> attributes, @NotNull ProcessStartTime eventTime) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(attributes, "attributes");
            Intrinsics.checkNotNullParameter(eventTime, "eventTime");
            this.type = type;
            this.name = name;
            this.waitForStop = waitForStop;
            // An unchecked cast: the caller's map is stored as is, so later changes to it show in
            // equals and hashCode.
            this.attributes = (Map<String, Object>) attributes;
            this.eventTime = eventTime;
        }

        /**
         * Short form for callers with no time; it supplies a fresh ProcessStartTime(0).
         */
        public StartActionEvent(ActionType type, String name, boolean waitForStop, Map attributes) {
            this(type, name, waitForStop, attributes, new ProcessStartTime(0));
        }

        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return eventTime;
        }

        /**
         * type is compared by reference and waitForStop by value; the other fields go through the
         * null-safe areEqual in declaration order.
         */
        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StartActionEvent)) {
                return false;
            }
            StartActionEvent other = (StartActionEvent) o;
            ActionType otherType = other.type;
            if (type != otherType) {
                return false;
            }
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            if (waitForStop != other.waitForStop) {
                return false;
            }
            if (!Intrinsics.areEqual(attributes, other.attributes)) {
                return false;
            }
            if (!Intrinsics.areEqual(eventTime, other.eventTime)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int hash = HashUtils.combine(type.hashCode() * 31, 31, name);
            int flag = waitForStop ? 1 : 0;
            // flag is 0 or 1, so the ternary reduces to flag and true adds 1 before the times-31
            // step. With hash 10, flag 1, attributes hash 2 and time hash 3: (10+1)×31 = 341,
            // (2+341)×31 = 10633, result 10636.
            int i1 = (hash + (flag != 0 ? 1 : flag)) * 31;
            int i2 = (attributes.hashCode() + i1) * 31;
            return eventTime.hashCode() + i2;
        }

        /**
         * Lists the fields in the order equals checks them; the map prints through its own
         * toString.
         */
        @Override
        @NotNull
        public final String toString() {
            return "StartActionEvent(type=" + type + ", name=" + name + ", waitForStop=" + waitForStop
                    + ", attributes=" + attributes + ", eventTime=" + eventTime + ")";
        }
    }

    /**
     * Has no fields. As with AddErrorEvent, equals only compares nulls, so any two instances are
     * equal, and toString prints null slots.
     */
    public static final class StartResourceEvent extends RumEvent {
        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return null;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StartResourceEvent)) {
                return false;
            }
            ((StartResourceEvent) o).getClass();
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        @NotNull
        public final String toString() {
            return "StartResourceEvent(key=null, method=null, url=null, attributes=null, eventTime=null)";
        }
    }

    /**
     * Carries a view id, url, name and attributes; the time is created here rather than passed in.
     */
    public static final class StartViewEvent extends RumEvent {
        @NotNull
        public final String id;
        @NotNull
        public final String url;
        @NotNull
        public final String name;
        @NotNull
        public final Map<String, Object> attributes;
        @NotNull
        public final ProcessStartTime eventTime;

        public StartViewEvent(String id, String url, String name, Map attributes) {
            ProcessStartTime time = new ProcessStartTime(0);
            // All four arguments are checked first; the raw Map is then stored unchecked in the
            // typed field as the caller's own map.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(attributes, "attributes");
            this.id = id;
            this.url = url;
            this.name = name;
            this.attributes = attributes;
            eventTime = time;
        }

        public StartViewEvent() {
            throw null;
        }

        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return eventTime;
        }

        /**
         * Compares id, url, name, attributes and time in that order with null-safe areEqual,
         * returning false at the first mismatch.
         */
        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StartViewEvent)) {
                return false;
            }
            StartViewEvent other = (StartViewEvent) o;
            String otherId = other.id;
            if (!Intrinsics.areEqual(id, otherId)) {
                return false;
            }
            if (!Intrinsics.areEqual(url, other.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(attributes, other.attributes)) {
                return false;
            }
            if (!Intrinsics.areEqual(eventTime, other.eventTime)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Passes id, url and name through HashUtils.combine with 31 as an argument, then folds
            // in attributes and time: with combine result h, attributes hash a and time hash e, it
            // returns (a+h)×31+e.
            int hash = HashUtils.combine(HashUtils.combine(id.hashCode() * 31, 31, url), 31, name);
            int i1 = (attributes.hashCode() + hash) * 31;
            return eventTime.hashCode() + i1;
        }

        @Override
        @NotNull
        public final String toString() {
            return "StartViewEvent(id=" + id + ", url=" + url + ", name=" + name + ", attributes=" + attributes
                    + ", eventTime=" + eventTime + ")";
        }
    }

    /**
     * Same shape as StartActionEvent but without waitForStop, and its time is made here from
     * ProcessStartTime(0).
     */
    public static final class StopActionEvent extends RumEvent {
        @NotNull
        public final ActionType type;
        @NotNull
        public final String name;
        @NotNull
        public final Map<String, Object> attributes;
        @NotNull
        public final ProcessStartTime eventTime;

        public StopActionEvent(ActionType type, String name, Map attributes) {
            ProcessStartTime time = new ProcessStartTime(0);
            // The three arguments are checked before the fields are set; the raw Map then goes
            // into the typed field unchecked.
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(attributes, "attributes");
            this.type = type;
            this.name = name;
            this.attributes = attributes;
            eventTime = time;
        }

        public StopActionEvent() {
            throw null;
        }

        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return eventTime;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StopActionEvent)) {
                return false;
            }
            StopActionEvent other = (StopActionEvent) o;
            ActionType otherType = other.type;
            // type is matched by reference, and the remaining fields by null-safe areEqual.
            if (type != otherType) {
                return false;
            }
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(attributes, other.attributes)) {
                return false;
            }
            if (!Intrinsics.areEqual(eventTime, other.eventTime)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // With combine result 5, attributes hash 1 and time hash 2: (1+5)×31+2 = 188.
            int hash = HashUtils.combine(type.hashCode() * 31, 31, name);
            int i1 = (attributes.hashCode() + hash) * 31;
            return eventTime.hashCode() + i1;
        }

        @Override
        @NotNull
        public final String toString() {
            return "StopActionEvent(type=" + type + ", name=" + name + ", attributes=" + attributes
                    + ", eventTime=" + eventTime + ")";
        }
    }

    /**
     * Has no fields and no equals override, so its instances compare by identity.
     */
    public static final class StopResourceEvent extends RumEvent {
        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return null;
        }
    }

    /**
     * Carries only its time, made fresh in the no-argument constructor.
     */
    public static final class StopSessionEvent extends RumEvent {
        @NotNull
        public final ProcessStartTime eventTime;

        public StopSessionEvent() {
            ProcessStartTime time = new ProcessStartTime(0);
            eventTime = time;
        }

        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return eventTime;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StopSessionEvent)) {
                return false;
            }
            StopSessionEvent other = (StopSessionEvent) o;
            if (!Intrinsics.areEqual(eventTime, other.eventTime)) {
                return false;
            }
            return true;
        }

        /**
         * The time's hash alone, which stays consistent with equals comparing only the time.
         */
        @Override
        public final int hashCode() {
            return eventTime.hashCode();
        }

        @Override
        @NotNull
        public final String toString() {
            return "StopSessionEvent(eventTime=" + eventTime + ")";
        }
    }

    /**
     * Carries a view id and attributes; its only constructor takes the time from the caller.
     */
    public static final class StopViewEvent extends RumEvent {
        @NotNull
        public final String id;
        @NotNull
        public final Map<String, Object> attributes;
        @NotNull
        public final ProcessStartTime eventTime;

        public StopViewEvent(@NotNull String id, @NotNull Map<String, ? extends Object> attributes,
                @NotNull ProcessStartTime eventTime) {
            // All three references are checked before assignment, so a null fails before any field
            // is set.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(attributes, "attributes");
            Intrinsics.checkNotNullParameter(eventTime, "eventTime");
            this.id = id;
            // Unchecked cast; the caller's map is kept as is, not copied.
            this.attributes = (Map<String, Object>) attributes;
            this.eventTime = eventTime;
        }

        @Override
        @NotNull
        public final ProcessStartTime getEventTime() {
            return eventTime;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StopViewEvent)) {
                return false;
            }
            StopViewEvent other = (StopViewEvent) o;
            String otherId = other.id;
            if (!Intrinsics.areEqual(id, otherId)) {
                return false;
            }
            if (!Intrinsics.areEqual(attributes, other.attributes)) {
                return false;
            }
            if (!Intrinsics.areEqual(eventTime, other.eventTime)) {
                return false;
            }
            return true;
        }

        /**
         * With id hash 2, attributes hash 0 and time hash 5: 2×31 = 62, (0+62)×31 = 1922, plus 5
         * gives 1927.
         */
        @Override
        public final int hashCode() {
            int i1 = id.hashCode() * 31;
            int i2 = (attributes.hashCode() + i1) * 31;
            return eventTime.hashCode() + i2;
        }

        @Override
        @NotNull
        public final String toString() {
            return "StopViewEvent(id=" + id + ", attributes=" + attributes + ", eventTime=" + eventTime + ")";
        }
    }
}
