/*
 * Holds typed references to the views of the chiller sensor item layout, plus static factories
 * that build them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_chiller_sensor_item, and each bind overload wraps a view already inflated from
 * that layout. The overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class LayoutChillerSensorItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDown;

  @NonNull
  public final LinearLayout layoutDownLast;

  @NonNull
  public final AppCompatTextView txtAmbientTemp;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtTemp;

  /**
   * Each view field is final and is assigned once here, so a binding stays tied to the views it
   * was built with. _localFieldCount goes to the base class, which sizes its table of observed
   * fields from it.
   */
  protected LayoutChillerSensorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDown, LinearLayout layoutDownLast, AppCompatTextView txtAmbientTemp,
      AppCompatTextView txtLocation, AppCompatTextView txtStatus, AppCompatTextView txtTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDown = layoutDown;
    this.layoutDownLast = layoutDownLast;
    this.txtAmbientTemp = txtAmbientTemp;
    this.txtLocation = txtLocation;
    this.txtStatus = txtStatus;
    this.txtTemp = txtTemp;
  }

  @NonNull
  public static LayoutChillerSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChillerSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChillerSensorItemBinding>inflateInternal(inflater, R.layout.layout_chiller_sensor_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChillerSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChillerSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is attached nowhere, so
    // the caller must add getRoot() to a container itself.
    return ViewDataBinding.<LayoutChillerSensorItemBinding>inflateInternal(inflater, R.layout.layout_chiller_sensor_item, null, false, component);
  }

  public static LayoutChillerSensorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChillerSensorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout, because the base bind
    // chooses the binding class by the layout id passed here.
    return (LayoutChillerSensorItemBinding)bind(component, view, R.layout.layout_chiller_sensor_item);
  }
}
