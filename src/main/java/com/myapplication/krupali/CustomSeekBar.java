package com.myapplication.krupali;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CustomSeekBar extends SeekBar {

    public Rect barBounds = new Rect();
    public Paint barPaint = new Paint();
    public int barHeight = 8; // Increase for a broader bar

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Draw the non-filled background bar
        barBounds.set(getThumbOffset() + 0, getHeight() / 2 - barHeight / 2, getWidth() - getThumbOffset(), getHeight() / 2 + barHeight / 2);

            barPaint.setColor(Color.parseColor("#E0DFDF"));
        canvas.drawRect(barBounds, barPaint);
        // Progress 100 is the centre; fill from the centre towards the thumb
        if(getProgress()>100) {

            // Scale is width/200 per step, so a 400 px view fills 2 px per step
            // (progress 150 fills 200..300).
            barBounds.set(getWidth() / 2, getHeight() / 2 - barHeight / 2, getWidth() / 2 + (getProgress()-100 ) * getWidth() / 200, getHeight() / 2 + barHeight / 2);
            barPaint.setColor(Color.parseColor("#202020"));
            canvas.drawRect(barBounds, barPaint);
        }

        if(getProgress()<100) {

            barBounds.set(getWidth() / 2 - (100-getProgress() ) * getWidth() / 200, getHeight() / 2 - barHeight / 2, getWidth() / 2, getHeight() / 2 + barHeight / 2);
            barPaint.setColor(Color.parseColor("#202020"));
            canvas.drawRect(barBounds, barPaint);
        }

        // Called last so the SeekBar's own drawing, including the thumb, paints over these
        // rectangles.
        super.onDraw(canvas);
    }
}
