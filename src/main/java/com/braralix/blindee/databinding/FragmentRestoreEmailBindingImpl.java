/*
 * Binds a RestoreModel to an email-entry screen: the email text flows both ways between the model
 * and editTextEmail, isValidEmail enables buttonContinue, and the negated isError value goes to
 * textViewError. Model changes and observable callbacks set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits and updates only the views whose masks match.
 * The two ObservableBoolean fields are re-registered on each pass that reads them. The text
 * watcher is attached only when the full-rebind bit 0x8 is set.
 */
package com.braralix.blindee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import com.braralix.blindee.databinding.models.RestoreModel;

public class FragmentRestoreEmailBindingImpl extends FragmentRestoreEmailBinding {

    /**
     * No included layouts; the four views with ids but no expressions take slots 4 to 7, after the
     * tag-bound slots 0 to 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 4);
        sViewsWithIds.put(R.id.imageViewClose, 5);
        sViewsWithIds.put(R.id.textViewLogo, 6);
        sViewsWithIds.put(R.id.guideLineTop, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Copies the edited text of editTextEmail into the model through setEmail; while no model is
     * set, edits are not saved.
     */
    private InverseBindingListener editTextEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getEmail()
            //         is model.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextEmail);
            // model
            RestoreModel model = mModel;
            // model.setEmail((java.lang.String) callbackArg_0)
            boolean modelJavaLangObjectNull = false;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // OBSERVED FIELDS : isValidEmail, isError, email
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Eight slots: indices 0 through 7 are used by the constructor below.
     */
    public FragmentRestoreEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRestoreEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the code screen, guideLineTop sits at slot 7 and there is no resend view; the 2
        // is the count of observed fields, isValidEmail at 0 and isError at 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.buttonContinue.setTag(null);
        this.editTextEmail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewError.setTag(null);
        setRootTag(root);
        // Sets the first pass to the full-rebind flag; until then mDirtyFlags is -1, so pending
        // bindings are reported from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, since 0x8 alone already meets every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit remains, including the initial -1.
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
        // Other variable ids return false and change nothing.
        if (BR.model == variableId) {
            setModel((com.braralix.blindee.databinding.models.RestoreModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RestoreModel Model) {
        // 0x4 matches masks 0xc, 0xd and 0xe but not 0x8, so a new model refreshes email, button
        // and error views but leaves the watcher in place.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids 0 and 1 match the updateRegistration calls in executeBindings; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsValidEmail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsValidEmail(androidx.databinding.ObservableBoolean ModelIsValidEmail, int fieldId) {
        // Only the whole-value change of the ObservableBoolean sets 0x1; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsError(androidx.databinding.ObservableBoolean ModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock, so bits set by changes during this pass
        // trigger another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model or an observable is null, these defaults remain: a disabled button, null
        // email text and a negated error value of true.
        androidx.databinding.ObservableBoolean modelIsValidEmail = null;
        boolean modelIsValidEmailGet = false;
        com.braralix.blindee.databinding.models.RestoreModel model = mModel;
        java.lang.String modelEmail = null;
        boolean ModelIsErrorGet1 = false;
        androidx.databinding.ObservableBoolean modelIsError = null;
        boolean modelIsErrorGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: an isValidEmail change sets 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xc and 0x1
            // & 0xe are zero, so only this read and setEnabled run.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.isValidEmail()
                            modelIsValidEmail = model.isValidEmail();
                        }
                        // Runs even with a null value, so a model set to null also stops observing
                        // the old isValidEmail.
                        updateRegistration(0, modelIsValidEmail);


                        if (modelIsValidEmail != null) {
                            // read model.isValidEmail().get()
                            modelIsValidEmailGet = modelIsValidEmail.get();
                        }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (model != null) {
                        // read model.getEmail()
                        modelEmail = model.getEmail();
                    }
            }
            // 0xe combines the isError bit 0x2 with the model and full-rebind bits, so only those
            // changes reread isError.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.isError()
                            modelIsError = model.isError();
                        }
                        updateRegistration(1, modelIsError);


                        if (modelIsError != null) {
                            // read model.isError().get()
                            modelIsErrorGet = modelIsError.get();
                        }


                        // read !model.isError().get()
                        ModelIsErrorGet1 = !modelIsErrorGet;
            }
        }
        // Each write reuses the mask of its read, so views whose sources did not change are left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonContinue.setEnabled(modelIsValidEmailGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, modelEmail);
        }
        // Attached only on a full rebind; later text changes reach
        // editTextEmailandroidTextAttrChanged through the last argument.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the negation of isError, so true whenever the model or the observable is
            // null.
            com.braralix.blindee.databinding.adapters.ViewDataBindingAdapter.invisibleUnless(this.textViewError, ModelIsErrorGet1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.isValidEmail()
        flag 1 (0x2L): model.isError()
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
