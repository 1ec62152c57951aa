// Stand-in for Firebase Auth (a sign-in service, not served by any registry here).
package com.google.firebase.auth;

/** The result of a sign-in. */
public interface AuthResult {
}
