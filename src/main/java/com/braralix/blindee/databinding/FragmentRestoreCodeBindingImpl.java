/*
 * Binds a RestoreModel to a code-entry screen: the code text flows both ways between the model and
 * editTextCode, isValidCode enables buttonContinue, and the negated isError value goes to
 * textViewError. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and refreshes just the views whose
 * mask matches. Listeners on the two ObservableBoolean fields are re-registered on each pass that
 * reads them, so swapping the model moves them to the new observables. The text watcher is
 * installed only on a full rebind, flag 0x8.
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

public class FragmentRestoreCodeBindingImpl extends FragmentRestoreCodeBinding {

    /**
     * There are no included layouts; sViewsWithIds maps views that have an id but no binding
     * expression to slots 4 to 8 of the bindings array, while slots 0 to 3 hold the
     * expression-bound views found by tag.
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
        sViewsWithIds.put(R.id.textViewResendCode, 7);
        sViewsWithIds.put(R.id.guideLineTop, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when the user edits editTextCode and pushes the text back into the model; with no model
     * set, the edit is not stored anywhere.
     */
    private InverseBindingListener editTextCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getCode()
            //         is model.setCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextCode);
            // model
            RestoreModel model = mModel;
            // model.setCode((java.lang.String) callbackArg_0)
            boolean modelJavaLangObjectNull = false;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // OBSERVED FIELDS : code, isValidCode, isError
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and fills a nine-slot array, the largest slot index 8
     * plus one.
     */
    public FragmentRestoreCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of observed local fields: id 0 for isValidCode and id 1 for
     * isError, matching the cases in onFieldChange.
     */
    private FragmentRestoreCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags after mapping removes the layout's binding markers from the views, and
        // setRootTag then ties this binding to the root view.
        this.buttonContinue.setTag(null);
        this.editTextCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewError.setTag(null);
        setRootTag(root);
        // Starts the first pass with the full-rebind flag; before this, mDirtyFlags holds -1 with
        // all bits set, so hasPendingBindings already reports true during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them: 0x8 alone meets every mask in
        // executeBindings (0xc, 0xd, 0xe and 0x8), so all views are refreshed and the watcher is
        // installed.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the full-rebind bit or the initial -1.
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
        // Any other variable id is rejected with false so the caller knows it was not applied.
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
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding's own model property about the change before the view
        // refresh is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsValidCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsValidCode(androidx.databinding.ObservableBoolean ModelIsValidCode, int fieldId) {
        // Only BR._all, the whole-value change of an ObservableBoolean, marks the binding
        // dirty; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the isValidCode handler but sets 0x2, which only the 0xe mask
     * contains, so an isError change touches textViewError alone.
     */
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets new bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: null code text, button
        // disabled, and a negated error value of true.
        java.lang.String modelCode = null;
        androidx.databinding.ObservableBoolean modelIsValidCode = null;
        boolean ModelIsErrorGet1 = false;
        boolean modelIsValidCodeGet = false;
        com.braralix.blindee.databinding.models.RestoreModel model = mModel;
        androidx.databinding.ObservableBoolean modelIsError = null;
        boolean modelIsErrorGet = false;

        // 0xf is the union of all four flags; when none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                    if (model != null) {
                        // read model.getCode()
                        modelCode = model.getCode();
                    }
            }
            // Example: after onChangeModelIsValidCode the flags are 0x1; 0x1 & 0xd is nonzero
            // while 0x1 & 0xc and 0x1 & 0xe are zero, so only this branch and the setEnabled call
            // below run.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.isValidCode()
                            modelIsValidCode = model.isValidCode();
                        }
                        // Called even when the value is null, so the listener on an old observable
                        // is dropped when the model goes away.
                        updateRegistration(0, modelIsValidCode);


                        if (modelIsValidCode != null) {
                            // read model.isValidCode().get()
                            modelIsValidCodeGet = modelIsValidCode.get();
                        }
            }
            // 0xe = isError's flag 0x2 plus model and full rebind; a null model or null observable
            // gives false, so the error text is hidden.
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
        // Writes come after all reads and use the same masks, so each view is touched only when
        // its source was marked dirty.
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonContinue.setEnabled(modelIsValidCodeGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCode, modelCode);
        }
        // Only invalidateAll sets 0x8, so the watcher is attached once per full rebind; its last
        // argument routes every text change to editTextCodeandroidTextAttrChanged.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the negation of isError, so a null model or a null observable passes true.
            com.braralix.blindee.databinding.adapters.ViewDataBindingAdapter.invisibleUnless(this.textViewError, ModelIsErrorGet1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.isValidCode()
        flag 1 (0x2L): model.isError()
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
