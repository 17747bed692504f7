package unnamed;

import java.util.Map;

/**
 * The install channel that the APK carries in its zip comment, with the comment's other values.
 */
public final class ChannelInfo {
    public final String channel;
    public final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }
}
