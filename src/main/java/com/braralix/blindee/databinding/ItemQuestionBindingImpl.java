/*
 * Concrete binding for item_question that shows a MessageText's text in textViewQuestion. setModel
 * sets dirty bit 0x1 and invalidateAll sets 0x2. Either one leads through requestRebind to
 * executeBindings, which clears the bits and writes model.getText() into the view. Nothing inside
 * the model is observed, so a later change to its text appears only after another setModel or
 * invalidateAll.
 */
package com.braralix.blindee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braralix.blindee.BR;
import com.braralix.blindee.models.messages.text.MessageText;

public class ItemQuestionBindingImpl extends ItemQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
	  // Two slots are filled: 0 is the root layout and 1 the question view. sViewsWithIds is null
	  // because no other view is looked up by id.
	  this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

  private ItemQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because the binding never registers on observables inside the model.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewQuestion.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full invalidation; the 0x3 mask in executeBindings makes it rewrite
        // the text.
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
    // Unknown variable ids return false and leave the model as it was.
    if (BR.model == variableId) {
      setModel((MessageText) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable MessageText Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are ever registered, so no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelText = null;
    com.braralix.blindee.models.messages.text.MessageText model = mModel;

    // Either bit rereads the text; with a null model, modelText stays null.
    if ((dirtyFlags & 0x3L) != 0) {



		if (model != null) {
			// read model.text
			modelText = model.getText();
		}
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null modelText is passed to the adapter unchanged.
        TextViewBindingAdapter.setText(this.textViewQuestion, modelText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
  flag mapping end*/
}
