/*
 * Click listener for MyOrderTrackingActivity in which an integer action code picks the behavior.
 * Code 0 opens the phone dialer with a fixed support number already filled in. Any other code goes
 * through the activity's back-pressed dispatcher, as if Back had been pressed.
 */
package orders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.myapplication.module.myorder.MyOrderTrackingActivity;

import checks.ParamChecks;

public final class TrackingActionListener implements View.OnClickListener {

   public TrackingActionListener(MyOrderTrackingActivity owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   // Action 0 opens the dialer with the support number; any other action goes back.
   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            MyOrderTrackingActivity activity = this.owner;
            ParamChecks.requireNotNullParam(activity, "this$0");
            // ACTION_DIAL only fills in the number and the user still places the call, so no call
            // permission is required.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:05550123456"));
            activity.startActivity(intent);
            return;
         }
         default: {
            MyOrderTrackingActivity activity = this.owner;
            ParamChecks.requireNotNullParam(activity, "this$0");
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
         }
      }
   }
   public final MyOrderTrackingActivity owner;
   public final int action;
}
