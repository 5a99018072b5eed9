/*
 * Stand-in for Firebase Cloud Messaging's service base class (not served here). A push is
 * delivered by handing a RemoteMessage to the app's service: onMessageReceived; a new token by
 * onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
