/*
 * One listener class serves two unrelated taps, told apart by kind, which each constructor fixes
 * and which decides how the three Object fields are cast back in onClick. Kind 1 copies an
 * EditText's text onto the editor's current sticker, hides the keyboard and closes the dialog.
 * Kind 0 builds a single image URL for a cart row from its item type. It opens that URL in a
 * ViewerDialog whose transition view is the row's cover image.
 */
package app.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.myapplication.pojos.CartPojo;
import com.myapplication.pojos.TshirtPojo;

import java.util.ArrayList;

import net.idik.lib.cipher.so.CipherClient;
import viewerdata.ViewerData;
import viewerdialog.ViewerDialog;

/**
 * Kind 0: a summary row opens its picture full screen. Kind 1: the OK button of the editor's text
 * dialog puts the typed text on the current sticker.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * By kind, first holds a CartPojo or EditText, second a CartAdapter or RenlaNiaActivity, third
     * a CartViewHolder or Dialog; any other pairing fails with ClassCastException at click time.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewClickListener(CartPojo item, CartAdapter adapter, CartAdapter.CartViewHolder holder) {
        this.kind = 0;
        this.first = item;
        this.second = adapter;
        this.third = holder;
    }

    public ViewClickListener(EditText editText, RenlaNiaActivity activity, Dialog dialog) {
        this.kind = 1;
        this.first = editText;
        this.second = activity;
        this.third = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // The touched text sticker takes the dialog's text; an empty text only shows the toast.
            RenlaNiaActivity activity = (RenlaNiaActivity) second;
            String text = ((EditText) first).getText().toString();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(activity.getApplicationContext(), "Please Enter Text !", Toast.LENGTH_LONG).show();
                return;
            }
            // The sticker takes the text first; the keyboard is then hidden with the dialog
            // window's token before the dialog is dismissed, while that window is still attached.
            activity.getCurrentSticker().setText(text);
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(((Dialog) third).getWindow().getDecorView().getWindowToken(), 0);
            ((Dialog) third).dismiss();
            return;
        }
        CartPojo item = (CartPojo) first;
        CartAdapter adapter = (CartAdapter) second;
        String url;
        // Pop sockets and Dalnetor show bundled pictures: nothing to open.
        if ("NordeVioSingle".equals(item.getItem()) || "NordeVio".equals(item.getItem()) || "Dalnetor".equals(item.getItem())) {
            return;
        } else if ("MP".equals(item.getItem())) {
            url = CipherClient.getDomainCommon() + "Marketplace/images/" + item.getPreviewImage();
        } else if ("MP_COVER".equals(item.getItem())) {
            url = CipherClient.getDomainCommon() + "DataUploadAdmin/SiliconCover/" + item.getPreviewImage();
        } else if ("TS_REDY".equals(item.getItem())) {
            // For "TS_REDY" items the URL is read from the JSON held in tsData, not built from a
            // preview name.
            url = new Gson().fromJson(item.getTsData(), TshirtPojo.class).getUrl();
        } else if ("MobileCover".equals(item.getItem())) {
            url = CipherClient.getDomain() + "WebServices/MobileApp/PreviewImages/" + item.getPreviewImage();
        } else {
            url = CipherClient.getDomain() + "WebServices/MobileApp/PreviewImagesTS/" + item.getPreviewImage();
        }
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        // The viewer gets a one-entry list and a loader that uses Glide with the adapter's
        // context.
        ViewerData<String> data = new ViewerData<>(urls, (imageView, image) -> Glide.with(adapter.context).load(image).into(imageView));
        data.transitionView = (ImageView) ((CartAdapter.CartViewHolder) third).itemView.findViewById(R.id.ivCover);
        ViewerDialog<String> viewer = new ViewerDialog<>(adapter.context, data);
        // The shown flag is set here because the viewer's dialog is shown directly.
        viewer.shown = true;
        viewer.dialog.show();
    }
}
