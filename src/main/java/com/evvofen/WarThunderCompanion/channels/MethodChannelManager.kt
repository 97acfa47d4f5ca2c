/*
 * Routes Flutter method channel traffic on the native side, with one MethodChannelWrapper per
 * MethodChannelName and filters that name a channel and a method. Handlers, listeners and
 * invocations are forwarded to the wrapper whose channel matches the filter. onCreateFlutterEngine
 * attaches the channels that need no handshake right away. It attaches the rest through
 * HandshakeManager, only after an onReady exchange with Flutter. The shared instance in the
 * companion holds this state.
 */
package com.evvofen.WarThunderCompanion.channels

import android.util.Log
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter.*
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.FirebaseChannelHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Fullscreen_startAuthActivityHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Fullscreen_startMapActivityHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Init_getBuildInfoHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Init_getLaunchDeepLinkHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Init_getNativeSettingsHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Init_getPendingCombatLogImportHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Init_isAuthenticatorEnabledHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Login_getWTACodeHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Login_onLoginHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Login_onLogoutHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Login_onUpdateUserHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Login_pullGPCodeHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Login_updatePrivateProfileHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Utils_attachAuthenticatorHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Utils_getLocalIpHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Utils_hidePopupsHandler
import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Utils_showPopupsHandler
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap
import java.util.Objects

class MethodChannelManager {

    /**
     * Built from every MethodChannelName value, so each channel name has one wrapper; the lookups
     * below take the first match.
     */
    private val wrappers = MethodChannelName.values().map { MethodChannelWrapper(it) }

    /************************* Initialization *********************************/

    private val defaultHandlers: HashMap<MethodChannelFilter, MethodChannel.MethodCallHandler> = hashMapOf(
        Init_getBuildInfo to Init_getBuildInfoHandler(),
        Init_getLaunchDeepLink to Init_getLaunchDeepLinkHandler(),
        Init_isAuthenticatorEnabled to Init_isAuthenticatorEnabledHandler(),
        Init_getNativeSettings to Init_getNativeSettingsHandler(),
        Init_getPendingCombatLogImport to Init_getPendingCombatLogImportHandler(),
        Firebase_subscribeTopic to FirebaseChannelHandler(),
        Firebase_unsubscribeTopic to FirebaseChannelHandler(),
        Firebase_reportCrash to FirebaseChannelHandler(),
        Firebase_sendEvent to FirebaseChannelHandler(),
        Firebase_getToken to FirebaseChannelHandler(),
        Firebase_googleServiceAvailable to FirebaseChannelHandler(),
        Login_getWTACode to Login_getWTACodeHandler(),
        Login_pullGPCode to Login_pullGPCodeHandler(),
        Login_onUpdateUser to Login_onUpdateUserHandler(),
        Login_onLogin to Login_onLoginHandler(),
        Login_onLogout to Login_onLogoutHandler(),
        Fullscreen_startAuthActivity to Fullscreen_startAuthActivityHandler(),
        Fullscreen_startMapActivity to Fullscreen_startMapActivityHandler(),
        Utils_showPopups to Utils_showPopupsHandler(),
        Utils_hidePopups to Utils_hidePopupsHandler(),
        Utils_attachAuthenticator to Utils_attachAuthenticatorHandler(),
        Utils_getLocalIp to Utils_getLocalIpHandler(),
        Profile_updateProfile to Login_updatePrivateProfileHandler(),
    )

    /**
     * Runs after wrappers and defaultHandlers are initialized, because both are declared above it;
     * moving this block higher would read wrappers before it exists. Handlers are stored in the
     * wrappers before any channel is attached. Each Firebase filter gets its own
     * FirebaseChannelHandler instance.
     */
    init {
        defaultHandlers.forEach {
            setHandler(it.key, it.value)
        }
    }

    /************************* Handshake wrapper *********************************/

    private var handshakeManager: HandshakeManager? = null

