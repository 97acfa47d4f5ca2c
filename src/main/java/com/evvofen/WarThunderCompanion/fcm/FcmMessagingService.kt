/*
 * Turns Firebase data messages into status-bar notifications on three channels: login approvals,
 * squad news and battle pass news. onCreate must run first, because it sets up the notification
 * manager, a tinted large icon and the channels that every sender uses. onMessageReceived parses
 * the "notification" JSON, resolves a category through getScreenTag and hands off to one sender.
 * Login notifications carry PendingIntents aimed at the two nested receivers: one dismisses the
 * notification and queues an ApproveRequest built from the stored Realm Authentication record, the
 * other dismisses it and may open MainActivity on a given screen. onNewToken stores a changed push
 * token in secured preferences and always notifies Flutter.
 */
package com.evvofen.WarThunderCompanion.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.MainActivity
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.authentication.ApproveInfo
import com.evvofen.WarThunderCompanion.authentication.requests.ApproveRequest
import com.evvofen.WarThunderCompanion.authentication.totp.KeyGenerator
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.preference.FlutterPreferences
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferences
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication
import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import io.realm.Realm

/**
 * Both instance fields are set only in onCreate, and every sender dereferences nm with !!, so no
 * sender may run before onCreate.
 */
class FcmMessagingService : FirebaseMessagingService() {

