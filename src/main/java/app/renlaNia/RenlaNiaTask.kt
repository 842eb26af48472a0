/*
 * Runs one step of the editor screen's work, selected by type, on the activity's own state through
 * activity.run. Type 0 builds placeholder image slots for the selected theme. Type 1 hides
 * progress and taps the add-image control. Type 2 toggles the soft keyboard. Types 3, 4 and then
 * the final branch capture the edited frame, save a compressed JPEG copy and open the preview.
 * Type 4 runs on a thread started by type 3, and it hands back to the UI thread for the last step.
 */
package app.renlaNia

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dprint.customize.mobile.cover.photo.R
import com.myapplication.MyApplication
import com.myapplication.module.renlania.RenlaNiaActivity
import com.myapplication.module.renlania.CustomFrameLayout
import com.myapplication.module.renlania.preview.PreviewActivity
import com.myapplication.pojos.UserImage
import id.zelory.compressor.Compressor
import network.ImageFileUtils
import app.collage.CollageImage
import java.io.File
import java.io.FileOutputStream

class RenlaNiaTask(private val activity: RenlaNiaActivity, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                activity.run {
                    // selectedTheme must be non-null here. An empty image list skips slot building
                    // and goes straight to dismissing progress.
                    if (selectedTheme!!.userImages.isNotEmpty()) {
                        // Theme positions and sizes are given in a 1000 x 1800 reference space
                        for ((i, vb: UserImage) in selectedTheme!!.userImages.withIndex()) {
                            // Example: with frameMain at 500 x 900 px and a theme image at x=500,
                            // y=900, w=200, h=360, this gives newX=250, newY=450, newWidth=100 and
                            // newHeight=180. Before frameMain has been laid out, its size is zero
                            // and every slot comes out zero-sized.
                            val newX =
                                selectedTheme!!.userImages[i].x!!.toFloat() * findViewById<CustomFrameLayout>(R.id.frameMain).width / 1000.0f
                            val newY =
                                selectedTheme!!.userImages[i].y!!.toFloat() * findViewById<CustomFrameLayout>(R.id.frameMain).height / 1800.0f
                            val newHeight =
                                selectedTheme!!.userImages[i].h!!.toFloat() * findViewById<CustomFrameLayout>(R.id.frameMain).height / 1800.0f
                            val newWidth =
                                selectedTheme!!.userImages[i].w!!.toFloat() * findViewById<CustomFrameLayout>(R.id.frameMain).width / 1000.0f
                            Log.e(
                                "Robin",
                                "frameMain.width = " + findViewById<CustomFrameLayout>(R.id.frameMain).width + "  frameMain.height = " + findViewById<CustomFrameLayout>(
                                    R.id.frameMain
                                ).height + "    newWidth = " + newWidth + "  newHeight = " + newHeight + " newX = " + newX + "  newY= " + newY
                            )
                            val linearLayout = LinearLayout(activity)
                            // The float sizes are truncated toward zero when converted to pixel
                            // layout params.
                            val mainPams = FrameLayout.LayoutParams(
                                newWidth.toInt(),
                                newHeight.toInt()
                            )
                            linearLayout.layoutParams = mainPams
                            // Theme x and y mark the slot's center, so half the size is subtracted
                            // to get the top-left corner. In the example above that gives
                            // 250-50=200 and 450-90=360.
                            linearLayout.x = newX - newWidth / 2.0f
                            linearLayout.y = newY - newHeight / 2.0f
                            val imageView = CollageImage(activity)
                            imageView.setImageResource(R.drawable.ic_plus)
                            imageView.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            imageView.adjustViewBounds = true
                            imageView.setBackgroundColor(Color.parseColor("#f0e9e9"))
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            // Each slot's listener receives its index, its scaled size and its
                            // image view.
                            imageView.setOnClickListener(
                                CollageClickListener(
                                    this, i, newWidth, newHeight, imageView
                                )
                            )
                            linearLayout.addView(imageView)
                            findViewById<FrameLayout>(R.id.imageContainer).addView(linearLayout)
                            // Both collections are keyed by the slot's index in the theme list, so
                            // they line up with selectedTheme.userImages.
                            collageViews.put(i, imageView)
                            pendingCollageIds.add(i)
                        }

                    }
                    // Progress is dismissed whether or not any slot was created.
                    dismissProgress()}
            }
            1 -> {
                activity.run {
                    dismissProgress()
                    // performClick runs the control's click listener at once, as if the user had
                    // tapped it.
                    findViewById<LinearLayout>(R.id.ivAddImage).performClick()
                }
            }
            2 -> {
                activity.run {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // This toggles the keyboard, so if it is already visible this call hides it
                    // instead.
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
            }
            // Type 3 saves on a background thread (type 4), which then opens the preview on the UI thread (type 5)
            3 -> Thread(RenlaNiaTask(activity, 4)).start()
            4 -> {
                activity.run {
                    // The captured frame is first saved to a new image file, which then becomes
                    // the compressor's input.
                    val file = ImageFileUtils.createImageFile();
                    ImageFileUtils.saveBitmap(file, findViewById<CustomFrameLayout>(R.id.frameRawPhoto).captureBitmap(), false);

                    var fos: FileOutputStream? = null
                    val bitmapWallpaperFormat = Bitmap.CompressFormat.JPEG
                    // The compressed copy goes into an "images" folder under the cache directory
                    // and keeps the saved file's name.
                    val path = getCacheDir().getPath() + File.separator + "images" + File.separator + file.getName()
                    val isFolderExists = File(path).getParentFile()
                    // mkdirs also creates any missing parent directories.
                    if (!isFolderExists.exists()) {
                        isFolderExists.mkdirs()
                    }
                    try {
                        fos = FileOutputStream(path)
                        // The compressor reads the saved file into a reduced bitmap, which is
                        // written as a JPEG at quality 80.
                        val resizeBitmap = Compressor(activity).compressToBitmap(file)
                        resizeBitmap.compress(bitmapWallpaperFormat, 80, fos)
                    } finally {
                        if (fos != null) {
                            fos.flush()
                            fos.close()
                        }
                    }
                    val imagePath: String = File(path).absolutePath
                    val sharedPreferences =
                        MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                    val editor: SharedPreferences.Editor = sharedPreferences.edit()
                    // The absolute path of the compressed copy is kept in private preferences;
                    // apply commits it asynchronously.
                    editor.putString("KEY_COMPRESSED_FILE_PATH", imagePath)
                    editor.apply()
                    // Type 5 reaches the else branch, so the preview opens back on the UI thread.
                    runOnUiThread((RenlaNiaTask(activity, 5)))
                }
            }
            else -> {
                // This branch handles type 5 and any other unlisted value: it hides progress, then
                // starts PreviewActivity.
                activity.dismissProgress()
                activity.run { startActivity(Intent(activity,PreviewActivity::class.java)) }}
        }
    }
}
