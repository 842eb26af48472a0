// Stands in for uCrop's com.yalantis.ucrop.callback.CropBoundsChangeListener (com.yalantis:ucrop).
package com.yalantis.ucrop.callback;

public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float cropRatio);
}
