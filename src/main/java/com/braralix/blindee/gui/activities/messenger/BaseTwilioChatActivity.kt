package com.braralix.blindee.gui.activities.messenger

import android.os.Bundle
import android.os.Handler
import com.braralix.base.gui.activities.BaseBackPressedActivity
import com.braralix.blindee.R
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.twilio.chat.ChatClientManager
import com.braralix.blindee.twilio.chat.channels.ChannelManager
import com.braralix.blindee.twilio.chat.channels.SimpleChannelListener
import com.braralix.blindee.twilio.chat.messages.MessagesManager
import com.braralix.network.models.FoundUser
import com.braralix.network.net.exceptions.NoConnectivityException
import com.google.android.material.snackbar.Snackbar
import com.twilio.chat.Channel
import com.twilio.chat.Message
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Startup order, on the first resume (after the subclass has set chatUser): show progress, connect the
 * shared client only if it has none, fetch the channel for chatUser, then load messages once the
 * channel listener reports synchronization. The screen stops listening while paused and fetches its
 * channel again on every later resume, as another chat screen may have taken the shared channel.
 */
abstract class BaseTwilioChatActivity : BaseBackPressedActivity(), SimpleChannelListener {

    protected val progressDialog: ProgressDialog? = ProgressDialog.getInstance()

    internal val mSocialNetworkingManager: SocialNetworkingManager by lazy {
        SocialNetworkingManager.from(this@BaseTwilioChatActivity)
    }

    protected var chatClientManager: ChatClientManager? = null

    /**
     * User whose chat channel is loaded by this activity
     */
    abstract val chatUser: FoundUser?

    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // The channel must not call back into this destroyed screen, nor be handed to the next one.
        ChannelManager.getInstance().removeChannelListener(this)

        // The shared client is kept while another chat screen is open. Shutdown is posted rather than
        // run inline, so it runs after onDestroy returns and after any callbacks already queued on
        // this thread.
        if (--openChatScreens == 0) Handler().post {
            chatClientManager?.shutdown()
            // Clearing the client makes the next checkTwilioClient see a null chatClient and
            // connect again instead of reusing a shut-down one.
            chatClientManager?.setChatClient(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        openChatScreens++
    }

    override fun onResume() {
        super.onResume()
        if (chatClientManager == null) checkTwilioClient() else fetchChannel()
    }

    override fun onPause() {
        super.onPause()
        ChannelManager.getInstance().removeChannelListener(this)
    }

    private fun checkTwilioClient() {
        Timber.i("checkTwilioClient")

        // A failure to show the dialog is only logged, so loading still goes on without it.
        try {
            progressDialog?.showProgress(
                this, getString(R.string.action_loading_messages), false)

        } catch (e: Exception) {
            Timber.e(e)
        }

        val channelManager = ChannelManager.getInstance()

        chatClientManager = channelManager.chatClientManager

        if (chatClientManager?.chatClient == null) {
            initializeClient()

        } else {
            fetchChannel()
        }
    }

    private fun initializeClient() {
        Timber.i("initializeClient")

        mSocialNetworkingManager.addToDisposable(chatClientManager
            ?.connectClient()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnError {
                progressDialog?.hideProgress()
            }
            ?.subscribe({
                fetchChannel()

            }, this@BaseTwilioChatActivity::handleError)
        )
    }

    private fun fetchChannel() {
        Timber.i("fetchChannel")

        chatUser?.let {
            // Added to the shared ChannelManager.disposable rather than this activity's, so it is
            // not tied to this activity's disposable.
            ChannelManager.disposable.add(ChannelManager.getInstance()
                .getChannel(it.channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    progressDialog?.hideProgress()
                }
                .subscribe(this::handleChannel, this::handleError)
            )
        }
    }

    private fun handleChannel(channel: Channel) {
        Timber.i("handleChannel")
        ChannelManager.getInstance().setChannelListener(this)
    }

    /**
     * Every synchronization change asks again for the last 100 messages, so handleMessages may be
     * called more than once.
     */
    override fun onSynchronizationChanged(channel: Channel?) {
        MessagesManager.disposable.add(MessagesManager.getInstance()
            .getLastMessages(100)
            .doOnSuccess { progressDialog?.hideProgress() }
            .doOnError { progressDialog?.hideProgress() }
            .subscribe(this::handleMessages, this::handleError)
        )
    }

    abstract fun handleMessages(messages: List<Message>)

    private companion object {
        var openChatScreens = 0
    }

    fun handleError(error: Throwable){
        if (error is NoConnectivityException){
            Snackbar.make(window.decorView, R.string.error_no_internet_connection, Snackbar.LENGTH_LONG).show()

        } else {
            Timber.e(error)
        }

        // The dialog is hidden on every error path, even where a doOnError has already hidden it.
        progressDialog?.hideProgress()
    }
}
