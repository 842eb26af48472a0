/*
 * Routes row taps from many list adapters through one View.OnClickListener class. Each constructor
 * stores the adapter, the row position captured at bind time and a kind tag. onClick switches on
 * that tag, casts target back to the matching adapter type and runs that adapter's tap action. An
 * action either moves a selection and redraws, calls a listener held by the adapter, or writes
 * values into the "casecover" SharedPreferences file and then starts an activity or calls a
 * listener. Several cases share preference keys such as KEY_EDIT_MODE, KEY_WALLPAPER_URL and
 * KEY_SELECTED_COMAPNY_NAME, and each case makes its writes before the call that follows them.
 */
package app.cover.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.accessories.AccessoriesActivity;
import com.myapplication.module.companylist.CompanyListingActivity;
import com.myapplication.module.companymodellisting.ModelListingActivity;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.myapplication.module.mousepad.MousePadEditorActivity;
import com.myapplication.module.myorder.MyOrderTrackingActivity;
import com.myapplication.module.pillow.PillowActivity;
import com.myapplication.module.nordevio.NordeVioEditorActivity;
import com.myapplication.module.preparedmobilelist.PreparedMobileListActivity;
import com.myapplication.module.tshirt.TshirtCategoryActivity;
import com.myapplication.module.dalnetor.DalnetorCompanyListingActivity;
import com.myapplication.module.dalnetor.DalnetorModelListingActivity;
import com.myapplication.pojos.Courier;
import com.myapplication.pojos.ServerPojo;

import java.lang.reflect.Type;
import java.util.List;

import text.StringUtils;

import net.idik.lib.cipher.so.CipherClient;

import accessories.AccessoriesAdapter;
import accessories.SizeAdapter;

import homeui.AccessoryAdapter;
import app.checkout.AddressAdapter;
import app.colorpicker2.BackgroundAdapter;
import common.SelectableAdapter;
import company.CompanyAdapter;
import app.cover2.CoverConfig;
import app.renlaNia.ColorSwatchAdapter;
import app.sticker.StickerAdapter;
import app.sticker.StickerCategoryAdapter;
import app.tshirt.ClickAdapter;
import app.tshirt.PositionAdapter;
import app.dalnetor.listing.CategoryListAdapter;
import app.dalnetor.listing.DalnetorListAdapter;
import app.dalnetor.listing.DalnetorPricesAdapter;
import app.wallpaper.CategoryAdapter;
import app.wallpaper.ThemeAdapter;
import app.wallpaper.WallpaperAdapter;

