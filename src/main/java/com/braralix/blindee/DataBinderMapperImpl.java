/*
 * Turns an Android layout resource id and the tag on an inflated root view into a data-binding
 * object for one of this module's 57 layouts, and gives names for binding variable ids. A resource
 * id is first mapped through a sparse table to a local id from 1 to 57. getDataBinder then
 * switches on that local id, checks the root view's tag against the one accepted string of the
 * form "layout/<name>_0" and builds the matching binding class. Local ids 51 to 57 go to a second
 * private switch method. getLayoutId runs the reverse direction, from tag string back to resource
 * id, through a lazily built hash map, and collectDependencies returns three further mapper
 * instances.
 */
package com.braralix.blindee;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.databinding.ActivityCameraBindingImpl;
import com.braralix.blindee.databinding.ActivityChangePasswordBindingImpl;
import com.braralix.blindee.databinding.ActivityChangeProfileInfoBindingImpl;
import com.braralix.blindee.databinding.ActivityChangeSettingsBindingImpl;
import com.braralix.blindee.databinding.ActivityEditProfileBindingImpl;
import com.braralix.blindee.databinding.ActivityFriendProfileBindingImpl;
import com.braralix.blindee.databinding.ActivityGoogleMapsBindingImpl;
import com.braralix.blindee.databinding.ActivityImageViewerBindingImpl;
import com.braralix.blindee.databinding.ActivityIncomingCallBindingImpl;
import com.braralix.blindee.databinding.ActivityMessengerBindingImpl;
import com.braralix.blindee.databinding.ActivityPhotoPreviewBindingImpl;
import com.braralix.blindee.databinding.ActivityRestoreBindingImpl;
import com.braralix.blindee.databinding.ActivitySettingsBindingImpl;
import com.braralix.blindee.databinding.ActivitySignInBindingImpl;
import com.braralix.blindee.databinding.ActivitySplashBindingImpl;
import com.braralix.blindee.databinding.ActivityTestBindingImpl;
import com.braralix.blindee.databinding.ActivityVideoChatBindingImpl;
import com.braralix.blindee.databinding.BottomSheetSearchSettingsBindingImpl;
import com.braralix.blindee.databinding.CustomMarkerLayoutBindingImpl;
import com.braralix.blindee.databinding.FragmentAboutMeSignUpBindingImpl;
import com.braralix.blindee.databinding.FragmentChangeProfileInfoArtistsBindingImpl;
import com.braralix.blindee.databinding.FragmentChangeProfileInfoBioBindingImpl;
import com.braralix.blindee.databinding.FragmentChangeProfileInfoDateBindingImpl;
import com.braralix.blindee.databinding.FragmentChangeProfileInfoFoodBindingImpl;
import com.braralix.blindee.databinding.FragmentChangeProfileInfoGenderBindingImpl;
import com.braralix.blindee.databinding.FragmentChangeProfileInfoMoviesBindingImpl;
import com.braralix.blindee.databinding.FragmentChangeProfileInfoNameBindingImpl;
import com.braralix.blindee.databinding.FragmentChangeSettingsEmailBindingImpl;
import com.braralix.blindee.databinding.FragmentChangeSettingsPasswordBindingImpl;
import com.braralix.blindee.databinding.FragmentChatBindingImpl;
import com.braralix.blindee.databinding.FragmentEmailSignUpBindingImpl;
import com.braralix.blindee.databinding.FragmentFriendProfileBindingImpl;
import com.braralix.blindee.databinding.FragmentMainBindingImpl;
import com.braralix.blindee.databinding.FragmentPasswordSignUpBindingImpl;
import com.braralix.blindee.databinding.FragmentPhotoSignUpBindingImpl;
import com.braralix.blindee.databinding.FragmentProfileBindingImpl;
import com.braralix.blindee.databinding.FragmentRestoreCodeBindingImpl;
import com.braralix.blindee.databinding.FragmentRestoreEmailBindingImpl;
import com.braralix.blindee.databinding.FragmentRestorePasswordBindingImpl;
import com.braralix.blindee.databinding.FragmentSearchResultsBindingImpl;
import com.braralix.blindee.databinding.FragmentSearchSignUpBindingImpl;
import com.braralix.blindee.databinding.ItemFriendInfoBindingImpl;
import com.braralix.blindee.databinding.ItemFriendsBindingImpl;
import com.braralix.blindee.databinding.ItemImageBindingImpl;
import com.braralix.blindee.databinding.ItemImageMessageFriendBindingImpl;
import com.braralix.blindee.databinding.ItemImageMessageOwnBindingImpl;
import com.braralix.blindee.databinding.ItemMessagesBindingImpl;
import com.braralix.blindee.databinding.ItemProfileImageBindingImpl;
import com.braralix.blindee.databinding.ItemProfileInfoBindingImpl;
import com.braralix.blindee.databinding.ItemQuestionBindingImpl;
import com.braralix.blindee.databinding.ItemRequestMessageFriendBindingImpl;
import com.braralix.blindee.databinding.ItemRequestMessageOwnBindingImpl;
import com.braralix.blindee.databinding.ItemSearchResultBindingImpl;
import com.braralix.blindee.databinding.ItemTextMessageFriendBindingImpl;
import com.braralix.blindee.databinding.ItemTextMessageOwnBindingImpl;
import com.braralix.blindee.databinding.ViewCardUserBindingImpl;
import com.braralix.blindee.databinding.ViewOverlayCallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides the androidx DataBinderMapper contract. The class keeps no
 * instance state, only static tables, so separate instances give identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 to 57 in layout-name order. 0 is never assigned, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as "not one of this
   * module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPROFILEINFO = 3;

  private static final int LAYOUT_ACTIVITYCHANGESETTINGS = 4;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 5;

  private static final int LAYOUT_ACTIVITYFRIENDPROFILE = 6;

  private static final int LAYOUT_ACTIVITYGOOGLEMAPS = 7;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 8;

  private static final int LAYOUT_ACTIVITYINCOMINGCALL = 9;

  private static final int LAYOUT_ACTIVITYMESSENGER = 10;

  private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 11;

  private static final int LAYOUT_ACTIVITYRESTORE = 12;

  private static final int LAYOUT_ACTIVITYSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYSIGNIN = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYTEST = 16;

  private static final int LAYOUT_ACTIVITYVIDEOCHAT = 17;

  private static final int LAYOUT_BOTTOMSHEETSEARCHSETTINGS = 18;

  private static final int LAYOUT_CUSTOMMARKERLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTABOUTMESIGNUP = 20;

  private static final int LAYOUT_FRAGMENTCHANGEPROFILEINFOARTISTS = 21;

  private static final int LAYOUT_FRAGMENTCHANGEPROFILEINFOBIO = 22;

  private static final int LAYOUT_FRAGMENTCHANGEPROFILEINFODATE = 23;

  private static final int LAYOUT_FRAGMENTCHANGEPROFILEINFOFOOD = 24;

  private static final int LAYOUT_FRAGMENTCHANGEPROFILEINFOGENDER = 25;

  private static final int LAYOUT_FRAGMENTCHANGEPROFILEINFOMOVIES = 26;

  private static final int LAYOUT_FRAGMENTCHANGEPROFILEINFONAME = 27;

  private static final int LAYOUT_FRAGMENTCHANGESETTINGSEMAIL = 28;

  private static final int LAYOUT_FRAGMENTCHANGESETTINGSPASSWORD = 29;

  private static final int LAYOUT_FRAGMENTCHAT = 30;

  private static final int LAYOUT_FRAGMENTEMAILSIGNUP = 31;

  private static final int LAYOUT_FRAGMENTFRIENDPROFILE = 32;

  private static final int LAYOUT_FRAGMENTMAIN = 33;

  private static final int LAYOUT_FRAGMENTPASSWORDSIGNUP = 34;

  private static final int LAYOUT_FRAGMENTPHOTOSIGNUP = 35;

  private static final int LAYOUT_FRAGMENTPROFILE = 36;

  private static final int LAYOUT_FRAGMENTRESTORECODE = 37;

  private static final int LAYOUT_FRAGMENTRESTOREEMAIL = 38;

  private static final int LAYOUT_FRAGMENTRESTOREPASSWORD = 39;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTS = 40;

  private static final int LAYOUT_FRAGMENTSEARCHSIGNUP = 41;

  private static final int LAYOUT_ITEMFRIENDINFO = 42;

  private static final int LAYOUT_ITEMFRIENDS = 43;

  private static final int LAYOUT_ITEMIMAGE = 44;

  private static final int LAYOUT_ITEMIMAGEMESSAGEFRIEND = 45;

  private static final int LAYOUT_ITEMIMAGEMESSAGEOWN = 46;

  private static final int LAYOUT_ITEMMESSAGES = 47;

  private static final int LAYOUT_ITEMPROFILEIMAGE = 48;

  private static final int LAYOUT_ITEMPROFILEINFO = 49;

  /**
   * Local id 50 is the last one the first switch in getDataBinder handles; any higher local id
   * passes that switch untouched and reaches the range test.
   */
  private static final int LAYOUT_ITEMQUESTION = 50;

  /**
   * Local id 51 is the first one answered by internalGetViewDataBinding1: (51 - 1) / 50 gives 1,
   * which the range test in getDataBinder requires.
   */
  private static final int LAYOUT_ITEMREQUESTMESSAGEFRIEND = 51;

  private static final int LAYOUT_ITEMREQUESTMESSAGEOWN = 52;

  private static final int LAYOUT_ITEMSEARCHRESULT = 53;

  private static final int LAYOUT_ITEMTEXTMESSAGEFRIEND = 54;

  private static final int LAYOUT_ITEMTEXTMESSAGEOWN = 55;

  private static final int LAYOUT_VIEWCARDUSER = 56;

  /**
   * This is the highest local id; (57 - 1) / 50 is still 1, so it reaches the second method. By
   * the same arithmetic only ids 51 to 100 pass the range test, while an id of 101 gives 2 and
   * would reach neither switch.
   */
  private static final int LAYOUT_VIEWOVERLAYCALL = 57;

  /**
   * The capacity of 57 equals the number of put calls in the block below. Keys are R.layout
   * resource ids and values are the LAYOUT_ constants; SparseIntArray keeps keys sorted and finds
   * them by binary search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Each entry pairs one R.layout id with its local constant. A layout missing from this block
    // looks up as 0, so getDataBinder returns null for it even when a case for it exists in the
    // switch. The tag string in that case and the key in InnerLayoutIdLookup must name the same
    // layout as the entry here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_profile_info, LAYOUT_ACTIVITYCHANGEPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_settings, LAYOUT_ACTIVITYCHANGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_profile, LAYOUT_ACTIVITYFRIENDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_maps, LAYOUT_ACTIVITYGOOGLEMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_call, LAYOUT_ACTIVITYINCOMINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messenger, LAYOUT_ACTIVITYMESSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore, LAYOUT_ACTIVITYRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chat, LAYOUT_ACTIVITYVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_search_settings, LAYOUT_BOTTOMSHEETSEARCHSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_marker_layout, LAYOUT_CUSTOMMARKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_me_sign_up, LAYOUT_FRAGMENTABOUTMESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_profile_info_artists, LAYOUT_FRAGMENTCHANGEPROFILEINFOARTISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_profile_info_bio, LAYOUT_FRAGMENTCHANGEPROFILEINFOBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_profile_info_date, LAYOUT_FRAGMENTCHANGEPROFILEINFODATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_profile_info_food, LAYOUT_FRAGMENTCHANGEPROFILEINFOFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_profile_info_gender, LAYOUT_FRAGMENTCHANGEPROFILEINFOGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_profile_info_movies, LAYOUT_FRAGMENTCHANGEPROFILEINFOMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_profile_info_name, LAYOUT_FRAGMENTCHANGEPROFILEINFONAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_settings_email, LAYOUT_FRAGMENTCHANGESETTINGSEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_settings_password, LAYOUT_FRAGMENTCHANGESETTINGSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_sign_up, LAYOUT_FRAGMENTEMAILSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_profile, LAYOUT_FRAGMENTFRIENDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_sign_up, LAYOUT_FRAGMENTPASSWORDSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_sign_up, LAYOUT_FRAGMENTPHOTOSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_code, LAYOUT_FRAGMENTRESTORECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_email, LAYOUT_FRAGMENTRESTOREEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_password, LAYOUT_FRAGMENTRESTOREPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_results, LAYOUT_FRAGMENTSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_sign_up, LAYOUT_FRAGMENTSEARCHSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_info, LAYOUT_ITEMFRIENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends, LAYOUT_ITEMFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_message_friend, LAYOUT_ITEMIMAGEMESSAGEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_message_own, LAYOUT_ITEMIMAGEMESSAGEOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messages, LAYOUT_ITEMMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_image, LAYOUT_ITEMPROFILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_info, LAYOUT_ITEMPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_message_friend, LAYOUT_ITEMREQUESTMESSAGEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_message_own, LAYOUT_ITEMREQUESTMESSAGEOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_message_friend, LAYOUT_ITEMTEXTMESSAGEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_message_own, LAYOUT_ITEMTEXTMESSAGEOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_user, LAYOUT_VIEWCARDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overlay_call, LAYOUT_VIEWOVERLAYCALL);
  }

  /**
   * Builds the binding for a single root view. Unknown resource ids return null at once, without
   * reading the tag. A known id needs a non-null tag that equals the one string its case accepts.
   * Example: R.layout.fragment_chat maps to local id 30, so the tag must be
   * "layout/fragment_chat_0", and the result is a new FragmentChatBindingImpl for that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup gives 0 for any resource id not put into the table, for example a layout that
    // belongs to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id means the layout belongs here. The tag is read only inside this
    // branch, so a foreign layout whose root has a null tag returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // Each case compares the tag by calling equals on a String literal, so a tag of a non-String
      // type fails the match and takes the IllegalArgumentException path rather than raising a
      // cast error.
      final Object tag = view.getTag();
      // A null tag is rejected before any case is tried, so the error messages below, which append
      // the tag, never deal with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 50 either returns a new binding or throws, and none of them breaks
      // out. Control therefore leaves this switch only for local ids with no case here, which with
      // the current table means 51 to 57.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // Each layout accepts exactly one tag, "layout/" plus the layout name plus "_0". No
          // second variant string appears in either switch or in InnerLayoutIdLookup.
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // A non-null tag that differs is rejected with a message that quotes it. For example,
          // "layout/activity_splash_0" arriving with activity_camera's resource id fails here
          // instead of building a camera binding over a splash view tree.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPROFILEINFO: {
          if ("layout/activity_change_profile_info_0".equals(tag)) {
            return new ActivityChangeProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESETTINGS: {
          if ("layout/activity_change_settings_0".equals(tag)) {
            return new ActivityChangeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDPROFILE: {
          if ("layout/activity_friend_profile_0".equals(tag)) {
            return new ActivityFriendProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLEMAPS: {
          if ("layout/activity_google_maps_0".equals(tag)) {
            return new ActivityGoogleMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMINGCALL: {
          if ("layout/activity_incoming_call_0".equals(tag)) {
            return new ActivityIncomingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incoming_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSENGER: {
          if ("layout/activity_messenger_0".equals(tag)) {
            return new ActivityMessengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_messenger is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOPREVIEW: {
          if ("layout/activity_photo_preview_0".equals(tag)) {
            return new ActivityPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORE: {
          if ("layout/activity_restore_0".equals(tag)) {
            return new ActivityRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCHAT: {
          if ("layout/activity_video_chat_0".equals(tag)) {
            return new ActivityVideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chat is invalid. Received: " + tag);
        }
        // The tag keeps the underscores of the resource name, while the local constant drops them.
        // Here both refer to bottom_sheet_search_settings, local id 18.
        case  LAYOUT_BOTTOMSHEETSEARCHSETTINGS: {
          if ("layout/bottom_sheet_search_settings_0".equals(tag)) {
            return new BottomSheetSearchSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_search_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMARKERLAYOUT: {
          if ("layout/custom_marker_layout_0".equals(tag)) {
            return new CustomMarkerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_marker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTMESIGNUP: {
          if ("layout/fragment_about_me_sign_up_0".equals(tag)) {
            return new FragmentAboutMeSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_me_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPROFILEINFOARTISTS: {
          if ("layout/fragment_change_profile_info_artists_0".equals(tag)) {
            return new FragmentChangeProfileInfoArtistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_profile_info_artists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPROFILEINFOBIO: {
          if ("layout/fragment_change_profile_info_bio_0".equals(tag)) {
            return new FragmentChangeProfileInfoBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_profile_info_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPROFILEINFODATE: {
          if ("layout/fragment_change_profile_info_date_0".equals(tag)) {
            return new FragmentChangeProfileInfoDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_profile_info_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPROFILEINFOFOOD: {
          if ("layout/fragment_change_profile_info_food_0".equals(tag)) {
            return new FragmentChangeProfileInfoFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_profile_info_food is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPROFILEINFOGENDER: {
          if ("layout/fragment_change_profile_info_gender_0".equals(tag)) {
            return new FragmentChangeProfileInfoGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_profile_info_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPROFILEINFOMOVIES: {
          if ("layout/fragment_change_profile_info_movies_0".equals(tag)) {
            return new FragmentChangeProfileInfoMoviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_profile_info_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPROFILEINFONAME: {
          if ("layout/fragment_change_profile_info_name_0".equals(tag)) {
            return new FragmentChangeProfileInfoNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_profile_info_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGESETTINGSEMAIL: {
          if ("layout/fragment_change_settings_email_0".equals(tag)) {
            return new FragmentChangeSettingsEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_settings_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGESETTINGSPASSWORD: {
          if ("layout/fragment_change_settings_password_0".equals(tag)) {
            return new FragmentChangeSettingsPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_settings_password is invalid. Received: " + tag);
        }
        // Local id 30. This is the case traced in the method comment above: only
        // "layout/fragment_chat_0" builds FragmentChatBindingImpl.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSIGNUP: {
          if ("layout/fragment_email_sign_up_0".equals(tag)) {
            return new FragmentEmailSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDPROFILE: {
          if ("layout/fragment_friend_profile_0".equals(tag)) {
            return new FragmentFriendProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDSIGNUP: {
          if ("layout/fragment_password_sign_up_0".equals(tag)) {
            return new FragmentPasswordSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOSIGNUP: {
          if ("layout/fragment_photo_sign_up_0".equals(tag)) {
            return new FragmentPhotoSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTORECODE: {
          if ("layout/fragment_restore_code_0".equals(tag)) {
            return new FragmentRestoreCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTOREEMAIL: {
          if ("layout/fragment_restore_email_0".equals(tag)) {
            return new FragmentRestoreEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTOREPASSWORD: {
          if ("layout/fragment_restore_password_0".equals(tag)) {
            return new FragmentRestorePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restore_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTS: {
          if ("layout/fragment_search_results_0".equals(tag)) {
            return new FragmentSearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSIGNUP: {
          if ("layout/fragment_search_sign_up_0".equals(tag)) {
            return new FragmentSearchSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDINFO: {
          if ("layout/item_friend_info_0".equals(tag)) {
            return new ItemFriendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDS: {
          if ("layout/item_friends_0".equals(tag)) {
            return new ItemFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friends is invalid. Received: " + tag);
        }
        // The match is exact equality, not a prefix test. "layout/item_image_message_friend_0"
        // also begins with "layout/item_image" but fails here, and it succeeds only under its own
        // case, local id 45.
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEMESSAGEFRIEND: {
          if ("layout/item_image_message_friend_0".equals(tag)) {
            return new ItemImageMessageFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_message_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEMESSAGEOWN: {
          if ("layout/item_image_message_own_0".equals(tag)) {
            return new ItemImageMessageOwnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_message_own is invalid. Received: " + tag);
        }
        // Local id 47 is the list of messages, separate from the per-message item layouts 45, 46
        // and 51 to 55. Each has its own tag, and a tag from one is rejected by another's case.
        case  LAYOUT_ITEMMESSAGES: {
          if ("layout/item_messages_0".equals(tag)) {
            return new ItemMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEIMAGE: {
          if ("layout/item_profile_image_0".equals(tag)) {
            return new ItemProfileImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEINFO: {
          if ("layout/item_profile_info_0".equals(tag)) {
            return new ItemProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_info is invalid. Received: " + tag);
        }
        // This is the last case in the first switch, local id 50. An invalid tag here still
        // throws, so execution never reaches the range test below for this id.
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
      }
      // Layouts past the first fifty are resolved in a second lookup method
      if ((localizedLayoutId - 1) / 50 == 1) {
        // Integer division groups local ids by fifty: 1 to 50 give 0, and 51 to 100 give 1. For
        // item_search_result, local id 53, (53 - 1) / 50 is 1, so the id and the tag already
        // checked for null are passed on unchanged.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for resource ids missing from the table and for any local id that the second method
    // does not handle. Null tells the caller that no binding from this module applies.
    return null;
  }

  /**
   * The overload for a layout with several root views. A null or empty array returns null. For a
   * layout of this module, a null tag on the first view throws. Every other path returns null,
   * because this method has no switch and builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same "0 means foreign" rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of the tag check in getDataBinder. For
   * example, "layout/item_question_0" gives R.layout.item_question. A null or unknown tag gives 0,
   * the same "no layout" value the sparse table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. So
    // the 57-entry map is built on the first getLayoutId call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. Returning it as int directly would throw
    // NullPointerException on unboxing, so null is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id: 0 to 4 each have one, for example 2
   * gives "model" and 4 gives "viewModel". Any other id returns null, because SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, this first read triggers the static initializer of InnerBrLookup, so the
    // names table is filled only when first needed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding fresh instances of three other mappers. The order is
   * the androidx base adapters first, then the com.braralix.base mapper, then the
   * com.braralix.network mapper. The capacity of 3 matches the three add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.braralix.base.DataBinderMapperImpl());
    result.add(new com.braralix.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * The second switch, for local ids 51 to 57. The caller has already confirmed the layout is in
   * the table and the tag is non-null, so this method only checks the tag for equality. It applies
   * the same rule as the first switch: a match returns a new binding and a mismatch throws
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51. Of all the layouts, it first needs this method, because it is the first id
      // past the first switch's fifty cases.
      case  LAYOUT_ITEMREQUESTMESSAGEFRIEND: {
        if ("layout/item_request_message_friend_0".equals(tag)) {
          return new ItemRequestMessageFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_request_message_friend is invalid. Received: " + tag);
      }
      // The friend and own request-message layouts differ only in the last word of their tags.
      // Exact equality keeps them apart, so pairing the resource id of one with the tag of the
      // other throws.
      case  LAYOUT_ITEMREQUESTMESSAGEOWN: {
        if ("layout/item_request_message_own_0".equals(tag)) {
          return new ItemRequestMessageOwnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_request_message_own is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULT: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new ItemSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
      }
      // The same friend and own split applies to text messages, local ids 54 and 55, and to image
      // messages, 45 and 46. In each pair, the two tags differ only in the last word.
      case  LAYOUT_ITEMTEXTMESSAGEFRIEND: {
        if ("layout/item_text_message_friend_0".equals(tag)) {
          return new ItemTextMessageFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_message_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTMESSAGEOWN: {
        if ("layout/item_text_message_own_0".equals(tag)) {
          return new ItemTextMessageOwnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_message_own is invalid. Received: " + tag);
      }
      // Local id 56. Like every case in both switches, it builds a new binding on each call and
      // keeps no reference to it.
      case  LAYOUT_VIEWCARDUSER: {
        if ("layout/view_card_user_0".equals(tag)) {
          return new ViewCardUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_user is invalid. Received: " + tag);
      }
      // Local id 57, the highest in the table; it matches the capacity of both lookup tables.
      case  LAYOUT_VIEWOVERLAYCALL: {
        if ("layout/view_overlay_call_0".equals(tag)) {
          return new ViewOverlayCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_overlay_call is invalid. Received: " + tag);
      }
    }
    // Reached only by a local id from 51 to 100 without a case here. As the table is filled, no
    // layout maps to 58 through 100, so these ids never occur.
    return null;
  }

  /**
   * Holder for the binding variable names. As a static nested class, its table is built the first
   * time convertBrIdToString reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five entries put below, keyed by the ints 0 to 4.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is named "_all". Ids 1 to 4 follow in alphabetical order of their names: imageData,
      // model, userModel, viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "imageData");
      sKeys.put(2, "model");
      sKeys.put(3, "userModel");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in both switches. Each key here is exactly the string that the case
   * for the same layout accepts. So passing the result of getLayoutId(tag) to getDataBinder
   * reaches the case that accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 57 in all, the same count as INTERNAL_LAYOUT_ID_LOOKUP. Both tables
     * and the matching switch case must gain an entry together whenever a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Key format: "layout/" followed by the resource name with its underscores and then "_0".
      // The value is the same R.layout id used as a key in the sparse table.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_profile_info_0", R.layout.activity_change_profile_info);
      sKeys.put("layout/activity_change_settings_0", R.layout.activity_change_settings);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_friend_profile_0", R.layout.activity_friend_profile);
      sKeys.put("layout/activity_google_maps_0", R.layout.activity_google_maps);
      sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      sKeys.put("layout/activity_incoming_call_0", R.layout.activity_incoming_call);
      sKeys.put("layout/activity_messenger_0", R.layout.activity_messenger);
      sKeys.put("layout/activity_photo_preview_0", R.layout.activity_photo_preview);
      sKeys.put("layout/activity_restore_0", R.layout.activity_restore);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_video_chat_0", R.layout.activity_video_chat);
      sKeys.put("layout/bottom_sheet_search_settings_0", R.layout.bottom_sheet_search_settings);
      sKeys.put("layout/custom_marker_layout_0", R.layout.custom_marker_layout);
      sKeys.put("layout/fragment_about_me_sign_up_0", R.layout.fragment_about_me_sign_up);
      sKeys.put("layout/fragment_change_profile_info_artists_0", R.layout.fragment_change_profile_info_artists);
      sKeys.put("layout/fragment_change_profile_info_bio_0", R.layout.fragment_change_profile_info_bio);
      sKeys.put("layout/fragment_change_profile_info_date_0", R.layout.fragment_change_profile_info_date);
      sKeys.put("layout/fragment_change_profile_info_food_0", R.layout.fragment_change_profile_info_food);
      sKeys.put("layout/fragment_change_profile_info_gender_0", R.layout.fragment_change_profile_info_gender);
      sKeys.put("layout/fragment_change_profile_info_movies_0", R.layout.fragment_change_profile_info_movies);
      sKeys.put("layout/fragment_change_profile_info_name_0", R.layout.fragment_change_profile_info_name);
      sKeys.put("layout/fragment_change_settings_email_0", R.layout.fragment_change_settings_email);
      sKeys.put("layout/fragment_change_settings_password_0", R.layout.fragment_change_settings_password);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_email_sign_up_0", R.layout.fragment_email_sign_up);
      sKeys.put("layout/fragment_friend_profile_0", R.layout.fragment_friend_profile);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_password_sign_up_0", R.layout.fragment_password_sign_up);
      sKeys.put("layout/fragment_photo_sign_up_0", R.layout.fragment_photo_sign_up);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_restore_code_0", R.layout.fragment_restore_code);
      sKeys.put("layout/fragment_restore_email_0", R.layout.fragment_restore_email);
      sKeys.put("layout/fragment_restore_password_0", R.layout.fragment_restore_password);
      sKeys.put("layout/fragment_search_results_0", R.layout.fragment_search_results);
      sKeys.put("layout/fragment_search_sign_up_0", R.layout.fragment_search_sign_up);
      sKeys.put("layout/item_friend_info_0", R.layout.item_friend_info);
      sKeys.put("layout/item_friends_0", R.layout.item_friends);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_image_message_friend_0", R.layout.item_image_message_friend);
      sKeys.put("layout/item_image_message_own_0", R.layout.item_image_message_own);
      sKeys.put("layout/item_messages_0", R.layout.item_messages);
      sKeys.put("layout/item_profile_image_0", R.layout.item_profile_image);
      sKeys.put("layout/item_profile_info_0", R.layout.item_profile_info);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_request_message_friend_0", R.layout.item_request_message_friend);
      sKeys.put("layout/item_request_message_own_0", R.layout.item_request_message_own);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_text_message_friend_0", R.layout.item_text_message_friend);
      sKeys.put("layout/item_text_message_own_0", R.layout.item_text_message_own);
      sKeys.put("layout/view_card_user_0", R.layout.view_card_user);
      // The last entry; from 673 to here the entries run in the same order as the LAYOUT_
      // constants, which keeps the three lists easy to check against one another.
      sKeys.put("layout/view_overlay_call_0", R.layout.view_overlay_call);
    }
  }
}
