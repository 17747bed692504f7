/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get(String). The
 * constructor tries Class.forName first, then the system class loader, and stores the method in a
 * static field. getProperty uses only that field, so until getInstance has run, every lookup
 * returns an empty string.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Method;

public final class SystemPropertiesHelper {
   public static Method getPropertyMethod;
   public static SystemPropertiesHelper instance;

   public SystemPropertiesHelper() {
      Method method = null;
      Class propertiesClass;
      try {
         propertiesClass = Class.forName("android.os.SystemProperties");
      } catch (ClassNotFoundException e) {
         Log.e("tw3", e.getMessage());
         try {
            propertiesClass = ClassLoader.getSystemClassLoader().loadClass("android.os.SystemProperties");
         } catch (ClassNotFoundException e2) {
            Log.e("tw3", e2.getMessage());
            propertiesClass = null;
         }
      }

      if (propertiesClass != null) {
         try {
            method = propertiesClass.getMethod("get", String.class);
         } catch (Exception e) {
            Log.e("tw3", e.getMessage());
         }
      }

      // Written even when lookup failed; a null here makes getProperty return the empty string.
      getPropertyMethod = method;
   }

   public static String getProperty(String key) {
      try {
         Method method = getPropertyMethod;
         // Any invoke failure is swallowed. A found value is trimmed; for example, " 1 " becomes
         // "1".
         String value = (String) (method != null ? method.invoke(null, key) : null);
         if (value != null) {
            return value.trim();
         }
      } catch (Exception e) {
      }

      return "";
   }

   public static SystemPropertiesHelper getInstance() {
      if (instance == null) {
         synchronized (SystemPropertiesHelper.class) {
            // Checked again while holding the lock, so concurrent first callers create only one
            // instance.
            if (instance == null) {
               instance = new SystemPropertiesHelper();
            }
         }
      }
      return instance;
   }
}
