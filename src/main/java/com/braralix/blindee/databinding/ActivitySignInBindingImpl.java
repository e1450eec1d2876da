/*
 * Keeps the sign-in views in step with a SignInModel by recording what changed in mDirtyFlags and
 * recomputing only the affected view properties in executeBindings. setModel, invalidateAll and
 * the three ObservableBoolean callbacks routed through onFieldChange only set bits and request a
 * rebind. executeBindings later takes and clears the bits under the object lock, re-reads the
 * model and re-registers its observables in slots 0 to 2. It then updates the button's enabled
 * state and the error text through its adapter. The password flag is read and observed only while
 * the email flag is true.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braralix.blindee.BR;

/**
 * Binds a SignInModel to activity_sign_in: the sign-in button is enabled while both the email and
 * the password are valid, and the error text shows while isError is set.
 */
public class ActivitySignInBindingImpl extends ActivitySignInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression are stored at these indices; indices 0 to 2 hold
        // the views that expressions update.
        sViewsWithIds.put(com.braralix.blindee.R.id.imageViewClose, 3);
        sViewsWithIds.put(com.braralix.blindee.R.id.editTextEmail, 4);
        sViewsWithIds.put(com.braralix.blindee.R.id.editTextPassword, 5);
        sViewsWithIds.put(com.braralix.blindee.R.id.textViewForgotPassword, 6);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 6 hold the root, the error text, the
        // button and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the cases of onFieldChange and the ids
        // passed to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the expression-bound views once they have been looked up.
        this.buttonSignIn.setTag(null);
        this.content.setTag(null);
        this.textViewError.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. It lies inside both masks 0x1b and 0x1c, so the
                // next executeBindings recomputes the button and the error view. It replaces the
                // current flags rather than OR-ing into them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until the next executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and stores nothing.
        if (BR.model == variableId) {
            setModel((com.braralix.blindee.databinding.models.SignInModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.braralix.blindee.databinding.models.SignInModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 marks the model itself as replaced. It is in both masks, so a new model
            // refreshes both views before any of its observables fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateRegistration in executeBindings: 0
        // email, 1 password, 2 error.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsValidEmail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsValidPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsValidEmail(androidx.databinding.ObservableBoolean ModelIsValidEmail, int fieldId) {
        // Only a BR._all notification, the id an ObservableBoolean sends when its value changes,
        // sets bit 0x1. Returning true tells the base class a rebind is needed, and the other two
        // handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsValidPassword(androidx.databinding.ObservableBoolean ModelIsValidPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsError(androidx.databinding.ObservableBoolean ModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsValidEmailGetModelIsValidPasswordGetBooleanFalse = false;
        androidx.databinding.ObservableBoolean modelIsValidEmail = null;
        boolean modelIsValidEmailGet = false;
        androidx.databinding.ObservableBoolean modelIsValidPassword = null;
        boolean modelIsValidPasswordGet = false;
        com.braralix.blindee.databinding.models.SignInModel model = mModel;
        androidx.databinding.ObservableBoolean modelIsError = null;
        boolean modelIsErrorGet = false;
        boolean ModelIsErrorGet1 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b covers email (0x1), password (0x2), model (0x8) and full invalidation (0x10). A
            // change to isError alone (0x4) skips this block.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (model != null) {
                        // read model.isValidEmail
                        modelIsValidEmail = model.isValidEmail();
                    }
                    // Re-registering slot 0 replaces the earlier listener, so a swapped-out
                    // model's ObservableBoolean stops reporting. A null model passes null and
                    // leaves the slot empty.
                    updateRegistration(0, modelIsValidEmail);


                    if (modelIsValidEmail != null) {
                        // read model.isValidEmail.get()
                        modelIsValidEmailGet = modelIsValidEmail.get();
                    }
                if((dirtyFlags & 0x1bL) != 0) {
                    // Bits 0x40 and 0x20 exist only in this local copy and record which branch of
                    // email ? password : false must be evaluated.
                    if(modelIsValidEmailGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x1c covers isError (0x4), model (0x8) and full invalidation (0x10); email or
            // password changes leave the error view alone.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.isError
                        modelIsError = model.isError();
                    }
                    updateRegistration(2, modelIsError);


                    if (modelIsError != null) {
                        // read model.isError.get()
                        modelIsErrorGet = modelIsError.get();
                    }


                    // read !model.isError.get()
                    ModelIsErrorGet1 = !modelIsErrorGet;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {

                // Reached only when the email flag is true; otherwise the password is not read
                // here and the result below stays false.
                if (model != null) {
                    // read model.isValidPassword
                    modelIsValidPassword = model.isValidPassword();
                }
                updateRegistration(1, modelIsValidPassword);


                if (modelIsValidPassword != null) {
                    // read model.isValidPassword.get()
                    modelIsValidPasswordGet = modelIsValidPassword.get();
                }
        }

        // Example: email true and password false gives false, and email false gives false without
        // reading the password. The button is enabled only when both are true.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read model.isValidEmail.get() ? model.isValidPassword.get() : false
                modelIsValidEmailGetModelIsValidPasswordGetBooleanFalse = ((modelIsValidEmailGet) ? (modelIsValidPasswordGet) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            this.buttonSignIn.setEnabled(modelIsValidEmailGetModelIsValidPasswordGetBooleanFalse);
        }
        // The adapter receives the negation of isError. With a null model or null observable,
        // modelIsErrorGet stays false, so true is passed.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            com.braralix.blindee.databinding.adapters.ViewDataBindingAdapter.invisibleUnless(this.textViewError, ModelIsErrorGet1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isValidEmail
        flag 1 (0x2L): model.isValidPassword
        flag 2 (0x4L): model.isError
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.isValidEmail.get() ? model.isValidPassword.get() : false
        flag 6 (0x40L): model.isValidEmail.get() ? model.isValidPassword.get() : false
    flag mapping end*/
    //end
}
