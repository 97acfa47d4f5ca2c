/*
 * Login screen names, matched against the intent's fragment extra by their exact constant names.
 */
package com.evvofen.WarThunderCompanion.loginService

enum class LoginFragmentName {
    FragmentLoginCode, FragmentSteamLogin
}
