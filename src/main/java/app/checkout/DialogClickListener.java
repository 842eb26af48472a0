/*
 * Dialog click handler whose behaviour is fixed by the constructor used. The IntRef constructor
 * sets kind 0, which stores the clicked item index into the shared reference. The RenlaNiaActivity
 * constructor sets kind 1, which closes the dialog and opens the app's system details settings.
 */
package app.checkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.myapplication.module.renlania.RenlaNiaActivity;

import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0 stores the chosen item, 1 opens the app's settings page.
    public final int kind;
    public final Object target;

    /**
     * The caller keeps this IntRef and reads element back after the dialog. Each click overwrites
     * it with the latest index.
     */
    public DialogClickListener(Ref.IntRef downloadProgress) {
        this.kind = 0;
        this.target = downloadProgress;
    }

    public DialogClickListener(RenlaNiaActivity renlaNiaActivity) {
        this.kind = 1;
        this.target = renlaNiaActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Ref.IntRef downloadProgress = (Ref.IntRef) this.target;
                int defaultIndex = SummaryFragment.DEFAULT_INDEX;
                // i is the index of the clicked item, as DialogInterface.OnClickListener reports
                // it.
                downloadProgress.element = i;
                return;
            default:
                RenlaNiaActivity renlaNiaActivity = (RenlaNiaActivity) this.target;
                // The dialog is cancelled first so it is not left showing behind the settings
                // screen.
                dialogInterface.cancel();
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a "package:" URI with the activity's own package name,
                // which picks this app on the details screen.
                intent2.setData(Uri.fromParts("package", renlaNiaActivity.getPackageName(), null));
                renlaNiaActivity.startActivityForResult(intent2, 101);
                return;
        }
    }
}
