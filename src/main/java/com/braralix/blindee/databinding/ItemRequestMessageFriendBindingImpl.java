/*
 * Concrete binding for item_request_message_friend that reflects a MessageRequest's state and
 * wires its cancel and confirm actions. Dirty bits record what changed: 0x1 comes from the
 * observed requestState field, 0x2 from setModel and 0x4 from invalidateAll. executeBindings reads
 * requestType and requestState and passes the not-in-progress flag to goneUnless for the action
 * row and the slot-3 view. It also picks the background of the inner layout and hands state, model
 * and type to ItemMessagesDataBindingAdapter. Clicks on cancel and confirm reach
 * _internalCallbackOnClick with ids 1 and 2, which call decline or accept on the current model.
 */
package com.braralix.blindee.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import com.braralix.blindee.databinding.adapters.ItemMessagesDataBindingAdapter;
import com.braralix.blindee.databinding.adapters.ViewDataBindingAdapter;
import com.braralix.blindee.generated.callback.OnClickListener;
import com.braralix.blindee.models.messages.request.MessageRequest;

public class ItemRequestMessageFriendBindingImpl extends ItemRequestMessageFriendBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;
  @NonNull
  private final View mboundView3;
  /**
   * Built once in the constructor and attached to cancel and confirm only when the 0x4 bit is set.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ItemRequestMessageFriendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
	  // Seven slots: 0 root, 1 inner layout, 2 status text, 3 plain view, 4 action row, 5 cancel,
	  // 6 confirm.
	  this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

  private ItemRequestMessageFriendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The one local field, slot 0, watches model.requestState.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    this.layoutActions.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.textViewCancel.setTag(null);
    this.textViewConfirm.setTag(null);
    this.textViewRequestStatus.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Must follow the listener setup, because this first full bind attaches mCallback1 and
    // mCallback2 through the 0x4 bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only this bit attaches the click listeners. They are set on the first bind and after
        // later invalidateAll calls, but not on model changes.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((MessageRequest) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable MessageRequest Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x2 makes executeBindings reread type and state but does not reattach listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the requestState field registered in executeBindings by updateRegistration(0,
        // ...).
        return onChangeModelRequestState((androidx.databinding.ObservableField<com.braralix.blindee.models.messages.request.MessageRequest.RequestState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelRequestState(
      ObservableField<MessageRequest.RequestState> ModelRequestState, int fieldId) {
    // BR._all: the whole object changed
    if (fieldId == BR._all) {
      synchronized(this) {
        // Only a whole-object notification marks the state dirty; ObservableField.set reports its
        // change that way.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears the bits under the lock, so changes during this bind schedule another
      // pass.
      mDirtyFlags = 0;
    }
    int modelRequestType = 0;
    boolean requestStateInProgress = false;
    MessageRequest.RequestState modelRequestStateGet = null;
    Context mboundView1Context = null;
    MessageRequest model = mModel;
    ObservableField<MessageRequest.RequestState> modelRequestState = null;
    Drawable mboundView1Background = null;
    boolean requestStateNotInProgress = false;

    if ((dirtyFlags & 0x7L) != 0) {



		// With a null model, the type stays 0 and the state stays null.
		if (model != null) {
			// read model.requestType
			modelRequestType = model.getRequestType();
			// read model.requestState
			modelRequestState = model.requestState;
		}
		// Moves the slot 0 listener to the current model's requestState, or removes it when there
		// is none.
		updateRegistration(0, modelRequestState);


		if (modelRequestState != null) {
			// read model.requestState.get()
			modelRequestStateGet = modelRequestState.get();
		}
		// read model.requestState.get() == RequestState.IN_PROGRESS
		requestStateInProgress = (modelRequestStateGet) == (MessageRequest.RequestState.IN_PROGRESS);
		// Exactly one of the two flags is true, and a null state makes requestStateNotInProgress
		// true.
		requestStateNotInProgress = (modelRequestStateGet) != (MessageRequest.RequestState.IN_PROGRESS);
    if((dirtyFlags & 0x7L) != 0) {
        if(requestStateInProgress) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }

        // The inner layout's context is used to resolve the two drawables.
        mboundView1Context = this.mboundView1.getContext();


	// IN_PROGRESS picks bg_message_friend_secondary; any other state, null included, picks the
	// fully rounded variant.
	if (requestStateInProgress) {

                mboundView1Background = AppCompatResources.getDrawable(mboundView1Context, R.drawable.bg_message_friend_secondary);
    }
    else {
            mboundView1Background = AppCompatResources.getDrawable(mboundView1Context, R.drawable.bg_message_friend_secondary_full_rounded);
    }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The action row and the slot-3 view both get the same not-in-progress flag.
        ViewDataBindingAdapter.goneUnless(this.layoutActions, requestStateNotInProgress);
        ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
        ViewDataBindingAdapter.goneUnless(this.mboundView3, requestStateNotInProgress);
        // The adapter gets the state value, the model and its type; with no model these are null,
        // null and 0.
        ItemMessagesDataBindingAdapter.setFriendRequestState(this.textViewRequestStatus, modelRequestStateGet, model, modelRequestType);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only on a full invalidation, so the listeners stay the same objects across model
        // changes.
        this.textViewCancel.setOnClickListener(mCallback1);
        this.textViewConfirm.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.braralix.blindee.models.messages.request.MessageRequest model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

			// Cancel (id 1) declines the request. The model is read once into a local, and nothing
			// happens when none is bound.
			model.decline();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.braralix.blindee.models.messages.request.MessageRequest model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

			// Confirm (id 2) accepts the request, again only when a model is bound at click time.
			model.accept();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.requestState
      flag 1 (0x2L): model
      flag 2 (0x4L): null
      flag 3 (0x8L): model.requestState != RequestState.IN_PROGRESS
      flag 4 (0x10L): model.requestState == RequestState.IN_PROGRESS
  flag mapping end*/
}
