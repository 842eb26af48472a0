/*
 * Extends RelativeLayout with setters and getters for text, background and border options. Three
 * options live in fields, textGravity, bgDrawable and borderVisible, which their setters record as
 * the first step and their getters return unchanged. getTextColor, getMainWidth and getMainHeight
 * return fixed zeros.
 */
package app.overlay;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.RelativeLayout;

import com.myapplication.pojos.TextInfo;

import java.util.Objects;

public class TextOverlayView extends RelativeLayout
{
    public String textGravity;
    public String bgDrawable;
    public boolean borderVisible;

    protected TextOverlayView() {
        super( null );
    }

    public void setUnlocked( int option ) {}

    public String getText() {
        throw null;
    }

    public int getTextColor() {
        return 0;
    }

    public void setText( String text ) {
        throw null;
    }

    public TextInfo getTextInfo() {
        TextInfo textInfo = new TextInfo();
        getX();
        throw null;
    }

    public void setTextShadowProg( int progress ) {
        throw null;
    }

    public void setTextShadowColor( int color ) {
        throw null;
    }

    public void setTextFont( String fontName ) {
        try {
            // Both "default" and the empty string skip all work; a null name throws from equals
            // and lands in the catch.
            if ( !fontName.equals( "default" ) && !fontName.equals( "" ) ) {
                if ( !fontName.contains( "/" ) ) {
                    throw null;
                }
                Typeface.createFromFile( fontName );
                throw null;
            }
        }
        catch( Exception ex ) {
            // Any Exception from the try, the explicit throws included, is caught and printed, so
            // setTextFont never passes one to its caller.
            ex.printStackTrace();
        }
    }

    public void setDirectTypeFace( Typeface typeface ) {
        throw null;
    }

    public void setTextAlpha( int progress ) {
        throw null;
    }

    public void setTextGravity( String textGravity ) {
        // Stored before the null check, so even a null argument is recorded and returned by
        // getTextGravity.
        this.textGravity = textGravity;
        Objects.requireNonNull( textGravity );
        switch( textGravity ) {
            case "L":
                throw null;
            case "R":
                throw null;
            default:
                throw null;
        }
    }

    public String getTextGravity() {
        return this.textGravity;
    }

    public void setTextColor( int color ) {
        throw null;
    }

    public void setBgColor( int color ) {
        // bgDrawable is reset to "0" first, replacing any name set by setBgDrawable.
        this.bgDrawable = "0";
        throw null;
    }

    public void setBgAlpha( int progress ) {
        Log.i( "progress", "progress : " + progress );
        throw null;
    }

    public void setBgDrawable( String bgDrawable ) {
        this.bgDrawable = bgDrawable;
        getResources();
        throw null;
    }

    public void setBorderVisibility( boolean borderVisible ) {
        // Stored before branching, so getBorderVisbilty reflects the argument on either path.
        this.borderVisible = borderVisible;
        if ( borderVisible ) {
            throw null;
        }
        throw null;
    }

    public float getMainWidth() {
        return 0.0F;
    }

    public float getMainHeight() {
        return 0.0F;
    }

    public String getBgDrawable()
    {
        return this.bgDrawable;
    }

    public boolean getBorderVisbilty()
    {
        return this.borderVisible;
    }
}
