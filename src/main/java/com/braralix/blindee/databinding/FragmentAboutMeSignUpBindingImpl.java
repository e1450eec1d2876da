/*
 * Concrete binding for the about-me sign-up layout. It finds the root and thirteen views in one
 * mapBindings pass and hands the views to the parent constructor, but it observes nothing and
 * evaluates no expressions. The constructor clears the root's tag, then calls setRootTag, then
 * ends with invalidateAll. That leaves one pending pass, which merely clears the flag.
 */
package com.braralix.blindee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

public class FragmentAboutMeSignUpBindingImpl extends FragmentAboutMeSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is looked up by ID into slots 1 to 13 of a 14-slot array;
        // slot 0 is the root, located by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.imageViewBack, 2);
        sViewsWithIds.put(R.id.textViewStart, 3);
        sViewsWithIds.put(R.id.textViewFillInfo, 4);
        sViewsWithIds.put(R.id.editTextName, 5);
        sViewsWithIds.put(R.id.buttonDateChoose, 6);
        sViewsWithIds.put(R.id.buttonGenderChoose, 7);
        sViewsWithIds.put(R.id.buttonContinue, 8);
        sViewsWithIds.put(R.id.bottomPicker, 9);
        sViewsWithIds.put(R.id.dim, 10);
        sViewsWithIds.put(R.id.textViewGenderTitle, 11);
        sViewsWithIds.put(R.id.genderPicker, 12);
        sViewsWithIds.put(R.id.buttonConfirm, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAboutMeSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the thirteen views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAboutMeSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered. Slots are passed in the parent's
        // parameter order, not slot order: bindings[1] is actionBar in first position, but
        // bindings[13] is buttonConfirm in third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.NumberPicker) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag, so hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; with no bound expressions there is nothing
        // else to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
