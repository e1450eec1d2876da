/*
 * Binds a MessageText to a sent-message bubble: the message text, the send time and an icon that
 * shows whether the message was read. setModel sets dirty bit 0x1 and requests a rebind;
 * executeBindings takes and clears the flags under the lock, reads text, timeSendInMillis and
 * isRead, resolves the matching icon drawable, and writes all three views together. No listener is
 * registered on the model, so a change to the read state reaches the icon only when setModel is
 * called again.
 */
package com.braralix.blindee.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import com.braralix.blindee.databinding.adapters.ItemMessagesDataBindingAdapter;
import com.braralix.blindee.models.messages.text.MessageText;

public class ItemTextMessageOwnBindingImpl extends ItemTextMessageOwnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layoutMessage and guidelineStart have ids but no binding tag, so they are mapped here to
        // slots 4 and 5.
        sViewsWithIds.put(R.id.layoutMessage, 4);
        sViewsWithIds.put(R.id.guidelineStart, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemTextMessageOwnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 message text, 2 time, 3 state icon, 4 layoutMessage, 5
        // guidelineStart, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTextMessageOwnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, since nothing on the model is observed.
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags on the four tagged views once they are held in fields.
        this.imageViewMessageState.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewMessage.setTag(null);
        this.textViewTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning it also drops any pending model bit, which
                // the 0x3 mask still covers.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false.
        if (BR.model == variableId) {
            setModel((MessageText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MessageText Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; it is set even when the same model is passed
            // again, so the views are always refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setModel during binding
            // raises fresh bits and another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageText model = mModel;
        int imageViewMessageStateDrawableRes = 0;
        Drawable imageViewMessageStateDrawable = null;
        boolean modelIsRead = false;
        String modelText = null;
        long modelTimeSendInMillis = 0;

        // Mask 0x3 covers the model bit and the full-rebind bit, so either one recomputes the
        // text, the time and the icon.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: text null, time 0 and isRead false, which
                // selects the sent icon below.
                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                    // read model.timeSendInMillis
                    modelTimeSendInMillis = model.getTimeSendInMillis();
                    // read model.isRead
                    modelIsRead = model.isRead();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsRead) {
                        // These bits only record on the local copy which icon branch was taken;
                        // the stored mDirtyFlags stays cleared.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.isRead ? R.drawable.ic_message_state_read_dp_24 : R.drawable.ic_message_state_send_dp_24
                imageViewMessageStateDrawableRes = (modelIsRead) ? (R.drawable.ic_message_state_read_dp_24) : (R.drawable.ic_message_state_send_dp_24);
                // read AppCompatResources.getDrawable(imageViewMessageState.getContext(), imageViewMessageStateDrawableRes)
                imageViewMessageStateDrawable = AppCompatResources.getDrawable(imageViewMessageState.getContext(), imageViewMessageStateDrawableRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written in the same pass, so the icon, the text and the time
            // always come from the same model.
            ImageViewBindingAdapter.setImageDrawable(this.imageViewMessageState, imageViewMessageStateDrawable);
            TextViewBindingAdapter.setText(this.textViewMessage, modelText);
            ItemMessagesDataBindingAdapter.showTime(this.textViewTime, modelTimeSendInMillis);
        }
    }
    // dirty flag: 0x1 model, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
