/*
 * Hosts the tactical map screen: a dashboard and a map child fragment, a play/stop floating
 * button, a progress bar, an overlay dialog, and a stack of setup step fragments. Starting a
 * session happens through the play button or the manual IP form, and both call start on
 * CompanionApp's tactical map and show the progress bar. EventBus events then drive the UI:
 * Dashboard hides the progress bar and sets the status icon, TacticalMapWasStopped resets it and
 * may show the connection error, and the first-setup event opens step 1. Every visibility change
 * ends in updatePlayFabVisibility, which hides the button while any overlay is showing. The
 * fragment registers with EventBus at the end of onViewCreated; onDestroyView unregisters it and
 * stops the map.
 */
package com.evvofen.WarThunderCompanion.tacticalMap

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.evvofen.WarThunderCompanion.BaseFragment
import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelListener
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.events.TacticalMapShowFirstSetupScreenEvent
import com.evvofen.WarThunderCompanion.events.TacticalMapStopBtnEvent
import com.evvofen.WarThunderCompanion.utils.Utils
import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.greenrobot.event.EventBus

class TacticalMapPagerFragment : BaseFragment() {
    private var title: String? = null
    private var progressBar: View? = null

    private var playFab: FloatingActionButton? = null

    /**
     * Container of the overlay dialog. Its two plates, connection error and IP entry, are swapped
     * so only one shows at a time.
     */
    private var dialog: View? = null
    private var connectionErrorPlate: View? = null
    private var enterIpPlate: View? = null
    private var ipEditText: EditText? = null
    private var portEditText: EditText? = null
    private var requestIpButton: View? = null
    private var okButton: View? = null
    private var acceptIpButton: View? = null
    /**
     * Container for the setup step fragments. While it is visible the play button stays hidden.
     */
    private var setupView: View? = null

