package unnamed;

import com.zebra.android.common.util.Type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host table of one environment (dev, test, pre, online, custom): host name to host.
 */
public final class HostSetting {
    private HostSetting() {
    }

    public static final class Builder {
        public final Map<String, HostEntry> entries = new LinkedHashMap<>();

        public Builder put(String name, String host, boolean primary, boolean secondary) {
            entries.put(name, new HostEntry(name, host, primary, secondary, host));
            return this;
        }

        public Builder add(String name, String host, boolean primary, boolean secondary) {
            return put(name, host, primary, secondary);
        }

        public Builder addOnly(String name, String host) {
            return put(name, host, false, false);
        }

        /** An entry that resolves to the custom host, or to fallback while none is stored. */
        public Builder putCustom(String name, String fallback) {
            entries.put(name, new HostEntry(name, Type.CUSTOM.getName(), true, true, fallback));
            return this;
        }

        public HostEntry get(String name) {
            return entries.get(name);
        }
    }
}
