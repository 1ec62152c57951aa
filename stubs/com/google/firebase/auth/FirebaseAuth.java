// Stand-in for Firebase Auth (a sign-in service, not served by any registry here): no accounts
// server is asked. For the life of the process each email keeps the password it first signed in
// with, and the signed-in user's id is derived from the email.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private final Map<String, String> passwords = new HashMap<>();
    private String uid;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The signed-in user's id, or null before a sign-in. */
    public String getUid() {
        return uid;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        // Unlike Firebase, which fails for an unknown account, the first sign-in with an email
        // here records its password and succeeds.
        String known = passwords.putIfAbsent(email, password);
        if (known != null && !known.equals(password)) {
            return Tasks.forException(new Exception("The password is invalid for " + email));
        }
        uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        return Tasks.forResult(new AuthResult() {});
    }
}
