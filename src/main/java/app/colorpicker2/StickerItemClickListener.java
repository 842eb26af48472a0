/*
 * Handles a sticker tap: it stores the position in the static StickerAdapter.selectedPosition,
 * rebinds this adapter, and passes the sticker's image path to the RenlaNiaActivity held as the
 * adapter's context.
 */
package app.colorpicker2;

import android.view.View;

import com.myapplication.module.renlania.RenlaNiaActivity;

import net.idik.lib.cipher.so.CipherClient;

public class StickerItemClickListener implements View.OnClickListener {

    public final StickerAdapter adapter;
    public final int position;

    public StickerItemClickListener(StickerAdapter stickerAdapter, int i) {
        this.adapter = stickerAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        StickerAdapter.selectedPosition = this.position;
        // Only this adapter is rebound; other sticker adapters pick up the shared selection the
        // next time they bind.
        this.adapter.notifyDataSetChanged();
        ((RenlaNiaActivity) this.adapter.context).loadStickerImage(CipherClient.getDomainCommon() + "Stickers/" + this.adapter.stickerSet + "/" + (this.position + 1) + ".png");
    }
}
