/*
 * Receives a permission result as a Boolean. When it is true, it tells the activity's share
 * delegate the permission was granted; otherwise it shows a PermissionTipDialog.
 */
package unnamed;

import android.os.Bundle;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

public final class PermissionResultConsumer implements Consumer {
   public final GeneralShareWebAppActivity activity;

   public PermissionResultConsumer(GeneralShareWebAppActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      Boolean granted = (Boolean)value;
      int flags = GeneralShareWebAppActivity.FLAGS;
      GeneralShareWebAppActivity activity = this.activity;
      // getClass throws a NullPointerException at this point if the activity reference is null.
      activity.getClass();
      if (granted) {
         activity.getShareDelegate().onPermissionGranted();
      } else {
         Bundle args = SentryReportAdapter.bundleWithInt(4, "permission.request.code");
         activity.getContextDelegate().showDialog(PermissionTipDialog.class, args);
      }

   }
}
