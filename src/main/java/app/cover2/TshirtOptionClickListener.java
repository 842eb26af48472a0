/*
 * Handles the choice between two starting t-shirt styles. Kind 0 sets up a white, half-sleeve,
 * collarless shirt priced from KEY_TSHIRT_NORMAL_PRICE. Any other kind sets up a white,
 * half-sleeve shirt with a collar priced from KEY_TSHIRT_COLLAR_PRICE. Either branch dismisses the
 * dialog, fills in the given TshirtPojo, and saves it as Gson JSON under KEY_TSHIRT_EDITOR_POJO in
 * the "casecover" preferences. It then opens TshirtEditorActivity.
 */
package app.cover2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.tshirt.TshirtEditorActivity;
import com.myapplication.pojos.TshirtPojo;

import java.util.Objects;

public final class TshirtOptionClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final int kind;
    /**
     * onClick changes this object in place, so the caller's object carries the chosen style
     * afterwards.
     */
    public final TshirtPojo tshirtPojo;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = this.dialog;
                TshirtPojo tshirtPojo = this.tshirtPojo;
                Context context = this.context;

                dialog.dismiss();
                tshirtPojo.setMockUp(R.drawable.ts_mockup_white);
                // Blanks any url the object held before.
                tshirtPojo.setUrl("");
                tshirtPojo.setColorCode("#FFFFFF");
                tshirtPojo.setColorName("White");
                tshirtPojo.setCollarType("Collarless");
                tshirtPojo.setSleevSize("Half");
                Context appContext = MyApplication.getAppContext();
                // The price is read from the "casecover" preferences, where the config stores the
                // collarless price as the normal one. It is an empty string when the key was never stored.
                tshirtPojo.setPrice(Objects.requireNonNull(appContext.getSharedPreferences("casecover", Context.MODE_PRIVATE).getString("KEY_TSHIRT_NORMAL_PRICE", "")));
                // Serialised only after every field is set, so the stored JSON includes the price
                // just read.
                String Json = new Gson().toJson(tshirtPojo);
                Context editorContext = MyApplication.getAppContext();
                android.content.SharedPreferences.Editor edit = editorContext.getSharedPreferences("casecover", Context.MODE_PRIVATE).edit();
                edit.putString("KEY_TSHIRT_EDITOR_POJO", Json);
                // apply updates the in-memory preferences before returning, so the saved JSON can
                // be read through the same preferences as soon as the activity starts, even if the
                // disk write is still pending.
                edit.apply();
                // The context must be able to start an activity without a new-task flag, as an
                // Activity can.
                context.startActivity(new Intent(context, TshirtEditorActivity.class));
                return;
            }

            default: {
                Dialog dialog = this.dialog;
                TshirtPojo tshirtPojo = this.tshirtPojo;
                Context context = this.context;

                dialog.dismiss();
                tshirtPojo.setMockUp(R.drawable.ts_mockup_white_collar);
                tshirtPojo.setUrl("");
                tshirtPojo.setColorCode("#FFFFFF");
                tshirtPojo.setColorName("White");
                tshirtPojo.setCollarType("Collar");
                tshirtPojo.setSleevSize("Half");
                Context appContext = MyApplication.getAppContext();
                // Empty string when the collar price was never stored, just as with the normal
                // price.
                tshirtPojo.setPrice(Objects.requireNonNull(appContext.getSharedPreferences("casecover", Context.MODE_PRIVATE).getString("KEY_TSHIRT_COLLAR_PRICE", "")));
                String Json = new Gson().toJson(tshirtPojo);
                Context editorContext = MyApplication.getAppContext();
                android.content.SharedPreferences.Editor edit = editorContext.getSharedPreferences("casecover", Context.MODE_PRIVATE).edit();
                edit.putString("KEY_TSHIRT_EDITOR_POJO", Json);
                edit.apply();
                context.startActivity(new Intent(context, TshirtEditorActivity.class));
                return;
            }
        }
    }

    public TshirtOptionClickListener(Dialog dialog, TshirtPojo tshirtPojo, Context context, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.tshirtPojo = tshirtPojo;
        this.context = context;
    }
}
