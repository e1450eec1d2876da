/*
 * Keeps the friend profile's name-and-age text in step with the bound FoundUser and maps the other
 * id views into the base fields. Two dirty bits share the state: setModel sets 0x1 and
 * invalidateAll sets 0x2, and each then requests a rebind. executeBindings takes and clears the
 * bits under the lock; if either was set, it reads the age and user name, formats them and sets
 * the text.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braralix.blindee.R;

/**
 * textViewNameAndAge shows @string/format_name_and_year(model.userName, model.age).
 */
public class FragmentFriendProfileBindingImpl extends FragmentFriendProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is absent because textViewNameAndAge carries an expression and mapBindings finds
        // it by its binding tag, not its id; slot 0 is the root.
        sViewsWithIds.put(R.id.viewPagerImages, 2);
        sViewsWithIds.put(R.id.linearLayoutPageIndicators, 3);
        sViewsWithIds.put(R.id.recyclerViewFriendInfo, 4);
        sViewsWithIds.put(R.id.buttonMessage, 5);
        sViewsWithIds.put(R.id.buttonDelete, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFriendProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the tagged text view and the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFriendProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order: delete 6, message 5, indicators 3, info list
        // 4, text 1, pager 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag mapBindings used to find this view.
        this.textViewNameAndAge.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from the model bit 0x1, so the first
                // pass runs even if setModel is never called.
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
        // Only BR.model is accepted, and any other id returns false; the cast throws
        // ClassCastException when the value is not a FoundUser.
        if (com.braralix.blindee.BR.model == variableId) {
            setModel((com.braralix.network.models.FoundUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.braralix.network.models.FoundUser Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed in so that a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that model changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(com.braralix.blindee.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewNameAndAgeAndroidStringFormatNameAndYearModelUserNameModelAge = null;
        int modelAge = 0;
        com.braralix.network.models.FoundUser model = mModel;
        java.lang.String modelUserName = null;

        // 0x3 covers both bits. Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the text is recomputed; with no bit set nothing is read or set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the name stays null and the age stays 0, and both are still
                // passed to getString for formatting.
                if (model != null) {
                    // read model.age
                    modelAge = model.getAge();
                    // read model.userName
                    modelUserName = model.getUserName();
                }


                // read @string/format_name_and_year
                textViewNameAndAgeAndroidStringFormatNameAndYearModelUserNameModelAge = textViewNameAndAge.getResources().getString(R.string.format_name_and_year, modelUserName, modelAge);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameAndAge, textViewNameAndAgeAndroidStringFormatNameAndYearModelUserNameModelAge);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
