/*
 * Declares the eight typed view handles of activity_register and the static factories that create
 * or recover the binding. Each inflate or bind overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which works on
 * R.layout.activity_register. ActivityRegisterBindingImpl supplies the views through the protected
 * constructor.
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
 * Typed handles to the views of activity_register. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText edtConfirmPassword;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtUserEmail;

  @NonNull
  public final AppCompatEditText edtUserFirstName;

  @NonNull
  public final AppCompatEditText edtUserLastName;

  @NonNull
  public final AppCompatEditText edtUserPhone;

  @NonNull
  public final AppCompatTextView txtLoginPage;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRegister, AppCompatEditText edtConfirmPassword,
      AppCompatEditText edtPassword, AppCompatEditText edtUserEmail,
      AppCompatEditText edtUserFirstName, AppCompatEditText edtUserLastName,
      AppCompatEditText edtUserPhone, AppCompatTextView txtLoginPage) {
    // The base class keeps the component and root and reserves _localFieldCount observed fields;
    // ActivityRegisterBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in parameter order, which is alphabetical and differs from the slot
    // order in the subclass's id table.
    this.btnRegister = btnRegister;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.edtUserEmail = edtUserEmail;
    this.edtUserFirstName = edtUserFirstName;
    this.edtUserLastName = edtUserLastName;
    this.edtUserPhone = edtUserPhone;
    this.txtLoginPage = txtLoginPage;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding of the inflated layout is returned whether or not attachToRoot adds the layout
    // to root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    // For a view already inflated from activity_register; the deprecated overload does the lookup
    // and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_register. The result is cast to
    // this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
