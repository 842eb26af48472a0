/*
 * Pause callback for font downloads that holds no state and adds no behaviour.
 */
package app.colorpicker2;

public class FontDownloadPauseListener implements download.PauseListener {

    public FontDownloadPauseListener(FontAdapter fontAdapter) {
    }

}
