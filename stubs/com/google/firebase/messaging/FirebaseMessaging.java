// Stand-in for Firebase Messaging's entry class: n is its shared state (the store of pending topic operations).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static final Object n = new Object();
}
