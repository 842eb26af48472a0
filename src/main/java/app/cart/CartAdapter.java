/*
 * Shows the shopping cart in a RecyclerView, one row for each CartPojo in a list it shares with
 * its callers. On each bind it sets every toggled view to a definite state, picks the title and
 * image source from the item's type string, and wires click listeners that carry the row position
 * and a numeric code. Row actions go to CartItemClickListener, PreviewClickListener and
 * ActivityClickListener. CartDeleteHandler removes rows from the same list and then calls
 * listener. The keychain add-on price is read once in the constructor and reused by every bind.
 */
package app.cart;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.PrefsReader;
import app.cover.ui.UrlBuilder;
import app.cover2.ActivityClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.pojos.CartPojo;
import com.myapplication.pojos.TshirtMasterDataRes;
import com.myapplication.pojos.TshirtPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings({"SpellCheckingInspection", "SameParameterValue"})
public final class CartAdapter extends RecyclerView.Adapter {

    /**
     * Called after a cart item has been removed from {@link #items}.
     */
    public interface OnItemRemovedListener {
        void onItemRemoved();
    }

    // Used for strings, resources and Glide; CartDeleteHandler also casts it to CartActivityNew
    // and BaseActivity, so it must be that activity.
    public final Context context;
    // Stored by reference, not copied: CartDeleteHandler removes entries from this same list, and
    // getItemCount reports its current size.
    public final ArrayList<CartPojo> items;
    // The constructor always overwrites this initializer. The value must parse as a decimal int
    // because the keychain total uses Integer.parseInt on it.
    public String keychainPrice = "49";
    // May be null, in which case nobody is notified; CartDeleteHandler checks for null before
    // calling it.
    public OnItemRemovedListener listener;

