/*
 * Looks up KiddoService once, at class initialization, through RouterServiceLocator; the field may
 * hold null.
 */
package unnamed;

import com.vallenix.kiddoforappapi.KiddoService;

import org.jetbrains.annotations.Nullable;

public final class KiddoServiceHolder {
   @Nullable
   public static final KiddoService kiddoService;

   static {
      kiddoService = RouterServiceLocator.getService(KiddoService.class);
   }
}
