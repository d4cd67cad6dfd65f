/*
 * Declares the typed view handles for activity_login and the static factories that produce them.
 * The inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one. Those call inflateInternal or bind with
 * R.layout.activity_login. The concrete subclass, ActivityLoginBindingImpl, fills the fields by
 * passing the views it found to the protected constructor.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of activity_login. Each field is set once in the constructor and never
 * reassigned.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLoginIn;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtUserEmail;

  @NonNull
  public final AppCompatTextView txtForgetPassword;

  @NonNull
  public final AppCompatTextView txtRegister;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLoginIn, AppCompatEditText edtPassword, AppCompatEditText edtUserEmail,
      AppCompatTextView txtForgetPassword, AppCompatTextView txtRegister) {
    // _localFieldCount is how many observed fields the base class tracks; ActivityLoginBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginIn = btnLoginIn;
    this.edtPassword = edtPassword;
    this.edtUserEmail = edtUserEmail;
    this.txtForgetPassword = txtForgetPassword;
    this.txtRegister = txtRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both routes inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return value is the binding of the inflated layout, not root, even when attachToRoot
    // adds the layout to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the layout is inflated detached and the caller must add
    // binding.getRoot() to a view tree itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_login. The result is cast to this
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
