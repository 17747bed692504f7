/*
 * Immutable value holding a network snapshot: connection flag, loss rate and round-trip time. Two
 * instances are equal exactly when all three fields match, and hashCode and toString are built
 * from the same three fields.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AiOralNetworkCondition {
    public final boolean isConnected;
    public final int lossRate;
    public final int rtt;

    public AiOralNetworkCondition(boolean isConnected, int lossRate, int rtt) {
        super();
        this.isConnected = isConnected;
        this.lossRate = lossRate;
        this.rtt = rtt;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof AiOralNetworkCondition)) {
            return false;
        }

        // Each field is checked in turn, and the first mismatch returns false without checking the
        // rest.
        if(this.isConnected != ((AiOralNetworkCondition)other).isConnected) {
            return false;
        }

        if(this.lossRate != ((AiOralNetworkCondition)other).lossRate) {
            return false;
        }

        if(this.rtt != ((AiOralNetworkCondition)other).rtt) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, e.g. connected, lossRate 2, rtt 50 gives
        // (1231*31+2)*31+50 = 1183103.
        return (Boolean.hashCode(this.isConnected) * 0x1F + Integer.hashCode(this.lossRate)) * 0x1F + Integer.hashCode(this.rtt);
    }

    @NotNull
    @Override
    public String toString() {
        // The builder, rtt and the closing ')' go to LogFormatter.appendAndClose, which finishes
        // the string.
        return LogFormatter.appendAndClose(new StringBuilder("AiOralNetworkCondition(isConnected=").append(this.isConnected).append(", lossRate=").append(this.lossRate).append(", rtt="), this.rtt, ')');
    }
}
