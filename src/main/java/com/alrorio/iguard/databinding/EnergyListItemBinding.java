/*
 * Exposes the views of one energy list row as final fields for the code that fills it: six text
 * views and a plain View named endView. Rows are either inflated through the inflate overloads or
 * wrapped with bind. Each route uses DataBindingUtil.getDefaultComponent() when no component is
 * given and ends in ViewDataBinding with R.layout.energy_list_item.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class EnergyListItemBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can change its visibility or background but cannot set text on
   * it.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final AppCompatTextView txtCustomer;

  @NonNull
  public final AppCompatTextView txtCustomerCount;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final AppCompatTextView txtEnergy;

  @NonNull
  public final AppCompatTextView txtEnergyWat;

  /**
   * Mixes TextView and AppCompatTextView parameters in alphabetical field order. A caller must
   * pass each widget in exactly this order, since same-typed neighbours such as txtEnergy and
   * txtEnergyWat would swap silently.
   */
  protected EnergyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View endView, TextView txtBranchName, AppCompatTextView txtCustomer,
      AppCompatTextView txtCustomerCount, TextView txtDateTime, AppCompatTextView txtEnergy,
      AppCompatTextView txtEnergyWat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endView = endView;
    this.txtBranchName = txtBranchName;
    this.txtCustomer = txtCustomer;
    this.txtCustomerCount = txtCustomerCount;
    this.txtDateTime = txtDateTime;
    this.txtEnergy = txtEnergy;
    this.txtEnergyWat = txtEnergyWat;
  }

  @NonNull
  public static EnergyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates, so every inflate path shares one
    // implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnergyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the list as root lets the row take layout params from that parent, while
    // attachToRoot false leaves adding the row to the caller.
    return ViewDataBinding.<EnergyListItemBinding>inflateInternal(inflater, R.layout.energy_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EnergyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnergyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's XML layout params are not resolved against a
    // container.
    return ViewDataBinding.<EnergyListItemBinding>inflateInternal(inflater, R.layout.energy_list_item, null, false, component);
  }

  @NonNull
  public static EnergyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnergyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row view that was inflated elsewhere from energy_list_item.
    return (EnergyListItemBinding)bind(component, view, R.layout.energy_list_item);
  }
}
