/*
 * Supplies the three fixed pages of a swipeable pager (profile, main and chat), building a new
 * fragment for an index through each fragment's own factory. Because of the resume-only-current
 * behavior, only the page on screen is resumed, while the neighbouring pages the pager keeps stay
 * started.
 */
package com.braralix.blindee.gui.adapters.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.braralix.blindee.gui.fragments.chat.ChatFragment
import com.braralix.blindee.gui.fragments.main.MainFragment
import com.braralix.blindee.gui.fragments.profile.ProfileFragment

class FragmentViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            PROFILE_PAGE -> ProfileFragment.newInstance()
            MAIN_PAGE -> MainFragment.newInstance()
            CHAT_PAGE -> ChatFragment.newInstance()
            else -> MainFragment.newInstance()
        }
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    companion object {

        /**
         * Must stay equal to the number of page indices below, since the pager asks for items 0 to
         * PAGE_COUNT - 1.
         */
        const val PAGE_COUNT = 3

        const val PROFILE_PAGE = 0
        const val MAIN_PAGE = 1
        const val CHAT_PAGE = 2
    }
}
