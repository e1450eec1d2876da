package com.braralix.blindee.gui.activities.main

import android.content.Intent
import android.os.Bundle
import com.braralix.base.gui.activities.BaseViewPagerActivity
import com.braralix.base.gui.views.SwipeViewPager
import com.braralix.blindee.R
import com.braralix.blindee.eventbus.events.search.MatchFoundEvent
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.gui.adapters.viewpager.FragmentViewPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: a pager over the profile (0), search (1) and chats (2) pages, opened on the
 * search page. It hosts the search flow: a match found there opens the first chat with that user.
 */
class MainActivity : BaseViewPagerActivity() {

    private lateinit var mViewPager: SwipeViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        mViewPager = findViewById(R.id.viewPager)
        mViewPager.adapter = FragmentViewPagerAdapter(supportFragmentManager)
        // This runs only on a first start. After recreation the pager restores its page, and the
        // launch notification is not opened a second time.
        if (savedInstanceState == null) {
            openPage(FragmentViewPagerAdapter.MAIN_PAGE)
            openNotification(intent.getBundleExtra(EXTRA_NOTIFICATION_BUNDLE))
        }
    }

    /**
     * Reached again with CLEAR_TOP | SINGLE_TOP (after a friend is removed): back to the search page.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so that later intent reads see it instead of the launch intent.
        setIntent(intent)
        openPage(FragmentViewPagerAdapter.MAIN_PAGE)
        openNotification(intent?.getBundleExtra(EXTRA_NOTIFICATION_BUNDLE))
    }

    override fun onStart() {
        super.onStart()
        // Match events arrive only between onStart and onStop, so a match found while the screen
        // is hidden opens no chat.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun openPage(pageNumber: Int) {
        mViewPager.currentItem = pageNumber
    }

    override fun setEnabledSwipe(isEnabled: Boolean) {
        mViewPager.setSwipeEnabled(isEnabled)
    }

    /**
     * The location settings dialog (request 10003) is started from this activity by the search and
     * profile pages, so its answer is handed on to them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_LOCATION_SETTINGS) {
            // Forwarded to every fragment, because the activity cannot tell which page started the
            // dialog.
            supportFragmentManager.fragments.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * A match opens the first chat with that user, as the chat list opens one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchFound(event: MatchFoundEvent) {
        startActivity(Intent(this, MessengerActivity::class.java).apply {
            putExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL, event.foundUser.foundUser)
            putExtra(MessengerActivity.EXTRA_IS_FIRST_MESSAGE, true)
        })
    }

    /**
     * The extras the app was launched with from a notification: one that names a chat partner
     * (as a chat notification does) opens that chat.
     */
    private fun openNotification(bundle: Bundle?) {
        // A null bundle compares as not true, so it opens nothing.
        if (bundle?.containsKey(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL) == true) {
            startActivity(Intent(this, MessengerActivity::class.java).putExtras(bundle))
        }
    }

    companion object {
        const val EXTRA_NOTIFICATION_BUNDLE = "extra_notification_bundle"
        /**
         * A page must start the settings dialog with this code for its result to be passed on.
         */
        const val REQUEST_CHECK_LOCATION_SETTINGS = 10003
    }
}
