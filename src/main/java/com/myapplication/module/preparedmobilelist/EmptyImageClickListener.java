/*
 * Accepts image taps and does nothing beyond a parameter check; the placeholder category adapter
 * uses it while data loads.
 */
package com.myapplication.module.preparedmobilelist;

import checks.ParamChecks;

public final class EmptyImageClickListener implements PreparedMobileListActivity.ImageClickListener {
    @Override
    public void onImageClick(String images) {
        ParamChecks.checkNotNullParameter(images, "images");
    }
}
