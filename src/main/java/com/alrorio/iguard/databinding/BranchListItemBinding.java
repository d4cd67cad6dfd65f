/*
 * Declares the typed handle for a branch list item layout with a status image and a notification
 * text view. The constructor stores both views once, after the parent has been given the component
 * and root. All static inflate overloads resolve to inflateInternal with branch_list_item, and
 * both bind overloads reach the library's bind with that id, using DataBindingUtil's default
 * component whenever none is passed.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of branch_list_item. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class BranchListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtNotification;

  /**
   * Views arrive in alphabetical field order.
   */
  protected BranchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgStatus, TextView txtNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStatus = imgStatus;
    this.txtNotification = txtNotification;
  }

  @NonNull
  public static BranchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent with attachToRoot false gives the item that parent's layout parameters
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BranchListItemBinding>inflateInternal(inflater, R.layout.branch_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BranchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BranchListItemBinding>inflateInternal(inflater, R.layout.branch_list_item, null, false, component);
  }

  @NonNull
  public static BranchListItemBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below is the only bind overload that
    // takes a custom one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from branch_list_item. The result is cast to
    // this type.
    return (BranchListItemBinding)bind(component, view, R.layout.branch_list_item);
  }
}
