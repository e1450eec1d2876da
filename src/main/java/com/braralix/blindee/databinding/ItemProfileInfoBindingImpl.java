/*
 * Concrete binding for item_profile_info that keeps textViewDescription in step with a view
 * model's information and hint fields. A long of dirty bits records what changed. setViewModel
 * sets 0x4, change callbacks from the two observed ObservableFields set 0x1 or 0x2, and
 * invalidateAll sets 0x8. After requestRebind, executeBindings takes and clears the bits under the
 * object lock. It then moves its listeners to the current fields, reads both strings and hands
 * them together to ItemProfileInfoDataBindingAdapter.
 */
package com.braralix.blindee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import com.braralix.blindee.databinding.adapters.ItemProfileInfoDataBindingAdapter;
import com.braralix.blindee.databinding.viewmodels.ItemProfileInfoViewModel;

public class ItemProfileInfoBindingImpl extends ItemProfileInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that carry no binding expression to slots in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // textViewTitle is found by id and lands in slot 2, which the private constructor reads as the
    // title view.
    sViewsWithIds.put(R.id.textViewTitle, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
	  // mapBindings fills an array of 3 slots: 0 is the root layout, 1 the description view and 2
	  // the title view.
	  this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

  private ItemProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The two local fields are slot 0 for viewModel.information and slot 1 for viewModel.hint, the
    // same ids used by onFieldChange and updateRegistration.
    super(bindingComponent, root, 2
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Resets the tags that mapBindings read to locate these views.
    this.mboundView0.setTag(null);
    this.textViewDescription.setTag(null);
    setRootTag(root);
    // Forces a first full bind, so the adapter runs even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. Because executeBindings tests the mask 0xf, any single bit is
        // enough to redo the whole bind.
        mDirtyFlags = 0x8L;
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
    // Only the viewModel variable is known; any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((ItemProfileInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ItemProfileInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks the view model reference itself as changed.
      mDirtyFlags |= 0x4L;
    }
    // Tells observers of this binding that viewModel changed, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the information field that executeBindings registers with
        // updateRegistration(0, ...); id 1 is the hint.
        return onChangeViewModelInformation((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelHint((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelInformation(ObservableField<String> ViewModelInformation,
      int fieldId) {
    // BR._all: the whole object changed
    if (fieldId == BR._all) {
      // Only a whole-object notification marks the field dirty; ObservableField.set reports its
      // change that way.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
    // BR._all: the whole object changed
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so changes that arrive during this bind set
      // fresh bits and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelHintGet = null;
    java.lang.String viewModelInformationGet = null;
    com.braralix.blindee.databinding.viewmodels.ItemProfileInfoViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelInformation = null;

    // Mask 0xf covers all four bits, so any change rereads both fields, whether it is the model,
    // either field or a full invalidation.
    if ((dirtyFlags & 0xfL) != 0) {



		if (viewModel != null) {
			// read viewModel.information
			viewModelInformation = viewModel.getInformation();
			// read viewModel.hint
			viewModelHint = viewModel.getHint();
		}
		// Moves slots 0 and 1 to the current fields. When there is no view model, null is passed
		// and any listener on an earlier model's fields is dropped.
		updateRegistration(0, viewModelInformation);
		updateRegistration(1, viewModelHint);


		if (viewModelInformation != null) {
			// read viewModel.information.get()
			viewModelInformationGet = viewModelInformation.get();
		}
		if (viewModelHint != null) {
			// read viewModel.hint.get()
			viewModelHintGet = viewModelHint.get();
		}
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // Both strings may be null; for example, a null view model sends (null, null) to the
        // adapter.
        ItemProfileInfoDataBindingAdapter.setProfileInfoDescription(this.textViewDescription, viewModelInformationGet, viewModelHintGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.information
      flag 1 (0x2L): viewModel.hint
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