    /**
     * The nested receivers have no outer instance, so the helpers they call and all shared keys
     * live here.
     */
    companion object {
        const val TAG = "FCM"
        const val NAVIGATE_TO: String = "navigateTo"
        const val KEY_ANALYTICS_TAG: String = "analytics_tag"
        const val ANALYTICS_TAG_UNKNOWN: String = "unknown"
        private const val KEY_NOTIFICATION_ID: String = "notification_id"
        private const val KEY_REQUEST_ID: String = "request_id"
        private const val KEY_USER_ID: String = "user_id"
        /**
         * The data key whose value getScreenTag maps to one of the three categories below.
         */
        private const val SCREEN_TAG: String = "screen_tag"
        /**
         * Data keys holding JSON strings: the title and body payload, and the login request
         * details.
         */
        private const val NOTIFICATION: String = "notification"
        private const val META: String = "meta"
        /**
         * Internal category names returned by getScreenTag; a category and its channel id are
         * separate strings.
         */
        private const val MY_SQUAD: String = "MY_SQUAD"
        private const val BATTLE_PASS: String = "BATTLE_PASS"
        private const val AUTH: String = "AUTH"
        /**
         * Channel ids registered in onCreate on API 26 and later; the builders name them even on
         * older versions, where they have no effect.
         */
        private const val AUTH_CHANNEL_ID: String = "com.evvofen.WarThunderCompanion.AUTH"
        private const val MY_SQUAD_CHANNEL_ID: String = "com.evvofen.WarThunderCompanion.MY_SQUAD"
        private const val BATTLE_PASS_CHANNEL_ID: String = "com.evvofen.WarThunderCompanion.BATTLE_PASS"
        /**
         * All login notifications share this fixed id, so a new request replaces one still
         * showing; the squad counter starts above it so the two cannot collide.
         */
        private const val AUTH_NOTIFICATION_ID: Int = 1
        // Battle pass notifications take their ids from this counter too, so one never replaces
        // a squad notification.
        private var nextClanNotificationId = 2
        /**
         * Values of NotificationMeta.appType, mapped to title strings in entranceTitlesMap.
         */
        private const val REQUEST_SITE: String = "browser"
        private const val REQUEST_CLIENT: String = "game"
        private const val REQUEST_ASSISTANT: String = "assistant"
        private const val REQUEST_ACTION_ENTRANCE: String = "entrance"
        /**
         * When meta.action equals this, both the title and the approve button switch to unbind
         * wording.
         */
        private const val REQUEST_ACTION_UNBIND: String = "device_unbind"
        /**
         * Tags that getScreenTag returns unchanged; anything else falls back to AUTH unless it is
         * a battle pass tag.
         */
        private val AVAILABLE_TAGS: Set<String> = setOf(AUTH, MY_SQUAD)

        fun getNAVIGATE_TO() = NAVIGATE_TO

        // Key name for secure storage
        const val FIREBASE_PUSH_TOKEN: String = "wta_firebase_push_token_key"

        // Translations ID of entrance source
        @JvmStatic
        private val entranceTitlesMap: MutableMap<String, Int> = mutableMapOf(
            REQUEST_SITE to R.string.auth_action_site,
            REQUEST_CLIENT to R.string.auth_action_client,
            REQUEST_ASSISTANT to R.string.auth_action_assistant
        )

        fun getTAG() = TAG

        fun getFIREBASE_PUSH_TOKEN() = FIREBASE_PUSH_TOKEN

        // Create intent to approve request
        @JvmStatic
        private fun createApproveRequestIntent(context: Context, notification_id: Int, meta: NotificationMeta): PendingIntent {
            // Extras are not part of intent matching, and every PendingIntent here uses request
            // code 0, so the action carries the id and request id (id 1 with request "abc" gives
            // "approve1abc") to keep different requests from sharing one PendingIntent.
            val bIntent = Intent(context, ApproveRequestReceiver::class.java)
            bIntent.action = "approve" + notification_id + meta.requestId
            bIntent.putExtra(KEY_NOTIFICATION_ID, notification_id)
            bIntent.putExtra(KEY_REQUEST_ID, meta.requestId)
            bIntent.putExtra(KEY_USER_ID, meta.userId)
            // FLAG_UPDATE_CURRENT overwrites the extras of a matching existing PendingIntent;
            // FLAG_IMMUTABLE keeps the holder from filling in the intent.
            return PendingIntent.getBroadcast(context,
                0,
                bIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Create intent to cancel notification
        @JvmStatic
        private fun createCancelNotificationIntent(context: Context, notification_id: Int): PendingIntent {
            val bIntent = Intent(context, CancelNotificationReceiver::class.java)
            // The "cancel" prefix keeps this intent apart from the "cancel_and_show" variant that
            // has the same id.
            bIntent.action = "cancel" + notification_id
            bIntent.putExtra(KEY_NOTIFICATION_ID, notification_id)
            return PendingIntent.getBroadcast(context,
                0,
                bIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
        }

        // Create intent to cancel notification and open a screen
        @JvmStatic
        private fun createCancelNotificationIntent(context: Context, notification_id: Int, navigateTo: String?): PendingIntent {
            val bIntent = Intent(context, CancelNotificationReceiver::class.java)
            bIntent.action = "cancel_and_show" + notification_id
            bIntent.putExtra(KEY_NOTIFICATION_ID, notification_id)
            if (navigateTo != null) {
                // The target joins the action too, so id 2 with tag MY_SQUAD gives
                // "cancel_and_show2MY_SQUAD"; the extra is what CancelNotificationReceiver reads
                // back.
                bIntent.action = bIntent.action + navigateTo
                bIntent.putExtra(getNAVIGATE_TO(), navigateTo)
            }
            return PendingIntent.getBroadcast(context,
                0,
                bIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
        }

        @JvmStatic
        private fun makeApproveInfo(userId: Int, requestId: String?): ApproveInfo? {
            // use closes the Realm even when the early return leaves the lambda, because use is
            // inline and wraps the block in try/finally.
            return Realm.getDefaultInstance().use { realm ->
            val authData = realm.where(Authentication::class.java).findFirst()
            // Approval goes ahead only for a record in status "bind" that has a seed code, the
            // same user id as the message and a request id; otherwise no request is built.
            if (authData == null || !authData.realStatus.equals("bind")
                || authData.authSeedCode == null
                || authData.userId != userId
                || requestId == null) {
                return null
            }
            // The generated code is zero-padded to six digits, so 4213 is sent as "004213".
            ApproveInfo(
                UserPreferences.instance.oldDeviceId,
                CountryLanguageMatching.GetLocaleApp().language,
                authData.userId.toString(),
                android.os.Build.MODEL,
                requestId,
                String.format("%06d", KeyGenerator.generateCode()))
            }
        }

        /**
         * Called from a receiver context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
         * required; CLEAR_TOP reuses an existing MainActivity instead of stacking another.
         */
        private fun startMainActivity(context: Context, navigateTo: String) {
            val intent = Intent(
                context, MainActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.putExtra(getNAVIGATE_TO(), navigateTo)
            }
            context.startActivity(intent)
        }
    }

    private var nm: NotificationManager? = null
    private var loginLargeIcon: Bitmap? = null

    // Extended format of notification from json
    inner class Notification {
        var title: String? = null
        var body: String? = null
    }

    // Callback class for approve server response
    class ApproveCallback : AsyncRequest.OnResult {
        override fun asyncRequestCallback(request: AsyncRequest) {
        }
    }

    // Extended format of notification from json
    inner class NotificationMeta {
        var action: String? = null
        var location: String? = null
        var device: String? = null
        @SerializedName(KEY_USER_ID)
        var userId: Int? = null
        var appType: String? = null
        var requestId: String? = null
    }

    // Approve on server-side
    class ApproveRequestReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var requestId: String?
            var userId: Int

            // A missing extras bundle throws inside this block, and the receiver then returns
            // without approving.
            try {
                // Close notification
                val notificationId = intent.extras!!.getInt(KEY_NOTIFICATION_ID, -1)
                // Dismisses the notification through CancelNotificationReceiver before anything
                // else, so it disappears even when the approval is later dropped.
                createCancelNotificationIntent(context, notificationId).send()

                // Read request data
                requestId = intent.extras!!.getString(KEY_REQUEST_ID)
                // getInt returns 0 when the key is absent, and makeApproveInfo then rejects it
                // unless the stored user id is 0.
                userId = intent.extras!!.getInt(KEY_USER_ID)
            } catch (e: Exception) {
                return
            }

            // Null here means the stored authentication state does not allow approval, and nothing
            // is sent.
            val approveInfo = makeApproveInfo(userId, requestId)
            if (approveInfo == null) {
                return
            }

            // Init approve request
            val approveCallback = ApproveCallback()
            val approveRequest = ApproveRequest(approveInfo, approveCallback)
            // The request runs later on the worker queue; this receiver does not wait for it.
            AsyncWorkerRequestQueue.INSTANSE.pushRequest(approveRequest)
        }
    }

    // Remove notification from status bar
    class CancelNotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an id are logged and ignored.
            if ((intent.extras == null) || !intent.extras!!.containsKey(KEY_NOTIFICATION_ID)) {
                Log.d(getTAG(), "Cannot cancel notification: has not notification id!")
                return
            }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val notificationId = intent.extras!!.getInt(KEY_NOTIFICATION_ID, -1)
            // Negative ids are skipped, so the -1 default cancels nothing.
            if (manager != null && notificationId >= 0) {
                manager.cancel(notificationId)
            }
            // Only the "cancel_and_show" intent with a non-null target carries this extra, so
            // plain cancel taps never open the app.
            if (intent.extras != null && intent.extras!!.containsKey(getNAVIGATE_TO())) {
                val navigateTo = intent.extras!!.getString(getNAVIGATE_TO())!!
                startMainActivity(context, navigateTo)
            }
        }
    }

