/*
 * Holds the single current login state for the app and forwards each activity event and lifecycle
 * call to it, doing nothing when no state is set. States are created by class name from a fixed
 * list, which both restoration and the error dialog's next-state lookup rely on. setState refuses
 * any class outside that list. startReLogin begins the flow only when no state is active, and
 * cancel clears the state and closes the login activity.
 */
package com.evvofen.WarThunderCompanion.loginService.states

import android.os.Bundle
import android.util.Log

import com.evvofen.WarThunderCompanion.loginService.LoginActivity
import com.evvofen.WarThunderCompanion.loginService.LoginActivityListener

class LoginStateController : LoginActivityListener
{
	companion object {
		private const val TAG = "LoginStateController"
		private const val STATE = "login_state"

		/**
		 * setState checks membership with contains on javaClass, so only exact classes count and a
		 * subclass of a listed state is refused.
		 */
		private val availableStates: List<Class<out LoginState>> = listOf(
			EnterCodeState::class.java,
			ErrorDialogState::class.java,
			FinalState::class.java,
			QuietReLoginState::class.java
		)

		private var _instance: LoginStateController? = null

		@get:JvmName("instance")
		val instance: LoginStateController
			get()
			{
				_instance = _instance ?: LoginStateController()
				return _instance!!
			}

		fun getStateByName(name: String?) : LoginState?
		{
			for (state in availableStates)
			{
				if(name == makeName(state))
				{
					// newInstance needs a public no-argument constructor on each listed state.
					return state.newInstance()
				}
			}
			return null
		}

		fun getInstance() = instance

		fun makeName(from: Class<*>): String = from.name
	}

	@set:JvmName("assignActivity")
	var activity: LoginActivity? = null

	fun setActivity(activity: LoginActivity?) { this.activity = activity }

	private var state: LoginState? = null
		private set

	fun cancel()
	{
		setState(null)
		activity?.finish()
		activity = null
	}

	fun getState() = state
	fun onPause() {
		state?.onPause()
	}

	override fun onRememberChanged(remember: Boolean) {
		state?.onRememberChanged(remember)
	}

	fun onResume() {
		state?.onResume()
	}

	override fun onSendCode(code: String) {
		state?.onSendCode(code)
	}

	override fun onUserCancelledCodeEntering() {
		state?.onUserCancelledCodeEntering()
	}

	override fun onUserClosedErrorDialog() {
		state?.onUserClosedErrorDialog()
	}

	override fun onUserPressedBack()
	{
		state?.onUserPressedBack()
	}

	override fun onUserRequestedAutoApprove() {
		state?.onUserRequestedAutoApprove()
	}

	fun restoreState(bundle: Bundle)
	{
		// The new state gets its arguments from the bundle in onRestoreState, after setState. Its
		// onStart is not called here.
		setState(getStateByName(bundle.getString(STATE)))
		state?.onRestoreState(bundle)
	}

	fun saveState(bundle: Bundle)
	{
		if(state == null)
			return
		else
		{
			with(state!!){
				bundle.putString(STATE, makeName(state!!::class.java))
				onSaveState(bundle)
			}
		}
	}

	fun setState(value: LoginState?)
	{
		if(value != null)
			if(!availableStates.contains(value.javaClass))
			{
				Log.e(TAG, "${value.javaClass} should be declared in LoginStateController.availableStates")
				return
			}

		state?.onStop()
		state = value
	}

	fun startReLogin()
	{
		if(state != null)
		{
			Log.d(TAG, "Try to start login when login is active")
			return
		}

		setState(QuietReLoginState())
		state?.onStart()
	}

}
