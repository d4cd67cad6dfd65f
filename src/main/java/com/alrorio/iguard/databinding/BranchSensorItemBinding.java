/*
 * Declares the typed handle for a sensor list item layout with five text views: location, sensor
 * date, status, type and one named txtdateHear. The protected constructor stores each view once,
 * in the order its parameters list them. The static inflate and bind overloads all resolve against
 * branch_sensor_item, supplying DataBindingUtil's default component when none is given.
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
 * Typed handles to the views of branch_sensor_item. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class BranchSensorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtSensorDate;

  @NonNull
  public final TextView txtSensorStatus;

  @NonNull
  public final TextView txtSensorType;

  @NonNull
  public final TextView txtdateHear;

  /**
   * Views arrive in alphabetical field order.
   */
  protected BranchSensorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtLocation, TextView txtSensorDate, TextView txtSensorStatus,
      TextView txtSensorType, TextView txtdateHear) {
    // All five parameters share the type TextView, so a caller that swaps two arguments still
    // compiles and silently binds the wrong views. The order must stay txtLocation, txtSensorDate,
    // txtSensorStatus, txtSensorType, txtdateHear; txtdateHear comes last because lowercase d
    // sorts after uppercase letters.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLocation = txtLocation;
    this.txtSensorDate = txtSensorDate;
    this.txtSensorStatus = txtSensorStatus;
    this.txtSensorType = txtSensorType;
    this.txtdateHear = txtdateHear;
  }

  @NonNull
  public static BranchSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated item is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BranchSensorItemBinding>inflateInternal(inflater, R.layout.branch_sensor_item, root, attachToRoot, component);
  }

  @NonNull
  public static BranchSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds the root to a hierarchy itself.
    return ViewDataBinding.<BranchSensorItemBinding>inflateInternal(inflater, R.layout.branch_sensor_item, null, false, component);
  }

  @NonNull
  public static BranchSensorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BranchSensorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from branch_sensor_item. The result is cast to
    // this type.
    return (BranchSensorItemBinding)bind(component, view, R.layout.branch_sensor_item);
  }
}
