/*
 * Declares the abstract binding for a notification row, with a final txtCombined view, a bindable
 * notification value and static factories. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin inflates or binds
 * R.layout.item_notification through ViewDataBinding, and a concrete subclass supplies
 * setNotification.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse;

/**
 * Binding for R.layout.item_notification, with one variable, notification, that fills
 * txtCombined.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCombined;

  @Bindable
  protected SecurityNotificationResponse.Data mNotification;

  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCombined) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view reference is final and set only here, so it does not change after construction.
    this.txtCombined = txtCombined;
  }

  public abstract void setNotification(
      @Nullable SecurityNotificationResponse.Data Notification);

  /**
   * This returns mNotification as stored, which is null until something assigns it.
   */
  @Nullable
  public SecurityNotificationResponse.Data getNotification() {
    return mNotification;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and when it is false root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_notification layout.
   */
  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the item_notification layout id and casts the
    // result to this type.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
