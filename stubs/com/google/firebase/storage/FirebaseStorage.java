// Stand-in for Firebase Storage (not served by any registry here): an upload is a copy in the app's
// files folder, under storage/ and its path, with only what the app calls.
package com.google.firebase.storage;

public class FirebaseStorage {

    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference(String location) {
        return new StorageReference(location);
    }
}
