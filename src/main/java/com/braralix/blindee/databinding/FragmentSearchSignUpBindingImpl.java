/*
 * Fills FragmentSearchSignUpBinding's view fields from the inflated layout; it binds no variables
 * and registers no observables, so no view is ever updated by binding. The constructor casts ten
 * slots into the base fields and calls invalidateAll. That sets a single dirty bit, which
 * executeBindings clears without touching any view.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSearchSignUpBindingImpl extends FragmentSearchSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.braralix.blindee.R.id.actionBar, 1);
        sViewsWithIds.put(com.braralix.blindee.R.id.imageViewBack, 2);
        sViewsWithIds.put(com.braralix.blindee.R.id.textViewStartPreference, 3);
        sViewsWithIds.put(com.braralix.blindee.R.id.textViewTitle, 4);
        sViewsWithIds.put(com.braralix.blindee.R.id.typeSearchMale, 5);
        sViewsWithIds.put(com.braralix.blindee.R.id.typeSearchFemale, 6);
        sViewsWithIds.put(com.braralix.blindee.R.id.typeSearchTransgender, 7);
        sViewsWithIds.put(com.braralix.blindee.R.id.typeSearchEveryone, 8);
        sViewsWithIds.put(com.braralix.blindee.R.id.buttonDone, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // General
    private long mDirtyFlags = -1L;

    public FragmentSearchSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSearchSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0 means no local observables. The casts follow the base's alphabetical parameters,
        // so typeSearchEveryone receives slot 8 and typeSearchMale slot 5.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.Button) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.CheckedTextView) bindings[8]
                , (android.widget.CheckedTextView) bindings[6]
                , (android.widget.CheckedTextView) bindings[5]
                , (android.widget.CheckedTextView) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; hasPendingBindings reports true until the next pass clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and the value are ignored, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
