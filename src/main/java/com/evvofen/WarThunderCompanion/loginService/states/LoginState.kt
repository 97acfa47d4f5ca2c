/*
 * Base state of the login flow. Each event the activity forwards logs an error unless a subclass
 * overrides it, while the lifecycle hooks default to doing nothing. A state moves on through
 * setState, and finish wraps the result in a FinalState. Arguments survive a restart through
 * onSaveState and onRestoreState under one bundle key.
 */
package com.evvofen.WarThunderCompanion.loginService.states

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.annotation.CallSuper

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.loginService.LoginActivity
import com.evvofen.WarThunderCompanion.loginService.LoginActivityListener
import com.evvofen.WarThunderCompanion.preference.User
import com.google.gson.Gson

open class LoginState : LoginActivityListener
{
	companion object {
		private const val TAG = "LoginState"
		private const val ARGUMENTS = "login_state_arguments"
	}

	private fun defaultAction(funcName : String) {
		Log.e(TAG, "Action $funcName was not overridden for state ${this::class.java.name}")
	}

	// A null user leaves the FinalState arguments empty, which FinalState treats as the flow
	// ending without a user.
	fun finish(user: User?){
		val state = FinalState()
		val arguments = Bundle()
		if(user != null)
			arguments.putString(FinalState.USER, Gson().toJson(user))
		state.arguments = arguments

		setState(state)
	}

	var arguments: Bundle? = null
	val context: Context = CompanionApp.context

	open fun onPause(){}
	override fun onRememberChanged(remember: Boolean) {
		defaultAction("onRememberChanged")
	}

	@CallSuper
	open fun onRestoreState(bundle: Bundle) {
		arguments = bundle.getBundle(ARGUMENTS)
	}

	open fun onResume(){}

	@CallSuper
	open fun onSaveState(bundle: Bundle) {
		bundle.putBundle(ARGUMENTS, arguments)
	}

	override fun onSendCode(code: String) {
		defaultAction("onSendCode")
	}

	open fun onStart(){}
	open fun onStop(){}

	override fun onUserCancelledCodeEntering() {
		defaultAction("onUserCancelledCodeEntering")
	}

	override fun onUserClosedErrorDialog() {
		defaultAction("onUserClosedErrorDialog")
	}

	override fun onUserPressedBack(){
		defaultAction("onUserPressedBack")
	}

	override fun onUserRequestedAutoApprove() {
		defaultAction("onUserRequestedAutoApprove")
	}


	// The controller runs onStop on the old state and stores the new one before the new state's
	// onStart runs, so onStart may itself call setState.
	fun setState(state: LoginState?) {
		LoginStateController.instance.setState(state)
		state?.onStart()
	}

	fun startActivity(bundle: Bundle)
	{
		val intent = Intent(CompanionApp.context, LoginActivity::class.java)
		intent.putExtras(bundle)
		// With no last activity recorded, starting from the application context needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (CompanionApp.lastActivity == null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			CompanionApp.context.startActivity(intent)
		} else {
			CompanionApp.lastActivity?.startActivity(intent)
		}
	}
}
