/*
 * Shows cart entries as RecyclerView rows, each with a total price, a title and a cover image, and
 * passes row clicks to a ViewClickListener. onBindViewHolder looks up the row's views by id on
 * every bind. It picks the title text and image source from the entry's item type, then loads the
 * image with Glide. The adapter shares its caller's list and context with the click listener
 * through the adapter reference it passes along.
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker2.LayoutInflaterUtils;
import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.pojos.CartPojo;
import com.myapplication.pojos.TshirtPojo;

import java.lang.reflect.Type;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

public final class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    public final Context context;
    /**
     * The caller's list is kept as given, so entries added or removed elsewhere appear only after
     * the adapter is notified of the change.
     */
    public final List<CartPojo> items;

    public CartAdapter(List<CartPojo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static final class CartViewHolder extends RecyclerView.ViewHolder {
        public CartViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CartViewHolder vh, int position) {
        // position comes from RecyclerView and must lie within the list, or get throws
        // IndexOutOfBoundsException.
        CartPojo px = items.get(position);

        TextView tvPrice = vh.itemView.findViewById(R.id.tvPrice);
        // The keychain price is read from preferences on every bind; a missing key falls back to
        // "15" as in the cart, and a non-integer value makes parseInt throw NumberFormatException.
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        int keychainCartPrice = Integer.parseInt(sharedPreferences.getString("KEY_KEYCHAIN_INCART_PRICE", "15"));
        // The keychain charge is added for every item type, though only MobileCover names it in
        // the title. For price 299, quantity 2 and one keychain at the default 15: 299 * 2 + 1 *
        // 15 = 613.
        String price = String.valueOf(px.getPrice() * px.getQuantity() + px.getKeychain() * keychainCartPrice);
        String keychainPrice="";
        tvPrice.setText("₹ " + price);

        // The item type picks the title and the image source. NordeVio and Dalnetor use bundled
        // drawables; the other types build a server URL from the preview image name.
        if ("NordeVioSingle".equals(px.getItem())) {
            ((TextView) vh.itemView.findViewById(R.id.tvModelName)).setText(px.getModel() + '\n' + "(x" + px.getQuantity() + " pcs)");
            // The title is the model, a line break, then the quantity, so model A with quantity 3
            // reads A over (x3 pcs).
            Glide.with(context).load(R.drawable.pop_1).centerCrop().into(((ImageView) vh.itemView.findViewById(R.id.ivCover)));
        } else if ("NordeVio".equals(px.getItem())) {
            TextView tv1 = vh.itemView.findViewById(R.id.tvModelName);
            // The title ignores the model and is fixed text plus the quantity; the null check lets
            // a row without tvModelName still get its image.
            if (tv1 != null)
                tv1.setText("NordeVio Combo of 3\n(x" + px.getQuantity() + " pcs)");
            Glide.with(context).load(R.drawable.pop_socket_combo).centerCrop().into(((ImageView) vh.itemView.findViewById(R.id.ivCover)));

        } else if ("Dalnetor".equals(px.getItem())) {
            ((TextView) vh.itemView.findViewById(R.id.tvModelName)).setText(px.getModel() + '\n' + "(x" + px.getQuantity() + " pcs)");
            Glide.with(context).load(R.drawable.dalnetor_cart).centerCrop().into(((ImageView) vh.itemView.findViewById(R.id.ivCover)));
        } else if ("MP".equals(px.getItem())) {
            TextView tv1 = vh.itemView.findViewById(R.id.tvModelName);
            if (tv1 != null)
                tv1.setText(px.getModel() + '\n' + "(x" + px.getQuantity() + " pcs)");
            // The URL is plain concatenation of CipherClient.getDomainCommon(), a fixed folder and
            // the stored preview image name.
            Glide.with(context).load(CipherClient.getDomainCommon() + "Marketplace/images/" + px.getPreviewImage()).centerCrop().into(((ImageView) vh.itemView.findViewById(R.id.ivCover)));
        } else if ("TS_REDY".equals(px.getItem())) {
            Type tshirtTypeToken = new TshirtListTypeToken().getType();
            // TS_REDY entries carry their image address inside the tsData JSON, which Gson parses
            // into a TshirtPojo on each bind; its url, not the preview image name, is loaded.
            TshirtPojo tshirtPojo=new Gson().fromJson(px.getTsData(), tshirtTypeToken);

            ((TextView) vh.itemView.findViewById(R.id.tvModelName)).setText(px.getModel() + '\n' + "(x" + px.getQuantity() + " pcs)");
            Glide.with(context).load(tshirtPojo.getUrl()).centerCrop().into(((ImageView) vh.itemView.findViewById(R.id.ivCover)));
        } else if ("TS_CUST".equals(px.getItem())) {
            ((TextView) vh.itemView.findViewById(R.id.tvModelName)).setText(px.getModel() + '\n' + "(x" + px.getQuantity() + " pcs)");
            // TS_CUST uses getDomain() rather than getDomainCommon(), and the same PreviewImagesTS
            // folder as the fallback branch.
            Glide.with(context).load(CipherClient.getDomain() + "WebServices/MobileApp/PreviewImagesTS/" + px.getPreviewImage()).centerCrop().into(((ImageView) vh.itemView.findViewById(R.id.ivCover)));
        } else if ("MP_COVER".equals(px.getItem())) {
            ((TextView) vh.itemView.findViewById(R.id.tvModelName)).setText(px.getModel() + '\n' + "(x" + px.getQuantity() + " pcs)");
            Glide.with(context).load(CipherClient.getDomainCommon() + "DataUploadAdmin/SiliconCover/" + px.getPreviewImage()).centerCrop().into(((ImageView) vh.itemView.findViewById(R.id.ivCover)));
        } else if ("MobileCover".equals(px.getItem())) {
            if(px.getKeychain()>0){

                // Only MobileCover appends the keychain count, so two keychains with quantity 1
                // end the title with (x1 pcs) + 2 Keychain.
                keychainPrice=" + "+px.getKeychain()+" Keychain";
            }
            ((TextView) vh.itemView.findViewById(R.id.tvModelName)).setText(px.getModel() + '\n' + "(x" + px.getQuantity() + " pcs)"+keychainPrice);
            Glide.with(context).load(CipherClient.getDomain() + "WebServices/MobileApp/PreviewImages/" + px.getPreviewImage()).centerCrop().into(((ImageView) vh.itemView.findViewById(R.id.ivCover)));
        } else {
            ((TextView) vh.itemView.findViewById(R.id.tvModelName)).setText(px.getModel() + '\n' + "(x" + px.getQuantity() + " pcs)");
            // Any other item type lands here, including a null one, since equals is called on the
            // constant.
            Glide.with(context).load(CipherClient.getDomain() + "WebServices/MobileApp/PreviewImagesTS/" + px.getPreviewImage()).centerCrop().into(((ImageView) vh.itemView.findViewById(R.id.ivCover)));
        }


        // A fresh listener on each bind keeps a recycled row from holding the previous entry's
        // listener.
        vh.itemView.setOnClickListener(
                new ViewClickListener(px,CartAdapter.this,vh)
        );

    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflaterUtils.inflate2(context, R.layout.fragment_summary_child_items, parent, false,
                "from(context).inflate(\n \u2026      false\n            )");
        return new CartViewHolder(row);
    }
}