import orders.CourierListTypeToken;
import orders.OrderListAdapter;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The adapter that built this listener. onClick casts it back to the type chosen by kind, so
     * target and kind must always agree; only the constructors below set them, and neither changes
     * afterwards.
     */
    public final Object target;
    /**
     * Row index captured when the row was bound. Every case uses it as an index into the adapter's
     * own list, so it must still be in range when the tap arrives or the list lookup throws
     * IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * Values run from 0 to 18. Kind 18 has no case of its own and reaches the default branch, so
     * any unlisted value is also treated as a DalnetorPricesAdapter.
     */
    public final int kind;

    /**
     * Each constructor fixes the kind tag for one adapter type. The tags do not follow declaration
     * order: the font adapter further down gets 0, while this address adapter gets 4.
     */
    public ActionClickListener(AddressAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 4;
    }

    public ActionClickListener(CompanyAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 5;
    }

    public ActionClickListener(SelectableAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 6;
    }

    public ActionClickListener(ColorSwatchAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 7;
    }

    public ActionClickListener(StickerAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 8;
    }

    public ActionClickListener(AccessoryAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 9;
    }

    public ActionClickListener(OrderListAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 10;
    }

    /**
     * The three wallpaper-screen constructors take the position first. They store the same fields
     * as the others, and the different order only keeps the overloads apart.
     */
    public ActionClickListener(int position, WallpaperAdapter adapter) {
        this.target = adapter;
        this.position = position;
        this.kind = 11;
    }

    public ActionClickListener(int position, ThemeAdapter adapter) {
        this.target = adapter;
        this.position = position;
        this.kind = 12;
    }

    public ActionClickListener(int position, CategoryAdapter adapter) {
        this.target = adapter;
        this.position = position;
        this.kind = 13;
    }

    public ActionClickListener(FontListAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 0;
    }

    public ActionClickListener(BackgroundAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 1;
    }

    public ActionClickListener(AccessoriesAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 2;
    }

    public ActionClickListener(SizeAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 3;
    }

    public ActionClickListener(PositionAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 14;
    }

    public ActionClickListener(ClickAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 15;
    }

    public ActionClickListener(CategoryListAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 16;
    }

    public ActionClickListener(DalnetorListAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 17;
    }

    public ActionClickListener(DalnetorPricesAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
        this.kind = 18;
    }

    @Override
    public void onClick(View view) {
        // Each Kotlin Intrinsics check in the cases below throws if its value is null. A null
        // adapter, preference file or stored value therefore ends the tap with an exception.
        switch (kind) {
            // Stores the new selection and tells the listener, if one is set. It then rebinds
            // every row so that FontListAdapter paints the tapped row black and the rest light
            // gray.
            case 0: {
                FontListAdapter adapter = (FontListAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.selectedPosition = pos;
                FontListAdapter.OnFontSelectedListener l = adapter.listener;
                if (l != null) {
                    l.onSelected(pos);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            // Picks a wallpaper for the editor. The edit mode becomes OPTION_2, and the image URL
            // is the common domain plus WallpapersNew/images/ plus the file name at this row. Both
            // values go into the casecover preferences before the editor restores its state.
            case 1: {
                BackgroundAdapter adapter = (BackgroundAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.selected = pos;
                CoverConfig.Companion companion = CoverConfig.Companion;
                String mode = CoverConfig.OPTION_2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "value");
                Context ctx = MyApplication.getAppContext();
                SharedPreferences prefs = ctx.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor ed = prefs.edit();
                ed.putString("KEY_EDIT_MODE", mode);
                ed.apply();
                String url = CipherClient.getDomainCommon() + "WallpapersNew/images/" + ((String) adapter.items.get(pos));
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "value");
                Context ctx2 = MyApplication.getAppContext();
                SharedPreferences prefs2 = ctx2.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs2, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor ed2 = prefs2.edit();
                ed2.putString("KEY_WALLPAPER_URL", url);
                ed2.apply();
                ((RenlaNiaActivity) adapter.context).restoreEditorState();
                adapter.notifyDataSetChanged();
                break;
            }
            // Only forwards the row index. With no listener set, the tap does nothing.
            case 2: {
                AccessoriesAdapter adapter = (AccessoriesAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                AccessoriesAdapter.OnItemClickListener l = adapter.listener;
                if (l != null) {
                    l.onItemClick(pos);
                }
                break;
            }
            // Moves the highlight and redraws all rows. No listener is told.
            case 3: {
                SizeAdapter adapter = (SizeAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.selectedIndex = pos;
                adapter.notifyDataSetChanged();
                break;
            }
            // Tapping the row that is already selected writes nothing and skips the redraw.
            case 4: {
                AddressAdapter adapter = (AddressAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                if (adapter.selectedPosition != pos) {
                    // The position is stored as text, so row 2 is saved as the string "2".
                    String val = String.valueOf(pos);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(val, "value");
                    Context ctx3 = MyApplication.getAppContext();
                    SharedPreferences prefs3 = ctx3.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs3, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor ed3 = prefs3.edit();
                    ed3.putString("KEY_LAST_SELCTED_ADDRESS_POSITION", val);
                    ed3.apply();
                    adapter.selectedPosition = pos;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            // Saves the tapped company name and opens the model list. Case 16 writes the same
            // KEY_SELECTED_COMAPNY_NAME key before it opens its own model list.
            case 5: {
                CompanyAdapter adapter = (CompanyAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                String name = adapter.companies.get(pos);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "value");
                Context ctx4 = MyApplication.getAppContext();
                SharedPreferences prefs4 = ctx4.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs4, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor ed4 = prefs4.edit();
                ed4.putString("KEY_SELECTED_COMAPNY_NAME", name);
                ed4.apply();
                adapter.context.startActivity(new Intent(adapter.context, ModelListingActivity.class));
                break;
            }
            case 6: {
                SelectableAdapter adapter = (SelectableAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                SelectableAdapter.OnStringSelected l = adapter.listener;
                if (l != null) {
                    // Passes the tapped string itself to the listener, not its index.
                    l.onStringSelected(adapter.items.get(pos));
                }
                break;
            }
            case 7: {
                ColorSwatchAdapter adapter = (ColorSwatchAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Colors are read as Number and unboxed to an int before they reach the listener.
                int color = ((Number) adapter.colors.get(pos)).intValue();
                adapter.listener.onColorSelected(color);
                break;
            }
            case 8: {
                StickerAdapter adapter = (StickerAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                StickerCategoryAdapter.OnStickerSelectedListener l = adapter.listener;
                if (l != null) {
                    String domain = String.valueOf(CipherClient.getDomainCommon());
                    String folder = adapter.stickerName;
                    // Sticker files are numbered from 1. Row 0 maps to Stickers/<folder>/1.png
                    // after the domain, and row 4 maps to 5.png.
                    int idx = pos + 1;
                    l.onStickerSelected(domain + "Stickers/" + folder + "/" + idx + ".png");
                }
                break;
            }
            case 9: {
                AccessoryAdapter adapter = (AccessoryAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                String type = adapter.items.get(pos).getType();
                // A type with its own screen opens that screen and returns at once, leaving the
                // preferences untouched. Any other type falls through to the generic accessories
                // screen below.
                switch (type) {
                    case "Dalnetor":
                        adapter.context.startActivity(new Intent(adapter.context, DalnetorCompanyListingActivity.class));
                        return;
                    case "CUSTOM_Pillow":
                        adapter.context.startActivity(new Intent(adapter.context, PillowActivity.class));
                        return;
                    case "CUSTOM_Tshirt":
                        adapter.context.startActivity(new Intent(adapter.context, TshirtCategoryActivity.class));
                        return;
                    case "CUSTOM_mousepad":
                        adapter.context.startActivity(new Intent(adapter.context, MousePadEditorActivity.class));
                        return;
                    case "CUSTOM_MobileCover":
                        adapter.context.startActivity(new Intent(adapter.context, CompanyListingActivity.class));
                        return;
                    case "CUSTOM_Nordevio":
                        adapter.context.startActivity(new Intent(adapter.context, NordeVioEditorActivity.class));
                        return;
                    default:
                        break;
                }
                // Before the generic screen opens, the banner key is reset to an empty string. The
                // whole tapped item is then stored as Gson JSON under the story key.
                Context ctx5 = MyApplication.getAppContext();
                SharedPreferences prefs5 = ctx5.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs5, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor ed5 = prefs5.edit();
                ed5.putString("KEY_SELECTED_ACCESSORIES_HOME_BANNER", "");
                ed5.apply();
                String data = new Gson().toJson(adapter.items.get(pos));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "Gson().toJson(items[position])");
                Context ctx6 = MyApplication.getAppContext();
                SharedPreferences prefs6 = ctx6.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs6, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor ed6 = prefs6.edit();
                ed6.putString("KEY_SELECTED_ACCESSORIES_HOME_STORY", data);
                ed6.apply();
                adapter.context.startActivity(new Intent(adapter.context, AccessoriesActivity.class));
                break;
            }
            // Opens order tracking. The courier list cached as JSON under KEY_TRACKING_MASTER is
            // matched against the order's shippedVia, and the match's URL plus the order's
            // tracking ID is saved under KEY_TRACK.
            case 10: {
                OrderListAdapter adapter = (OrderListAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                Type t = new CourierListTypeToken().getType();
                Gson gson = new Gson();
                Context ctx7 = MyApplication.getAppContext();
                SharedPreferences prefs7 = ctx7.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs7, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                String cach = prefs7.getString("KEY_TRACKING_MASTER", "");
                kotlin.jvm.internal.Intrinsics.checkNotNull(cach);
                // When nothing is cached, the default is an empty string, which Gson parses to
                // null. The next line turns that into an empty list, so the loop runs zero times.
                List<Courier> couriers = (List<Courier>) gson.fromJson(cach, t);
                if (couriers == null) couriers = java.util.Collections.emptyList();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(couriers, "arrCourier");
                // Each courier name and the order's shippedVia get the same lower-casing and trim
                // step before they are compared, so "Courier" and "COURIER" match.
                for (Courier courier : couriers) {
                    String name = courier.getName();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(name);
                    String normName = name.toLowerCase();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(normName, "(this as java.lang.String).toLowerCase()");
                    String trimmed = kotlin.text.StringsKt.trim(normName).toString();
                    String shippedVia = adapter.orders.get(pos).getShippedVIA();
                    String normShipped;
                    // A null shippedVia matches no courier.
                    if (shippedVia == null) {
                        continue;
                    } else {
                        normShipped = shippedVia.toLowerCase();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(normShipped, "(this as java.lang.String).toLowerCase()");
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(normShipped);
                    String shipTrimmed = kotlin.text.StringsKt.trim(normShipped).toString();
                    // Example: a courier name of " Fast Ship " and a shippedVia of "FAST SHIP"
                    // both reduce to "fast ship" and match. The loop does not stop at a match, so
                    // each matching courier overwrites KEY_TRACK and starts the tracking screen.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(trimmed, shipTrimmed)) {
                        String url = courier.getUrl();
                        // stringPlus joins the courier URL and the tracking ID. For example, a URL
                        // ending in ?id= and the ID 123 give a URL ending in ?id=123.
                        String track = kotlin.jvm.internal.Intrinsics.stringPlus(url, adapter.orders.get(pos).getTrackingID());
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "value");
                        Context ctx8 = MyApplication.getAppContext();
                        SharedPreferences prefs8 = ctx8.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs8, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                        SharedPreferences.Editor ed7 = prefs8.edit();
                        ed7.putString("KEY_TRACK", track);
                        ed7.apply();
                        adapter.context.startActivity(new Intent(adapter.context, MyOrderTrackingActivity.class));
                    }
                }
                break;
            }
            case 11: {
                int pos = position;
                WallpaperAdapter adapter = (WallpaperAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Row 0 is a leading entry with no wallpaper of its own. The test pos - 1 > -1
                // means pos >= 1, so row 3 reads wallpapers.get(2).
                if (pos - 1 > -1) {
                    CoverConfig.Companion companion = CoverConfig.Companion;
                    String mode = CoverConfig.OPTION_2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "value");
                    Context ctx9 = MyApplication.getAppContext();
                    SharedPreferences prefs9 = ctx9.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs9, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor ed8 = prefs9.edit();
                    ed8.putString("KEY_EDIT_MODE", mode);
                    ed8.apply();
                    String url2 = CipherClient.getDomainCommon() + "WallpapersNew/images/" + ((String) adapter.wallpapers.get(pos - 1));
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url2, "value");
                    Context ctx10 = MyApplication.getAppContext();
                    SharedPreferences prefs10 = ctx10.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs10, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor ed9 = prefs10.edit();
                    ed9.putString("KEY_WALLPAPER_URL", url2);
                    ed9.apply();
                } else {
                    CoverConfig.Companion companion = CoverConfig.Companion;
                    String mode = CoverConfig.OPTION_1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "value");
                    Context ctx11 = MyApplication.getAppContext();
                    SharedPreferences prefs11 = ctx11.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs11, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor ed10 = prefs11.edit();
                    ed10.putString("KEY_EDIT_MODE", mode);
                    ed10.apply();
                }
                // Both branches reach this listener call only after their preference writes.
                adapter.listener.onSelected();
                break;
            }
            case 12: {
                int pos = position;
                ThemeAdapter adapter = (ThemeAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Uses the same row-0 offset as the wallpaper case. Row 1 stores themes.get(0) as
                // Gson JSON under KEY_SELECTED_TEMPLATE, with mode OPTION_3.
                if (pos - 1 > -1) {
                    CoverConfig.Companion companion = CoverConfig.Companion;
                    String mode = CoverConfig.OPTION_3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "value");
                    Context ctx12 = MyApplication.getAppContext();
                    SharedPreferences prefs12 = ctx12.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs12, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor ed11 = prefs12.edit();
                    ed11.putString("KEY_EDIT_MODE", mode);
                    ed11.apply();
                    String theme = new Gson().toJson(adapter.themes.get(pos - 1));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(theme, "Gson().toJson(itemss[position - 1])");
                    Context ctx13 = MyApplication.getAppContext();
                    SharedPreferences prefs13 = ctx13.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs13, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor ed12 = prefs13.edit();
                    ed12.putString("KEY_SELECTED_TEMPLATE", theme);
                    ed12.apply();
                } else {
                    CoverConfig.Companion companion = CoverConfig.Companion;
                    String mode = CoverConfig.OPTION_1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "value");
                    Context ctx14 = MyApplication.getAppContext();
                    SharedPreferences prefs14 = ctx14.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs14, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor ed13 = prefs14.edit();
                    ed13.putString("KEY_EDIT_MODE", mode);
                    ed13.apply();
                }
                adapter.listener.onSelected();
                break;
            }
            case 13: {
                int pos = position;
                CategoryAdapter adapter = (CategoryAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Rows from 1 up hand the images of categories.get(pos - 1) to the callback. Row 0
                // instead opens the editor with every category.
                if (pos - 1 > -1) {
                    adapter.callback.onImageClick(adapter.categories.get(pos - 1).getImages());
                } else {
                    CoverConfig.Companion companion = CoverConfig.Companion;
                    String mode = CoverConfig.OPTION_1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "value");
                    Context ctx15 = MyApplication.getAppContext();
                    SharedPreferences prefs15 = ctx15.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs15, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    SharedPreferences.Editor ed14 = prefs15.edit();
                    ed14.putString("KEY_EDIT_MODE", mode);
                    ed14.apply();
                    Intent intent = new Intent(adapter.context, RenlaNiaActivity.class);
                    // The adapter's context must be a PreparedMobileListActivity. Its
                    // wallpaperCategories list travels as Gson JSON in the bgList extra.
                    intent.putExtra("bgList", new Gson().toJson(((PreparedMobileListActivity) adapter.context).wallpaperCategories));
                    adapter.context.startActivity(intent);
                }
                break;
            }
            case 14: {
                PositionAdapter adapter = (PositionAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Only the highlight moves; the rows are redrawn to show it.
                adapter.selectedPosition = pos;
                adapter.notifyDataSetChanged();
                break;
            }
            case 15: {
                ClickAdapter adapter = (ClickAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Forwards the index. This is skipped when no listener is set.
                ClickAdapter.ClickListener l = adapter.listener;
                if (l != null) {
                    l.onItemClick(pos);
                }
                break;
            }
            case 16: {
                CategoryListAdapter adapter = (CategoryListAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Saves this category string under the company-name key that case 5 also uses,
                // then opens the Dalnetor model list.
                String company = adapter.categories.get(pos);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(company, "value");
                Context ctx16 = MyApplication.getAppContext();
                SharedPreferences prefs16 = ctx16.getSharedPreferences("casecover", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs16, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor ed15 = prefs16.edit();
                ed15.putString("KEY_SELECTED_COMAPNY_NAME", company);
                ed15.apply();
                adapter.context.startActivity(new Intent(adapter.context, DalnetorModelListingActivity.class));
                break;
            }
            case 17: {
                DalnetorListAdapter adapter = (DalnetorListAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                DalnetorListAdapter.DalnetorItemClickListener l = adapter.itemClickListener;
                if (l != null) {
                    // Hands the tapped item itself to the listener, if one is set.
                    l.onItemClick(adapter.pojos.get(pos));
                }
                break;
            }
            default: {
                DalnetorPricesAdapter adapter = (DalnetorPricesAdapter) target;
                int pos = position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Builds a cart entry from the adapter's model and the tapped price row, then
                // passes it to the cart listener.
                ServerPojo pojo = new ServerPojo();
                pojo.setName(String.valueOf(adapter.dalnetor.getModel()));
                // The name comes from the model, and the offer price comes from the price row at
                // pos.
                pojo.setOfferprice(String.valueOf(adapter.prices.get(pos).getOfferPrice()));
                String id = adapter.dalnetor.getId();
                kotlin.jvm.internal.Intrinsics.checkNotNull(id);
                // the model's id holds one comma-separated product id per price entry
                List parts = StringUtils.split(id, new String[]{","}, false, 0, 6);
                // Example: with an id split into three parts, price row 2 gets the third product
                // id. A row past the last part throws IndexOutOfBoundsException.
                pojo.setProductID(((String) parts.get(pos)).toString());
                adapter.cartListener.onAddToCart(pojo);
                break;
            }
        }
    }
}