    override fun getTitle(): String {
        return CompanionApp.context.getString(R.string.tactical_map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        title = getString(R.string.tactical_map) + "  "
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any existing items first, so only the tactical map menu is shown.
        menu.clear()
        inflater.inflate(R.menu.land_tactical_map, menu)
    }

    /**
     * Returns true only for the two handled ids, which consumes the click; other ids return false
     * so other handlers can take them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.tactical_map_legend_menu_btn -> {
                val intent = Intent(CompanionApp.context, TacticalMapLegendActivity::class.java)
                startActivity(intent)
                true
            }

            R.id.tactical_map_settings_menu_btn -> {
                val intent = Intent(CompanionApp.context, TacticalMapSettingsActivity::class.java)
                startActivity(intent)
                true
            }

            else -> false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.land_tacticalmap_fragment_tactical_map_pager, container, false)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // The map is stopped whenever this view is destroyed, so leaving the screen ends a running
        // session.
        CompanionApp.getTacticalMap()?.stop()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.progress_bar)

        playFab = view.findViewById<FloatingActionButton?>(R.id.play_fab)

        dialog = view.findViewById<View?>(R.id.tacticalmap_dialog)
        connectionErrorPlate = view.findViewById<View?>(R.id.connection_error_plate)
        enterIpPlate = view.findViewById<View?>(R.id.enter_ip_plate)
        ipEditText = view.findViewById<EditText?>(R.id.ip_edit_text)
        portEditText = view.findViewById<EditText?>(R.id.port_edit_text)
        requestIpButton = view.findViewById<View?>(R.id.enter_ip_btn)
        okButton = view.findViewById<View?>(R.id.ok_btn)
        acceptIpButton = view.findViewById<View?>(R.id.accept_btn)
        setupView = requireView().findViewById<FrameLayout?>(R.id.content_wrapper)

        requestIpButton?.setOnClickListener { showEnterIpDialog() }
        okButton?.setOnClickListener { hideDialog() }
        acceptIpButton?.setOnClickListener {
            hideDialog()
            showProgressBar()

            val ip = ipEditText!!.text.toString()
            val port = portEditText!!.text.toString()
            Utils.hideKeyboard(activity)

            val tacticalMap = CompanionApp.getTacticalMap()
            tacticalMap!!.start("http://${ip}:${port}")
            updatePlayFabIcon()
        }

        // Toggles the session. Stopping resets the icon and status at once, while starting waits
        // for a later event to hide the progress bar.
        playFab!!.setOnClickListener {
            val tacticalMap = CompanionApp.getTacticalMap()

            if (tacticalMap!!.isWorking) {
                tacticalMap.stop()
                // The dashboard goes back to its placeholders.
                EventBus.getDefault().post(TacticalMapStopBtnEvent())
                updatePlayFabIcon()
                updateTitle(null)
            } else {
                showProgressBar()
                // Passes null instead of an address built from the IP fields.
                tacticalMap.start(null)
                updatePlayFabIcon()
            }
        }

        val dashboardFragment = TacticalMapDashboardFragment()
        val mapFragment = TacticalMapFragment()

        val childFragmentManager = childFragmentManager
        // Two separate transactions, each committed asynchronously rather than executed
        // immediately.
        childFragmentManager.beginTransaction().replace(R.id.dashboard_frame, dashboardFragment).commit()
        childFragmentManager.beginTransaction().replace(R.id.map_frame, mapFragment).commit()

        // Only digits and dots are accepted in the IP field
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in 0..<source.length) {
                val char = source[i]
                if (!Character.isDigit(char) && char != '.')
                    return@InputFilter ""
            }
            null
        }
        // Assigning the array replaces any filters already set on the field with this single one.
        ipEditText!!.filters = arrayOf<InputFilter?>(filter)

        val tacticalMap = CompanionApp.getTacticalMap()
        // With no running session the tutorial may be offered. With one running, the progress bar
        // shows until the next Dashboard event arrives.
        if (!tacticalMap!!.isWorking)
            showInstructionsIfNeed()
        else
            showProgressBar()

        updatePlayFabIcon()

        // Registered last, so event handlers only run once all view fields are bound.
        EventBus.getDefault().register(this)
    }

    /**
     * Adds rather than replaces, stacking the step over earlier ones. The tag "setup_<step>" is
     * what backSetupScreen and removeSetupScreen look up later, and the os value is only forwarded
     * in the arguments.
     */
    fun showSetupScreen(step: Int, os: Int) {
        val stepFragment: Fragment = TacticalMapSetupFragment()
        val bundle = Bundle()
        bundle.putInt("TACTICAL_MAP_SETUP_STEP", step)
        bundle.putInt("TACTICAL_MAP_SETUP_OS", os)
        stepFragment.setArguments(bundle)

        childFragmentManager.beginTransaction().add(setupView!!.id, stepFragment, "setup_$step").commit()
    }

    /**
     * Removes only the fragment for this step. Only leaving step 1 also hides the container and
     * restores the menu and play button.
     */
    fun backSetupScreen(step: Int) {
        val stepFragment = childFragmentManager.findFragmentByTag("setup_$step")
        if (stepFragment != null) {
            childFragmentManager.beginTransaction().remove(stepFragment).commit()
            if (step == 1) {
                setupView?.visibility = View.GONE
                setMenuVisibility(true)

                updatePlayFabVisibility()
            }
        }
    }

    fun removeSetupScreen() {
        setupView?.visibility = View.GONE
        setMenuVisibility(true)

        // Searches only the tags setup_1 through setup_4, and removes each one found in its own
        // transaction.
        for (i in 4 downTo 1) {
            val stepFragment = childFragmentManager.findFragmentByTag("setup_$i")
            if (stepFragment != null)
                childFragmentManager.beginTransaction().remove(stepFragment).commit()
        }

        updatePlayFabVisibility()
    }

    /**
     * Uses replace, so whatever is in the container is swapped for step 1. No OS value is put in
     * the arguments here.
     */
    private fun showFirstSetupScreen() {
        setupView?.visibility = View.VISIBLE
        setMenuVisibility(false)
        val stepFragment: Fragment = TacticalMapSetupFragment()
        val bundle = Bundle()
        bundle.putInt("TACTICAL_MAP_SETUP_STEP", 1)
        stepFragment.setArguments(bundle)

        childFragmentManager.beginTransaction().replace(setupView!!.id, stepFragment, "setup_1").commit()

        updatePlayFabVisibility()
    }

    /**
     * greenrobot EventBus calls onEventMainThread handlers on the main thread, so views can be
     * touched directly. Each dashboard update ends the loading state.
     */
    fun onEventMainThread(event: Dashboard) {
        hideProgressBar()

        updateTitle(event)
    }

    /**
     * An error stop additionally brings up the connection error plate with its OK button.
     */
    fun onEventMainThread(event: TacticalMapWasStopped) {
        hideProgressBar()

        updateTitle(null)

        updatePlayFabIcon()

        if (event.isError) {
            showConnectionErrorDialog()
        }
    }

    fun onEventMainThread(event: TacticalMapShowFirstSetupScreenEvent?) {
        showFirstSetupScreen()
    }

    /**
     * Only updates the status icon found in the host activity, not in this fragment's view. It
     * returns quietly if the fragment is detached or the icon is absent. Null hides the icon but
     * keeps its space; otherwise the marker is green when isValid and red when not.
     */
    private fun updateTitle(dashboard: Dashboard?) {
        val context: Activity? = activity
        if (context == null)
            return

        val status = context.findViewById<ImageView>(R.id.tactical_map_status_icon)
        if (status == null)
            return

        if (dashboard == null) {
            status.visibility = View.INVISIBLE
        } else {
            status.visibility = View.VISIBLE
            val resId = if (dashboard.isValid) R.drawable.tacticalmap_green_marker else R.drawable.tacticalmap_red_marker
            status.setImageDrawable(Utils.getSimpleDrawable(resId))
        }
    }

    /**
     * Each visibility toggle re-evaluates the play button, because the progress bar is one of its
     * hiding conditions.
     */
    private fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
        updatePlayFabVisibility()
    }

