/*
 * Maps each screen constant to a factory for its fragment and to an event-name string. Both are
 * looked up in companion maps keyed by the enum value. A constant with no map entry yields null.
 */
package com.evvofen.WarThunderCompanion.fcm

import com.evvofen.WarThunderCompanion.BaseFragment
import com.evvofen.WarThunderCompanion.authentication.MainAuthenticationFragment
import com.evvofen.WarThunderCompanion.squads.MainSquadsFragment

enum class BaseFragmentName {
    MainAuthenticationFragment,
    MySquadsFragment;

    /**
     * Invokes the stored lambda, so each call builds a new fragment instance. It returns null if
     * this constant is missing from fragmentsMap.
     */
    fun makeFragment(): BaseFragment? {
        return fragmentsMap[this]?.invoke()
    }

    fun getEventName(): String? {
        return eventsMap[this]
    }

    companion object {
        val fragmentsMap = mapOf<BaseFragmentName, () -> BaseFragment>(
            MainAuthenticationFragment to { MainAuthenticationFragment() },
            MySquadsFragment to { MainSquadsFragment() }
        )

        val eventsMap = mapOf<BaseFragmentName, String>(
            MainAuthenticationFragment to "authenticator_open",
            MySquadsFragment to "squads_open"
        )
    }
}
