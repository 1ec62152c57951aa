/*
 * Holds one message's four fields, all fixed at construction, with getters as the only access. For
 * an image message the test reads back type "Image", the sender's uid and the stored image's URI
 * as the message.
 */
package com.example.collegeromance.Chat;

/**
 * One chat message as it is stored: Firebase keeps an object as the values of its public getters.
 */
public class ChatObject {

    private final String message;
    private final String senderId;
    private final long time;
    private final String messageType;

    public ChatObject(String message, String senderId, long time, String messageType) {
        this.message = message;
        this.senderId = senderId;
        this.time = time;
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderId() {
        return senderId;
    }

    public long getTime() {
        return time;
    }

    public String getMessageType() {
        return messageType;
    }
}
