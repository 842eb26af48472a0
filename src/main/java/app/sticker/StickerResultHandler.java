/*
 * Returns the chosen sticker to whoever started the StickerActivity. It puts the URL into a result
 * Intent under "STICKER", sets the result to RESULT_OK (-1) and finishes the activity.
 */
package app.sticker;

import android.content.Intent;

import com.myapplication.module.renlania.sticker.StickerActivity;

import checks.ParamChecks;

public final class StickerResultHandler implements StickerCategoryAdapter.OnStickerSelectedListener {

    public final StickerActivity activity;

    public StickerResultHandler(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override
    public void onStickerSelected(String stickerUrl) {
        ParamChecks.requireParameter(stickerUrl, "stickerUrl");
        Intent resultIntent = new Intent();
        resultIntent.putExtra("STICKER", stickerUrl);
        // The result must be set before finish() so it reaches the caller.
        activity.setResult(-1, resultIntent);
        activity.finish();
    }
}
