/*
 * Handles two actions on a cart row: type 0 opens a full-screen image viewer for the row's
 * preview, and any other type adds a keychain to the row. For the preview, the item kind string
 * decides where the image URL comes from: either the item's tsData JSON parsed as a TshirtPojo, or
 * one of the remote domains plus a folder and the preview file name. The keychain action sends a
 * quantity-1 keychain update through ShopRepository, pairs it with KeychainUpdateObserver type 3
 * and swaps the row's keychain layouts at once.
 */
package app.cart;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.pojos.TshirtPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import app.dispatch.TaskDispatcher;
import app.network.ShopRepository;
import net.idik.lib.cipher.so.CipherClient;

/**
 * Click listener for preview and keychain-add actions.
 */
public final class PreviewClickListener implements View.OnClickListener {
    /**
     * 0 opens the preview; every other value runs the keychain-add branch.
     */
    public final int type;
    public final CartAdapter adapter;
    public final int position;
    /**
     * The row's view holder, used to find imgItem and the two keychain layouts inside its
     * itemView.
     */
    public final CartAdapter.CartViewHolder holder;

    public PreviewClickListener(CartAdapter adapter, int position, CartAdapter.CartViewHolder holder, int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.adapter = adapter;
                this.position = position;
                this.holder = holder;
                return;
            default:
                this.adapter = adapter;
                this.position = position;
                this.holder = holder;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                CartAdapter adapter = this.adapter;
                int position = this.position;
                RecyclerView.ViewHolder holder = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // NordeVioSingle and NordeVio items open no preview at all.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "NordeVioSingle")
                        && !kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "NordeVio")) {
                    String url;
                    // For TS_REDY the URL comes from the url field of the parsed tsData, not from
                    // the preview image name.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "TS_REDY")) {
                        Type type = new TshirtPojoTypeToken().getType();
                        url = ((TshirtPojo) new Gson().fromJson(adapter.items.get(position).getTsData(), type)).getUrl();
                    } else if (!kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "TS_CUST")
                            && !kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "Keychain_CUST")
                            && !kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "Pillow")
                            && !kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "CUSTOM_mousepad")
                            && !kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "CUSTOM_Nordevio")) {
                        // Items of the five custom kinds skip this branch. Here MP and MP_COVER
                        // use the common domain with different folders, Dalnetor uses a fixed image,
                        // and anything else uses the main domain. For example, MP with preview
                        // image a.webp gives the common domain plus Marketplace/images/a.webp.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "MP")) {
                            url = CipherClient.getDomainCommon() + "Marketplace/images/" + adapter.items.get(position).getPreviewImage();
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "MP_COVER")) {
                            url = CipherClient.getDomainCommon() + "DataUploadAdmin/SiliconCover/" + adapter.items.get(position).getPreviewImage();
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(adapter.items.get(position).getItem(), "Dalnetor")) {
                            url = kotlin.jvm.internal.Intrinsics.stringPlus(CipherClient.getDomainCommon(), "Marketplace/images/dalnetor_cart_img.webp");
                        } else {
                            url = CipherClient.getDomain() + "WebServices/MobileApp/PreviewImages/" + adapter.items.get(position).getPreviewImage();
                        }
                    } else {
                        // TS_CUST, Keychain_CUST, Pillow, CUSTOM_mousepad and CUSTOM_Nordevio use
                        // the PreviewImagesTS folder on the main domain.
                        url = CipherClient.getDomain() + "WebServices/MobileApp/PreviewImagesTS/" + adapter.items.get(position).getPreviewImage();
                    }
                    // The single URL is wrapped in a list because the viewer data takes a list,
                    // and the dispatcher's loadImage is passed as the loader for its entries.
                    String[] urls = {url};
                    Context context = adapter.context;
                    TaskDispatcher imageLoader = new TaskDispatcher(adapter);
                    ArrayList list = new ArrayList<>(Arrays.asList(urls));
                    viewerdata.ViewerData builderData = new viewerdata.ViewerData<>(list, imageLoader::loadImage);
                    // The row's imgItem view is given to the viewer as its transition view.
                    builderData.transitionView = (ImageView) holder.itemView.findViewById(R.id.imgItem);
                    viewerdialog.ViewerDialog viewer = new viewerdialog.ViewerDialog<>(context, builderData);
                    // The dialog is shown only for a non-empty list; otherwise a warning is logged
                    // with the library_name string as its tag.
                    if (!builderData.images.isEmpty()) {
                        viewer.shown = true;
                        viewer.dialog.show();
                    } else {
                        Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                    }
                }
                return;
            }
            default: {
                CartAdapter adapter = this.adapter;
                int position = this.position;
                RecyclerView.ViewHolder holder = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // Adds a keychain by setting its quantity to 1 on the server; observer type 3
                // raises the local keychain count after a successful reply.
                CartActivityNew.showProgress((CartActivityNew) adapter.context, null, 1);
                ShopRepository repository = ShopRepository.getInstance();
                ShopRepository.getInstance().updateCart(kotlin.jvm.internal.Intrinsics.stringPlus("ChangeQuantityKeyChain&Quantity=1&OrderID=", adapter.items.get(position).getOrderID()))
                        .observe((androidx.appcompat.app.AppCompatActivity) adapter.context, new KeychainUpdateObserver(adapter, position, 3));
                ((LinearLayout) holder.itemView.findViewById(R.id.llKeychainAdded)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.llKeychain)).setVisibility(View.GONE);
                return;
            }
        }
    }
}
