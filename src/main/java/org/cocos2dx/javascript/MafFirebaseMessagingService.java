package org.cocos2dx.javascript;

import com.google.firebase.messaging.FirebaseMessagingService;

/** The app's push service, registered in the manifest for Firebase Cloud Messaging. */
public class MafFirebaseMessagingService extends FirebaseMessagingService {
}
