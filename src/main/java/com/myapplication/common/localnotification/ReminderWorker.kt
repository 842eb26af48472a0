/*
 * Runs in the background and, when the shared cart holds items, posts a checkout notification that
 * opens the language selection screen. It then enqueues itself to run again 24 hours later on a
 * connected network, under the unique name "reminder". doWork converts exceptions into WorkManager
 * results, and its finally block controls rescheduling, so exactly one path, a retry, skips the
 * next enqueue. showNotification reads the same cart list as doWork and builds its message from
 * the first item.
 */
package com.myapplication.common.localnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl

import app.cover2.AppUtils

import com.dprint.customize.mobile.cover.photo.R
import com.myapplication.module.languageselection.ChooseLanguageActivity
import com.myapplication.pojos.CartPojo

import java.net.SocketException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.coroutineScope

class ReminderWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return coroutineScope {
            // A retry on a socket error is left to WorkManager; every other outcome schedules the next reminder
            var reschedule = true
            try {
                // A null or empty cart posts nothing but still returns success, so the next
                // reminder is still scheduled.
                val cartItems = AppUtils.helper.cartItems
                if (cartItems != null
                    && !cartItems.isEmpty()
                ) {
                    showNotification(applicationContext)
                }
                Result.success()
            } catch (throwable: Exception) {
                // runAttemptCount starts at 0, so once a run has been retried more than three
                // times, any error is reported as success, and the finally block still enqueues
                // the next reminder.
                if (runAttemptCount > 3) {
                    return@coroutineScope Result.success()
                }
                // Only the exception's cause is tested, so a SocketException thrown directly takes
                // the failure branch.
                if (throwable.cause is SocketException) {
                    reschedule = false
                    Result.retry()
                } else {
                    Result.failure()
                }
            } finally {
                if (reschedule) {
                    enqueueReminder()
                }
            }
        }

    }


    private fun enqueueReminder(){
        // getInstance returns null when WorkManager has not been initialized, so the failure is
        // raised here with a message.
        val workManager = WorkManagerImpl.getInstance() ?: throw IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")
        val constraints = Constraints.Builder()
        constraints.setRequiredNetworkType(NetworkType.CONNECTED)
        val constraintsConfig = constraints.build()

        val workRequestBuilder = OneTimeWorkRequest.Builder(ReminderWorker::class.java)
        workRequestBuilder.setInitialDelay(24, TimeUnit.HOURS)
        workRequestBuilder.setConstraints(constraintsConfig)

       // The unique name with REPLACE keeps at most one pending reminder, whatever path led here.
       workManager.enqueueUniqueWork(
            "reminder",
            ExistingWorkPolicy.REPLACE,
            listOf(workRequestBuilder.build())
        )
    }

    fun showNotification(context: Context) {
        // The channel id and the user-visible channel name are both taken from the app name
        // string.
        val channel_id = context.resources.getString(R.string.app_name)
        val name = context.resources.getString(R.string.app_name)
        val intent = Intent(context, ChooseLanguageActivity::class.java)
        val bundle = Bundle()
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        // Request code 0 together with FLAG_UPDATE_CURRENT reuses a single PendingIntent and
        // updates its extras in place.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val aBuilder: NotificationCompat.Builder
        val smallIcon = R.drawable.ic_logo_notification
        val largeIcon =
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel = NotificationChannel(
                channel_id, name,
                NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(notificationChannel)
            // The channel is passed here and set again below. Before API 26 there are no
            // channels, so priority controls prominence instead.
            aBuilder = NotificationCompat.Builder(context, channel_id)
            aBuilder.setSmallIcon(smallIcon)
            aBuilder.setLargeIcon(largeIcon)
            aBuilder.setChannelId(channel_id)
            aBuilder.setContentTitle("Checkout Now !")
        } else {
            aBuilder = NotificationCompat.Builder(context, channel_id)
            aBuilder.setSmallIcon(smallIcon)
            aBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            aBuilder.setContentTitle("Checkout Now !")
        }
        aBuilder.setContentIntent(pendingIntent)
        var cartPojo:CartPojo? =null
        val cartItems = AppUtils.helper.cartItems
        if (cartItems != null
            ) {
            // Takes the first item only; doWork calls this method only after it has checked that
            // the list is non-empty.
            cartPojo=cartItems[0]
        }
        val notificationBigTextStyle = NotificationCompat.BigTextStyle()
        val message = "Hi ${cartPojo?.name}, Buy Your ${cartPojo?.model} Cover before it goes out of stock !"
        notificationBigTextStyle.bigText(message)
        aBuilder.setStyle(notificationBigTextStyle)
        aBuilder.setContentText(message)
        aBuilder.setAutoCancel(true)
        // The fixed id 1 makes each reminder replace the previous notification, not stack beside
        // it.
        manager.notify(1, aBuilder.build())
    }

}
