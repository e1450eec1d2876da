/*
 * Lets a page fragment ask its host activity to switch pages; openPage does nothing until
 * setActivityViewPager has been called.
 */
package com.braralix.base.gui.fragments

import androidx.fragment.app.Fragment
import com.braralix.base.gui.activities.BaseViewPagerActivity

open class BaseViewPagerFragment : Fragment() {
    private var mBaseViewPagerActivity: BaseViewPagerActivity? = null
    fun setActivityViewPager(baseViewPagerActivity: BaseViewPagerActivity) {
        mBaseViewPagerActivity = baseViewPagerActivity
    }

    fun openPage(pageNumber: Int) {
        mBaseViewPagerActivity?.openPage(pageNumber)
    }
}
