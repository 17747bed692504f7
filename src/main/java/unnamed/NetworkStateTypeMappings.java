/*
 * Maps each NetworkStateType constant, by ordinal, to a fixed case number from 1 to 8 for switch
 * statements over the enum.
 */
package unnamed;

import com.bramenia.android.network.state.observable.NetworkStateType;

public final class NetworkStateTypeMappings {
   /**
    * Indexed by ordinal. For example, NetWIFI's slot holds 4. Slots of constants not listed below
    * stay 0.
    */
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[NetworkStateType.values().length];

      // Each entry is guarded on its own. A constant missing from the enum at run time throws
      // NoSuchFieldError for its slot only, which stays 0 while the other slots still fill.
      try {
         mapping[NetworkStateType.NetUnknown.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[NetworkStateType.NetOffline.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[NetworkStateType.NetEthernet.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[NetworkStateType.NetWIFI.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[NetworkStateType.Net2G.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[NetworkStateType.Net3G.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[NetworkStateType.Net4G.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[NetworkStateType.Net5G.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
