/*
 * Chooses one of three outcomes by the kind fixed at construction. It can close the screen, or
 * hand the screen itself to the cropper library as its result target. Otherwise it builds a share
 * intent for WhatsApp from the trimmed query, attaching whatever the activity's croppedImageUri
 * holds at that moment.
 */
package order;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.orderonwhatsapp.OrderOnWhatsAppActivity;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * The WhatsApp order screen's clicks: 0 back, 1 choose and crop a picture, 2 send the query (and
 * the cropped picture, when there is one) to WhatsApp.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final OrderOnWhatsAppActivity activity;
    /**
     * Any value other than 0 or 1 acts as send, since it falls to the switch's default.
     */
    public final int kind;

    public OrderClickListener(OrderOnWhatsAppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The crop result returns to the activity, not to this listener; a later send
                // reads only the activity's croppedImageUri.
                CropImage.activity().start(activity);
                return;
            default:
                String query = ((EditText) activity.findViewById(R.id.etQuery)).getText().toString().trim();
                // The text is trimmed first, so a query of only spaces is refused and nothing is
                // sent.
                if (query.isEmpty()) {
                    Toast.makeText(activity, "Please enter your query", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Naming the package skips the chooser; without WhatsApp, startActivity throws
                // ActivityNotFoundException, caught below.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, query);
                if (activity.croppedImageUri != null) {
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, activity.croppedImageUri);
                    // The read grant lets WhatsApp open the picture's content Uri along with the
                    // text.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setType("text/plain");
                }
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
