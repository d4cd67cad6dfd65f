/*
 * Gives typed access to the reset password screen: a container, a back image, two Material
 * TextInputEditText fields for the new password and its confirmation, and a continue button. It is
 * created by inflating R.layout.layout_reset_password or by binding a view from that layout. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart. Those counterparts alone call inflateInternal or bind with the layout id. Comparing
 * the two password fields is left to the caller; this class only stores references.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LayoutResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextInputEditText edtConfirmNewPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layout;

  /**
   * The confirmation field comes before the new-password field here. Both have the same type, so
   * passing them in the other order would compile and silently swap the two fields.
   */
  protected LayoutResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, TextInputEditText edtConfirmNewPassword,
      TextInputEditText edtNewPassword, ImageView imgBack, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtConfirmNewPassword = edtConfirmNewPassword;
    this.edtNewPassword = edtNewPassword;
    this.imgBack = imgBack;
    this.layout = layout;
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout parameters. When
    // attachToRoot is true, the inflated root becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this screen ends here or in the no-parent variant below, keyed on the
    // same layout id.
    return ViewDataBinding.<LayoutResetPasswordBinding>inflateInternal(inflater, R.layout.layout_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root without container layout parameters.
    return ViewDataBinding.<LayoutResetPasswordBinding>inflateInternal(inflater, R.layout.layout_reset_password, null, false, component);
  }

  public static LayoutResetPasswordBinding bind(@NonNull View view) {
    // Use this for a view inflated from layout_reset_password by other means. The layout id must
    // match for the binding to be built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is the one this class describes.
    return (LayoutResetPasswordBinding)bind(component, view, R.layout.layout_reset_password);
  }
}
