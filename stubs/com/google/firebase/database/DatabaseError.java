// Stand-in for Firebase Realtime Database (not served by any registry here): the in-memory tree
// never cancels a listener, so no error is ever made.
package com.google.firebase.database;

/**
 * Empty here, unlike Firebase's, which carries a code and a message.
 */
public class DatabaseError {
}
