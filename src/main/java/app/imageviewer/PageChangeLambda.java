/*
 * Handles a page change in the image viewer. It shows the overlay view unless the viewer's current
 * position equals overlayHiddenPosition, then passes the page index to the viewer's onPageChange
 * callback if one is set. It then returns UnitResult.INSTANCE.
 */
package app.imageviewer;

import android.view.View;

import app.collect.BaseLambda;
import checks.ParamChecks;
import functions.OneArgFunction;
import results.UnitResult;

public final class PageChangeLambda
        extends BaseLambda
        implements OneArgFunction {

    public final ImageViewer viewer;

    @Override
    public Object invoke(Object obj) {

        // The argument arrives as an Object and must be a Number holding the page index.
        int index = ((Number) obj).intValue();

        View priceTag = this.viewer.overlayView;

        if (priceTag != null) {

            ImageViewer imageViewerFragment = this.viewer;

            int position = imageViewerFragment.getCurrentPosition$imageviewer_release();

            // Visibility depends on the position read back from the viewer, not on the index
            // argument.
            boolean priceVisible = (position != imageViewerFragment.overlayHiddenPosition);

            ParamChecks.requireReceiver(priceTag,
                    priceVisible ? "$this$makeVisible" : "$this$makeInvisible");

            if (priceVisible) {
                priceTag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the overlay's space in the layout.
                priceTag.setVisibility(View.INVISIBLE);
            }
        }

        OneArgFunction onPageChange = this.viewer.getOnPageChange$imageviewer_release();

        if (onPageChange != null) {
            // The callback's return value is cast but not used.
            UnitResult result = (UnitResult) onPageChange.invoke(index);
        }

        return UnitResult.INSTANCE;
    }

    public PageChangeLambda(ImageViewer ImageViewer) {
        super(1);
        this.viewer = ImageViewer;
    }
}
