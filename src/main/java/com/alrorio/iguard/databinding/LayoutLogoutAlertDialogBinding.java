/*
 * Gives typed access to the logout confirmation dialog's widgets: a message text view and two
 * buttons. The binding is built in one of two ways: by inflating
 * R.layout.layout_logout_alert_dialog, or by attaching to a view already inflated from that
 * layout. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its counterpart. As a result, only the two deprecated methods reach the library calls
 * inflateInternal and bind, and those are the only places that use the layout id.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class LayoutLogoutAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatTextView txtMessage;

  protected LayoutLogoutAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNo, AppCompatButton btnYes, AppCompatTextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static LayoutLogoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLogoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLogoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_logout_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLogoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLogoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<LayoutLogoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_logout_alert_dialog, null, false, component);
  }

  public static LayoutLogoutAlertDialogBinding bind(@NonNull View view) {
    // The view must come from layout_logout_alert_dialog, because the library resolves which
    // binding to build from that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutLogoutAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here is the one this class was built for.
    return (LayoutLogoutAlertDialogBinding)bind(component, view, R.layout.layout_logout_alert_dialog);
  }
}
