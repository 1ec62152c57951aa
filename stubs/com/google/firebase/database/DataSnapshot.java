// Stand-in for Firebase Realtime Database (not served by any registry here): only what the app calls.
package com.google.firebase.database;

/** The data at a path when it was read. */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.at(value, path));
    }

    /** A String, Number or Boolean, a Map of the children, or null where nothing is stored. */
    public Object getValue() {
        return value;
    }
}
