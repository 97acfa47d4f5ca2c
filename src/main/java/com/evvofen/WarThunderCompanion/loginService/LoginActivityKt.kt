/*
 * Maps each login fragment name to the class LoginActivity instantiates for it; only
 * FragmentLoginCode has an entry.
 */
@file:JvmName("LoginActivityKt")

package com.evvofen.WarThunderCompanion.loginService

import com.evvofen.WarThunderCompanion.loginService.fragments.LoginCodeFragment

val fragments : Map<LoginFragmentName, Class<*>> = mapOf(LoginFragmentName.FragmentLoginCode to LoginCodeFragment::class.java)
