/*
 * Caches one instance per package name in a static map. The first request for a package builds a
 * DefaultPackageScopedInstances, and every later request returns that same object; lookup and
 * insertion happen together under one lock.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

@Deprecated
public abstract class PackageScopedInstances implements HostContext {
    public static final HashMap<String, PackageScopedInstances> instancesByPackage = new HashMap<>();
    public static final Object lock = new Object();

    public static PackageScopedInstances getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }

        return getInstanceForPackage(context, context.getPackageName());
    }

    public static PackageScopedInstances getInstanceForPackage(Context context, String packageName) {
        synchronized (lock) {
            PackageScopedInstances instances = instancesByPackage.get(packageName);
            if (instances == null) {
                // The instance is built with the context passed on the first request for this
                // package; contexts passed on later requests are ignored.
                instances = new DefaultPackageScopedInstances(context, packageName);
                instancesByPackage.put(packageName, instances);
            }

            return instances;
        }
    }
}
