/*
 * Shows an error by starting the login activity with this state's arguments as intent extras. When
 * the user closes the dialog, it hands off to a named next state.
 */
package com.evvofen.WarThunderCompanion.loginService.states

import android.os.Bundle
import android.util.Log

class ErrorDialogState : LoginState()
{
	companion object {
		const val ERROR_MESSAGE = "error_message"
		const val NEXT_STATE = "next_state"
		const val NEXT_STATE_ARGUMENTS = "next_state_arguments"
		private const val TAG = "ErrorDialogState"
	}

	override fun onRestoreState(bundle: Bundle)
	{
		super.onRestoreState(bundle)
		startActivity(arguments!!)
	}

	override fun onStart() {
		if(arguments == null)
		{
			Log.e(TAG, "Arguments should be null")
			return
		}

		startActivity(arguments!!)
	}

	override fun onUserClosedErrorDialog() {
		// NEXT_STATE must equal a class name from LoginStateController.availableStates. A missing
		// or unknown name gives null, so the flow finishes without a user.
		val nextState = LoginStateController.getStateByName(arguments?.getString(NEXT_STATE))
		if(nextState == null)
		{
			finish(null)
		}else
		{
			nextState.arguments = arguments?.getBundle(NEXT_STATE_ARGUMENTS)
			setState(nextState)
		}
	}
}
