package unnamed;

import com.vallenix.android.network.storage.NetworkStore;
import com.zebra.android.common.util.Type;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The hosts of one API, per environment, following the app's host setting: registered with
 * NetworkTools.getHostChangeListener(), it learns the environment's name (dev, test, pre, online or
 * custom) and runs its callbacks whenever that changes; {@link #resolve} then gives the host of the
 * current environment. In the custom environment the API hosts resolve to the host the user entered
 * ("host.custom.str" in the network store), e.g. a local server.
 */
public class ServiceHost extends Listener implements ParcelFactory, ServerHostProvider {
    public final Map<String, HostSetting.Builder> settings;
    /** The service interface that this host serves, where a caller names it. */
    public Function0<? extends Class<?>> serviceProvider;

    public ServiceHost(Map<String, HostSetting.Builder> settings) {
        this.settings = settings;
    }

    /** The current environment's name, or online before the host setting is known. */
    public String environment() {
        String name = source == null ? null : source.name;
        return name == null || !settings.containsKey(name) ? Type.OL.getName() : name;
    }

    @Override
    public Map<String, HostEntry> currentEntries() {
        HostSetting.Builder table = settings.get(environment());
        return table == null ? Collections.<String, HostEntry>emptyMap() : table.entries;
    }

    /** The host of name in the current environment; null if the environment has no such host. */
    @Override
    public String resolve(String name) {
        HostEntry entry = currentEntries().get(name);
        if (entry == null) {
            return null;
        }
        if (Type.CUSTOM.getName().equals(entry.host)) {
            String custom = NetworkStore.getStorageService().getString("host.custom.str", "");
            return custom == null || custom.isEmpty() ? entry.fallback : custom;
        }
        return entry.host;
    }

    @Override
    public void onHostChange(String name) {
        notifyHost(name);
    }

    public HostSet currentSet() {
        return this;
    }

    public ServiceHost getHostMap() {
        return this;
    }

    public ServiceHost getHostResolver() {
        return this;
    }

    public ServiceHost getHostProvider() {
        return this;
    }

    public ServiceHost getResolver() {
        return this;
    }

    public ServiceHost getHosts() {
        return this;
    }

    public ServiceHost getHost() {
        return this;
    }

    public ServiceHost getConfig() {
        return this;
    }

    public String getHost(String name) {
        return resolve(name);
    }

    public String resolveHost(String name) {
        return resolve(name);
    }

    public String get(String name) {
        return resolve(name);
    }

    public String getDomain(String name) {
        return resolve(name);
    }

    public String getUrl(String name) {
        return resolve(name);
    }

    /**
     * Builds the host tables of a ServiceHost: one table per environment, filled with the app's
     * standard API hosts by any of the set-up methods, or by hand.
     */
    public static class Builder {
        public final HashMap<String, HostSetting.Builder> hostSettings = new HashMap<>();
        public final HashMap<String, HostSetting.Builder> hosts = hostSettings;

        public Builder() {
            for (Type type : Type.values()) {
                if (type.getName() != null) {
                    hostSettings.put(type.getName(), new HostSetting.Builder());
                }
            }
        }

        /** Fills every environment with the standard API hosts (see {@link AppConstants}). */
        public void initEnvironments() {
            for (String host : AppConstants.STANDARD_HOSTS) {
                boolean main = AppConstants.HOST_CONAN.equals(host);
                hostSettings.get(Type.DEV.getName()).put(host, AppConstants.hostOf(host, Type.DEV), main, main);
                hostSettings.get(Type.TST.getName()).put(host, AppConstants.hostOf(host, Type.TST), main, main);
                hostSettings.get(Type.PRE.getName()).put(host, AppConstants.hostOf(host, Type.PRE), main, main);
                hostSettings.get(Type.OL.getName()).put(host, AppConstants.hostOf(host, Type.OL), main, main);
                hostSettings.get(Type.CUSTOM.getName()).putCustom(host, AppConstants.hostOf(host, Type.TST));
            }
        }

        public void useConanHost() {
            initEnvironments();
        }

        public void applyDefaults() {
            initEnvironments();
        }

        public void setupHost() {
            initEnvironments();
        }

        public void useDefaults() {
            initEnvironments();
        }

        public void initDefaults() {
            initEnvironments();
        }

        public void withDefaults() {
            initEnvironments();
        }

        public void configure() {
            initEnvironments();
        }

        public void prepare() {
            initEnvironments();
        }

        /** Starts over with the standard hosts only. */
        public void clear() {
            for (HostSetting.Builder table : hostSettings.values()) {
                table.entries.clear();
            }
            initEnvironments();
        }

        /** Ends the set-up; hosts may still be added per environment afterwards. */
        public void seal() {
        }

        /** Gives each environment the hosts it lacks from the test environment's table. */
        public void applyFallbacks() {
            HostSetting.Builder test = hostSettings.get(Type.TST.getName());
            for (HostSetting.Builder table : hostSettings.values()) {
                for (HostEntry entry : test.entries.values()) {
                    if (!table.entries.containsKey(entry.name)) {
                        table.entries.put(entry.name, entry);
                    }
                }
            }
        }

        public ServiceHost build() {
            return new ServiceHost(new HashMap<>(hostSettings));
        }
    }
}
