/*
 * Typed view holder for activity_battery, exposing eight views (a button, two images, the root
 * LinearLayout and four text views) as final fields. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_battery and returns a concrete
 * subclass that has filled these fields. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityBatteryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSelectDate;

  @NonNull
  public final ImageView imageBattery;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout navigationBattery;

  @NonNull
  public final TextView txtBatteryStatus;

  @NonNull
  public final TextView txtDaysSince;

  @NonNull
  public final TextView txtLastDate;

  @NonNull
  public final AppCompatTextView txtSensorName;

  /**
   * The subclass finds the views and passes them in this argument order; each is stored once, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSelectDate, ImageView imageBattery, ImageView imgBack,
      LinearLayout navigationBattery, TextView txtBatteryStatus, TextView txtDaysSince,
      TextView txtLastDate, AppCompatTextView txtSensorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectDate = btnSelectDate;
    this.imageBattery = imageBattery;
    this.imgBack = imgBack;
    this.navigationBattery = navigationBattery;
    this.txtBatteryStatus = txtBatteryStatus;
    this.txtDaysSince = txtDaysSince;
    this.txtLastDate = txtLastDate;
    this.txtSensorName = txtSensorName;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes straight to inflateInternal, which inflates activity_battery and wraps
    // the view tree in a binding.
    return ViewDataBinding.<ActivityBatteryBinding>inflateInternal(inflater, R.layout.activity_battery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<ActivityBatteryBinding>inflateInternal(inflater, R.layout.activity_battery, null, false, component);
  }

  @NonNull
  public static ActivityBatteryBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree comes from activity_battery, the layout id passed
    // here.
    return (ActivityBatteryBinding)bind(component, view, R.layout.activity_battery);
  }
}
