/*
 * Binds the restore-password screen to a RestoreModel in both directions. executeBindings pushes
 * the model's password, error flag and valid-password flag into the confirm field, textViewError
 * and the continue button, and the inverse listener writes typed text back through
 * model.setPassword. setModel and the observable callbacks only OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views they cover. The two ObservableBoolean values are tracked as local
 * fields 0 and 1, and each pass that reads them registers them again, so a later change to either
 * reaches onFieldChange.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.BR;

public class FragmentRestorePasswordBindingImpl extends com.braralix.blindee.databinding.FragmentRestorePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.braralix.blindee.R.id.actionBar, 4);
        sViewsWithIds.put(com.braralix.blindee.R.id.imageViewClose, 5);
        sViewsWithIds.put(com.braralix.blindee.R.id.textViewLogo, 6);
        sViewsWithIds.put(com.braralix.blindee.R.id.editTextPassword, 7);
        sViewsWithIds.put(com.braralix.blindee.R.id.guideLineTop, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener editTextPasswordConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getPassword()
            //         is model.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPasswordConfirm);
            // localize variables for thread safety
            // model
            com.braralix.blindee.databinding.models.RestoreModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    public FragmentRestorePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and three tag-cleared views at 0 to 3, plus the five id-mapped
        // views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentRestorePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two observables registered in
        // executeBindings under ids 0 and 1.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        this.buttonContinue.setTag(null);
        this.editTextPasswordConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewError.setTag(null);
        setRootTag(root);
        // Schedules the first binding; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, yet every mask tested in executeBindings contains it, so a full
            // rebind refreshes all views and attaches the text watcher.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows nothing was set.
        if (BR.model == variableId) {
            setModel((com.braralix.blindee.databinding.models.RestoreModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.braralix.blindee.databinding.models.RestoreModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x4 lies in masks 0xd, 0xc and 0xe, so a new model rereads all three values; it is
            // not 0x8, so the text watcher is not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelIsValidPassword((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelIsError(androidx.databinding.ObservableBoolean ModelIsError, int fieldId) {
        // Only BR._all, a change of the whole observable, marks the view dirty; other ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                // This bit falls only in 0xd and 0xf, so the next pass refreshes textViewError and
                // leaves the password text and the button alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsValidPassword(androidx.databinding.ObservableBoolean ModelIsValidPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Trace flags 0x2: 0x2 & 0xd and 0x2 & 0xc are both 0, while 0x2 & 0xe is not, so
                // only buttonContinue.setEnabled runs.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread while the views update
        // stay pending for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        com.braralix.blindee.databinding.models.RestoreModel model = mModel;
        // model.getPassword()
        java.lang.String modelPassword = null;
        // !model.isError().get()
        boolean ModelIsErrorGet1 = false;
        // model.isError()
        androidx.databinding.ObservableBoolean modelIsError = null;
        // model.isError().get()
        boolean modelIsErrorGet = false;
        // model.isValidPassword()
        androidx.databinding.ObservableBoolean modelIsValidPassword = null;
        // model.isValidPassword().get()
        boolean modelIsValidPasswordGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.isError()
                        modelIsError = model.isError();
                    }
                    // The registration for slot 0 is renewed even when modelIsError is null. A
                    // null model leaves modelIsErrorGet false and ModelIsErrorGet1 true.
                    updateRegistration(0, modelIsError);

                    if (modelIsError != null) {
                        // read model.isError().get()
                        modelIsErrorGet = modelIsError.get();
                    }

                    // read !model.isError().get()
                    ModelIsErrorGet1 = !modelIsErrorGet;
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.getPassword()
                        modelPassword = model.getPassword();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.isValidPassword()
                        modelIsValidPassword = model.isValidPassword();
                    }
                    // Same renewal for slot 1, so a replaced model's isValidPassword is the one
                    // that now drives onChangeModelIsValidPassword.
                    updateRegistration(1, modelIsValidPassword);

                    if (modelIsValidPassword != null) {
                        // read model.isValidPassword().get()
                        modelIsValidPasswordGet = modelIsValidPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model, modelIsValidPasswordGet stays false and the button is disabled.
            this.buttonContinue.setEnabled(modelIsValidPasswordGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null model passes a null modelPassword here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPasswordConfirm, modelPassword);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full rebind. All three text-change callbacks are null, so the inverse
            // listener is the only one notified of edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordConfirmandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // textViewError is kept visible only while isError is true.
            com.braralix.blindee.databinding.adapters.ViewDataBindingAdapter.invisibleUnless(this.textViewError, ModelIsErrorGet1);
        }
    }
}
