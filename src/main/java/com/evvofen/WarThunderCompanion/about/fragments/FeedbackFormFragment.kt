/*
 * Shows a feedback form with a title, a body and a category spinner, and sends it to the server as
 * a queued request. Once the view exists, the spinner starts on the hint position past the last
 * category. The send button validates the form, builds a Feedback with the app locale's language
 * and pushes a FeedbackRequest onto the shared worker queue. The queue answers through
 * asyncRequestCallback, which clears the form on success, or shows an error and may start a login
 * on failure. While the fragment is resumed the window pans for the keyboard, and pausing restores
 * resize mode.
 */
package com.evvofen.WarThunderCompanion.about.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Spinner

import androidx.fragment.app.Fragment

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.about.requests.FeedbackRequest
import com.evvofen.WarThunderCompanion.api.Feedback
import com.evvofen.WarThunderCompanion.loginService.LoginService
import com.evvofen.WarThunderCompanion.preference.UserPreferences
import com.evvofen.WarThunderCompanion.request.AsyncRequest
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton
import com.evvofen.WarThunderCompanion.utils.Utils
import com.evvofen.WarThunderCompanion.view.WTSnackbar

import com.google.android.material.snackbar.Snackbar

class FeedbackFormFragment : Fragment(), AsyncRequest.OnResult {
    private lateinit var feedbackText: EditText
    private lateinit var titleText: EditText
    private lateinit var spinner: Spinner
    /**
     * Every lateinit view field is set in onViewCreated, so touching any of them before that
     * throws.
     */
    private lateinit var adapterFeedback: FeedbackSpinnerAdapter

    companion object {
        private const val TAG = "FeedbackFormFragment"
        /**
         * List order is the spinner order, so position i maps to categories[i]. Positions 0 to 4
         * are real choices and position 5 is the hint.
         */
        private val categories = arrayListOf(
            // category key, string resource shown in the spinner
            FeedbackCategoryItem("мобильное_приложение", R.string.mobile_application),
            FeedbackCategoryItem("финансовые_вопросы", R.string.financial_issues),
            FeedbackCategoryItem("технические_проблемы", R.string.technical_problems),
            FeedbackCategoryItem("игровой_процесс", R.string.gameplay),
            FeedbackCategoryItem("другое", R.string.other)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.about_feedback_form, container, false)
    }

    override fun onPause() {
        val act = activity!!
        // Restores resize mode, undoing the pan set in onResume, before the fragment leaves the
        // screen.
        act.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        Utils.hideKeyboard(activity)
        super.onPause()
    }

    override fun onResume() {
        Log.d(TAG, "onResume")
        val act = activity!!
        // Pan instead of resize while the form is visible, so the keyboard shifts the window
        // rather than shrinking the layout.
        act.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleText = view.findViewById(R.id.feedback_message_header_text_edit)!!
        feedbackText = view.findViewById(R.id.feedback_message_text_edit)!!
        spinner = view.findViewById(R.id.feedback_themes_spinner)!!

        val act = activity!!

        // Labels are resolved in the same order as categories, so spinner positions and category
        // indexes stay aligned and the adapter count is 5.
        adapterFeedback = FeedbackSpinnerAdapter(
            act,
            categories.map { context!!.resources.getString(it.value) }.toTypedArray()
        )

        adapterFeedback.setDropDownViewResource(R.layout.common_default_spinner_item)

        val adapter = adapterFeedback
        spinner.adapter = adapter
        // selecting the position past the last category shows the hint
        spinner.setSelection(categories.size)

        this.setHasOptionsMenu(true)
        view.findViewById<View>(R.id.feedback_send_button)!!.setOnClickListener {
            sendFeedbackIfCan()
        }

        view.setOnTouchListener { _, _ ->
            Utils.hideKeyboard(activity)
            // Returning false leaves the touch unconsumed, so hiding the keyboard does not stop
            // other handling.
            false
        }
    }

    private fun checkAuth(): Boolean {
        if (UserPreferences.instance.isLogin) {
            return true
        }

        // This is reached only after the form and network checks pass. The login flow starts but
        // this send is dropped, so the user must press send again.
        ToastSingleton.Post(activity, activity!!.resources.getString(R.string.does_not_authorized))
        LoginService.instance.login()
        return false
    }

    private fun checkFeedbackData(): Boolean {
        // The hint position (5 with five categories) fails the range test, so a subject that was
        // never chosen counts as an empty field.
        if (titleText.text.toString() == "" || feedbackText.text.toString() == "" || spinner.selectedItemPosition < 0 || spinner.selectedItemPosition >= FeedbackFormFragment.categories.size) {
            WTSnackbar.make(view!!, activity!!.resources.getString(R.string.fill_fields), Snackbar.LENGTH_SHORT)
                .show()
            return false
        }

        return true
    }

    private fun checkInternet(): Boolean {
        val connectivity = CompanionApp.connectivity!!
        if (connectivity.isConnected) {
            return true
        }

        WTSnackbar.make(
            view!!,
            activity!!.resources.getString(R.string.no_internet),
            Snackbar.LENGTH_LONG
        ).show()
        return false
    }

    private fun doPost(fb: Feedback) {
        val req =
            FeedbackRequest(fb, UserPreferences.instance.user!!.token, this)
        AsyncWorkerRequestQueue.INSTANSE.pushRequest(req)
    }

    private fun getCategory(): String? {
        // This is the same range test as in checkFeedbackData, so once validation passes this
        // returns a key and never null.
        return if (spinner.selectedItemPosition < 0 || spinner.selectedItemPosition >= FeedbackFormFragment.categories.size) {
            null
        } else FeedbackFormFragment.categories[spinner.selectedItemPosition].key
    }

    private fun sendFeedbackIfCan() {
        Utils.hideKeyboard(activity)

        if (!validate()) {
            return
        }

        val title = titleText.text.toString()
        val body = feedbackText.text.toString()
        val category = getCategory()
        val locale = CountryLanguageMatching.GetLocaleApp()
        val fb = Feedback(title, body, category, locale.language)
        doPost(fb)
    }

    private fun validate(): Boolean {
        // The order matters because && stops at the first false, so a half-filled form gets only
        // the fill-fields message and never starts a login.
        return checkFeedbackData() && checkInternet() && checkAuth()
    }

    override fun asyncRequestCallback(request: AsyncRequest) {
        val v = view
        val act = activity
        if (request.parser.error == null) {
            // The view or activity is gone if the fragment was detached before the reply arrived,
            // and the form is then left as it is.
            if (v == null || act == null) {
                return
            }
            WTSnackbar.make(
                v,
                act.resources.getString(R.string.success_support_request),
                Snackbar.LENGTH_LONG
            ).show()

            titleText.setText("")
            feedbackText.setText("")
            // spinner.count equals categories.size, so this returns the spinner to the hint
            // position it had at start.
            spinner.setSelection(spinner.count)
            return
        }

        // A "bad src" error starts a new login even when the view is already gone.
        if (request.parser.error!!.tag == "bad src") {
            LoginService.instance.login()
        }

        // No failure message is shown when the queue turned the request away because an earlier
        // one was still running.
        if (v != null && act != null && request.parser.error!!.msg != AsyncWorkerRequestQueue.getWAIT_TILL_PREV_REQUEST_FINISHED()) {
            WTSnackbar.make(
                v,
                act.resources.getString(R.string.failed_send_request),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
