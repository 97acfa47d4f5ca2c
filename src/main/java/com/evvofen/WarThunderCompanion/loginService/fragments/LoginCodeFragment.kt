/*
 * Shows the two-factor code entry screen and forwards user actions to the LoginStateController
 * singleton: submit, cancel, the remember checkbox and the auto-approve request. Its appearance
 * comes from a Bundle passed to update, which is stored every time but applied only while the
 * fragment is resumed. onResume reapplies the latest stored Bundle, so updates that arrive while
 * paused still take effect. The Bundle's keys show or hide the auto-approve and timer blocks,
 * restart an mm:ss countdown and set the checkbox.
 */
package com.evvofen.WarThunderCompanion.loginService.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.loginService.states.LoginStateController

class LoginCodeFragment : BaseLoginFragment() {
    /**
     * Holds the latest Bundle: the fragment arguments at first, then whatever each update call
     * passes.
     */
    private var args: Bundle? = null

    private var timer: CountDownTimer? = null

    /**
     * ms is the remaining time; the text refreshes every 500 ms.
     */
    private fun createTimer(ms: Long): CountDownTimer {
        return object : CountDownTimer(ms, 500) {
            override fun onFinish() {
            }

            override fun onTick(ms: Long) {
                // For example, 125400 ms gives 125 s, shown as "02:05".
                val time = (ms / 1000).toInt()
                // If the view is gone, the timer cancels itself instead of touching a missing
                // view.
                if (view != null) {
                    val textView = requireView().findViewById<TextView>(R.id.progress_bar_text)!!
                    textView.text = String.format("%02d:%02d", time / 60, time % 60)
                } else {
                    cancel()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.login_fragment_login_code, container, false)
    }

    override fun onResume() {
        super.onResume()
        update(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.submit_login)!!.setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.code_text) != null) {
                val tv = requireView().findViewById<EditText>(R.id.code_text)!!
                // An empty code is ignored without any message.
                if (tv.text.isNotEmpty()) {
                    val tv2 = requireView().findViewById<EditText>(R.id.code_text)!!
                    LoginStateController.getInstance().onSendCode(tv2.text.toString())
                }
            }
        }
        view.findViewById<View>(R.id.cancel_login)!!.setOnClickListener {
            LoginStateController.getInstance().onUserCancelledCodeEntering()
        }
        // Each new view starts unchecked and tells the controller so. The listener is attached
        // only afterwards, so this reset doesn't trigger it.
        view.findViewById<CheckBox>(R.id.remember_check_box)!!.isChecked = false
        LoginStateController.getInstance().onRememberChanged(false)
        view.findViewById<CheckBox>(R.id.remember_check_box)!!
            .setOnCheckedChangeListener { _, isChecked -> LoginStateController.getInstance().onRememberChanged(isChecked) }
        view.findViewById<View>(R.id.request_auto_login_btn)!!.setOnClickListener {
            LoginStateController.getInstance().onUserRequestedAutoApprove()
        }
    }

    override fun update(args: Bundle?) {
        this.args = args

        // Before resume the Bundle is only stored; onResume applies it later.
        if ( !isResumed ) {
            return
        }

        // The auto-approve block is hidden only when the key is present and false; null args or a
        // missing key show it.
        if (args != null && args.containsKey(AUTO_APPROVE_ENABLED) && !args.getBoolean(AUTO_APPROVE_ENABLED)) {
            requireView().findViewById<View>(R.id.auto_approve_block)!!.visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.auto_approve_block)!!.visibility = View.VISIBLE
        }

        // The timer shows if TIMER_ACTIVE is true or TIMER_MS is present at all. The auto-login
        // button is hidden whenever the timer shows, so only one of the two is visible.
        if (args != null && args.containsKey(TIMER_ACTIVE) && args.getBoolean(TIMER_ACTIVE) ||
            args != null && args.containsKey(TIMER_MS)
        ) {
            requireView().findViewById<View>(R.id.timer_block)!!.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.request_auto_login_btn)!!.visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.timer_block)!!.visibility = View.GONE
            requireView().findViewById<View>(R.id.request_auto_login_btn)!!.visibility = View.VISIBLE
        }

        if (args != null && args.containsKey(TIMER_MS)) {
            // cancel previous
            if (timer != null) {
                // Cancel first so two timers never write the same text.
                timer!!.cancel()
            }

            // Without a start point the countdown begins now with the full TIMER_MS.
            val startTime = if (args.containsKey(TIMER_START_POINT_MS)) {
                args.getLong(TIMER_START_POINT_MS)
            } else {
                System.currentTimeMillis()
            }

            // Remaining time is the total minus the time elapsed since the start point. For
            // example, TIMER_MS 300000 started 40000 ms ago leaves 260000 ms, shown as 04:20, so a
            // recreated view continues the countdown instead of restarting it.
            timer = createTimer(args.getLong(TIMER_MS) - (System.currentTimeMillis() - startTime))
            timer?.start()
        }

        // This can override the unchecked reset from onViewCreated; a changed value also reaches
        // the controller through the listener.
        if (args != null && args.containsKey(REMEMBER)) {
            requireView().findViewById<CheckBox>(R.id.remember_check_box)!!.isChecked = args.getBoolean(REMEMBER)
        }
    }

    companion object {
        private const val TAG = "LoginCodeFragment"

        /**
         * Keys read from the Bundle given to update.
         */
        const val TIMER_ACTIVE = "timer_active"
        const val TIMER_MS = "timer_MS"
        const val TIMER_START_POINT_MS = "timer_start_point"
        const val REMEMBER = "remember"
        const val AUTO_APPROVE_ENABLED = "auto_approve_enabled"
    }
}
