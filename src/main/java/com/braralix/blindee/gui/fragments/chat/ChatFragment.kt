/*
 * Shows a view-pager page with a horizontal strip of friends above a list of chat channels, both
 * fetched through SocialNetworkingManager. Data is reloaded when the view is created (with the
 * refresh spinner), on every resume (without it), on pull-to-refresh and on each NewMessageEvent,
 * which only arrives between onResume and onPause. Each channel's new-message flag comes from a
 * local chatChannelDao cache, which gets a row for any channel it lacks. Swiping a chat asks for
 * confirmation before removing the channel on the server, and tapping a chat opens the messenger
 * only after a connectivity check, clearing the cached flag.
 */
package com.braralix.blindee.gui.fragments.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braralix.base.gui.activities.BaseViewPagerActivity
import com.braralix.base.gui.fragments.BaseViewPagerFragment
import com.braralix.base.helper.swipe.SwipeToDeleteHelper
import com.braralix.blindee.Hushhh
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentChatBinding
import com.braralix.blindee.databinding.viewmodels.FriendViewModel
import com.braralix.blindee.databinding.viewmodels.MessageViewModel
import com.braralix.blindee.eventbus.events.messages.NewMessageEvent
import com.braralix.blindee.gui.activities.friends.FriendProfileActivity
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.gui.adapters.recyclerview.ChatMessagesRvAdapter
import com.braralix.blindee.gui.adapters.viewpager.FragmentViewPagerAdapter
import com.braralix.blindee.gui.adapters.recyclerview.FriendsRvAdapter
import com.braralix.blindee.gui.dialogs.RequestDialogFragment
import com.braralix.blindee.gui.dialogs.SimpleDialogFragment
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.room.entities.ChatChannelEntity
import com.braralix.blindee.utils.Utils
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.FoundUsersResponse
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class ChatFragment : BaseViewPagerFragment(), View.OnClickListener {

    private val mFriendsAdapter by lazy { FriendsRvAdapter() }

    /**
     * Stable ids make RecyclerView key rows by item id rather than position, so the adapter's ids
     * must stay unique per chat.
     */
    private val mMessagesAdapter by lazy {
        ChatMessagesRvAdapter().apply {
            setHasStableIds(true)
        }
    }

    private lateinit var mBinding: FragmentChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance survives configuration changes, so the lazy adapters and their
        // loaded items outlive the view, while mBinding is replaced in each onCreateView.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Throws ClassCastException if the host activity is not a BaseViewPagerActivity; openPage
        // in onOpenMain depends on this.
        setActivityViewPager(activity as BaseViewPagerActivity)

        initAdapter()

        mBinding.swipeRefreshMessages.setOnRefreshListener {
            loadData(true)
        }
        // On first display onResume also calls loadData(false), so both lists are requested twice.
        loadData(true)

        requireView().findViewById<AppCompatImageView>(R.id.imageViewMain).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)

        // Passing false refreshes silently when returning to the page, without showing the swipe
        // spinner.
        loadData(false)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The item is read at confirmation time from the swiped position and removed locally only when
     * the server reports success; failures are just logged.
     */
    fun onDeleteChat(position: Int) {
        val item = mMessagesAdapter.getItem(position)

        SocialNetworkingManager.from(context).addToDisposable(
            SocialNetworkingManager.from(context).removeChannel(item.userModel.channelId).subscribe(
                Consumer {
                    if (it.isSuccess) {
                        mMessagesAdapter.removeItem(item)
                    }
                },
                Consumer { Timber.e(it) }
            )
        )
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewFriends).layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewFriends).adapter = mFriendsAdapter
        mFriendsAdapter.setOnItemClickListener { viewModel: FriendViewModel ->
            onOpenFriendProfile(viewModel)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewMessages).adapter = mMessagesAdapter

        val helper = SwipeToDeleteHelper()
        // The listener receives the swiped adapter position. notifyItemChanged rebinds the row so
        // it slides back even if the user then cancels.
        helper.setListener {
            mMessagesAdapter.notifyItemChanged(it)

            val dialogFragment = RequestDialogFragment()
            dialogFragment.setRequestTitle(
                String.format(
                    Utils.getString(R.string.format_delete_chat),
                    mMessagesAdapter.getItem(it).userModel.userName
                )
            )
            dialogFragment.setRequestDescription(Utils.getString(R.string.text_explanation_delete_action))
            dialogFragment.setNegativeTextButton(Utils.getString(R.string.action_cancel))
            dialogFragment.setPositiveTextButton(Utils.getString(R.string.action_delete))
            dialogFragment.setOnFragmentDialogClickListener(object : RequestDialogFragment.OnFragmentDialogClickListener {

                override fun onCancelClick(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onConfirmClick(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                    onDeleteChat(it)

                }
            })
            dialogFragment.show(childFragmentManager, SimpleDialogFragment.TAG)
        }
        val itemTouchHelper = ItemTouchHelper(helper)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.recyclerViewMessages))

        // The connectivity check runs on each tap; without a connection a snackbar is shown
        // instead of opening the messenger.
        mMessagesAdapter.setOnItemClickListener { viewModel: MessageViewModel ->
            Utils.hasInternetConnection()
                .subscribe(Consumer { hasConnection: Boolean ->
                    if (hasConnection) {
                        onOpenMessenger(viewModel)
                    } else {
                        handleError(NoConnectivityException())
                    }
                })
        }

        // Keeps the empty-list hint in step with the adapter after a full data change or a
        // removal, so it appears once the last chat is deleted.
        mMessagesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (mMessagesAdapter.isEmpty) {
                    mBinding.textNoMessages.visibility = View.VISIBLE
                } else {
                    mBinding.textNoMessages.visibility = View.GONE
                }
            }

            // A swiped-away chat is removed one item at a time: the last one leaves the list empty.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
    }

    /**
     * Friends and channels are requested independently and either may finish first. The spinner
     * tracks only the channel request: it turns on at subscription and off on success or error,
     * and only when isShowRefreshing is true.
     */
    private fun loadData(isShowRefreshing: Boolean = false) {
        SocialNetworkingManager.from(context).addToDisposable(
            SocialNetworkingManager.from(context).getUserFriends().subscribe(
                Consumer { handleFriendsResponse(it) },
                Consumer { handleError(it) }
            ),
            SocialNetworkingManager.from(context).getUserChannelList().doOnSubscribe {
                if (isShowRefreshing) {
                    mBinding.swipeRefreshMessages.isRefreshing = true
                }
            }.doOnError {
                if (isShowRefreshing) {
                    mBinding.swipeRefreshMessages.isRefreshing = false
                }
            }.doOnSuccess {
                if (isShowRefreshing) {
                    mBinding.swipeRefreshMessages.isRefreshing = false
                }
            }.subscribe(
                Consumer { handleChatsResponse(it) },
                Consumer { handleError(it) }
            )
        )
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.imageViewMain) {
            onOpenMain()
        }
    }

    private fun onOpenMain() {
        openPage(FragmentViewPagerAdapter.MAIN_PAGE)
    }

    private fun onOpenFriendProfile(viewModel: FriendViewModel) {
        val intent = Intent(context, FriendProfileActivity::class.java)
        intent.putExtra(FriendProfileActivity.EXTRA_FRIEND_PROFILE, viewModel.userModel)
        startActivity(intent)
    }

    /**
     * EXTRA_IS_FIRST_MESSAGE is true only when lastMessage is null or blank and the user is not a
     * friend: an empty lastMessage with isFriend false gives true, while lastMessage "hi" gives
     * false. After starting the activity the row's badge is cleared and the cached channel is
     * updated with isNewMessages false and the current last message. If Hushhh.instance or the
     * database is null, the safe calls skip the cache update.
     */
    private fun onOpenMessenger(viewModel: MessageViewModel) {
        val intent = Intent(context, MessengerActivity::class.java)
        intent.putExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL, viewModel.userModel)
        Timber.i("Last message is ${viewModel.userModel.lastMessage}")
        intent.putExtra(
            MessengerActivity.EXTRA_IS_FIRST_MESSAGE,
            (viewModel.userModel.lastMessage.isNullOrBlank() && !viewModel.userModel.isFriend)
        )
        startActivity(intent)
        viewModel.isNewMessage.set(false)
        Hushhh.instance?.getLocalDatabase()?.chatChannelDao()?.getById(viewModel.userModel.channelId)?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())?.subscribe(
            Consumer {
                it.isNewMessages = false
                it.lastMessage = viewModel.userModel.lastMessage

                // The nested update runs on the io scheduler like its lookup, so neither step
                // touches the UI thread; success is ignored and errors are only logged.
                Hushhh.instance?.getLocalDatabase()?.chatChannelDao()?.update(it)?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())?.subscribe(
                    Consumer { },
                    Consumer { Timber.e(it) })
        },
        Consumer { Timber.e(it) })
    }

    /**
     * A failed response leaves the friend strip and its visibility unchanged. A successful empty
     * one hides the whole strip.
     */
    private fun handleFriendsResponse(response: FoundUsersResponse) {
        if (response.isSuccess) {
            val models = ArrayList<FriendViewModel>()
            for (userModel in response.foundUsers) {
                models.add(FriendViewModel(userModel))
            }
            if (models.isEmpty()) {
                mBinding.layoutFriends.visibility = View.GONE
            } else {
                mBinding.layoutFriends.visibility = View.VISIBLE
            }
            mFriendsAdapter.clearAndAddAll(models)
        }
    }

    /**
     * Builds one MessageViewModel per channel, then starts an asynchronous cache lookup for each.
     * Those lookups finish after the list is shown, so the new-message badges are updated later on
     * the main thread through the model's observable field. When a lookup completes without a
     * value, the inserted row stores whatever flag the model holds at that moment.
     */
    fun handleChatsResponse(response: FoundUsersResponse) {
        if (response.isSuccess) {
            val models = ArrayList<MessageViewModel>()
            for (userModel in response.foundUsers) {
                val model = MessageViewModel(userModel)
                models.add(model)

                Hushhh.instance?.getLocalDatabase()?.chatChannelDao()?.getById(userModel.channelId)
                    ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        Consumer { model.isNewMessage.set(it.isNewMessages) },
                        Consumer { Timber.e(it) },
                        Action {
                            // No cached channel yet: store it locally
                            Hushhh.instance?.getLocalDatabase()?.chatChannelDao()
                                ?.insert(
                                    ChatChannelEntity(
                                        userModel.channelId,
                                        userModel.lastMessage,
                                        model.isNewMessage.get(),
                                        userModel.userId,
                                        userModel.userName,
                                        userModel.avatar
                                    )
                                )
                                ?.subscribeOn(Schedulers.io())
                                ?.subscribe()
                        })
            }
            // Sorts ascending by parsed timestamp, treating an empty date as 0. The reverse below
            // then puts the newest chat first and undated chats last: dates A before B plus one
            // empty give [empty, A, B], reversed to [B, A, empty]. parse throws ParseException for
            // text that does not match the pattern.
            if (models.size > 1) {
                models.sortBy { viewModel ->
                    if (viewModel.userModel.lastMessageDateCreated.isNotEmpty()) {
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(viewModel.userModel.lastMessageDateCreated)?.time
                    } else {
                        0L
                    }
                }
            }
            // Reversing is also applied to lists of zero or one item, where it changes nothing.
            models.reverse()
            // Sets the hint directly as well, because clearAndAddAll below runs later on the UI
            // thread.
            if (models.isEmpty()) {
                mBinding.textNoMessages.visibility = View.VISIBLE
            } else {
                mBinding.textNoMessages.visibility = View.GONE
            }

            // Posting to the activity's UI thread means nothing is updated when the fragment is
            // detached and activity is null.
            activity?.runOnUiThread {
                mMessagesAdapter.clearAndAddAll(models)
            }
        } else {
            // Among failed responses, only code 3020 shows the empty hint. Any other failure keeps
            // the current list.
            if (response.code == 3020) {
                mBinding.textNoMessages.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A lost connection is shown to the user as a short snackbar on the fragment's root view;
     * every other error is only logged.
     */
    fun handleError(error: Throwable) {
        if (error is NoConnectivityException) {
            Snackbar.make(
                mBinding.root, R.string.error_no_internet_connection,
                Snackbar.LENGTH_SHORT
            ).show()
        } else {
            Timber.e(error)
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so loadData may touch the binding.
     * showUpdate decides whether the spinner is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NewMessageEvent) {
        loadData(event.showUpdate)
    }

    companion object {
        /**
         * Takes no arguments; all state is loaded after the view is created.
         */
        fun newInstance(): ChatFragment {
            return ChatFragment()
        }
    }
}
