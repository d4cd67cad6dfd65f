/*
 * Exposes the profile-editing layout's views as typed fields: name and email inputs, a phone text
 * view, profile, edit and back images, an update button and two containers. Instances come from
 * inflating R.layout.layout_update_profile or from attaching to a view inflated from it. The
 * constructor only stores the views it receives. The static overloads without a component fill in
 * DataBindingUtil's default component and delegate to the overloads that call ViewDataBinding.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutUpdateProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ConstraintLayout constraintLayoutProblemIcon;

  @NonNull
  public final AppCompatEditText edtUserEmail;

  @NonNull
  public final AppCompatEditText edtUserFirstName;

  @NonNull
  public final AppCompatEditText edtUserLastName;

  /**
   * This is declared as a text view rather than an edit text, so through this field the phone
   * value can be shown but not typed in.
   */
  @NonNull
  public final AppCompatTextView edtUserPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library and draws its image
   * clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layout;

  /**
   * The ten views arrive in a fixed order and are assigned one by one. Passing two same-typed
   * arguments, such as the name inputs, in swapped order would compile but bind the wrong views.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutUpdateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUpdate, ConstraintLayout constraintLayoutProblemIcon,
      AppCompatEditText edtUserEmail, AppCompatEditText edtUserFirstName,
      AppCompatEditText edtUserLastName, AppCompatTextView edtUserPhone, ImageView imgBack,
      ImageView imgEdit, CircleImageView imgProfile, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.constraintLayoutProblemIcon = constraintLayoutProblemIcon;
    this.edtUserEmail = edtUserEmail;
    this.edtUserFirstName = edtUserFirstName;
    this.edtUserLastName = edtUserLastName;
    this.edtUserPhone = edtUserPhone;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.imgProfile = imgProfile;
    this.layout = layout;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root (which may be
   * null) is used only for layout parameters.
   */
  @NonNull
  public static LayoutUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateProfileBinding>inflateInternal(inflater, R.layout.layout_update_profile, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached.
   */
  @NonNull
  public static LayoutUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateProfileBinding>inflateInternal(inflater, R.layout.layout_update_profile, null, false, component);
  }

  /**
   * Binds to an existing view. The layout id passed along names layout_update_profile as the
   * layout the view must come from.
   */
  public static LayoutUpdateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpdateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUpdateProfileBinding)bind(component, view, R.layout.layout_update_profile);
  }
}
