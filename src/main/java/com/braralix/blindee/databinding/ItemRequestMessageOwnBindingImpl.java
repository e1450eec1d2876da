/*
 * Binds a MessageRequest to an outgoing request bubble made of a root ConstraintLayout, a bubble
 * ConstraintLayout, a progress bar and a status TextView. setModel sets dirty bit 0x2, and a
 * change reported by the model's observable requestState sets bit 0x1 through onFieldChange; both
 * then lead to a rebind. executeBindings takes and clears the bits under the lock, reads
 * requestType and requestState, and pushes the bubble background, the progress visibility and the
 * status text to the views. Each pass re-registers the current requestState field in local slot 0,
 * so only the field of the latest model is watched.
 */
package com.braralix.blindee.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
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
import com.braralix.blindee.models.messages.request.MessageRequest;

public class ItemRequestMessageOwnBindingImpl extends ItemRequestMessageOwnBinding  {

    /**
     * Both are null because this layout includes no other layouts and has no views found only by
     * id; all four views are located by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout bubbleLayout;

    public ItemRequestMessageOwnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 root, 1 bubble, 2 progress bar, 3 status text, which the
        // private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRequestMessageOwnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, the one that executeBindings fills with
        // model.requestState.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view once it has been captured in a
        // field.
        this.rootLayout.setTag(null);
        this.bubbleLayout = (ConstraintLayout) bindings[1];
        this.bubbleLayout.setTag(null);
        this.progressBarRequest.setTag(null);
        this.textViewRequestStatus.setTag(null);
        setRootTag(root);
        // Schedules a first complete bind so the views show the model state even before any
        // setModel call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any older bits are replaced by the full-rebind bit,
                // which the 0x7 mask in executeBindings still picks up.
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
        // Any other variable id is rejected, and the caller learns this from the false return.
        if (BR.model == variableId) {
            setModel((MessageRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MessageRequest Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model reference as changed; the setter does not check whether the
            // new model equals the old one.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the new model before requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, filled by updateRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRequestState((ObservableField<MessageRequest.RequestState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRequestState(ObservableField<MessageRequest.RequestState> ModelRequestState, int fieldId) {
        // Only BR._all, the whole-object change of the ObservableField, marks the state as
        // dirty. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // the views are being set raises fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelRequestType = 0;
        int bubbleLayoutBackgroundRes = 0;
        Drawable bubbleLayoutBackground = null;
        ObservableField<MessageRequest.RequestState> modelRequestState = null;
        MessageRequest model = mModel;
        int modelRequestStateInProgressViewVISIBLEViewGONE = 0;
        boolean modelRequestStateInProgress = false;
        MessageRequest.RequestState modelRequestStateGet = null;

        // Mask 0x7 covers the requestState, model and full-rebind bits, so any one of them
        // recomputes every value below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.requestType
                    modelRequestType = model.getRequestType();
                    // read model.requestState
                    modelRequestState = model.requestState;
                }
                // Moves the slot 0 listener to the current requestState; with a null model null is
                // passed, which drops the listener on the previous field.
                updateRegistration(0, modelRequestState);


                // A null field leaves the state null, which the comparison below treats as not in
                // progress.
                if (modelRequestState != null) {
                    // read model.requestState.get()
                    modelRequestStateGet = modelRequestState.get();
                }


                // read model.requestState.get() == MessageRequest.RequestState.IN_PROGRESS
                modelRequestStateInProgress = (modelRequestStateGet) == (MessageRequest.RequestState.IN_PROGRESS);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelRequestStateInProgress) {
                        // These bits only record on the local copy which branch was taken; the
                        // stored mDirtyFlags stays cleared.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.requestState.get() == MessageRequest.RequestState.IN_PROGRESS ? View.VISIBLE : View.GONE
                modelRequestStateInProgressViewVISIBLEViewGONE = (modelRequestStateInProgress) ? (View.VISIBLE) : (View.GONE);
                // read in progress ? R.drawable.bg_message_friend_secondary : R.drawable.bg_message_friend_secondary_full_rounded
                bubbleLayoutBackgroundRes = modelRequestStateInProgress ? R.drawable.bg_message_friend_secondary : R.drawable.bg_message_friend_secondary_full_rounded;
                // read AppCompatResources.getDrawable(bubbleLayout.getContext(), bubbleLayoutBackgroundRes)
                bubbleLayoutBackground = AppCompatResources.getDrawable(bubbleLayout.getContext(), bubbleLayoutBackgroundRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.bubbleLayout, bubbleLayoutBackground);
            this.progressBarRequest.setVisibility(modelRequestStateInProgressViewVISIBLEViewGONE);
            // The status text is left to the app adapter, which gets the raw state, the model and
            // the request type; model may be null here, with type 0 and state null.
            ItemMessagesDataBindingAdapter.setOwnRequestState(this.textViewRequestStatus, modelRequestStateGet, model, modelRequestType);
        }
    }
    // dirty flag: 0x1 model.requestState, 0x2 model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
