/*
 * Firebase Cloud Messaging service subclass that adds no behaviour of its own.
 */
package com.example.collegeromance;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FCMNotificationService extends FirebaseMessagingService {

}