    /**
     * Both lateinit fields are set only in onCreateFlutterEngine; reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var handshakeChannel: MethodChannel

    private lateinit var binaryMessenger: BinaryMessenger

    /**
     * Answers Flutter's handshake once: the first onReady call marks the connection, echoes
     * onReady back and runs onSuccess, and later calls are ignored.
     */
    class HandshakeManager(
        val handshakeChannel: MethodChannel,
        val onSuccess: () -> (Unit)
    ) : MethodChannel.MethodCallHandler {

        var isConnected = false
            private set

        override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
            // Calls on any other method are logged and get no reply on result.
            if (methodCall.method != HANDSHAKE_METHOD) {
                Log.e(TAG, "Received ${methodCall.method} method instead of $HANDSHAKE_METHOD")
                return
            }
            // Keeps onSuccess from running twice when onReady arrives more than once.
            if (isConnected) return
            isConnected = true
            // Send the same message back to Flutter to confirm the handshake
            handshakeChannel.invokeMethod(HANDSHAKE_METHOD, null)
            onSuccess.invoke()
        }

    }

    /**
     * Must run before any handshake wrapper can be attached. binaryMessenger is stored first
     * because both attach paths read it. The handler is installed before onReady is sent, so
     * Flutter's reply is not missed, and non-handshake wrappers are usable at once. Calling this
     * again creates a fresh HandshakeManager whose isConnected starts false.
     */
    fun onCreateFlutterEngine(flutterEngine: FlutterEngine) {
        binaryMessenger = flutterEngine.dartExecutor.binaryMessenger
        // Attach all wrapper that should not execute handshake
        handshakeChannel = MethodChannel(Objects.requireNonNull(binaryMessenger), HANDSHAKE_CHANNEL)
        wrappers.forEach {
            if(!it.channelName.needHandshake){
                it.attach(binaryMessenger)
            }
        }
        // Inside this lambda, this is the manager, whose wrappers that need a handshake are then
        // attached.
        handshakeManager = HandshakeManager(Objects.requireNonNull(handshakeChannel)){
            attachHandshakeWrappers(this)
        }
        handshakeChannel.setMethodCallHandler(handshakeManager)
        // Send default message into Flutter channel
        handshakeChannel.invokeMethod(HANDSHAKE_METHOD, null)
    }

    /************************* Handlers flow *********************************/

    fun setHandler(filter: MethodChannelFilter, handler: MethodChannel.MethodCallHandler) {
        // A filter whose channel matches no wrapper is silently ignored, and the same holds for
        // the methods below.
        wrappers.firstOrNull {
            it.channelName == filter.channelName
        }?.setHandler(filter.methodName, handler)
    }

    fun removeHandler(filter: MethodChannelFilter) {
        wrappers.firstOrNull {
            it.channelName == filter.channelName
        }?.removeHandler(filter.methodName)
    }

    /************************* Listeners flow *********************************/

    fun addListener(filter: MethodChannelFilter, listener: MethodChannelListener) {
        wrappers.firstOrNull {
            it.channelName == filter.channelName
        }?.addListener(filter.methodName, listener)
    }

    fun removeListener(filter: MethodChannelFilter, listener: MethodChannelListener) {
        wrappers.firstOrNull {
            it.channelName == filter.channelName
        }?.removeListener(filter.methodName, listener)
    }

    /************************* Invoke flow *********************************/

    fun invokeMethod(
        filter: MethodChannelFilter,
        arguments: Map<String, *>? = null,
        callback: MethodChannelListener? = null,
        noChannelHandler: ((Map<String, *>?) -> (Unit))? = null
    ) {
        // arguments, callback and noChannelHandler are passed to the wrapper unchanged.
        wrappers.firstOrNull {
            it.channelName == filter.channelName
        }?.invokeMethod(filter.methodName, arguments, callback, noChannelHandler)
    }

    companion object {
        private const val TAG = "FlutterChannelManager"

        /**
         * Both names must match the Flutter side exactly, or the handshake never completes and the
         * handshake channels stay detached.
         */
        private const val HANDSHAKE_CHANNEL = "com.project.wtassistant_2/handshake"
        private const val HANDSHAKE_METHOD = "onReady"

        /**
         * Created eagerly when the companion is first accessed, so the init block registers the
         * default handlers at that point.
         */
        val instance: MethodChannelManager = MethodChannelManager()
            get() {
                return field
            }

        /**
         * Attaches only the wrappers whose channel needs a handshake; the others were already
         * attached in onCreateFlutterEngine.
         */
        private fun attachHandshakeWrappers(methodChannelManager: MethodChannelManager) {
            methodChannelManager.wrappers.forEach {
                if(it.channelName.needHandshake){
                    it.attach(methodChannelManager.binaryMessenger)
                }
            }
        }
    }

    /************************* Helpers *********************************/

    fun isConnected(): Boolean {
        // False until onCreateFlutterEngine has run and Flutter has sent onReady.
        return this.handshakeManager?.isConnected ?: false
    }

}
