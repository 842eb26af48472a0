package com.myapplication.pojos;

import android.graphics.PointF;

public class Vector2D extends PointF
{
    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * Scales to unit length in place; a zero vector gets NaN components, since 0/0 is NaN for
     * float.
     */
    public void normalize()
    {
        float m = (float)Math.sqrt(x*x + y*y);
        x/=m;
        y/=m;
    }

        // Normalizes both vectors in place and returns the signed angle from v1 to v2 in degrees.
        public static float getAngle(Vector2D v1, Vector2D v2)
        {
            v1.normalize();
            v2.normalize();
            // Not wrapped, so results span -360 to 360.
            float angle = (float) ((Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x)) * (180/Math.PI));
            return angle;
        }

}