    // Make bitmap colored
    private fun changeBitmapColor(sourceBitmap: Bitmap, color: Int): Bitmap? {
        // The copy is mutable ARGB_8888 so that a Canvas can draw back into it.
        val resultBitmap = Bitmap.createBitmap(
            sourceBitmap,
            0,
            0,
            sourceBitmap.width,
            sourceBitmap.height
        ).copy(Bitmap.Config.ARGB_8888, true)
        val p = Paint()
        // LightingColorFilter multiplies each RGB channel by the matching channel of color divided
        // by 255, then adds 1; with black every channel becomes 0 + 1 = 1 while alpha is kept, so
        // a channel of 200 ends at 1.
        val filter = LightingColorFilter(color, 1)
        p.colorFilter = filter
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(resultBitmap, 0f, 0f, p)
        return resultBitmap
    }

    /**
     * Unbind wins over appType; "game" gives auth_action_client, and a null or unmapped appType
     * falls back to auth_action_site.
     */
    private fun getTitleId(meta: NotificationMeta): Int {
        if (meta.action == REQUEST_ACTION_UNBIND) {
            return R.string.unbind_device
        }
        if (meta.appType != null && entranceTitlesMap.containsKey(meta.appType!!)) {
            return entranceTitlesMap[meta.appType!!]!!
        }
        return R.string.auth_action_site
    }

