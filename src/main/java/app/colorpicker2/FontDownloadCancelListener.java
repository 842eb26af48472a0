/*
 * Cancel callback for font downloads that holds no state and adds no behaviour.
 */
package app.colorpicker2;

public class FontDownloadCancelListener implements download.CancelListener {

    public FontDownloadCancelListener(FontAdapter fontAdapter) {
    }

}