    public CartAdapter(Context context, ArrayList<CartPojo> items) {
        this.context = context;
        this.items = items;
        // Reads the keychain price for KEY_KEYCHAIN_INCART_PRICE from the "casecover" store
        // through PrefsReader, with "15" as the fallback. It is read only here, so a new price
        // needs a new adapter or a write to this public field.
        keychainPrice = PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)",
                "KEY_KEYCHAIN_INCART_PRICE", "15");
    }

    // Caches no child views, so every bind looks each view up again with findViewById on itemView.
    public static final class CartViewHolder extends RecyclerView.ViewHolder {

        public CartViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled, so every view toggled below is set in both branches; a missed branch
        // would leak the previous row's visibility or listener.
        CartViewHolder cartViewHolder = (CartViewHolder) holder;
        // Out-of-stock rows show the overlay with NoOpClickListener.zeroListener on it and wire
        // tvRemoveOutOfStock with code 1. In-stock rows hide the overlay and clear its listener.
        if (items.get(position).isInStock()) {
            ((FrameLayout) cartViewHolder.itemView.findViewById(R.id.frameOutOfStock)).setVisibility(View.GONE);
            ((FrameLayout) cartViewHolder.itemView.findViewById(R.id.frameOutOfStock)).setOnClickListener(null);
        } else {
            ((FrameLayout) cartViewHolder.itemView.findViewById(R.id.frameOutOfStock)).setVisibility(View.VISIBLE);
            ((FrameLayout) cartViewHolder.itemView.findViewById(R.id.frameOutOfStock)).setOnClickListener(NoOpClickListener.zeroListener);
            ((TextView) cartViewHolder.itemView.findViewById(R.id.tvRemoveOutOfStock)).setOnClickListener(new CartItemClickListener(this, position, 1));
        }
        // These three labels may be absent from the layout, so each is skipped when findViewById
        // returns null.
        TextView txtPrice = (TextView) cartViewHolder.itemView.findViewById(R.id.txtPrice);
        if (txtPrice != null) {
            txtPrice.setText(context.getString(R.string.price) + " " + items.get(position).getPrice());
        }
        TextView txtQty = (TextView) cartViewHolder.itemView.findViewById(R.id.txtQty);
        if (txtQty != null) {
            txtQty.setText(String.valueOf(items.get(position).getQuantity()));
        }
        TextView txtTotal = (TextView) cartViewHolder.itemView.findViewById(R.id.txtTotal);
        if (txtTotal != null) {
            String totalStr = context.getResources().getString(R.string.total_cart);
            int price = items.get(position).getPrice();
            // The line total is the integer price times the quantity: price 250 and quantity 3
            // give the total_cart text followed by ": ₹ 750".
            txtTotal.setText(totalStr + ": " + "\u20B9" + " " + (items.get(position).getQuantity() * price));
        }
        ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgDeleteOther)).setVisibility(View.GONE);

        // At quantity 1 the delete icon takes the place of the minus icon, so the row never offers
        // a decrement from 1. Any other quantity, including 0, shows minus.
        if (items.get(position).getQuantity() == 1) {
            ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgDelete)).setVisibility(View.VISIBLE);
            ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgQtyMinus)).setVisibility(View.GONE);
        } else {
            ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgDelete)).setVisibility(View.GONE);
            ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgQtyMinus)).setVisibility(View.VISIBLE);
        }

        // Chooses the title and image by type string; Objects.equals sends a null type to the
        // final else, like any unmatched type such as MobileCover. Only this branch shows
        // imgDeleteOther again after the reset above, and it hides linearLayout as INVISIBLE, so
        // the space stays reserved.
        if (Objects.equals(items.get(position).getItem(), "NordeVioSingle")) {
            TextView txtItemName = (TextView) cartViewHolder.itemView.findViewById(R.id.txtItemName);
            if (txtItemName != null) {
                txtItemName.setText(items.get(position).getModel());
            }
            ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgDeleteOther)).setVisibility(View.VISIBLE);
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.linearLayout)).setVisibility(View.INVISIBLE);

            // This type uses a bundled drawable rather than a remote image.
            Glide.with(context).load(R.drawable.pop_1).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem));
        } else if (Objects.equals(items.get(position).getItem(), "NordeVio")) {
            TextView txtItemName = (TextView) cartViewHolder.itemView.findViewById(R.id.txtItemName);
            if (txtItemName != null) {
                // A fixed title replaces the model text for the combo.
                txtItemName.setText("NordeVio Combo of 3pcs");
            }
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.linearLayout)).setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.pop_socket_combo).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem));
        } else if (Objects.equals(items.get(position).getItem(), "MP")) {
            TextView txtItemName = (TextView) cartViewHolder.itemView.findViewById(R.id.txtItemName);
            if (txtItemName != null) {
                txtItemName.setText(items.get(position).getModel());
            }
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.linearLayout)).setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(context);
            StringBuilder url = new StringBuilder();
            // Marketplace and silicon cover images are built with UrlBuilder.appendDomain, while
            // other remote images use DomainUrlBuilder.appendDomain. The preview image name is appended
            // as-is, without encoding.
            UrlBuilder.appendDomain(url, "Marketplace/images/");
            url.append(items.get(position).getPreviewImage());
            String imageUrl = url.toString();
            requestManager.load(imageUrl).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem));
        } else if (Objects.equals(items.get(position).getItem(), "MP_COVER")) {
            TextView txtItemName = (TextView) cartViewHolder.itemView.findViewById(R.id.txtItemName);
            if (txtItemName != null) {
                txtItemName.setText(items.get(position).getModel());
            }
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.linearLayout)).setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(context);
            StringBuilder url = new StringBuilder();
            // Follows the MP pattern with the SiliconCover path: the domain from UrlBuilder, then
            // this folder, then the preview image name.
            UrlBuilder.appendDomain(url, "DataUploadAdmin/SiliconCover/");
            url.append(items.get(position).getPreviewImage());
            String imageUrl = url.toString();
            requestManager.load(imageUrl).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem));
        } else if (Objects.equals(items.get(position).getItem(), "TS_REDY")) {
            // tsData must hold JSON for a TshirtMasterDataRes; the color, size and image URL come
            // from it rather than from the cart item. Model "Classic", color "Black" and size "M"
            // give "Classic (Black, Size : M)".
            Type type = new TshirtMasterDataTypeToken().getType();
            Gson gson = new Gson();
            String tsData = items.get(position).getTsData();
            TshirtMasterDataRes selectedReadyTshirt = (TshirtMasterDataRes) gson.fromJson(tsData, type);
            TextView txtItemName = (TextView) cartViewHolder.itemView.findViewById(R.id.txtItemName);
            if (txtItemName != null) {
                txtItemName.setText(items.get(position).getModel() + " (" + selectedReadyTshirt.getColor() + ", Size : " + selectedReadyTshirt.getSelectedSize() + ")");
            }
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.linearLayout)).setVisibility(View.VISIBLE);
            // The image URL from tsData is used as stored, with no domain prefix.
            String imageUrl = selectedReadyTshirt.getUrl();
            Glide.with(context).load(imageUrl).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem));
        } else if (Objects.equals(items.get(position).getItem(), "TS_CUST")) {
            // Parses tsData as a TshirtPojo, while the title and image below come from the cart
            // item's model and previewImage.
            Type type = new CartTshirtPojoTypeToken().getType();
            Gson gson = new Gson();
            String tsData = items.get(position).getTsData();
            TshirtPojo selectedCustTshirt = (TshirtPojo) gson.fromJson(tsData, type);
            TextView txtItemName = (TextView) cartViewHolder.itemView.findViewById(R.id.txtItemName);
            if (txtItemName != null) {
                txtItemName.setText(items.get(position).getModel());
            }
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.linearLayout)).setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(context);
            StringBuilder url = new StringBuilder();
            DomainUrlBuilder.appendDomain(url, "WebServices/MobileApp/PreviewImagesTS/");
            url.append(items.get(position).getPreviewImage());
            String imageUrl = url.toString();
            requestManager.load(imageUrl).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem));
        } else if (Objects.equals(items.get(position).getItem(), "Keychain_CUST") || Objects.equals(items.get(position).getItem(), "Pillow") || Objects.equals(items.get(position).getItem(), "CUSTOM_mousepad") || Objects.equals(items.get(position).getItem(), "CUSTOM_Nordevio")) {
            TextView txtItemName = (TextView) cartViewHolder.itemView.findViewById(R.id.txtItemName);
            if (txtItemName != null) {
                txtItemName.setText(items.get(position).getModel());
            }
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.linearLayout)).setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(context);
            StringBuilder url = new StringBuilder();
            DomainUrlBuilder.appendDomain(url, "WebServices/MobileApp/PreviewImagesTS/");
            url.append(items.get(position).getPreviewImage());
            String imageUrl = url.toString();
            requestManager.load(imageUrl).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem));
        } else if (Objects.equals(items.get(position).getItem(), "Dalnetor")) {
            TextView txtItemName = (TextView) cartViewHolder.itemView.findViewById(R.id.txtItemName);
            if (txtItemName != null) {
                txtItemName.setText(items.get(position).getModel());
            }
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.linearLayout)).setVisibility(View.VISIBLE);
            // Another type shown with a bundled drawable instead of a network image.
            Glide.with(context).load(R.drawable.dalnetor_cart).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem));
        } else {
            TextView txtItemName = (TextView) cartViewHolder.itemView.findViewById(R.id.txtItemName);
            if (txtItemName != null) {
                txtItemName.setText(items.get(position).getModel());
            }
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.linearLayout)).setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(context);
            StringBuilder url = new StringBuilder();
            // The fallback for every unmatched type, including MobileCover and a null type, loads
            // from PreviewImages.
            DomainUrlBuilder.appendDomain(url, "WebServices/MobileApp/PreviewImages/");
            url.append(items.get(position).getPreviewImage());
            String imageUrl = url.toString();
            requestManager.load(imageUrl).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem));
        }
        // This check runs after the type chain, so a MobileCover row gets the fallback preview
        // image plus this block. A keychain count of 0 shows the llKeychain offer and any other
        // count shows llKeychainAdded. Other types hide both panels.
        if (Objects.equals(items.get(position).getItem(), "MobileCover")) {
            if (items.get(position).getKeychain() == 0) {
                ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.llKeychain)).setVisibility(View.VISIBLE);
                ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.llKeychainAdded)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.llKeychainAdded)).setVisibility(View.VISIBLE);
                ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.llKeychain)).setVisibility(View.GONE);
            }
            RequestManager requestManager = Glide.with(context);
            StringBuilder url = new StringBuilder();
            // The keychain thumbnail uses the item's original image from OriginalImages, not the
            // preview image.
            DomainUrlBuilder.appendDomain(url, "WebServices/MobileApp/OriginalImages/");
            url.append(items.get(position).getOriginalImage());
            requestManager.load(url.toString()).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.ivKeychain));

            TextView textViewOldPrice = (TextView) cartViewHolder.itemView.findViewById(R.id.tv2);
            // OR-ing the strike-through flag leaves it set once, so rebinding a recycled row does
            // not change the paint flags further.
            textViewOldPrice.setPaintFlags(textViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through old price is a fixed text, set again on every bind.
            textViewOldPrice.setText("\u20B999");
        } else {
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.llKeychain)).setVisibility(View.GONE);
            ((LinearLayout) cartViewHolder.itemView.findViewById(R.id.llKeychainAdded)).setVisibility(View.GONE);
        }
        ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgItem)).setOnClickListener(new PreviewClickListener(this, position, cartViewHolder, 0));
        ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgQtyMinus)).setOnClickListener(new CartItemClickListener(this, position, 2));
        ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgQtyPlus)).setOnClickListener(new CartItemClickListener(this, position, 3));
        ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgDelete)).setOnClickListener(new CartItemClickListener(this, position, 4));
        ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgDeleteOther)).setOnClickListener(new ActivityClickListener(cartViewHolder));
        ((TextView) cartViewHolder.itemView.findViewById(R.id.tvAddKeychain)).setOnClickListener(new PreviewClickListener(this, position, cartViewHolder, 1));

        // Runs for every item type: any count above 0 loads the original image into
        // ivKeychainAdded. The listeners wired just above pass the position as bound, using codes
        // 2 minus, 3 plus and 4 delete for CartItemClickListener, and codes 0 image and 1
        // add-keychain for PreviewClickListener.
        if (items.get(position).getKeychain() > 0) {
            RequestManager requestManager = Glide.with(context);
            StringBuilder url = new StringBuilder();
            DomainUrlBuilder.appendDomain(url, "WebServices/MobileApp/OriginalImages/");
            url.append(items.get(position).getOriginalImage());
            requestManager.load(url.toString()).centerCrop().into((ImageView) cartViewHolder.itemView.findViewById(R.id.ivKeychainAdded));
        }
        // Follows the main quantity rule: at 1 or fewer keychains the delete icon shows, and above
        // 1 the minus icon shows. The keychain buttons then use codes 5 delete, 6 minus and 0
        // plus.
        if (items.get(position).getKeychain() > 1) {
            ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgKeychainDelete)).setVisibility(View.GONE);
            ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgKeychainQtyMinus)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgKeychainDelete)).setVisibility(View.VISIBLE);
            ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgKeychainQtyMinus)).setVisibility(View.GONE);
        }
        ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgKeychainDelete)).setOnClickListener(new CartItemClickListener(this, position, 5));
        ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgKeychainQtyMinus)).setOnClickListener(new CartItemClickListener(this, position, 6));
        ((ImageView) cartViewHolder.itemView.findViewById(R.id.imgKeychainQtyPlus)).setOnClickListener(new CartItemClickListener(this, position, 0));

        ((TextView) cartViewHolder.itemView.findViewById(R.id.txtKeychainQty)).setText("" + items.get(position).getKeychain());
        // The keychain total is Integer.parseInt(keychainPrice) times the count: "15" and 2 give
        // "Total: ₹ 30". A non-numeric price throws NumberFormatException here.
        TextView textView = (TextView) cartViewHolder.itemView.findViewById(R.id.txtKeychainTotal);
        int keychain = items.get(position).getKeychain();
        textView.setText("Total: \u20B9 " + (Integer.parseInt(keychainPrice) * keychain));
        ((TextView) cartViewHolder.itemView.findViewById(R.id.tvKeyChainPriceAdded)).setText("Price: \u20B9 " + keychainPrice);
        ((TextView) cartViewHolder.itemView.findViewById(R.id.tv4)).setText("\u20B9" + keychainPrice);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type: viewType is ignored and every row inflates
        // activity_cart_list_child_item_new with false, so the parent is not attached, because
        // RecyclerView attaches item views itself.
        return new CartViewHolder(LayoutInflaterUtils.inflate2(context, R.layout.activity_cart_list_child_item_new, parent, false,
                "from(context).inflate(\n \u2026      false\n            )"));
    }

}
