package com.evvofen.WarThunderCompanion.loginService.states

import android.os.Bundle

import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.loginService.LoginService
import com.evvofen.WarThunderCompanion.preference.User
import com.google.gson.Gson

class FinalState : LoginState()
{


	companion object{
		const val USER = "user"
	}

	override fun onStart() {
		// Clears the controller state first, so no later event reaches a state and startReLogin
		// can begin a new flow.
		LoginStateController.instance.setState(null)
		val activity = LoginStateController.instance.activity
		activity?.finish()
		LoginStateController.instance.activity = null

		// A user is present only when finish() got a non-null User. Otherwise the main activity is
		// brought to the top and listeners receive a null user.
		if(arguments?.getString(USER) != null)
		{
			val user = Gson().fromJson(arguments?.getString(USER), User::class.java)
			LoginService.instance.onLogin(user)

			MethodChannelManager.instance.invokeMethod(
				MethodChannelFilter.Login_onReLogin,
				mapOf( USER to arguments?.getString(USER)))
		}else
		{
			// The re-login ended without a user: the session ends too, as onLogin starts one above,
			// so a request waiting for this login is told and a later re-login can start.
			LoginService.instance.onLogout()

			MethodChannelManager.instance.invokeMethod(
				MethodChannelFilter.Login_onReLogin,
				mapOf( USER to null))
		}
	}
}
