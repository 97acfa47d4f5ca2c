/*
 * Hosts the login flow's screens and reacts to intents that can name a fragment, carry an error
 * message or set a loading flag. The activity registers with the LoginStateController singleton on
 * create and clears itself on destroy. Lifecycle events, state saving and restoring, back presses
 * and error-dialog closes are all forwarded to that controller. Each intent is handled in a fixed
 * order: drop any open error dialog, switch or update the fragment, show the new error, then set
 * the progress panel. Only one error dialog is tracked at a time.
 */
package com.evvofen.WarThunderCompanion.loginService

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.loginService.dialogs.LoginErrorMessageDialog
import com.evvofen.WarThunderCompanion.loginService.fragments.BaseLoginFragment
import com.evvofen.WarThunderCompanion.loginService.states.LoginStateController

class LoginActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "LoginActivity"

        /**
         * Intent extra keys read by processIntent.
         */
        const val FRAGMENT = "fragment"
        const val ERROR_MESSAGE = "error_message"
        const val LOADING = "loading"
    }


    private var progressPanel: View? = null
    /**
     * Non-null while an error dialog is showing; onBackPressed uses it to choose between closing
     * the dialog and a normal back step.
     */
    private var errorMessageDialog: LoginErrorMessageDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)

        // Registration comes before processIntent, so the controller already holds the activity
        // when the first intent is handled.
        LoginStateController.getInstance().setActivity(this)

        progressPanel = findViewById(R.id.progress_panel)

        // Only a fresh start replays the launching intent. After recreation, the controller
        // restores state from the bundle instead.
        if (intent != null && savedInstanceState == null) {
            processIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        LoginStateController.getInstance().onResume()
    }

    override fun onPause() {
        super.onPause()
        LoginStateController.getInstance().onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginStateController.getInstance().setActivity(null)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.common_icon_arrow_back_30)
            setTitle(R.string.title_activity_login)
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LoginStateController.getInstance().saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LoginStateController.getInstance().restoreState(savedInstanceState)
    }

    /**
     * super is not called, so back never finishes the activity here; that decision is left to the
     * controller. An open error dialog absorbs the press.
     */
    override fun onBackPressed() {
        if (errorMessageDialog != null) {
            errorMessageDialog?.dismiss()
            errorMessageDialog = null
            LoginStateController.getInstance().onUserClosedErrorDialog()
        } else {
            LoginStateController.getInstance().onUserPressedBack()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            processIntent(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's up arrow follows the same path as the back button.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        // Returns true for every item, so no menu item reaches default handling.
        return true
    }

    private fun processIntent(intent: Intent) {
        errorMessageDialog?.dismiss()
        errorMessageDialog = null

        var fragment: LoginFragmentName? = null
        if (intent.extras != null) {
            val fragmentStringName = intent.extras!!.getString(FRAGMENT)
            if (fragmentStringName != null) {
                // The extra must equal an enum constant's exact name, for example
                // "FragmentLoginCode"; unknown names leave the current fragment untouched.
                fragment =
                    LoginFragmentName.values().find { it.toString() == fragmentStringName }
                if (fragment != null) {
                    updateFragment(fragment, intent.extras)
                }
            }
        }

        if (intent.extras != null) {
            val errorMessage = intent.extras!!.getString(ERROR_MESSAGE)
            if (errorMessage != null) {
                showError(errorMessage)
            }
        }

        // getBoolean defaults to false, so any intent without LOADING hides the progress panel.
        val loading = if (intent.extras != null) {
            intent.extras!!.getBoolean(LOADING)
        } else {
            false
        }
        setLoading(loading)
    }

    private fun setLoading(loading: Boolean) {
        progressPanel?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Replaces any earlier dialog, so a new error never stacks on an old one.
     */
    private fun showError(errorMessage: String) {
        errorMessageDialog?.dismiss()
        errorMessageDialog = null

        val bundle = Bundle()
        errorMessageDialog = LoginErrorMessageDialog().apply {
            bundle.putString("LOGIN_ERROR_MESSAGE", errorMessage)
            arguments = bundle
            setStyle(DialogFragment.STYLE_NO_FRAME, 0)
            // A dismissal from inside the dialog clears the field and tells the controller, the
            // same as closing it with back.
            setDismissListener(object : LoginErrorMessageDialog.OnDismissListener {
                override fun onDismiss(di: DialogInterface) {
                    errorMessageDialog = null
                    LoginStateController.getInstance().onUserClosedErrorDialog()
                }
            })
        }
        errorMessageDialog!!.show(supportFragmentManager, "")
    }

    private fun updateFragment(loginFragment: LoginFragmentName, fragmentArgs: Bundle? = null) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.content_frame) as BaseLoginFragment?

        val newFragment = fragments.getValue(loginFragment).newInstance() as Fragment

        // If the shown fragment has the same class, it receives the new arguments through update,
        // and the fresh instance is discarded instead of being swapped in.
        if (currentFragment != null && currentFragment.javaClass == newFragment.javaClass) {
            currentFragment.update(fragmentArgs)
            return
        }

        newFragment.arguments = fragmentArgs
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content_frame, newFragment)
            .commit()
    }

}
