/*
 * Pushes the video chat view model's data into the screen's views and sends the microphone
 * button's click back to the view model. It tracks what needs refreshing in the bit mask
 * mDirtyFlags. Setters and observable callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the object's lock and runs only the view
 * updates whose bits are set. Bits 0x1 and 0x2 come from the two observed fields, microphone state
 * and calling status; 0x4 comes from a new view model and 0x8 from a full invalidation.
 * updateRegistration keeps the two observers attached to whichever observables the current view
 * model exposes.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import com.braralix.blindee.databinding.viewmodels.VideoChatActivityViewModel;

/**
 * Implementing the click Listener lets one callback object, built with source id 1, call back into
 * _internalCallbackOnClick.
 */
public class ActivityVideoChatBindingImpl extends ActivityVideoChatBinding implements com.braralix.blindee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id. Slots 0 to 5 are
        // absent here because they hold the views this class writes to, which are found by their
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.participantVideo, 6);
        sViewsWithIds.put(R.id.actionBar, 7);
        sViewsWithIds.put(R.id.imageViewBack, 8);
        sViewsWithIds.put(R.id.layoutCallState, 9);
        sViewsWithIds.put(R.id.cameraView, 10);
        sViewsWithIds.put(R.id.textureView, 11);
        sViewsWithIds.put(R.id.cardSwitchCamera, 12);
        sViewsWithIds.put(R.id.cardFinishCall, 13);
        sViewsWithIds.put(R.id.guidelineBottom, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ActivityVideoChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 15 slots, indexed as in
        // sViewsWithIds and the tagged views. The private constructor then hands them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVideoChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for isTurnedMicrophone and 1 for
        // callingStatus, matching the cases in onFieldChange. The casts must follow the base
        // constructor's parameter order, so slot 4 becomes cardChangeMicrophoneState and slot 1
        // becomes temporaryPhoto.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.twilio.video.VideoTextureView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.twilio.video.VideoView) bindings[11]
            );
        // Clears the lookup tags on the six views at slots 0 to 5, the ones executeBindings
        // updates or attaches a listener to.
        this.cardChangeMicrophoneState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.temporaryPhoto.setTag(null);
        this.textCallStatus.setTag(null);
        // Links this binding to its root view so that a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.braralix.blindee.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8, so the first executeBindings attaches the click listener. Because
        // every mask tested there includes 0x8, it also fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x8 alone is enough, since each section of
                // executeBindings tests a mask containing it.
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
        // Only the viewModel variable is known; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((VideoChatActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VideoChatActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new view model refreshes the name, photo,
            // microphone icon and status text and re-registers both observers. It does not
            // re-attach the click listener (0x8).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bits accumulate until the pass runs, so several setter or observable changes before it
        // are handled in one executeBindings call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the microphone
        // ObservableBoolean and 1 the calling status field. A true result asks for a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTurnedMicrophone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCallingStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTurnedMicrophone(androidx.databinding.ObservableBoolean ViewModelIsTurnedMicrophone, int fieldId) {
        // BR._all means the whole observable changed, so any change to it schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by the 0xe section, so a status change updates textCallStatus alone.
     */
    private boolean onChangeViewModelCallingStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelCallingStatus, int fieldId) {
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
        // Copies and zeroes the mask under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braralix.blindee.models.ImageData viewModelImageData = null;
        androidx.databinding.ObservableBoolean viewModelIsTurnedMicrophone = null;
        com.braralix.blindee.databinding.viewmodels.VideoChatActivityViewModel viewModel = mViewModel;
        boolean viewModelUserModelBlurDisabledNot = false;
        boolean viewModelIsTurnedMicrophoneGet = false;
        com.braralix.network.models.FoundUser viewModelUserModel = null;
        android.graphics.drawable.Drawable viewModelIsTurnedMicrophoneGetIcMicUnmutedIcMicMuted = null;
        java.lang.String viewModelUserModelUserName = null;
        java.lang.String viewModelCallingStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCallingStatus = null;
        boolean viewModelUserModelBlurDisabled = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Runs when the view model or everything changed (0x4 or 0x8). A null view model
                // or user model leaves the name null and blurDisabled false, so loadImage receives
                // true for its last argument.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageData
                            viewModelImageData = viewModel.getImageData();
                            // read viewModel.userModel
                            viewModelUserModel = viewModel.getUserModel();
                        }


                        if (viewModelUserModel != null) {
                            // read viewModel.userModel.userName
                            viewModelUserModelUserName = viewModelUserModel.getUserName();
                            // read viewModel.userModel.blurDisabled
                            viewModelUserModelBlurDisabled = viewModelUserModel.isBlurDisabled();
                        }
                    // read !viewModel.userModel.blurDisabled
                    viewModelUserModelBlurDisabledNot = !viewModelUserModelBlurDisabled;
                }
                // Example: toggling isTurnedMicrophone alone gives dirtyFlags 0x1. That passes 0xd
                // but not 0xc or 0xe, so only the microphone icon is recomputed and set.
                if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isTurnedMicrophone
                        viewModelIsTurnedMicrophone = viewModel.isTurnedMicrophone();
                    }
                    // Moves the slot 0 observer onto the current ObservableBoolean and drops the
                    // old one. With null the slot stops observing, so a replaced view model's
                    // field no longer triggers rebinds.
                    updateRegistration(0, viewModelIsTurnedMicrophone);


                    // A missing observable reads as false, which selects the muted icon.
                    if (viewModelIsTurnedMicrophone != null) {
                        // read viewModel.isTurnedMicrophone.get()
                        viewModelIsTurnedMicrophoneGet = viewModelIsTurnedMicrophone.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsTurnedMicrophoneGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.isTurnedMicrophone.get() ? @drawable/ic_mic_unmuted : @drawable/ic_mic_muted
                    viewModelIsTurnedMicrophoneGetIcMicUnmutedIcMicMuted = ((viewModelIsTurnedMicrophoneGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_mic_unmuted)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_mic_muted)));
                }
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.callingStatus
                            viewModelCallingStatus = viewModel.getCallingStatus();
                        }
                        // Same re-registration for slot 1. A null callingStatus leaves the status
                        // text null.
                        updateRegistration(1, viewModelCallingStatus);


                        if (viewModelCallingStatus != null) {
                            // read viewModel.callingStatus.get()
                            viewModelCallingStatusGet = viewModelCallingStatus.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Done only on full invalidation. The listener object is created once in the
            // constructor, so one assignment suffices.
            this.cardChangeMicrophoneState.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserModelUserName);
            // The view model's image data and the negated blurDisabled flag both go to loadImage
            // for the temporary photo.
            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.loadImage(this.temporaryPhoto, viewModelImageData, viewModelUserModelBlurDisabledNot);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelIsTurnedMicrophoneGetIcMicUnmutedIcMicMuted);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCallStatus, viewModelCallingStatusGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.braralix.blindee.databinding.viewmodels.VideoChatActivityViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // mViewModel is read once into a local. The click is ignored while no view model is set,
        // such as before setViewModel or after it is given null.
        if (viewModelJavaLangObjectNull) {




            viewModel.onChangeMicrophoneState();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
