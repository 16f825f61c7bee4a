package stubs.camera;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the device's back camera and its media store, which CameraX and the app's file
 * handling need and Robolectric lacks. The app's own code runs on top of it: its camera screen
 * starts the camera through {@link ProcessCameraProvider}, takes a picture with
 * {@link ImageCapture#takePicture(ImageCapture.OutputFileOptions, Executor, ImageCapture.OnImageSavedCallback)},
 * and reads and encodes what lies behind the content URI it gets back.
 *
 * <p>{@link #install} registers the media store ({@link Media}, under the authority "media") that
 * the camera saves into and the system file picker hands files out of ({@link #offer}). The shadows:
 * {@link ShadowCameraProvider} hands out a camera provider at once (binding use cases to it has no
 * camera behind it, as on a device without one: it fails, and the app catches that);
 * {@link ShadowImageCapture} takes the picture a test or run set with {@link #setPicture}: it saves
 * that file into the collection of the output options, as CameraX does, and reports the saved URI.
 *
 * <p>Registered per test with {@code @Config(shadows = [DeviceCamera.ShadowCameraProvider::class,
 * DeviceCamera.ShadowImageCapture::class], instrumentedPackages = ["androidx.camera"])}.
 */
public final class DeviceCamera {
    private static File picture;

    private DeviceCamera() {}

    /** Registers the media store; call once the application exists. */
    public static void install() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** The picture the camera takes next. */
    public static void setPicture(File file) {
        picture = file;
    }

    /** Puts [file] in the media store, as a file the system picker offers; returns its content URI. */
    public static Uri offer(Context context, File file) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(file.toPath(), out);
        }
        return uri;
    }

    @Resetter
    public static void reset() {
        picture = null;
    }

    /** The camera provider, handed out at once (CameraX would first look for the device's cameras). */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class ShadowCameraProvider {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) throws Exception {
            Constructor<ProcessCameraProvider> constructor =
                    ProcessCameraProvider.class.getDeclaredConstructor(LifecycleCameraProviderImpl.class);
            constructor.setAccessible(true);
            return Futures.immediateFuture(constructor.newInstance(new LifecycleCameraProviderImpl()));
        }
    }

    /** Taking a picture: the set picture is saved where the output options say. */
    @Implements(ImageCapture.class)
    public static class ShadowImageCapture {
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                ImageCapture.OnImageSavedCallback callback) throws IOException {
            if (picture == null) throw new IllegalStateException("no picture set: DeviceCamera.setPicture");
            ContentResolver resolver = options.getContentResolver();
            ContentValues values = new ContentValues(options.getContentValues());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri uri = resolver.insert(options.getSaveCollection(), values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                Files.copy(picture.toPath(), out);
            }
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(uri)));
        }
    }

    /** The media store: each inserted row is a file with a display name, in a temporary folder. */
    public static class Media extends ContentProvider {
        private final List<String> names = new ArrayList<>();
        private File folder;

        @Override
        public boolean onCreate() {
            try {
                folder = Files.createTempDirectory("media").toFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String name = values == null ? null : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            names.add(name != null ? name : "file" + names.size());
            return ContentUris.withAppendedId(uri, names.size());
        }

        private File file(Uri uri) throws FileNotFoundException {
            long id = ContentUris.parseId(uri);
            if (id < 1 || id > names.size()) throw new FileNotFoundException(uri.toString());
            return new File(folder, id + "-" + names.get((int) id - 1));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            try {
                File file = file(uri);
                MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
                cursor.addRow(new Object[] {names.get((int) ContentUris.parseId(uri) - 1), file.length()});
                return cursor;
            } catch (FileNotFoundException e) {
                return null;
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = file(uri);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode)
                    | (mode.contains("w") ? ParcelFileDescriptor.MODE_CREATE : 0));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
