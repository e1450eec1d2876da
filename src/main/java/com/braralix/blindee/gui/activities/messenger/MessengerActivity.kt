/*
 * Runs a one-to-one chat screen. It reads the other user from the launch extras and keeps that
 * user's profile in MessengerActivityViewModel refreshed from SocialNetworkingManager. It turns
 * each chat message into a text, image or request item in MessengerMessagesRvAdapter. Batch and
 * live messages from the base class callbacks all pass through handleMessage, which drops
 * duplicates by sid and sorts by author and by command prefix. The view model's isFriend and
 * isBlurImages flags come from the server profile and from accepted-request commands, and the
 * click handlers read them to choose between friendship actions and blur changes.
 */
package com.braralix.blindee.gui.activities.messenger

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.braralix.blindee.R
import com.braralix.blindee.Hushhh
import com.braralix.blindee.databinding.ActivityMessengerBinding
import com.braralix.blindee.databinding.viewmodels.MessageViewModel
import com.braralix.blindee.databinding.viewmodels.MessengerActivityViewModel
import com.braralix.blindee.eventbus.events.messages.FriendRequestEvent
import com.braralix.blindee.eventbus.events.messages.NewMessageEvent
import com.braralix.blindee.gui.activities.friends.FriendProfileActivity
import com.braralix.blindee.gui.adapters.recyclerview.MessengerMessagesRvAdapter
import com.braralix.blindee.gui.dialogs.FriendOptionsBottomSheet
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.gui.dialogs.MessageOptionsBottomSheet
import com.braralix.blindee.gui.dialogs.ReportBottomSheet
import com.braralix.blindee.gui.dialogs.RequestDialogFragment
import com.braralix.blindee.gui.dialogs.SimpleDialogFragment
import com.braralix.blindee.gui.dialogs.StartChatMessagesBottomSheet
import com.braralix.blindee.managers.network.PhotoManager
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.models.messages.Message
import com.braralix.blindee.models.messages.image.FriendMessageImage
import com.braralix.blindee.models.messages.image.OwnMessageImage
import com.braralix.blindee.models.messages.request.FriendMessageRequest
import com.braralix.blindee.models.messages.request.MessageRequest
import com.braralix.blindee.models.messages.request.OwnMessageRequest
import com.braralix.blindee.models.messages.text.FriendMessageText
import com.braralix.blindee.models.messages.text.OwnMessageText
import com.braralix.blindee.models.messages.viewholders.MessageViewHolder
import com.braralix.blindee.receivers.NotificationCancelingReceiver
import com.braralix.blindee.receivers.NotificationResultReceiver
import com.braralix.blindee.room.entities.ChatChannelEntity
import com.braralix.blindee.twilio.chat.messages.MessagesManager
import com.braralix.blindee.utils.Utils
import com.braralix.blindee.utils.analytics.AnalyticsUtil
import com.braralix.blindee.utils.call.CallManager
import com.braralix.blindee.utils.extensions.setOnThrottleClickListener
import com.braralix.blindee.utils.extensions.toast
import com.braralix.blindee.utils.image.ImageHelper
import com.braralix.network.models.FoundUser
import com.braralix.network.net.response.UserResponse
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ForwardScope
import com.twilio.chat.Message as TwilioMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Implements OnMessageClickListener so the adapter's long clicks arrive in onLongClick.
 * chatClientManager, mSocialNetworkingManager, handleError and the message callbacks are used as
 * members of BaseTwilioChatActivity.
 */
class MessengerActivity : BaseTwilioChatActivity(), MessageViewHolder.OnMessageClickListener {

    private lateinit var mBinding: ActivityMessengerBinding
    /**
     * These hold the most recently shown sheet of each kind so its listeners can dismiss it. Being
     * lateinit, each may be read only after its show method has run.
     */
    private lateinit var mFriendBottomSheet: FriendOptionsBottomSheet
    private lateinit var mMessageOptionsBottomSheet: MessageOptionsBottomSheet
    private lateinit var mStartChatMessagesBottomSheet: StartChatMessagesBottomSheet
    private lateinit var mPhotoUploadBottomSheet: LoadImageChooserBottomSheet
    /**
     * Created in onResume from the chat user's id. The same field is registered there and
     * unregistered in onPause.
     */
    private lateinit var cancelingNotificationReceiver: BroadcastReceiver
    /**
     * Holds the own request that was still IN_PROGRESS when handleMessage built it. The
     * FriendRequestEvent handler accepts or declines it and first checks isInitialized, since no
     * such request may exist.
     */
    internal lateinit var mCurrentFriendRequest: MessageRequest

