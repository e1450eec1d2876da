/*
 * Binds a MessageText to a received-message bubble, putting the text in one TextView and the send
 * time in another. setModel sets dirty bit 0x1 and requests a rebind; executeBindings takes and
 * clears the flags under the lock, reads the text and timeSendInMillis, and writes both views. No
 * listener is registered on the model, so to refresh the views after the message data changes,
 * setModel must be called again.
 */
package com.braralix.blindee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import com.braralix.blindee.databinding.adapters.ItemMessagesDataBindingAdapter;
import com.braralix.blindee.models.messages.text.MessageText;

public class ItemTextMessageFriendBindingImpl extends ItemTextMessageFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layoutMessage and guidelineEnd have ids but no binding tag, so they are mapped here to
        // slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMessage, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemTextMessageFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 message text, 2 time and 3, 4 from the id table, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTextMessageFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, since nothing on the model is observed.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the three tagged views once they are held in fields.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setModel during binding
            // raises fresh bits and another pass.
            mDirtyFlags = 0;
        }
        MessageText model = mModel;
        String modelText = null;
        long modelTimeSendInMillis = 0;

        // Mask 0x3 covers the model bit and the full-rebind bit, so either one re-reads every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the views still get written, with text null and time 0.
                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                    // read model.timeSendInMillis
                    modelTimeSendInMillis = model.getTimeSendInMillis();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textViewMessage, modelText);
            // The time formatting is left to the app adapter, which receives the raw milliseconds.
            ItemMessagesDataBindingAdapter.showTime(this.textViewTime, modelTimeSendInMillis);
        }
    }
    // dirty flag: 0x1 model, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
