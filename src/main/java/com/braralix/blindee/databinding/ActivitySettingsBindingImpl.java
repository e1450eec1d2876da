/*
 * Concrete binding for the settings screen. The static block maps each of 23 view ids to a slot
 * from 1 to 23, and mapBindings fills a 24-slot array with the root ConstraintLayout in slot 0.
 * The private constructor casts each slot into an ActivitySettingsBinding constructor argument.
 * Because the layout binds no expressions, the only state is mDirtyFlags, guarded by the object
 * lock: invalidateAll sets it to 1 and asks for a rebind, hasPendingBindings reports whether it is
 * non-zero, and executeBindings takes and clears it.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braralix.blindee.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this list's order, and the private constructor casts from these numbers, so
        // inserting an id means renumbering the later slots and their casts.
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.imageViewBack, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.textViewAccount, 4);
        sViewsWithIds.put(R.id.textViewEmail, 5);
        sViewsWithIds.put(R.id.textViewPassword, 6);
        sViewsWithIds.put(R.id.textViewLookingToMeet, 7);
        sViewsWithIds.put(R.id.textViewLookingType, 8);
        sViewsWithIds.put(R.id.textViewNotifications, 9);
        sViewsWithIds.put(R.id.textViewPushNotifications, 10);
        sViewsWithIds.put(R.id.switchPushNotifications, 11);
        sViewsWithIds.put(R.id.textViewLocation, 12);
        sViewsWithIds.put(R.id.textViewCurrentLocation, 13);
        sViewsWithIds.put(R.id.switchCurrentLocation, 14);
        sViewsWithIds.put(R.id.textViewCollaborate, 15);
        sViewsWithIds.put(R.id.textViewTellFriend, 16);
        sViewsWithIds.put(R.id.textViewRateApp, 17);
        sViewsWithIds.put(R.id.buttonLogOut, 18);
        sViewsWithIds.put(R.id.textViewAppName, 19);
        sViewsWithIds.put(R.id.bottomPicker, 20);
        sViewsWithIds.put(R.id.dim, 21);
        sViewsWithIds.put(R.id.numberPickerLookingType, 22);
        sViewsWithIds.put(R.id.buttonConfirm, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root plus the 23 ids above; mapBindings leaves a slot null when its id is
        // missing from the inflated layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of view ids, not slot order; for example,
        // bindings[20] (bottomPicker) comes second, right after bindings[1] (actionBar).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[18]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.NumberPicker) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the dirty flag schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, because the layout has no variables or expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id while keeping nothing, because this layout has no variable
            // to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no observable is registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flag together under the lock means an invalidateAll made
            // during this pass leaves the flag set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