    /**
     * Built on first access by constructing the initializer with this activity and invoking it.
     * Every friendship request item, own or friend, shares this callback.
     */
    internal val mFriendRequestCallback: MessageRequest.OnRequestCallback by lazy {
        FriendRequestCallbackInitializer(this)()
    }
    /**
     * Built the same way for blur requests. It is also given to the blur request message sent from
     * onShowHideImages.
     */
    private val mVisibilityRequestCallback: MessageRequest.OnRequestCallback by lazy {
        VisibilityRequestCallbackInitializer(this)()
    }
    /**
     * Created on first access in onCreate and bound to the layout. Holds the chat user, the draft
     * text and the isFriend, isBlurImages and isFirstStartChat flags.
     */
    internal val mViewModel: MessengerActivityViewModel by lazy {
        MessengerActivityViewModel()
    }
    /**
     * Registers this activity as the click listener, so long clicks on items come back to
     * onLongClick.
     */
    private val mAdapter: MessengerMessagesRvAdapter by lazy {
        MessengerMessagesRvAdapter().apply {
            setOnMessageClickListener(this@MessengerActivity)
        }
    }

    /**
     * Guards onShowStartMessages so the starter sheet appears at most once per activity instance,
     * even though handleMessages may run many times.
     */
    private var isStartMessageShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding =
            DataBindingUtil.setContentView<ActivityMessengerBinding>(this, R.layout.activity_messenger)
        mBinding.viewModel = mViewModel

        // The extra must hold a serialized FoundUser. isBlurImages is the inverse of its
        // isBlurDisabled, so a user with isBlurDisabled = true shows unblurred images. Opening the
        // chat also marks its channel read.
        intent?.extras?.run {
            mViewModel.messageViewModel.set(
                MessageViewModel(getSerializable(
                    EXTRA_MESSAGE_VIEW_MODEL
                ) as FoundUser)
            )
            // A missing flag defaults to false. Only true logs the dialog-started event and later
            // lets handleMessages show the starter sheet.
            mViewModel.isFirstStartChat.set(getBoolean(EXTRA_IS_FIRST_MESSAGE, false))
            Timber.i("IsFirstStartChat = " + mViewModel.isFirstStartChat.get())
            if (mViewModel.isFirstStartChat.get()) {
                AnalyticsUtil.logEventDialogStarted(this@MessengerActivity)
            }
            mViewModel.messageViewModel.get()?.userModel?.isFriend?.apply {
                mViewModel.isFriend.set(this)
            }
            mViewModel.messageViewModel.get()?.userModel?.isBlurDisabled?.apply {
                mViewModel.isBlurImages.set(!this)
            }
            mViewModel.messageViewModel.get()?.let {
                markMessageRead(it)
            }
        }

        // stackFromEnd anchors items to the bottom, so the newest message sits last and next to
        // the input.
        val manager = LinearLayoutManager(this).apply {
            stackFromEnd = true
        }

        mBinding.recyclerViewChatMessages.run {
            layoutManager = manager
            adapter = mAdapter
        }

