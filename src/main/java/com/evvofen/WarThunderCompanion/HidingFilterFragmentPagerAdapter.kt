/*
 * Remembers, through a weak reference, the page fragment that the state pager last made primary,
 * and when a different page becomes primary it asks the previous one to hide its filter. Pages
 * take part by implementing the nested interface, while subclasses still supply the pages
 * themselves.
 */
package com.evvofen.WarThunderCompanion

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference

abstract class HidingFilterFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    private var current: WeakReference<Fragment?>? = null
    private fun setCurrentFragment(value: Fragment?) {
        current = WeakReference(value)
    }

    fun getCurrentFragment(): Fragment? {
        return current?.get()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        val currFrag = getCurrentFragment()
        // Only the previously shown fragment hides its filter, not the one becoming primary again
        val prevFrag = if (currFrag != obj) currFrag else null
        if (prevFrag is HidingFilterFragment) (prevFrag as HidingFilterFragment).hideFilter()
        // Anything that is not a Fragment clears the tracked page, so the next page change hides
        // nothing.
        setCurrentFragment(if (obj is Fragment) obj else null)
    }

    interface HidingFilterFragment {
        fun hideFilter()
    }
}
