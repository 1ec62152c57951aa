// Stand-in for Firebase Realtime Database (not served by any registry here): only what the app calls.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A path in the database's tree, such as "chats/r1/messages". */
public class DatabaseReference {

    private static long lastPushKey;
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A new child whose key is unique and sorts in the order the keys were made. */
    public DatabaseReference push() {
        // Decimal keys here; Firebase makes 20-character keys that also sort by time.
        lastPushKey = Math.max(lastPushKey + 1, System.currentTimeMillis() * 1000);
        return child(String.valueOf(lastPushKey));
    }

    /** Stores the value at this path; null removes what is there. */
    public Task<Void> setValue(Object value) {
        database.set(path, FirebaseDatabase.toTree(value));
        // Complete at once here; Firebase completes it once the server accepts the write.
        return Tasks.forResult(null);
    }

    /** The listener is called with the data here at once, and again after every change to it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }
}
