/*
 * Binds a bottom sheet of search settings to a view model. It finds the sheet's views once, then
 * keeps five views in step with five observable fields of the model: the about-me text, the age
 * range label, the distance label and three search-type toggles. A change to the model, or to any
 * watched field, sets bits in mDirtyFlags, and executeBindings later reads and clears those bits
 * and updates only the views whose bits were set. Text typed into the about-me field flows back
 * into the model's presentationText through an inverse listener. Each observable is re-registered
 * in executeBindings under a local field id that onFieldChange maps back to its flag bit.
 */
package com.braralix.blindee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import com.braralix.blindee.databinding.viewmodels.BottomSheetSearchSettingsViewModel;

public class BottomSheetSearchSettingsBindingImpl extends BottomSheetSearchSettingsBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID that carries no binding expression to its slot in the bindings array.
        // Slots 0 to 6 are taken by the root and the six views that bind model data, so these IDs
        // take slots 7 to 20, which fits the 21 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topContent, 7);
        sViewsWithIds.put(R.id.layoutAboutMe, 8);
        sViewsWithIds.put(R.id.textViewSetUpLiveSearch, 9);
        sViewsWithIds.put(R.id.textViewSetUpLiveSearchDescription, 10);
        sViewsWithIds.put(R.id.guideLineTopContentTop, 11);
        sViewsWithIds.put(R.id.imageViewArrow, 12);
        sViewsWithIds.put(R.id.guideLineTop, 13);
        sViewsWithIds.put(R.id.layoutTypeSearch, 14);
        sViewsWithIds.put(R.id.textViewTypeSearch, 15);
        sViewsWithIds.put(R.id.layoutAge, 16);
        sViewsWithIds.put(R.id.rangeSeekBarAge, 17);
        sViewsWithIds.put(R.id.layoutDistance, 18);
        sViewsWithIds.put(R.id.seekBarDistance, 19);
        sViewsWithIds.put(R.id.buttonSearch, 20);
    }
    /**
     * Copies the edit text's current string back into model.presentationText whenever the user
     * edits it. It is attached to editTextAboutMe only in an executeBindings pass that carries
     * flag 0x40. With no model, or with a model whose presentationText is null, the typed text is
     * dropped.
     */
    private InverseBindingListener editTextAboutMeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.presentationText.get()
            //         is model.presentationText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextAboutMe);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            BottomSheetSearchSettingsViewModel model = mModel;
            // model.presentationText != null
            boolean modelPresentationTextJavaLangObjectNull = false;
            // model.presentationText
            androidx.databinding.ObservableField<java.lang.String> modelPresentationText = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPresentationText = model.getPresentationText();

                modelPresentationTextJavaLangObjectNull = (modelPresentationText) != (null);
                if (modelPresentationTextJavaLangObjectNull) {




                    // When the value changes, the field's listeners mark flag 0x2, so the next
                    // executeBindings pass pushes this value back to editTextAboutMe through
                    // setText.
                    modelPresentationText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings walks the root and fills a 21-slot array, using the bound views' tags and the
     * sViewsWithIds table, before the private constructor takes over.
     */
    public BottomSheetSearchSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BottomSheetSearchSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, one per model observable; it matches the
        // ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.braralix.base.gui.views.range.RangeSeekBar) bindings[17]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
        this.bottomSheet.setTag(null);
        this.editTextAboutMe.setTag(null);
        this.textViewAge.setTag(null);
        this.textViewDistance.setTag(null);
        this.typeSearchFast.setTag(null);
        this.typeSearchFriendly.setTag(null);
        this.typeSearchReal.setTag(null);
        // Stores this binding on the root view after the root's own tag was cleared above.
        setRootTag(root);
        // Schedules the first full bind. Flag 0x40 is in every mask in executeBindings, so every
        // view is filled and the text listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x40 is part of masks 0x65,
                // 0x62, 0x68 and 0x70 and is tested on its own for the text watcher, so the next
                // pass rewrites every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings pass that
     * clears the bits.
     */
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
        // Only BR.model is accepted; for any other id nothing changes and false is returned.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((BottomSheetSearchSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BottomSheetSearchSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so a new model, or null, makes the next pass
            // re-read and re-register all five observables. It does not set 0x40, so the text
            // listener is not attached again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each observable was given in its updateRegistration call in
        // executeBindings. Returning true tells the base class a rebind is needed, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMinAge((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelPresentationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMaxAge((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelSearchType((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelDistance((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMinAge(androidx.databinding.ObservableInt ModelMinAge, int fieldId) {
        // BR._all means the whole value changed; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 feeds mask 0x65, so only the age label is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPresentationText(androidx.databinding.ObservableField<java.lang.String> ModelPresentationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds mask 0x62, which rewrites only the about-me text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMaxAge(androidx.databinding.ObservableInt ModelMaxAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 also feeds mask 0x65, because min and max age share one label; a
                    // change to either reformats it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchType(androidx.databinding.ObservableInt ModelSearchType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 feeds mask 0x68, which rechecks all three search-type views.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDistance(androidx.databinding.ObservableInt ModelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 feeds mask 0x70, which recomputes the distance label.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. Every default below (null, 0) stays in place when the model or a field is
        // null, so a null model shows ages 0 and 0, a formatted distance of 0, and null about-me
        // text.
        BottomSheetSearchSettingsViewModel model = mModel;
        androidx.databinding.ObservableInt modelMinAge = null;
        int modelMinAgeGet = 0;
        androidx.databinding.ObservableInt modelMaxAge = null;
        int modelMaxAgeGet = 0;
        java.lang.String modelPresentationTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPresentationText = null;
        androidx.databinding.ObservableInt modelSearchType = null;
        int modelSearchTypeGet = 0;
        java.lang.String stringFormatTextViewDistanceAndroidStringTextFormatDistanceModelDistanceGet = null;
        java.lang.String modelDistanceGetInt100StringFormatTextViewDistanceAndroidStringTextFormatDistanceModelDistanceGetTextViewDistanceAndroidStringTextMaxDistance = null;
        int modelDistanceGet = 0;
        boolean modelDistanceGetInt100 = false;
        androidx.databinding.ObservableInt modelDistance = null;
        java.lang.String stringFormatTextViewAgeAndroidStringTextAgeBetweenModelMinAgeGetModelMaxAgeGet = null;

        // 0x7f covers flags 0 to 6, every input bit. Flags 0x80 and 0x100 are set only inside this
        // branch, so without an input bit nothing is recomputed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x65 is the minAge, maxAge, model and full-rebind bits. Example: minAge 25 and
            // maxAge 40 are passed in that order to the text_age_between format.
            if ((dirtyFlags & 0x65L) != 0) {
                    if (model != null) {
                        // read model.minAge
                        modelMinAge = model.getMinAge();
                        // read model.maxAge
                        modelMaxAge = model.getMaxAge();
                    }
                    // Registers minAge as local field 0 and maxAge as field 2, so that later set
                    // calls on them reach onFieldChange under those ids.
                    updateRegistration(0, modelMinAge);
                    updateRegistration(2, modelMaxAge);

                    if (modelMinAge != null) {
                        // read model.minAge.get()
                        modelMinAgeGet = modelMinAge.get();
                    }
                    if (modelMaxAge != null) {
                        // read model.maxAge.get()
                        modelMaxAgeGet = modelMaxAge.get();
                    }

                    // read String.format(textViewAge.getResources().getString(R.string.text_age_between), model.minAge.get(), model.maxAge.get())
                    stringFormatTextViewAgeAndroidStringTextAgeBetweenModelMinAgeGetModelMaxAgeGet = String.format(textViewAge.getResources().getString(R.string.text_age_between), modelMinAgeGet, modelMaxAgeGet);
            }
            // Only presentationText is read here; its value reaches editTextAboutMe in the 0x62
            // block further down.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (model != null) {
                        // read model.presentationText
                        modelPresentationText = model.getPresentationText();
                    }
                    updateRegistration(1, modelPresentationText);

                    if (modelPresentationText != null) {
                        // read model.presentationText.get()
                        modelPresentationTextGet = modelPresentationText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (model != null) {
                        // read model.searchType
                        modelSearchType = model.getSearchType();
                    }
                    // Registered as local field 3. The observable itself, not just its value, is
                    // kept for the checkSearchType calls below.
                    updateRegistration(3, modelSearchType);

                    if (modelSearchType != null) {
                        // read model.searchType.get()
                        modelSearchTypeGet = modelSearchType.get();
                    }
            }
            // Distance is compared with 100 to choose between two labels. The result is recorded
            // only in the local copy of the flags, as 0x100 when it is not 100 or 0x80 when it is
            // exactly 100, never in mDirtyFlags.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (model != null) {
                        // read model.distance
                        modelDistance = model.getDistance();
                    }
                    updateRegistration(4, modelDistance);

                    if (modelDistance != null) {
                        // read model.distance.get()
                        modelDistanceGet = modelDistance.get();
                    }
                // read model.distance.get() != 100
                modelDistanceGetInt100 = (modelDistanceGet) != (100);
                 if((dirtyFlags & 0x70L) != 0) {
                    if(modelDistanceGetInt100) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Formats only in the not-100 case. Example: distance 35 fills text_format_distance with
        // 35, while distance 100 skips this block, and the next block takes text_max_distance as
        // it is.
        if ((dirtyFlags & 0x100L) != 0) {



            
                    // read String.format(textViewDistance.getResources().getString(R.string.text_format_distance), model.distance.get())
                    stringFormatTextViewDistanceAndroidStringTextFormatDistanceModelDistanceGet = String.format(textViewDistance.getResources().getString(R.string.text_format_distance), modelDistanceGet);
        }
        // Runs whenever any distance input bit is set, so the chosen label is always fresh when
        // textViewDistance is written further down.
        if ((dirtyFlags & 0x70L) != 0) {
                // read model.distance.get() != 100 ? String.format(textViewDistance.getResources().getString(R.string.text_format_distance), model.distance.get()) : textViewDistance.getResources().getString(R.string.text_max_distance)
                modelDistanceGetInt100StringFormatTextViewDistanceAndroidStringTextFormatDistanceModelDistanceGetTextViewDistanceAndroidStringTextMaxDistance = (modelDistanceGetInt100) ? stringFormatTextViewDistanceAndroidStringTextFormatDistanceModelDistanceGet : textViewDistance.getResources().getString(R.string.text_max_distance);
        }
        // Every view write comes after all the reads and is guarded by the same mask that computed
        // its value, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAboutMe, modelPresentationTextGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full rebind. The three null callbacks leave the inverse listener as
            // the only text hook.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextAboutMe, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAboutMeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAge, stringFormatTextViewAgeAndroidStringTextAgeBetweenModelMinAgeGetModelMaxAgeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDistance, modelDistanceGetInt100StringFormatTextViewDistanceAndroidStringTextFormatDistanceModelDistanceGetTextViewDistanceAndroidStringTextMaxDistance);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Each CheckedTextView gets the same observable plus its own constant (6, 5 and 4 in
            // turn).
            com.braralix.blindee.databinding.adapters.BottomSheetSearchSettingDataBindingAdapter.checkSearchType(this.typeSearchFast, modelSearchType, 6);
            com.braralix.blindee.databinding.adapters.BottomSheetSearchSettingDataBindingAdapter.checkSearchType(this.typeSearchFriendly, modelSearchType, 5);
            com.braralix.blindee.databinding.adapters.BottomSheetSearchSettingDataBindingAdapter.checkSearchType(this.typeSearchReal, modelSearchType, 4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.minAge
        flag 1 (0x2L): model.presentationText
        flag 2 (0x4L): model.maxAge
        flag 3 (0x8L): model.searchType
        flag 4 (0x10L): model.distance
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): model.distance.get() != 100 is false
        flag 8 (0x100L): model.distance.get() != 100 is true
    flag mapping end*/
}
