/*
 * Brings up the app's shared services once per process and tracks which activity is in front.
 * onCreate stores the instance and validates secured preferences. It then starts a Flutter engine
 * and caches it under FLUTTER_ENGINE_KEY, and initialises plugins, channels, Firebase,
 * connectivity, Realm, workers and finally the request queue. Lifecycle callbacks move two
 * counters, allActivityCnt on the instance and activeActivities in the companion. Companion
 * accessors read the stored instance, so they only give real values after onCreate has set it.
 */
package com.evvofen.WarThunderCompanion

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferencesValidator
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.fcm.FcmMessagingService
import com.evvofen.WarThunderCompanion.fcm.PushNotificationsRequest
import com.evvofen.WarThunderCompanion.preference.secured.SecuredPreferences
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.profile.ProfileWorker
import com.evvofen.WarThunderCompanion.qr.QrcodePlugin
import com.evvofen.WarThunderCompanion.realm.migrations.RealmDataBaseMigration
import com.evvofen.WarThunderCompanion.realm.repositories.Repository
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.evvofen.WarThunderCompanion.requestQueue.ConnectivityHandler
import com.evvofen.WarThunderCompanion.requestQueue.eventHandlers.ConnectivityEventHandler
import com.evvofen.WarThunderCompanion.tacticalMap.TacticalMapService
import com.evvofen.WarThunderCompanion.workers.ContactsWorker
import com.google.firebase.FirebaseApp
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugins.GeneratedPluginRegistrant
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompanionApp : MultiDexApplication(), Application.ActivityLifecycleCallbacks {

    /**
     * Starts minus stops, kept on the instance; isRunning reads it, and lastActivity is cleared
     * when it falls to zero or below.
     */
    private var allActivityCnt:Int = 0
    /**
     * Backing field for the companion's currentWTActivity.
     */
    private var currentActivity:Activity? = null
    private var lastActivity:Activity? = null
    /**
     * Null until onCreate builds and registers it; handed out through the companion's connectivity
     * property.
     */
    private var connectivityHandler: ConnectivityHandler? = null
    var contactsWorker: ContactsWorker? = null
        private set
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var profileWorker: ProfileWorker
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext, so the application already has a base context to
        // install from.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Log.d(TAG, "Application CREATE")
        super.onCreate()
        // Set first so that the companion accessors work for everything onCreate calls afterwards.
        _instance = this
        // Runs before the Flutter engine exists, so whatever it changes in stored preferences is
        // in place before Dart code starts.
        SecuredPreferencesValidator(this).validate()
        // The loader must be initialised before a FlutterEngine is made. The engine then starts on
        // the default entrypoint and is cached, so MainActivity.getCachedEngineId attaches to it
        // instead of creating its own.
        FlutterInjector.instance().flutterLoader().startInitialization(this)
        val flutterEngine = FlutterEngine(this)
        flutterEngine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
        )
        FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_KEY, flutterEngine)
        // Plugins and the method channel are registered on the cached engine, so they belong to
        // the process rather than to one activity.
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        QrcodePlugin.registerWith(flutterEngine, this)
        MethodChannelManager.instance.onCreateFlutterEngine(flutterEngine)
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(this)

        UserPreferences.instance.migrateIfNeed()
        this.connectivityHandler = ConnectivityHandler(this).also {
            it.register()
        }
        Realm.init(applicationContext)
        // Realm is initialised and given schema version 17 with RealmDataBaseMigration as the
        // default configuration before Repository and the workers are built below.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                .schemaVersion(17)
                .migration(RealmDataBaseMigration())
                .build())
        repository = Repository()
        contactsWorker = ContactsWorker()
        profileWorker = ProfileWorker(this).also { it.init() }
        // The request queue starts last, after connectivity, Realm and the workers are set up.
        queueStart()
    }

    private fun queueStart() {
        // The connectivity handler is pushed before start(), so it is in place when the queue
        // begins.
        AsyncWorkerRequestQueue.INSTANSE.pushEventHandler(ConnectivityEventHandler(), false)
        AsyncWorkerRequestQueue.INSTANSE.start()
    }

    override fun onTerminate() {
        Log.d(TAG, "Application onTerminate")
        unregisterActivityLifecycleCallbacks(this)
        super.onTerminate()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    {
    }

    override fun onActivityStarted(activity: Activity)
    {
        // Both counters rise on start: allActivityCnt here and activeActivities through
        // activityStarted, which also makes this activity currentWTActivity.
        allActivityCnt++
        this.lastActivity = activity
        activityStarted(activity)

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "onActivityPaused")
    }
    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "onActivityStopped")
        // Pre-decrement then compare, so the last stop (1 to 0) clears lastActivity; <= also
        // covers a stop without a matching start.
        if (--allActivityCnt <= 0) {
            this.lastActivity = null
        }
        activityStoped()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(TAG, "onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "onActivityDestroyed")
    }

    /**
     * Registers this device for pushes: the stored push token and the enabled tags, signed when a
     * user is logged in. The body is built before the request is sent.
     */
    fun pushNotificationsRequest() {
        // The token is read synchronously here. The rest runs on the main dispatcher in a new
        // CoroutineScope that is not tied to any activity or the application lifecycle.
        val request = PushNotificationsRequest(SecuredPreferences.getInstance().getString(FcmMessagingService.FIREBASE_PUSH_TOKEN))
        CoroutineScope(Dispatchers.Main).launch {
            request.initBody().await()
            request.sendRequestSync()
        }
    }


    companion object {
        private const val TAG = "CompanionApp"
        const val FLUTTER_ENGINE_KEY = "CompanionFlutterEngine"
        /**
         * Stored on the instance, so before onCreate reads give null and writes do nothing.
         */
        var currentWTActivity: Activity?
            get() = instance?.currentActivity
            set(activity) {instance?.currentActivity = activity}
        /**
         * Moved by activityStarted and activityStoped: 0 to 1 logs "Application START", and 1 to 0
         * clears currentWTActivity and logs "Application STOP".
         */
        private var activeActivities = 0
        private var _instance:CompanionApp? = null

        /**
         * Uses !!, so reading context or lastActivity before onCreate sets the instance throws
         * NullPointerException.
         */
        val context: Context
            get() = instance!!.applicationContext
        val lastActivity: Activity?
            get() = instance!!.lastActivity
        /**
         * Assigned once in onCreate; null before that.
         */
        var repository: Repository? = null
            private set
        val connectivity: ConnectivityHandler?
            get() {
                return instance?.connectivityHandler
            }
        fun activityStarted(baseActivity: Activity) {
            currentWTActivity = baseActivity
            if (activeActivities == 0) {
                Log.d(TAG, "Application START")
            }
            activeActivities++
        }

        fun activityStoped() {
            activeActivities--
            if (activeActivities == 0) {
                currentWTActivity = null
                Log.d(TAG, "Application STOP")
            }
        }

        fun isRunning():Boolean {
            // False when there is no instance or the count is zero or less; one start followed by
            // one stop leaves 0, so this returns false.
            return instance?.allActivityCnt?.let {it > 0} ?: run {false}
        }

        /**
         * The one tactical map poller: the map screen, its updaters and the IP lookup all talk
         * to this same instance, made on first use.
         */
        private val tacticalMapService: TacticalMapService by lazy { TacticalMapService() }

        /**
         * Returns the lazy shared instance and builds it on the first call; this path never
         * returns null.
         */
        fun getTacticalMap(): TacticalMapService? {
            return tacticalMapService
        }

        /**
         * Fixed at false; no orientation is read.
         */
        val isLandscape: Boolean
            get() {
                return false
            }

        val instance: CompanionApp?
            get() {
                return _instance
            }
    }

}
