/*
 * Turns each incoming FCM message into a system notification. The title and body come from the
 * message's notification part, and the picture and url keys come from its data map. A url opens a
 * view intent directly; otherwise NotificationLaunchActivity receives both keys as extras. When
 * picture is set, the image is downloaded synchronously and shown as a big picture. Every post
 * uses ID 0, so each one replaces the previous.
 */
package com.myapplication.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import checks.ParamChecks;

import java.net.URL;
import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigPictureStyle;

public class MyFirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
   /**
    * Only ever incremented and held per service object, so it starts again from 0 when the service
    * is recreated.
    */
   public int notificationCounter = 0;

   @Override
   public void onNewToken(String s) {
      Log.d("FCM TOKEN -->",""+s);
   }


   @Override
   public void onMessageReceived(RemoteMessage remoteMessage) {

      // The notification part is null when the message has none.
      RemoteMessage.Notification notification = remoteMessage.getNotification();

      // Collects the message's string extras, leaving out the keys reserved by the messaging service.
      Map<String, String> metaData = remoteMessage.getData();
      /* What getData() does (inlined by the build):
      if (remoteMessage.b == null) {
         Bundle messageBundle = remoteMessage.a;
         StringMap<String, String> data = new StringMap<>();
         for (String str : messageBundle.keySet()) {
            Object obj = messageBundle.get(str);
            if (obj instanceof String) {
               String str2 = (String) obj;
               if (!str.startsWith("google.") &&
                       !str.startsWith("gcm.") &&
                       !str.equals("from") &&
                       !str.equals("message_type") &&
                       !str.equals("collapse_key")) {
                  data.put(str, str2);
               }
            }
         }
         // Cached, so later reads of b reuse this map.
         remoteMessage.b = data;
      }
      metaData = remoteMessage.b;
      */

      Bundle bundle = new Bundle();
      // get returns null for a missing key, so these extras can hold null.
      bundle.putString("picture",metaData.get("picture"));
      bundle.putString("url",metaData.get("url"));

      Intent intent;
      if (metaData.containsKey("url") && metaData.get("url") != null) {
         String url = metaData.get("url");
         if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = ParamChecks.concat("https://", url);
         }
          intent = new Intent(Intent.ACTION_VIEW,
                 Uri.parse(url));
      }else{
          intent = new Intent(MyFirebaseMessagingService.this, NotificationLaunchActivity.class);
          intent.putExtras(bundle);
      }

      // Request code 0 with FLAG_UPDATE_CURRENT makes a matching earlier pending intent take the
      // new extras instead of a second one being created; FLAG_IMMUTABLE keeps other apps from
      // filling it in.
      PendingIntent pendingIntent = PendingIntent.getActivity(
              MyFirebaseMessagingService.this,
              0 /* Request code */,
              intent,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


      NotificationManager mNotificationManager;
      // On API 26 and above this ID must match the channel created below, or the notification is
      // not shown.
      final String CHANNEL_ID = "123123";
      final String channelName = "FCM";

      NotificationCompat.Builder builder = new NotificationCompat.Builder(
              this, CHANNEL_ID
      );

      builder.setContentTitle(notification != null ? notification.getTitle() : null);
      builder.setContentText(notification != null ? notification.getBody() : null);
      builder.setAutoCancel(true);
      builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
      builder.setContentIntent(pendingIntent);
      builder.setContentInfo("Hello");
      Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
      builder.setLargeIcon(bm);
      // On API 26 and above, lights and vibration follow the channel settings below instead of
      // these builder calls.
      builder.setLights(Color.RED, 1000, 300);
      // Replaces any default flags already set, leaving vibrate only.
      builder.setDefaults(Notification.DEFAULT_VIBRATE);
      notificationCounter++;
      // For example, the third message handled by this service object shows the number 3.
      builder.setNumber(notificationCounter);
      builder.setSmallIcon(R.drawable.ic_logo_notification);
      builder.setColor(Color.GRAY);

      try {
         String imagePath = metaData.get("picture");

         // The download blocks this thread until the stream is read; decodeStream returns null for
         // data it cannot decode, and that null is passed to bigPicture.
         if (imagePath != null && !"".equals(imagePath) ) {

            java.net.URL url = new java.net.URL(imagePath);
            Bitmap bmp;
            try (java.io.InputStream in = url.openConnection().getInputStream()) {
               bmp = BitmapFactory.decodeStream(in);
            }

            BigPictureStyle bigPictureStyle = new BigPictureStyle();
            bigPictureStyle.bigPicture(bmp);
            CharSequence bidiWrap = notification != null ? notification.getBody() : null;
            bigPictureStyle.setSummaryText(bidiWrap);
            builder.setStyle(bigPictureStyle);

         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

         int importance = NotificationManager.IMPORTANCE_DEFAULT;
         NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
         mChannel.setDescription("Firebase Cloud Messaging");
         mChannel.setShowBadge(true);
         mChannel.canShowBadge();
         mChannel.enableLights(true);
         mChannel.setLightColor(Color.RED);
         mChannel.enableVibration(true);
         // Durations are in milliseconds and start with a delay: wait 100, vibrate 200, wait 300,
         // vibrate 400, wait 500.
         mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
         // Creating a channel with an existing ID is allowed and does not reset the user's
         // settings for that channel.
         mNotificationManager.createNotificationChannel(mChannel);

      }

      mNotificationManager.notify(0 /* ID of notification */, builder.build());


   }
}