    /**
     * Builds the login notification from the raw "meta" JSON; screenFlag is AUTH here, so tapping
     * the body opens MainActivity on the AUTH screen.
     */
    private fun sendAuthNotification(screenFlag: String, rawMetaData: String) {
        // Parse JSON meta
        val jsonMetaData = Gson().fromJson(rawMetaData, NotificationMeta::class.java)

        // Make meta data
        val title = getTitleId(jsonMetaData)
        // Kotlin string concatenation writes a missing device or location as the text "null".
        val content = jsonMetaData.device + ", " + jsonMetaData.location
        val approveText = resources.getString(if (jsonMetaData.action == REQUEST_ACTION_UNBIND) R.string.unbind else R.string.login_submit_txt)
        val cancelText = resources.getString(R.string.action_cancel)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Auto-cancel removes the notification when its body is tapped; the tinted icon from
        // onCreate is shown only here.
        val notification = NotificationCompat.Builder(this, AUTH_CHANNEL_ID)
            .setSmallIcon(R.drawable.firebase_icon)
            .setContentTitle(resources.getString(title))
            .setLargeIcon(loginLargeIcon)
            .setContentText(content)
            .setTicker(getString(R.string.authenticator))
            .setAutoCancel(true)
            .setVibrate(longArrayOf(200, 700, 200, 700))
            .setSound(soundUri)
            .setOngoing(false)
            .setAutoCancel(true)

        // Approve, Cancel and the body tap each target this id, so whichever the user picks
        // dismisses this notification; setTimeoutAfter below removes it on its own after 60000 ms.
        val notificationId = AUTH_NOTIFICATION_ID

        // Add intent on approve action button
        val pendingIntent = createApproveRequestIntent(this, notificationId, jsonMetaData)
        // Add intent for call removing of notification on action cancel
        val cancelIntent = createCancelNotificationIntent(this, notificationId)
        // Add intent for call removing of notification
        val timeoutCancelIntent = createCancelNotificationIntent(this, notificationId, screenFlag)
        // Add translated action Approve
        notification.setContentIntent(timeoutCancelIntent)
            .addAction(R.mipmap.firebase_check, approveText, pendingIntent)
            .addAction(R.mipmap.firebase_close, cancelText, cancelIntent)

        // Set accent color of notification
        notification.setColor(resources.getColor(R.color.flat_filter))
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setTimeoutAfter(60000) // Automatic timeout after 1 min

        // Send built notification
        nm!!.notify(notificationId, notification.build())
    }

    /**
     * The tap intent is built with the counter's current value, and the post-increment in notify
     * uses that same value: with the counter at 2, both use id 2 and the counter becomes 3.
     */
    private fun sendClanNotification(screenFlag: String, title: String, body: String) {
        val timeoutCancelIntent =
            createCancelNotificationIntent(this, nextClanNotificationId, screenFlag)

        // no need to add actions for user. He should press on body of notification

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // No action buttons are added; the only way in is tapping the body, which cancels and
        // opens the squad screen.
        val notification = NotificationCompat.Builder(this, MY_SQUAD_CHANNEL_ID)
            .setSmallIcon(R.drawable.firebase_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setTicker(getString(R.string.my_squad))
            .setAutoCancel(true)
            .setVibrate(longArrayOf(200, 700, 200, 700))
            .setSound(soundUri)
            .setOngoing(false)
            .setAutoCancel(true)
            .setContentIntent(timeoutCancelIntent)
            .setColor(resources.getColor(R.color.flat_filter))
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)

        // Send built notification
        nm!!.notify(nextClanNotificationId++, notification.build())
    }

    /**
     * tag is the raw screen_tag from the message, not BATTLE_PASS, so MainActivity receives the
     * specific battle pass tag.
     */
    private fun sendProfileBPNotification(tag: String, title: String, body: String) {
        val timeoutCancelIntent =
            createCancelNotificationIntent(this, nextClanNotificationId, tag)

        // no need to add actions for user. He should press on body of notification

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Shares the squad counter, following the same build-then-increment order as
        // sendClanNotification.
        val notification = NotificationCompat.Builder(this, BATTLE_PASS_CHANNEL_ID)
            .setSmallIcon(R.drawable.firebase_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setTicker(getString(R.string.battle_pass_title))
            .setAutoCancel(true)
            .setVibrate(longArrayOf(200, 700, 200, 700))
            .setSound(soundUri)
            .setOngoing(false)
            .setAutoCancel(true)
            .setContentIntent(timeoutCancelIntent)
            .setColor(resources.getColor(R.color.flat_filter))
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)

        // Send built notification
        nm!!.notify(nextClanNotificationId++, notification.build())
    }

