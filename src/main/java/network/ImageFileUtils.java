package network;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.myapplication.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image files of the editors: a new file for a capture, a bitmap written to it, and a local copy of a
 * picked content Uri.
 */
public final class ImageFileUtils {

    /**
     * A new, uniquely named file under the app's files/images folder (the folder is made on first use).
     */
    public static File createImageFile() {
        File dir = new File(MyApplication.getAppContext().getFilesDir(), "images");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }

    /**
     * Writes the bitmap to the file: as PNG when png is true (captures with transparent parts, such as the
     * design on its mockup frame), else as JPEG at full quality. A failed write is only printed.
     */
    public static void saveBitmap(File file, Bitmap bitmap, Boolean png) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies what the Uri points at into the cache (under its display name) and returns that file; a file
     * Uri is returned as its own file. A failed copy is printed and deleted, so the caller meets a missing file.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    String base = new File(cursor.getString(index)).getName();
                    // "", "." and ".." would name a folder.
                    if (!base.matches("\\.{0,2}")) name = base;
                }
            }
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }

    /**
     * The file extension of the Uri's type ("png", "jpeg" ...), from the resolver or, for files, the name.
     */
    public static String getMimeType(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        }
        return MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    }
}
