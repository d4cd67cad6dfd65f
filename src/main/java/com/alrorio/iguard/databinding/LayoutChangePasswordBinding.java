package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds typed references to the six views of the layout_change_password resource: three text-input
 * fields, an update button, a back image and a container. Callers obtain an instance through
 * inflate, for a new view tree, or bind, for an existing one. Either way the data-binding runtime
 * is given R.layout.layout_change_password and builds a subclass that calls the protected
 * constructor. Overloads without a component argument look up DataBindingUtil's default component
 * and forward it.
 */
public abstract class LayoutChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdates;

  /**
   * The three TextInputEditText fields come from the Material components library and are not
   * AppCompat widgets.
   */
  @NonNull
  public final TextInputEditText edtConfirmNewPassword;

  @NonNull
  public final TextInputEditText edtCurrentPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layout;

  /**
   * edtConfirmNewPassword, edtCurrentPassword and edtNewPassword share a type and arrive in
   * alphabetical order, so a subclass that passed them in another order would compile yet fill the
   * wrong field.
   */
  protected LayoutChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUpdates, TextInputEditText edtConfirmNewPassword,
      TextInputEditText edtCurrentPassword, TextInputEditText edtNewPassword, ImageView imgBack,
      LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdates = btnUpdates;
    this.edtConfirmNewPassword = edtConfirmNewPassword;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.imgBack = imgBack;
    this.layout = layout;
  }

  /**
   * Looks up the default component, which is null if none has been set, and passes it on.
   */
  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutChangePasswordBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated view is added to root at once.
    return ViewDataBinding.<LayoutChangePasswordBinding>inflateInternal(inflater, R.layout.layout_change_password, root, attachToRoot, component);
  }

  /**
   * For inflation with no parent, using the default component.
   */
  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutChangePasswordBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root without parent layout parameters.
    return ViewDataBinding.<LayoutChangePasswordBinding>inflateInternal(inflater, R.layout.layout_change_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_change_password, using the default component.
   */
  public static LayoutChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutChangePasswordBinding#bind(View)}
   */
  @Deprecated
  public static LayoutChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base bind to this type, keyed by the layout id.
    return (LayoutChangePasswordBinding)bind(component, view, R.layout.layout_change_password);
  }
}