    /**
     * Checks run in order: no tag gives AUTH, a tag in the stored battle pass set gives
     * BATTLE_PASS (even if it is also in AVAILABLE_TAGS), any other unknown tag gives AUTH, and
     * MY_SQUAD or AUTH come back as they are.
     */
    fun getScreenTag(remoteMessage: RemoteMessage): String {
        if (!remoteMessage.data.containsKey(SCREEN_TAG)) {
            return AUTH
        }
        val screenTag = remoteMessage.data[SCREEN_TAG]
        if (FlutterPreferences.instance.bpNotificationTags.contains(screenTag)) {
            return BATTLE_PASS
        }
        if (!AVAILABLE_TAGS.contains(screenTag)) {
            return AUTH
        }
        return screenTag!!
    }

    // Lifecycle
    override fun onCreate() {
        // Init notification manager
        nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Add custom icon (only for auth)
        val lm: Bitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.firebase_icon_mm_about_push
        )
        // Tinted black once per service instance and reused by every login notification.
        loginLargeIcon =
            changeBitmapColor(lm, resources.getColor(R.color.black))

        // Init notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val authChannel = NotificationChannel(
                AUTH_CHANNEL_ID,
                getString(R.string.auth_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Each channel hides its notifications on the lock screen, matching the secret
            // visibility set on each builder.
            authChannel.lockscreenVisibility = android.app.Notification.VISIBILITY_SECRET
            nm!!.createNotificationChannel(authChannel)
            val myClanChannel = NotificationChannel(
                MY_SQUAD_CHANNEL_ID,
                getString(R.string.my_squad),
                NotificationManager.IMPORTANCE_HIGH
            )
            myClanChannel.lockscreenVisibility = android.app.Notification.VISIBILITY_SECRET
            nm!!.createNotificationChannel(myClanChannel)
            val battlePassChannel = NotificationChannel(
                BATTLE_PASS_CHANNEL_ID,
                getString(R.string.battle_pass_title),
                NotificationManager.IMPORTANCE_HIGH
            )
            battlePassChannel.lockscreenVisibility = android.app.Notification.VISIBILITY_SECRET
            nm!!.createNotificationChannel(battlePassChannel)
        }
    }


    /**
     * The categories are mutually exclusive, so each message produces at most one notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from!!)

        // Check if message contains a notification payload.
        if (remoteMessage.data[NOTIFICATION] == null) {
            // The check reads the "notification" key of the data map, not an FCM notification
            // payload; messages without it are dropped.
            return
        }

        val screenTag = getScreenTag(remoteMessage)
        // Parse JSON
        val notification = Gson().fromJson(remoteMessage.data[NOTIFICATION] as String, Notification::class.java)
        val rawMetaData = if (remoteMessage.data.containsKey(META)) remoteMessage.data[META] else null
        // A message tagged AUTH (including unknown tags mapped to AUTH) shows nothing unless it
        // also carries meta.
        val isAuth = screenTag == AUTH && rawMetaData != null

        // Check screen tag auth
        if (isAuth) {
            // Send notification of auth
            sendAuthNotification(screenTag, rawMetaData!!)
        }

        // Check screen tag my clan
        if (screenTag == MY_SQUAD
            && notification.title != null
            && notification.body != null
        ) {
            // Send notification of my clan
            sendClanNotification(screenTag, notification.title!!, notification.body!!)
        }

        // Check screen tag battle pass in profile
        if (screenTag == BATTLE_PASS
            && notification.title != null
            && notification.body != null
        ) {
            // Send notification of battle pass
            sendProfileBPNotification(
                remoteMessage.data[SCREEN_TAG]!!,
                notification.title!!,
                notification.body!!
            )
        }
    }

    /**
     * The new token is written only when it differs from the stored one, but Flutter is told on
     * every call.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "onNewToken: $token")
        // Save token to secured storage
        val storageToken = SecuredPreferences.getInstance()
            .getString(FIREBASE_PUSH_TOKEN)

        if (storageToken != token) {
            Log.d(TAG, "save new token to secure storage")

            SecuredPreferences.getInstance()
                .putString(FIREBASE_PUSH_TOKEN, token)
        }
        // Notify Flutter
        MethodChannelManager
            .instance
            .invokeMethod(MethodChannelFilter.Firebase_onTokenUpdate)

    }
}
