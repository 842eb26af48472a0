package order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.orderonwhatsapp.OrderOnWhatsAppActivity;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Buttons of the WhatsApp order screen: 0 back, 1 pick and crop the cover picture (result 203),
 * 2 send the query text, with the picture when one was cropped, to WhatsApp.
 */
public final class OrderClickListener implements View.OnClickListener {

    public final OrderOnWhatsAppActivity activity;
    public final int action;

    public OrderClickListener(OrderOnWhatsAppActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                CropImage.activity().start(activity);
                return;
            default: {
                String query = ((EditText) activity.findViewById(R.id.etQuery)).getText().toString().trim();
                if (query.isEmpty()) {
                    Toast.makeText(activity, "Please enter your query !", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, query);
                if (activity.croppedImageUri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, activity.croppedImageUri);
                    intent.setType("image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setType("text/plain");
                }
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "Whatsapp not installed !", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
