// Stand-in for com.willy.ratingbar.ScaleRatingBar (SimpleRatingBar, not served here): the platform RatingBar keeps,
// draws and reports the stars the user sets (five stars, half-star steps).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
