package call.center.shared.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps avatar images picked by the user as files in the app's cache directory.
 */
public class BitmapCache {

    private static final String AVATAR_DIR = "avatars";
    private static final int JPEG_QUALITY = 90;

    private static BitmapCache instance;

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    private BitmapCache() {
    }

    /**
     * Reads the image behind the content URI, turns it upright by its EXIF orientation and stores
     * it as a JPEG file. Returns the absolute path of the file; throws if the image can't be read
     * or written.
     */
    public String storeAvatar(@NonNull Context context, @NonNull Uri contentUri) throws IOException {
        int orientation;
        try (InputStream stream = context.getContentResolver().openInputStream(contentUri)) {
            if (stream == null) {
                throw new IOException("Can't open " + contentUri);
            }
            orientation = new ExifInterface(stream).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        Bitmap bitmap;
        // ExifInterface consumed the first stream, so the bitmap is decoded from a second one.
        try (InputStream stream = context.getContentResolver().openInputStream(contentUri)) {
            bitmap = stream == null ? null : BitmapFactory.decodeStream(stream);
        }
        if (bitmap == null) {
            throw new IOException("Can't decode " + contentUri);
        }
        bitmap = BitmapUtil.changeOrientation(orientation, bitmap);

        File dir = new File(context.getCacheDir(), AVATAR_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        File file = new File(dir, "avatar_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        }
        return file.getAbsolutePath();
    }
}
