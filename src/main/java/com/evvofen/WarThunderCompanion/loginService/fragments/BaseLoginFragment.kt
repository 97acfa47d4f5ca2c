package com.evvofen.WarThunderCompanion.loginService.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A screen of LoginActivity. When the activity is asked to show the screen it already shows, the
 * screen takes the new arguments through update instead of being replaced.
 */
abstract class BaseLoginFragment : Fragment() {
    abstract fun update(args: Bundle?)
}