        initListeners()
    }

    companion object {
        const val EXTRA_MESSAGE_VIEW_MODEL = "extra_message_view_model"
        const val EXTRA_IS_FIRST_MESSAGE = "extra_is_first_message"
    }

    /**
     * Refreshes the profile each time the screen returns and rebuilds the notification receiver
     * for the current user id. The receiver is registered for NOTIFICATION_ACTION with priority
     * 100, which orders it ahead of lower-priority receivers of an ordered broadcast.
     */
    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        updateData()

        // The id is converted to Int for the receiver. Without a chat user id the field is not
        // reassigned in this call.
        val userId = mBinding.viewModel?.messageViewModel?.get()?.userModel?.userId?.toInt()
        userId?.run {
            cancelingNotificationReceiver = NotificationCancelingReceiver(this)
        }

        registerReceiver(cancelingNotificationReceiver, IntentFilter(NotificationResultReceiver.NOTIFICATION_ACTION).apply {
            priority = 100
        })
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * That case is printed and ignored, so pausing continues.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(cancelingNotificationReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Every button except back uses the throttled click extension. The video chat button passes an
     * explicit 4000, while the others rely on the extension's default argument.
     */
    private fun initListeners() {
        mBinding.imageViewBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.roundImageView.setOnThrottleClickListener {
            onOpenFriend()
        }
        mBinding.textViewTitle.setOnThrottleClickListener {
            onOpenFriend()
        }
        mBinding.imageViewEyeState.setOnThrottleClickListener {
            updateBlurImageStatus()
        }
        mBinding.imageViewVideoChat.setOnThrottleClickListener(4000) {
            requestVideoChatPermissions()
        }
        mBinding.imageViewMoreOptions.setOnThrottleClickListener {
            openMoreActions()
        }
        mBinding.imageViewAdd.setOnThrottleClickListener {
            onOpenChooseImage()
        }
        mBinding.imageViewSendMessage.setOnThrottleClickListener {
            onSendMessage()
        }
    }

    /**
     * A new-message event on the bus refetches the chat user, which refreshes the friend and blur
     * flags. It does not add the message itself; the chat callbacks do that.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NewMessageEvent) {
        updateData()
    }

    /**
     * Fetches the chat user by id, passing the result to handleUserResponse and any error to
     * handleError. SocialNetworkingManager's disposable container holds the subscription. Nothing
     * happens when there is no user id.
     */
    @SuppressLint("CheckResult")
    private fun updateData() {
        val userId = mViewModel.messageViewModel.get()?.userModel?.userId
        userId?.let {
            SocialNetworkingManager.from(this).addToDisposable(SocialNetworkingManager.from(this).getUserById(it).subscribe(Consumer {
                handleUserResponse(it)
            }, Consumer {
                handleError(it)
            }))
        }
    }

    /**
     * Unsuccessful responses are ignored and leave the current state untouched. On success the
     * whole MessageViewModel is replaced rather than mutated, so bindings on messageViewModel are
     * notified.
     */
    private fun handleUserResponse(response: UserResponse) {
        if (response.isSuccess) {
            mViewModel.messageViewModel.set(MessageViewModel(response.foundUser))
            mViewModel.isBlurImages.set(!response.foundUser.isBlurDisabled)
            mViewModel.isFriend.set(response.foundUser.isFriend)
        }
    }

    /**
     * Creates a new options sheet for each long click. MessageOptionsListener receives both the
     * sheet and the message, and the field keeps the latest sheet.
     */
    override fun onLongClick(message: Message) {
        MessageOptionsBottomSheet().run {
            setOnMessageOptionsListener(MessageOptionsListener(this, message))
            mMessageOptionsBottomSheet = this
            show(supportFragmentManager, mMessageOptionsBottomSheet::class.java.simpleName)
        }
    }

    /**
     * For a live single message, handleMessage adds it unless its sid is already present. The list
     * then scrolls to the last item before the base class handles the message.
     */
    override fun onMessageAdded(message: TwilioMessage?) {
        message?.let {
            handleMessage(it)
            mBinding.recyclerViewChatMessages.smoothScrollToPosition(mAdapter.itemCount - 1)
        }
        super.onMessageAdded(message)
    }

    /**
     * Removes the item with the matching sid. A null message passes a null sid to the adapter.
     */
    override fun onMessageDeleted(message: TwilioMessage?) {
        mAdapter.removeItemBySid(message?.sid)
    }

    /**
     * Only exact body matches change the flags: the blur-accepted command unblurs images, and the
     * friendship-accepted command marks the user a friend. Any other update only refreshes the
     * adapter item. A null message yields the text null, which matches neither command.
     */
    override fun onMessageUpdated(message: TwilioMessage?, updateReason: TwilioMessage.UpdateReason?) {
        Timber.i("onMessageUpdated: $message")
        mAdapter.updateMessage(message)
        val messageText = message?.messageBody.toString()
        if (messageText == getString(R.string.command_blur_request_accepted)) {
           Timber.d( "Blur status: accepted update")
            mViewModel.isBlurImages.set(false)
        }
        if (messageText == getString(R.string.command_friendship_request_accepted)) {
            mViewModel.isFriend.set(true)
        }
    }

    /**
     * In the batch path each message goes through handleMessage, then the list jumps without
     * animation to the last item. On a first chat the starter sheet follows the first batch only.
     */
    override fun handleMessages(messages: List<TwilioMessage>) {
        Timber.i("handleMessages: $messages")
        messages.forEach {
            handleMessage(it)
        }
        mAdapter.let {
            mBinding.recyclerViewChatMessages.scrollToPosition(it.itemCount - 1)
        }
        if (mViewModel.isFirstStartChat.get() &&!isStartMessageShown) {
            isStartMessageShown = true
            onShowStartMessages()
        }
    }

    /**
     * Clears the in-memory new-message flag at once, then loads the channel row by channelId and
     * re-inserts it with isRead = true. Both database calls subscribe and observe on the io
     * scheduler, so none of this work runs on the main thread.
     */
    private fun markMessageRead(messageViewModel: MessageViewModel) {
        messageViewModel.isNewMessage.set(false)
        Hushhh.instance?.getLocalDatabase()?.chatChannelDao()?.getById(messageViewModel.userModel.channelId)
            ?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())?.subscribe(Consumer {
                Hushhh.instance?.getLocalDatabase()?.chatChannelDao()?.insert(it.apply {
                    isRead = true
                })?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())?.subscribe()
            }, Consumer {
                it?.printStackTrace()
            })
    }

    /**
     * Turns one chat message into at most one adapter item, and a sid already in the adapter stops
     * here. Authorship is decided by comparing the author with the chat user's id as a string: any
     * author other than the chat user counts as own.
     */
    private fun handleMessage(twilioMessage: TwilioMessage) {
        Timber.d("This is message with SID ${twilioMessage.sid}, type ${twilioMessage.type}, body ${twilioMessage.messageBody}")
        if (mAdapter.hasItemWithSid(twilioMessage.sid)) {
            Timber.d("Duplicate messages came, returning")
            return
        }
        val messageItem: Message? = when {
            // Media branches add their image item before the download finishes and then yield
            // null, so the final addItem skips them. The download consumers handle the result on
            // the main thread.
            twilioMessage.hasMedia() -> {
                val media = twilioMessage.media
                Timber.d("This is a media message with SID ${media.sid}, type ${media.type}, name ${media.fileName}, and size ${media.size}")

                if (twilioMessage.author != mViewModel.messageViewModel.get()?.userModel?.userId?.toString()) {
                    OwnMessageImage().apply {
                        sid = twilioMessage.sid
                        downloadMedia(media, this@MessengerActivity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(OwnImageDownloadConsumer, Consumer<Throwable>(OwnImageDownloadErrorLogger))
                        this.twilioMessage = twilioMessage
                        mAdapter.addItem(this)
                    }
                } else {
                    FriendMessageImage().apply {
                        sid = twilioMessage.sid
                        this.twilioMessage = twilioMessage
                        downloadMedia(media, this@MessengerActivity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(FriendImageDownloadConsumer, Consumer<Throwable>(FriendImageDownloadErrorLogger))
                        mAdapter.addItem(this)
                    }
                }
                mBinding.recyclerViewChatMessages.smoothScrollToPosition(mAdapter.itemCount - 1)
                null
            }
            // For an own message, a body starting with the friendship or blur command becomes an
            // OwnMessageRequest bound to the matching callback. Any other body becomes the plain
            // OwnMessageText.
            twilioMessage.author != mViewModel.messageViewModel.get()?.userModel?.userId?.toString() -> {
                val ownText = OwnMessageText().apply {
                    sid = twilioMessage.sid
                    text = twilioMessage.messageBody.toString()
                    isRead = false
                    timeSendInMillis = twilioMessage.dateCreatedAsDate.time
                    this.twilioMessage = twilioMessage
                }

                if(twilioMessage.messageBody.toString()
                        .startsWith(getString(R.string.command_friendship_request)) || twilioMessage.messageBody.toString()
                        .startsWith(getString(R.string.command_blur_request))) {
                    // The friendship prefix is tested first, so a body starting with both prefixes
                    // counts as a friendship request.
                    val requestCallback = if (twilioMessage.messageBody.toString()
                            .startsWith(getString(R.string.command_friendship_request))
                    ) {
                        mFriendRequestCallback
                    } else {
                        mVisibilityRequestCallback
                    }

                    OwnMessageRequest().also { request ->
                        request.apply {
                            sid = twilioMessage.sid
                            this.recipient = mViewModel.messageViewModel.get()?.userModel?.userName
                            this.onRequestCallback = requestCallback
                            this.message = twilioMessage.messageBody.toString()
                            this.twilioMessage = twilioMessage
                        }
                        // Only a request still IN_PROGRESS when built becomes the pending request,
                        // and a later one replaces an earlier one. The pending request may be a
                        // blur request as well as a friendship request.
                        if (request.requestState.get() == MessageRequest.RequestState.IN_PROGRESS) {
                            mCurrentFriendRequest = request
                        }
                    }
                } else {
                    ownText
                }
            }
            else -> {
                // Friend messages follow the same rule with the fixed prefixes #friendshipRequest
                // and #blurRequest, and the chat user's name is recorded as the sender. Friend
                // requests never become mCurrentFriendRequest.
                val friendText = FriendMessageText().apply {
                    sid = twilioMessage.sid
                    text = twilioMessage.messageBody.toString()
                    isRead = false
                    timeSendInMillis = twilioMessage.dateCreatedAsDate.time
                    this.twilioMessage = twilioMessage
                }

                if(twilioMessage.messageBody.toString()
                        .startsWith("#friendshipRequest") || twilioMessage.messageBody.toString()
                        .startsWith("#blurRequest")) {
                    val requestCallback = if (twilioMessage.messageBody.toString()
                            .startsWith("#friendshipRequest")
                    ) {
                        mFriendRequestCallback
                    } else {
                        mVisibilityRequestCallback
                    }

                    FriendMessageRequest().also { request ->
                        request.apply {
                            sid = twilioMessage.sid
                            this.sender = mViewModel.messageViewModel.get()?.userModel?.userName
                            this.onRequestCallback = requestCallback
                            this.message = twilioMessage.messageBody.toString()
                            this.twilioMessage = twilioMessage
                        }
                    }
                } else {
                    friendText
                }
            }
        }
        messageItem?.let {mAdapter.addItem(it) }
    }

    /**
     * Gives the base class the current chat user, which changes whenever messageViewModel is
     * replaced.
     */
    override val chatUser: FoundUser?
        get() = mViewModel.messageViewModel.get()?.userModel

    /**
     * Refetches the user so the profile screen receives a current FoundUser, and needs a chat user
     * id. The profile opens only if the activity is at least RESUMED when the reply arrives, so a
     * late reply does not start it from the background. SINGLE_TOP reuses a profile already on
     * top.
     */
    @SuppressLint("CheckResult")
    private fun onOpenFriend() {
        val userId = mViewModel.messageViewModel.get()?.userModel?.userId
        SocialNetworkingManager.from(this).addToDisposable(SocialNetworkingManager.from(this).getUserById(userId!!).subscribe(Consumer {
            mViewModel.messageViewModel.set(MessageViewModel(it.foundUser))
            mViewModel.isBlurImages.set(!it.foundUser.isBlurDisabled)
            mViewModel.isFriend.set(it.foundUser.isFriend)
            lifecycle.apply {
                if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    startActivity(Intent(this@MessengerActivity, FriendProfileActivity::class.java).apply {
                        putExtra(FriendProfileActivity.EXTRA_FRIEND_PROFILE, mViewModel.messageViewModel.get()?.userModel)
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                }
            }
        }, Consumer {
            handleError(it)
        }))
    }

    /**
     * Refreshes the user, then chooses whether to toggle. If images were blurred before and are
     * unblurred after the refresh, onShowHideImages runs and enables blur, because the flag is now
     * false. If they were unblurred before and are blurred after, only the flags update. If they
     * were blurred before and after, a disable request starts.
     */
    @SuppressLint("CheckResult")
    private fun updateBlurImageStatus() {
        val userId = mViewModel.messageViewModel.get()?.userModel?.userId
        SocialNetworkingManager.from(this).addToDisposable(SocialNetworkingManager.from(this).getUserById(userId!!).subscribe(Consumer {
            val wereImagesBlurred = mViewModel.isBlurImages.get()
            mViewModel.messageViewModel.set(MessageViewModel(it.foundUser))
            mViewModel.isBlurImages.set(!it.foundUser.isBlurDisabled)
            mViewModel.isFriend.set(it.foundUser.isFriend)
            if (wereImagesBlurred || !mViewModel.isBlurImages.get()) {
                onShowHideImages()
            }
        }, Consumer {
            handleError(it)
        }))
    }

    /**
     * A blur request still waiting in the list blocks a new one: the list scrolls to it and a
     * toast is shown. When blurred, the server is asked to disable blur. If it accepts and images
     * are still blurred, an own blur request (requestType 1) is sent with the blur callback; a
     * refusal toasts its description.
     */
    @SuppressLint("CheckResult")
    private fun onShowHideImages() {
        if (scrollToRequestIfExist(Utils.getString(R.string.command_blur_request_waiting))) return
        if (mViewModel.isBlurImages.get()) {
            Timber.d( "Blur status: blurred")
            mSocialNetworkingManager.addToDisposable(mSocialNetworkingManager.requestForDisableBlur(
                        mViewModel.messageViewModel.get()?.userModel?.userId!!).subscribe(Consumer {
                    if (it.isSuccess) {
                        Timber.d( "Blur status: requestForDisableBlur")
                        if (mViewModel.isBlurImages.get()) {
                            MessagesManager.disposable.add(MessagesManager.getInstance()
                                .createMessage(OwnMessageRequest().apply {
                                    recipient = mViewModel.messageViewModel.get()?.userModel?.userName
                                    onRequestCallback = mVisibilityRequestCallback
                                    requestType = 1
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(MessengerActivityShowHideImagesConsumer, Consumer { MessengerActivityShowHideImagesErrorHandler(this@MessengerActivity).invoke(it) })
                            )
                        }
                    } else {
                        toast(it.description)
                    }
                }, MessengerActivityDisableBlurRequestErrorLogger))
        } else {
            // When not blurred, the server is asked to enable blur, and the flag changes only
            // after a successful response.
            Timber.d( "Blur status: not-blurred")
            mSocialNetworkingManager.addToDisposable(mSocialNetworkingManager.enableBlur(
                mViewModel.messageViewModel.get()?.userModel?.userId!!)
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        Timber.d( "Blur status: enable blur")
                        mViewModel.isBlurImages.set(true)
                    }
                }, MessengerActivityEnableBlurErrorLogger))
        }
    }

    /**
     * Looks up an item by its message text, where the adapter's -1 means none. Otherwise the list
     * scrolls to the item and the waiting-request toast is shown. A true result tells the caller
     * to stop.
     */
    private fun scrollToRequestIfExist(request: String): Boolean {
        val scrollPosition = mAdapter.getPositionByMessage(request)
        if (scrollPosition != -1) {
            mBinding.recyclerViewChatMessages.smoothScrollToPosition(scrollPosition)
            toast(Utils.getString(R.string.error_waiting_request))
            return true
        }
        return false
    }


    /**
     * Requires a chat user and is reached only after camera and microphone permissions are both
     * granted.
     */
    private fun onStartVideoChat() {
        CallManager.getInstance(this).onStartCall(mViewModel.messageViewModel.get()?.userModel!!)
    }

    /**
     * The sheet is built with the current isFriend value. Add or remove opens the remove dialog
     * for a friend and sends a request otherwise, dismissing the sheet either way. Unmatch
     * dismisses before its dialog, and report opens the report sheet without dismissing.
     */
    private fun openMoreActions() {
        FriendOptionsBottomSheet( object : FriendOptionsBottomSheet.OnFriendOptionsListener {
            override fun onAddOrRemoveFriend(isFriend: Boolean) {
                if (isFriend) {
                    showRemoveFriendDialog()
                } else {
                    addAsFriend()
                }
                mFriendBottomSheet.dismiss()
            }

            override fun onUnMatch() {
                mFriendBottomSheet.dismiss()
                showUnMatchDialog()
            }

            override fun onReport() {
                onReportUser()
            }

        }, mViewModel.isFriend.get())
            .apply {
                show(supportFragmentManager, FriendOptionsBottomSheet::class.java.simpleName)
                mFriendBottomSheet = this
            }
    }

    private fun onReportUser() {
        val onReportListener = MessengerActivityReportListener(this)
        // Inside apply, javaClass refers to the ReportBottomSheet, so its class name becomes the
        // tag.
        ReportBottomSheet().apply {
            setOnReportListener(onReportListener)
            show(supportFragmentManager, javaClass.simpleName)
        }
    }

    private fun onOpenChooseImage() {
        LoadImageChooserBottomSheet(object : LoadImageChooserBottomSheet.OnLoadImageChooserListener {
            override fun onSuccessImageUri(imageUri: Uri) {
            }

            // The chosen bitmap is compressed toward PhotoManager.EXPECTED_PHOTO_SIZE and sent
            // directly through MessagesManager. Unlike text, it is not routed through
            // createMessage.
            override fun onSuccessBitmap(bitmap: Bitmap) {
                OwnMessageImage().apply {
                    imageBitmap = bitmap

                    file = ImageHelper.getBestQualityCompressed(
                        this@MessengerActivity,
                        bitmap,
                        PhotoManager.EXPECTED_PHOTO_SIZE
                    )
                    MessagesManager.getInstance().sendMessage(this)
                }
            }

            override fun onSelectMenuItemClick(menuItemId: Int?) {
                super.onSelectMenuItemClick(menuItemId)
            }
        }).apply {
            show(supportFragmentManager, LoadImageChooserBottomSheet::class.java.simpleName)
            mPhotoUploadBottomSheet = this
        }
    }

    /**
     * Null or blank drafts are ignored, and text starting with a reserved prefix is refused with a
     * toast. The draft is trimmed when sent and cleared only after delivery, so a failed send
     * keeps it in the input and reports through handleError.
     */
    private fun onSendMessage() {
        val message: String = mViewModel.currentMessage.get() ?: return
        if (message.isBlank()) return
        // Command prefixes are reserved for friendship and blur requests
        if (message.startsWith(Utils.getString(R.string.command_blur_request)) || message.startsWith(Utils.getString(R.string.command_friendship_request))) {
            toast(Utils.getString(R.string.error_reserved_command_string_message))
            return
        }

        MessagesManager.getInstance()
            .createMessage(OwnMessageText().apply {
                text = message.trim()
                isRead = false
                timeSendInMillis = System.currentTimeMillis()
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mViewModel.currentMessage.set("")
                Timber.i("Message ${it.messageBody} delivered!")
                mViewModel.messageViewModel.get()?.apply {
                    // The channel row is written with its new-messages flag set to false.
                    Hushhh.instance?.getLocalDatabase()?.chatChannelDao()?.insert(ChatChannelEntity(userModel.channelId, userModel.lastMessage, false, userModel.userId, userModel.userName, userModel.avatar))
                        ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(MessengerActivityDbInsertConsumer, Consumer { MessengerActivitySendMessageErrorHandler(this@MessengerActivity).invoke(it) })
                }
            }, Consumer { handleError(it) })
    }

    /**
     * Stops if a friendship request is already waiting in the list. Otherwise it sends a request
     * for the chat user, and AddAsFriendResponseConsumer, built with this activity, handles the
     * response.
     */
    @SuppressLint("CheckResult")
    private fun addAsFriend() {
        if (scrollToRequestIfExist(Utils.getString(R.string.command_friendship_request_waiting))) return
        mSocialNetworkingManager
            .sendFriendRequest(mViewModel.messageViewModel.get()?.userModel?.userId)
            ?.subscribe(AddAsFriendResponseConsumer(this), Consumer<Throwable>(AddAsFriendErrorLogger))
    }

    private fun showRemoveFriendDialog() {
        RequestDialogFragment().run {
            setRequestTitle(String.format(this@MessengerActivity.getString(R.string.format_remove_from_friends),
                mViewModel.messageViewModel.get()?.userModel?.userName))
            setRequestDescription(String.format(this@MessengerActivity.getString(R.string.text_explanation_remove_from_friends),
                mViewModel.messageViewModel.get()?.userModel?.userName))
            setNegativeTextButton(this@MessengerActivity.getString(R.string.action_cancel))
            setPositiveTextButton(this@MessengerActivity.getString(R.string.action_remove))
            setOnFragmentDialogClickListener(object : RequestDialogFragment.OnFragmentDialogClickListener {
                override fun onCancelClick(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                // On confirm the removal is requested, and the flags change at once to not-friend
                // and blurred without waiting for a server reply.
                override fun onConfirmClick(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()

                    mSocialNetworkingManager.removeFriend(mViewModel.messageViewModel.get()?.userModel?.userId)
                    mViewModel.isFriend.set(false)
                    mViewModel.isBlurImages.set(true)
                }
            })
            show(supportFragmentManager, SimpleDialogFragment.TAG)
        }
    }

    private fun showUnMatchDialog() {
        RequestDialogFragment().run {
            setRequestTitle(String.format(this@MessengerActivity.getString(R.string.format_unmatch),
                mViewModel.messageViewModel.get()?.userModel?.userName))
            setRequestDescription(this@MessengerActivity.getString(R.string.text_explanation_unmatch_action))
            setNegativeTextButton(this@MessengerActivity.getString(R.string.action_cancel))
            setPositiveTextButton(this@MessengerActivity.getString(R.string.action_unmatch))
            // MessengerActivityUnMatchDialogListener, given this activity, handles the cancel and
            // confirm clicks.
            setOnFragmentDialogClickListener(MessengerActivityUnMatchDialogListener(this@MessengerActivity))
            show(supportFragmentManager, SimpleDialogFragment.TAG)
        }
    }

    /**
     * Offers starter messages using the chat user's name, or an empty string without one. It skips
     * showing when the fragment manager is destroyed and only logs an IllegalStateException from
     * show. The field keeps the sheet in every case.
     */
    private fun onShowStartMessages() {
        StartChatMessagesBottomSheet(mViewModel.messageViewModel.get()?.userModel?.userName.orEmpty()).apply {
            setOnStartChatMessagesListener(MessengerActivityStartMessagePickedListener(this, this@MessengerActivity))
            if (!supportFragmentManager.isDestroyed) {
                try {
                    show(supportFragmentManager,
                        StartChatMessagesBottomSheet::class.java.simpleName)
                } catch (e: IllegalStateException) {
                   Timber.e(e)
                }
            }
            mStartChatMessagesBottomSheet = this
        }
    }

    @SuppressLint("InlinedApi")
    private fun requestVideoChatPermissions() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .setDialogTintColor(ContextCompat.getColor(this, R.color.colorPink650), ContextCompat.getColor(this, R.color.colorWhite))
            .onExplainRequestReason(MessengerActivityVideoChatPermissionsExplainReason)
            .onForwardToSettings(object : ForwardToSettingsCallback {
                override fun onForwardToSettings(
                    scope: ForwardScope,
                    deniedList: List<String>
                ) {
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        getString(R.string.video_chat_permissions_required),
                        "Settings",
                        "Cancel"
                    )
                }
            })
            .request(object : RequestCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (allGranted) {
                        onStartVideoChat()
                    }
                }
            })
    }

    /**
     * Marks the channel read after the default back handling, so leaving the chat clears its
     * new-message state.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mBinding.viewModel?.messageViewModel?.get()?.let {
            markMessageRead(it)
        }
    }

    /**
     * Resolves the pending own request from a bus event: a confirmed event accepts it, any other
     * declines it. Without a pending request the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FriendRequestEvent) {
        if (::mCurrentFriendRequest.isInitialized) {
            if (event.isConfirmed) {
                mCurrentFriendRequest.accept()
            } else {
                mCurrentFriendRequest.decline()
            }
        }
    }

    /**
     * Runs when a new intent reaches this existing instance. setIntent stores it so later
     * getIntent calls return it instead of the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Drop the current chat client so the recreated screen connects anew
        chatClientManager!!.shutdown()
        chatClientManager?.chatClient = null
        recreate()
        setIntent(intent)
    }
}
