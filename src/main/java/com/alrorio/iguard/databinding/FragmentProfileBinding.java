/*
 * Declares typed view handles for fragment_profile, two CardViews and four TextViews, and the
 * static factories that build them. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with R.layout.fragment_profile, and the bind overloads wrap a
 * root that was already inflated. Each overload without a component argument fills in
 * DataBindingUtil's default component and delegates. FragmentProfileBindingImpl provides the views
 * through the protected constructor.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of fragment_profile. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewChangePassword;

  @NonNull
  public final CardView cardViewUpdateProfile;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtProfileUserName;

  @NonNull
  public final TextView txtUsePhone;

  @NonNull
  public final TextView txtUserRole;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewChangePassword, CardView cardViewUpdateProfile, TextView txtLogout,
      TextView txtProfileUserName, TextView txtUsePhone, TextView txtUserRole) {
    // FragmentProfileBindingImpl passes 0 for _localFieldCount since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewChangePassword = cardViewChangePassword;
    this.cardViewUpdateProfile = cardViewUpdateProfile;
    this.txtLogout = txtLogout;
    this.txtProfileUserName = txtProfileUserName;
    this.txtUsePhone = txtUsePhone;
    this.txtUserRole = txtUserRole;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; the new view becomes its child only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, the same as inflate(inflater, null, false).
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from fragment_profile. The result is cast to
    // this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
