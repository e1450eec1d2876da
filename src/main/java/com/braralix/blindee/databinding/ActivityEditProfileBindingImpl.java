/*
 * Drives the edit-profile screen from an EditProfileActivityViewModel. Replacing the model or
 * changing its profileModel field sets dirty bits, and executeBindings later copies the profile's
 * name, birthday, gender, bio, food, movies and artists into seven ItemProfileInfoView items. Bit
 * 0x1 marks a profile change reported through observable slot 0, bit 0x2 a replaced model, and bit
 * 0x4 a full invalidation. The base class calls onFieldChange and executeBindings, and every read
 * or write of mDirtyFlags happens under the instance lock. Each pass re-registers slot 0 on the
 * model's current profileModel field, so the listener follows the model when it is swapped.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import com.braralix.network.models.profile.Profile;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 8 to 15 are views found by id only. Indexes 1 to 7 are the item views, which are
        // absent here and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 8);
        sViewsWithIds.put(R.id.imageViewBack, 9);
        sViewsWithIds.put(R.id.textViewTitle, 10);
        sViewsWithIds.put(R.id.recyclerViewProfileImages, 11);
        sViewsWithIds.put(R.id.textViewHintProfileImages, 12);
        sViewsWithIds.put(R.id.profileInfoItems, 13);
        sViewsWithIds.put(R.id.viewConnectFacebook, 14);
        sViewsWithIds.put(R.id.textViewConnectViewFacebook, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers indexes 0 to 15: the root, the seven item views and the eight ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for profileModel. The item views
        // arrive out of index order: name 1, birthday 2, gender 3, bio 4, artists 5, movies 6,
        // food 7.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.braralix.blindee.gui.views.ItemProfileInfoView) bindings[5]
            , (com.braralix.blindee.gui.views.ItemProfileInfoView) bindings[4]
            , (com.braralix.blindee.gui.views.ItemProfileInfoView) bindings[2]
            , (com.braralix.blindee.gui.views.ItemProfileInfoView) bindings[7]
            , (com.braralix.blindee.gui.views.ItemProfileInfoView) bindings[3]
            , (com.braralix.blindee.gui.views.ItemProfileInfoView) bindings[6]
            , (com.braralix.blindee.gui.views.ItemProfileInfoView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[14]
            );
        // Clears the tags of the seven item views once mapBindings has placed them in the array.
        this.itemProfileInfoArtists.setTag(null);
        this.itemProfileInfoBio.setTag(null);
        this.itemProfileInfoBirthday.setTag(null);
        this.itemProfileInfoFood.setTag(null);
        this.itemProfileInfoGender.setTag(null);
        this.itemProfileInfoMovies.setTag(null);
        this.itemProfileInfoName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass fills the items even with no model: every text item gets
        // null and the gender item gets 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. 0x4 alone is enough because
                // executeBindings tests all three bits together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or profile change until executeBindings takes the flags
            // and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled, and any other id returns false. A non-null value of
        // another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.braralix.blindee.databinding.viewmodels.EditProfileActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braralix.blindee.databinding.viewmodels.EditProfileActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as replaced. notifyPropertyChanged(BR.viewModel) then informs
            // listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, registered by updateRegistration in executeBindings, so
        // any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileModel((androidx.databinding.ObservableField<Profile>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProfileModel(androidx.databinding.ObservableField<Profile> ViewModelProfileModel, int fieldId) {
        // ObservableField.set reports BR._all, and only that marks 0x1. Returning true tells the
        // base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a change that arrives during this
        // pass sets fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braralix.blindee.databinding.viewmodels.EditProfileActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileModelBio = null;
        java.lang.String viewModelProfileModelUsername = null;
        java.lang.String viewModelProfileModelBioToString = null;
        com.braralix.network.models.profile.Profile viewModelProfileModelGet = null;
        java.lang.String viewModelProfileModelUsernameToString = null;
        java.lang.String viewModelProfileModelFavouriteArtists = null;
        androidx.databinding.ObservableField<com.braralix.network.models.profile.Profile> viewModelProfileModel = null;
        // Gender defaults to 0, so a missing model or profile sends 0 to setGender, while the text
        // items get null.
        int viewModelProfileModelGender = 0;
        java.lang.String viewModelProfileModelFavouriteArtistsToString = null;
        java.lang.String viewModelProfileModelFavouriteFood = null;
        java.lang.String viewModelProfileModelBirthday = null;
        java.lang.String viewModelProfileModelFavouriteMovies = null;
        java.lang.String viewModelProfileModelFavouriteFoodToString = null;
        java.lang.String viewModelProfileModelFavouriteMoviesToString = null;
        java.lang.String viewModelProfileModelBirthdayToString = null;

        // Any of the three bits causes a full re-read. For example, setViewModel alone sets 0x2,
        // and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.profileModel
                    viewModelProfileModel = viewModel.getProfileModel();
                }
                // Runs even when the field is null. It moves slot 0 off the previous profileModel
                // onto the current one, or drops it, so only the live field can raise bit 0x1.
                updateRegistration(0, viewModelProfileModel);


                if (viewModelProfileModel != null) {
                    // read viewModel.profileModel.get()
                    viewModelProfileModelGet = viewModelProfileModel.get();
                }


                // A null profile leaves every string null and the gender 0.
                if (viewModelProfileModelGet != null) {
                    // read viewModel.profileModel.get().bio
                    viewModelProfileModelBio = viewModelProfileModelGet.getBio();
                    // read viewModel.profileModel.get().username
                    viewModelProfileModelUsername = viewModelProfileModelGet.getUsername();
                    // read viewModel.profileModel.get().favouriteArtists
                    viewModelProfileModelFavouriteArtists = viewModelProfileModelGet.getFavouriteArtists();
                    // read viewModel.profileModel.get().favouriteFood
                    viewModelProfileModelFavouriteFood = viewModelProfileModelGet.getFavouriteFood();
                    // read viewModel.profileModel.get().gender
                    viewModelProfileModelGender = viewModelProfileModelGet.getGender();
                    // read viewModel.profileModel.get().favouriteMovies
                    viewModelProfileModelFavouriteMovies = viewModelProfileModelGet.getFavouriteMovies();
                    // read viewModel.profileModel.get().birthday
                    viewModelProfileModelBirthday = viewModelProfileModelGet.getBirthday();
                }


                // toString on a String returns the same text. The null checks keep a missing value
                // null instead of throwing.
                if (viewModelProfileModelBio != null) {
                    // read viewModel.profileModel.get().bio.toString()
                    viewModelProfileModelBioToString = viewModelProfileModelBio.toString();
                }
                if (viewModelProfileModelUsername != null) {
                    // read viewModel.profileModel.get().username.toString()
                    viewModelProfileModelUsernameToString = viewModelProfileModelUsername.toString();
                }
                if (viewModelProfileModelFavouriteArtists != null) {
                    // read viewModel.profileModel.get().favouriteArtists.toString()
                    viewModelProfileModelFavouriteArtistsToString = viewModelProfileModelFavouriteArtists.toString();
                }
                if (viewModelProfileModelFavouriteFood != null) {
                    // read viewModel.profileModel.get().favouriteFood.toString()
                    viewModelProfileModelFavouriteFoodToString = viewModelProfileModelFavouriteFood.toString();
                }
                if (viewModelProfileModelFavouriteMovies != null) {
                    // read viewModel.profileModel.get().favouriteMovies.toString()
                    viewModelProfileModelFavouriteMoviesToString = viewModelProfileModelFavouriteMovies.toString();
                }
                if (viewModelProfileModelBirthday != null) {
                    // read viewModel.profileModel.get().birthday.toString()
                    viewModelProfileModelBirthdayToString = viewModelProfileModelBirthday.toString();
                }
        }

        // Uses the same mask as the read block, so every pass pushes all seven values. For
        // example, a profile with bio "Hi" and no birthday sets the bio item to "Hi" and the
        // birthday item to null.
        if ((dirtyFlags & 0x7L) != 0) {

            this.itemProfileInfoArtists.setInformation(viewModelProfileModelFavouriteArtistsToString);
            this.itemProfileInfoBio.setInformation(viewModelProfileModelBioToString);
            this.itemProfileInfoBirthday.setInformation(viewModelProfileModelBirthdayToString);
            this.itemProfileInfoFood.setInformation(viewModelProfileModelFavouriteFoodToString);
            // Gender is passed as the int from getGender, not as text.
            this.itemProfileInfoGender.setGender(viewModelProfileModelGender);
            this.itemProfileInfoMovies.setInformation(viewModelProfileModelFavouriteMoviesToString);
            this.itemProfileInfoName.setInformation(viewModelProfileModelUsernameToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
