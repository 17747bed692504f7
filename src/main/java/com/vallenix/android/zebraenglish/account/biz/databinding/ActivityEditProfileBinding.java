/*
 * View binding for the edit-profile activity layout: it inflates or wraps a view tree, finds 26
 * required descendants by id, and exposes them as final fields alongside the FrameLayout root.
 * inflate always creates the tree unattached and then calls bind, which either returns a fully
 * populated binding or throws naming the first id it could not find. The constructor is private,
 * so bind is the only place instances are made, and every field is non-null once construction
 * succeeds.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.profile.view.JustifiedTextView;
import com.zensazo.android.common.navibar.BackAndTextBar;
import com.zebra.android.ui.button.ZButton;

import unnamed.ViewIdResources;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView babyBirthday;

  @NonNull
  public final View babyBirthdayBg;

  @NonNull
  public final View babyBirthdayDownArrow;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies it to every view the
   * group references in the layout.
   */
  @NonNull
  public final Group babyBirthdayGroup;

  @NonNull
  public final JustifiedTextView babyBirthdayLabel;

  @NonNull
  public final View babyBirthdayPicker;

  @NonNull
  public final View babyBirthdaySplit;

  @NonNull
  public final View babyNameBg;

  @NonNull
  public final EditText babyNameEdit;

  @NonNull
  public final JustifiedTextView babyNameLabel;

  @NonNull
  public final View babyNameSplit;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageAvatarCameraBg;

  @NonNull
  public final View imageAvatarHolder;

  @NonNull
  public final TextView infoClearTip;

  @NonNull
  public final View phoneBg;

  /**
   * Another Group; changing its visibility changes that of each view it references.
   */
  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final JustifiedTextView phoneLabel;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final View phoneSplit;

  @NonNull
  public final ImageView profileGenRandomNameIcon;

  @NonNull
  public final ZButton save;

  @NonNull
  public final View statusBarHolder;

  @NonNull
  public final BackAndTextBar titleBar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView uploadBabyAvatarTv;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument reaching here is null.
   */
  private ActivityEditProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView babyBirthday,
      @NonNull View babyBirthdayBg, @NonNull View babyBirthdayDownArrow,
      @NonNull Group babyBirthdayGroup, @NonNull JustifiedTextView babyBirthdayLabel,
      @NonNull View babyBirthdayPicker, @NonNull View babyBirthdaySplit, @NonNull View babyNameBg,
      @NonNull EditText babyNameEdit, @NonNull JustifiedTextView babyNameLabel,
      @NonNull View babyNameSplit, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageAvatarCameraBg, @NonNull View imageAvatarHolder,
      @NonNull TextView infoClearTip, @NonNull View phoneBg, @NonNull Group phoneGroup,
      @NonNull JustifiedTextView phoneLabel, @NonNull TextView phoneNumber,
      @NonNull View phoneSplit, @NonNull ImageView profileGenRandomNameIcon, @NonNull ZButton save,
      @NonNull View statusBarHolder, @NonNull BackAndTextBar titleBar, @NonNull ImageView topBg,
      @NonNull TextView uploadBabyAvatarTv) {
    this.rootView = rootView;
    this.babyBirthday = babyBirthday;
    this.babyBirthdayBg = babyBirthdayBg;
    this.babyBirthdayDownArrow = babyBirthdayDownArrow;
    this.babyBirthdayGroup = babyBirthdayGroup;
    this.babyBirthdayLabel = babyBirthdayLabel;
    this.babyBirthdayPicker = babyBirthdayPicker;
    this.babyBirthdaySplit = babyBirthdaySplit;
    this.babyNameBg = babyNameBg;
    this.babyNameEdit = babyNameEdit;
    this.babyNameLabel = babyNameLabel;
    this.babyNameSplit = babyNameSplit;
    this.imageAvatar = imageAvatar;
    this.imageAvatarCameraBg = imageAvatarCameraBg;
    this.imageAvatarHolder = imageAvatarHolder;
    this.infoClearTip = infoClearTip;
    this.phoneBg = phoneBg;
    this.phoneGroup = phoneGroup;
    this.phoneLabel = phoneLabel;
    this.phoneNumber = phoneNumber;
    this.phoneSplit = phoneSplit;
    this.profileGenRandomNameIcon = profileGenRandomNameIcon;
    this.save = save;
    this.statusBarHolder = statusBarHolder;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.uploadBabyAvatarTv = uploadBabyAvatarTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that was passed to bind, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters declared on the layout's root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, and bind receives that root; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was
    // missing, which the error message below relies on.
    int id;
    // A labelled block used as an early exit: each null result breaks out past the return, so
    // execution reaches the throw only when some view is absent. Lookups run in declaration order,
    // and the first missing view stops the scan.
    missingId: {
      id = ViewIdResources.babyBirthday;
      // findChildViewById searches the root's descendants, not the root itself; the generic result
      // is cast to the declared type on assignment, so a view with this id but another class
      // throws ClassCastException before the null check.
      TextView babyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthday == null) {
        break missingId;
      }

      id = ViewIdResources.babyBirthdayBg;
      View babyBirthdayBg = ViewBindings.findChildViewById(rootView, id);
      // Example: if babyBirthday is found but this lookup returns null, id still equals
      // ViewIdResources.babyBirthdayBg, the block is left, and the exception names that resource
      // while later views are never searched.
      if (babyBirthdayBg == null) {
        break missingId;
      }

      id = ViewIdResources.babyBirthdayDownArrow;
      View babyBirthdayDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthdayDownArrow == null) {
        break missingId;
      }

      id = ViewIdResources.babyBirthdayGroup;
      Group babyBirthdayGroup = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthdayGroup == null) {
        break missingId;
      }

      id = ViewIdResources.babyBirthdayLabel;
      JustifiedTextView babyBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthdayLabel == null) {
        break missingId;
      }

      id = ViewIdResources.babyBirthdayPicker;
      View babyBirthdayPicker = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthdayPicker == null) {
        break missingId;
      }

      id = ViewIdResources.babyBirthdaySplit;
      View babyBirthdaySplit = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthdaySplit == null) {
        break missingId;
      }

      id = ViewIdResources.baby_name_bg;
      View babyNameBg = ViewBindings.findChildViewById(rootView, id);
      if (babyNameBg == null) {
        break missingId;
      }

      id = ViewIdResources.baby_name_edit;
      EditText babyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (babyNameEdit == null) {
        break missingId;
      }

      id = ViewIdResources.baby_name_label;
      JustifiedTextView babyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (babyNameLabel == null) {
        break missingId;
      }

      id = ViewIdResources.baby_name_split;
      View babyNameSplit = ViewBindings.findChildViewById(rootView, id);
      if (babyNameSplit == null) {
        break missingId;
      }

      id = ViewIdResources.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = ViewIdResources.image_avatar_camera_bg;
      ImageView imageAvatarCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarCameraBg == null) {
        break missingId;
      }

      id = ViewIdResources.image_avatar_holder;
      View imageAvatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarHolder == null) {
        break missingId;
      }

      id = ViewIdResources.info_clear_tip;
      TextView infoClearTip = ViewBindings.findChildViewById(rootView, id);
      if (infoClearTip == null) {
        break missingId;
      }

      id = ViewIdResources.phone_bg;
      View phoneBg = ViewBindings.findChildViewById(rootView, id);
      if (phoneBg == null) {
        break missingId;
      }

      id = ViewIdResources.phone_group;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = ViewIdResources.phone_label;
      JustifiedTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = ViewIdResources.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = ViewIdResources.phone_split;
      View phoneSplit = ViewBindings.findChildViewById(rootView, id);
      if (phoneSplit == null) {
        break missingId;
      }

      id = ViewIdResources.profile_gen_random_name_icon;
      ImageView profileGenRandomNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileGenRandomNameIcon == null) {
        break missingId;
      }

      id = ViewIdResources.save;
      ZButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = ViewIdResources.status_bar_holder;
      View statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = ViewIdResources.title_bar;
      BackAndTextBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIdResources.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = ViewIdResources.upload_baby_avatar_tv;
      TextView uploadBabyAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadBabyAvatarTv == null) {
        break missingId;
      }

      // The root is cast only after all 26 lookups pass; a root that is not a FrameLayout then
      // fails with ClassCastException rather than with the missing-view message.
      return new ActivityEditProfileBinding((FrameLayout) rootView, babyBirthday, babyBirthdayBg,
          babyBirthdayDownArrow, babyBirthdayGroup, babyBirthdayLabel, babyBirthdayPicker,
          babyBirthdaySplit, babyNameBg, babyNameEdit, babyNameLabel, babyNameSplit, imageAvatar,
          imageAvatarCameraBg, imageAvatarHolder, infoClearTip, phoneBg, phoneGroup, phoneLabel,
          phoneNumber, phoneSplit, profileGenRandomNameIcon, save, statusBarHolder, titleBar, topBg,
          uploadBabyAvatarTv);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message; an id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a null return, so callers of bind
    // and inflate never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
