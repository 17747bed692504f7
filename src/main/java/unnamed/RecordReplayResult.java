/*
 * Holds a result as one of two nested value classes: Success with source file paths and an
 * optional container rectangle, or Failure with the thrown exception. Each subclass defines
 * equals, hashCode and toString from its fields, so two results of the same kind compare equal
 * when their fields do, and callers tell the kinds apart with instanceof checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public class RecordReplayResult {

    @StabilityInferred(parameters = 0)
    public static final class Success extends RecordReplayResult {

        /**
         * Changing this list after construction changes the results of equals and hashCode.
         */
        @NotNull
        public final List<String> srcFilePathList;

        @Nullable
        public final ContainerPosition webappContainerRect;

        public Success(@NotNull List<String> srcFilePathList, @Nullable ContainerPosition webappContainerRect) {
            this.srcFilePathList = srcFilePathList;
            this.webappContainerRect = webappContainerRect;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            // The instanceof test rejects null and Failure instances.
            if (!(other instanceof Success)) return false;
            Success that = (Success) other;
            if (!Intrinsics.areEqual(this.srcFilePathList, that.srcFilePathList)) return false;
            if (!Intrinsics.areEqual(this.webappContainerRect, that.webappContainerRect)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.srcFilePathList.hashCode();
            // A null rectangle contributes 0, so a list hash of 5 with no rectangle gives 31 * 5 +
            // 0 = 155.
            result = 31 * result + (this.webappContainerRect == null ? 0 : this.webappContainerRect.hashCode());
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            return "Success(srcFilePathList=" + this.srcFilePathList + ", webappContainerRect=" + this.webappContainerRect + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Failure extends RecordReplayResult {

        @NotNull
        public final Throwable exception;

        public Failure(@NotNull Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof Failure)) return false;
            Failure that = (Failure) other;
            if (!Intrinsics.areEqual(this.exception, that.exception)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Throwable keeps identity-based equals and hashCode unless a subclass overrides them,
            // so two failures usually match only when they hold the same exception object.
            return this.exception.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "Failure(exception=" + this.exception + ")";
        }
    }
}
