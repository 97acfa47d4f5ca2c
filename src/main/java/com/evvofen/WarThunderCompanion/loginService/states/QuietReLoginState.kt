/*
 * Logs in again without user input, using the stored login and password. It fetches an
 * allowed-user list, obtains a code, sends the login request and refreshes the profile. Success
 * finishes the flow with the new user, and any failure hands off to EnterCodeState with the
 * credentials.
 */
package com.evvofen.WarThunderCompanion.loginService.states

import android.os.Bundle

import com.evvofen.WarThunderCompanion.loginService.LoginService
import com.evvofen.WarThunderCompanion.loginService.requests.LoginSSORequest
import com.evvofen.WarThunderCompanion.loginService.requests.LoginSSOResponse
import com.evvofen.WarThunderCompanion.preference.UserPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QuietReLoginState : LoginState()
{
	private fun login(login: String, password: String, isGPAllowed: Boolean)
	{
		// Empty credentials end the flow with no user before any request is made.
		if (login.isEmpty() || password.isEmpty()) {
			finish(null)
			return
		}

		val requestScope = CoroutineScope(Dispatchers.Main)
		requestScope.launch {
			//GP AUTO CODE
			var code: String? = LoginService.generateCode(login)

			// The pulled code is tried only for logins in the allowed list, and only when no
			// generated code exists.
			if(isGPAllowed && code == null)
				code = LoginService.pullGaijinPassCode(login)

			val request = LoginSSORequest(
				login,
				password,
				code,
				UserPreferences.instance.deviceId,
				true)
			// The blocking request runs on a GlobalScope coroutine, and join suspends the Main
			// coroutine until it completes.
			GlobalScope.launch { request.sendRequestSync() }.join()

			if(!request.isError) {
				// A profile update error is copied into the request, so it also sends the flow to
				// EnterCodeState.
				request.parser.setRequestError(LoginService.instance.updateProfile(request.makeUser()).parser.error)
			}

			if(request.isError)
			{
				val response = request.parser.data as LoginSSOResponse?
				//CODE REQUIRED
				val arguments = Bundle()
				arguments.putString("login", login)
				arguments.putString("password", password)
				// Request ids are passed only when the response carries both.
				if(response?.requestId != null && response.userId != null)
				{
					arguments.putString("request_id", response.requestId)
					arguments.putString("user_request_id", response.userId)
				}

				val nextState = EnterCodeState()
				nextState.arguments = arguments
				setState(nextState)
			}else
			{
				finish(request.makeUser())
			}
		}
	}

	override fun onStart() {
		val user = UserPreferences.instance.user
		if(user == null)
			finish(null)
		else
		{
			LoginService.pullAllowedGPUserList { allowedList ->
				val login = UserPreferences.instance.login
				val password = UserPreferences.instance.user?.getPassword() ?: ""
				login(login, password, allowedList.contains(login))
			}
		}
	}
}
