// Stand-in for Firebase Storage (not served by any registry here): only what the app calls.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Slashes are joined as given here; Firebase normalises repeated and trailing slashes.
        return new StorageReference(path + "/" + pathString);
    }

    /** Copies the bytes behind the uri to this path; a uri that can't be read fails the upload. */
    public UploadTask putFile(Uri uri) {
        // Firebase takes the app's context at start-up; this stand-in asks the running app for it.
        Context context = ActivityThread.currentApplication();
        File file = file(context);
        // The copy is made before putFile returns here, while Firebase uploads in the background.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (Exception e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** The file URI of the stored copy. */
    public Task<Uri> getDownloadUrl() {
        File file = file(ActivityThread.currentApplication());
        return file.exists() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new FileNotFoundException("Object does not exist at location " + path));
    }

    private File file(Context context) {
        return new File(context.getFilesDir(), "storage/" + path);
    }
}
