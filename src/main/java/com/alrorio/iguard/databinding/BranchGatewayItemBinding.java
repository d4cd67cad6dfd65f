/*
 * Declares the typed handle for a gateway list item layout with three text views: status, last
 * signal and location. The constructor stores each view once after the parent is set up. The
 * static inflate and bind overloads all resolve against branch_gateway_item, filling in
 * DataBindingUtil's default component when none is given. The root view has no field here.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of branch_gateway_item. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class BranchGatewayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtGatewayStatus;

  @NonNull
  public final TextView txtLastSignal;

  @NonNull
  public final TextView txtLocation;

  /**
   * Views arrive in alphabetical field order.
   */
  protected BranchGatewayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtGatewayStatus, TextView txtLastSignal, TextView txtLocation) {
    // The parent is constructed first so the root and component are in place before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtGatewayStatus = txtGatewayStatus;
    this.txtLastSignal = txtLastSignal;
    this.txtLocation = txtLocation;
  }

  @NonNull
  public static BranchGatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the item gets the parent's layout parameters while
    // staying unattached, which a container that adds children itself needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchGatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BranchGatewayItemBinding>inflateInternal(inflater, R.layout.branch_gateway_item, root, attachToRoot, component);
  }

  @NonNull
  public static BranchGatewayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchGatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the item is inflated without parent layout parameters.
    return ViewDataBinding.<BranchGatewayItemBinding>inflateInternal(inflater, R.layout.branch_gateway_item, null, false, component);
  }

  @NonNull
  public static BranchGatewayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchGatewayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from branch_gateway_item. The result is cast to
    // this type.
    return (BranchGatewayItemBinding)bind(component, view, R.layout.branch_gateway_item);
  }
}