    private fun hideProgressBar() {
        progressBar?.visibility = View.GONE
        updatePlayFabVisibility()
    }

    private fun showConnectionErrorDialog() {
        dialog?.visibility = View.VISIBLE
        connectionErrorPlate?.visibility = View.VISIBLE
        enterIpPlate?.visibility = View.GONE

        updatePlayFabVisibility()
    }

    private fun showEnterIpDialog() {
        dialog?.visibility = View.VISIBLE
        connectionErrorPlate?.visibility = View.GONE
        enterIpPlate?.visibility = View.VISIBLE

        updatePlayFabVisibility()
    }

    private fun hideDialog() {
        dialog?.visibility = View.GONE

        updatePlayFabVisibility()
    }

    /**
     * Red stop icon while working, green play icon otherwise. The icon is read from the map's
     * current isWorking state, not from an argument.
     */
    private fun updatePlayFabIcon() {
        val tacticalMap = CompanionApp.getTacticalMap()

        if (tacticalMap!!.isWorking) {
            playFab!!.setImageResource(R.drawable.tacticalmap_fab_stop_icon)
            playFab!!.backgroundTintList = ColorStateList.valueOf(Utils.getSimpleColor(R.color.flat_red_text))
        } else {
            playFab!!.setImageResource(R.drawable.tacticalmap_fab_play_icon)
            playFab!!.backgroundTintList = ColorStateList.valueOf(Utils.getSimpleColor(R.color.flat_green))
        }

        updatePlayFabVisibility()
    }

    /**
     * The button is hidden if the progress bar, the dialog or the setup container is visible.
     * Otherwise hide is called and then show.
     */
    private fun updatePlayFabVisibility() {
        if (progressBar != null && progressBar!!.visibility == View.VISIBLE
            || dialog != null && dialog!!.visibility == View.VISIBLE
            || setupView != null && setupView!!.visibility == View.VISIBLE) {
            if (playFab != null)
                playFab!!.hide()
        } else {
            if (playFab != null) playFab!!.hide()
            if (playFab != null) playFab!!.show()
        }
    }

    private fun showInstructionsIfNeed() {
        // Asks over the method channel whether the tutorial is enabled. The result map must hold a
        // Boolean under "isChecked"; when true, the message dialog is shown with an empty tag.
        MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Utils_isTacticalMapTutorialEnabled, null,
            MethodChannelListener({ result: Map<*, *>? ->
                if (result!!["isChecked"] as Boolean) {
                    val newFragment = TacticalMapMessageDialog()
                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog)
                    newFragment.show(this.childFragmentManager, "")
                }
            }), null)
    }

    companion object {
        private const val TAG = "TacticalMapPagerFragment"
    }

    /**
     * The screen requires login but can open without internet.
     */
    override fun AllowNoLogin(): Boolean {
        return false
    }

    override fun AllowNoInternet(): Boolean {
        return true
    }
}
