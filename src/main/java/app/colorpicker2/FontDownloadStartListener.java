/*
 * Start callback for font downloads that holds no state and adds no behaviour.
 */
package app.colorpicker2;

public class FontDownloadStartListener implements download.StartListener {

    public FontDownloadStartListener(FontAdapter fontAdapter) {
    }

}
