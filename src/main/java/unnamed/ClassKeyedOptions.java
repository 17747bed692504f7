/*
 * Holds a read-only map keyed by Class, made by copying the Builder's HashMap, so later changes to
 * the builder do not reach it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ClassKeyedOptions {
   public final Map<Class<?>, Object> values;

   public ClassKeyedOptions(Builder builder) {
      this.values = Collections.unmodifiableMap(new HashMap(builder.values));
   }

   public static final class Builder {
      public final HashMap values = new HashMap();
   }
}
