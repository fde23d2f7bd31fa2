/*
 * Checks two DistortionRenderer helpers under Robolectric. pixelsToBitmap takes rows bottom-first,
 * as glReadPixels gives them, and must return them top-first. saveBitmapToGallery must write a
 * JPEG file and pass it to the media scanner when the media store gives no uri for an insert.
 */
package com.torrario.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.torrario.camera.gl.DistortionRenderer;

import java.io.File;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class DistortionRendererTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own renderer, built on
     * the Robolectric application.
     */
    private final DistortionRenderer renderer = new DistortionRenderer(RuntimeEnvironment.getApplication());

    /**
     * NATIVE mode runs Android's real graphics code, so the bitmap holds the pixels that
     * pixelsToBitmap writes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pixelsToBitmapPutsTheFirstRowReadBackAtTheBottom() {
        // Two RGBA rows as glReadPixels gives them, bottom row first: green, then black.
        byte[] pixels = {0, (byte) 0xFF, 0, (byte) 0xFF, 0, 0, 0, (byte) 0xFF};

        // Width 1 and height 2 make each four-byte RGBA group one row. Input row 0 (green) must
        // end up at y = 1.
        Bitmap bitmap = renderer.pixelsToBitmap(pixels, 1, 2);

        // Color.BLACK is opaque black (bytes 0,0,0,FF) and Color.GREEN is opaque green
        // (0,FF,0,FF), so a row that was not flipped fails both asserts.
        assertEquals(Color.BLACK, bitmap.getPixel(0, 0));
        assertEquals(Color.GREEN, bitmap.getPixel(0, 1));
    }

    @Test
    public void withoutAMediaStoreUriTheJpegIsAFileHandedToTheScanner() {
        // Registers a provider under the media authority whose insert returns null, so the save
        // gets no MediaStore uri.
        Robolectric.setupContentProvider(NoInsertProvider.class, MediaStore.AUTHORITY);

        renderer.saveBitmapToGallery(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File[] saved = dir.listFiles();
        // DCIM/Camera must hold exactly one file, named Ajna_ plus digits plus .jpg. Its absolute
        // path must be the only one passed to the media scanner. The file name is the assert
        // message, so a failed match prints it.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().matches("Ajna_\\d+\\.jpg"));
        assertEquals(Set.of(saved[0].getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
    }

    /** A media provider that gives no uri for an insert. */
    public static class NoInsertProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
