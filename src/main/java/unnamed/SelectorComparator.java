/*
 * Compares two objects through an array of selector functions in order, and returns 0 when every
 * selector gives equal values.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.comparisons.ComparisonsKt;

public final class SelectorComparator implements Comparator {
   public final Function1[] selectors;

   public SelectorComparator(Function1[] selectors) {
      this.selectors = selectors;
   }

   @Override
   public final int compare(Object first, Object second) {
      Function1[] selectors = this.selectors;
      int result = 0;

      // the first selector that tells the two apart decides the order
      for (Function1 selector : selectors) {
         // compareValues puts null before any non-null value. For example, with selectors (age,
         // name), names are compared only when ages are equal.
         int diff = ComparisonsKt.compareValues((Comparable)selector.invoke(first), (Comparable)selector.invoke(second));
         if (diff != 0) {
            result = diff;
            break;
         }
      }

      return result;
   }
}
