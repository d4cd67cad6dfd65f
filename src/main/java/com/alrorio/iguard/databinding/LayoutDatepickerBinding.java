/*
 * Holds typed references to a date picker layout: one Button and two TextView fields. Static
 * inflate and bind methods create the binding from R.layout.layout_datepicker or wrap a view
 * already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class LayoutDatepickerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDatePicker;

  @NonNull
  public final TextView textviewDateRange;

  @NonNull
  public final TextView textviewNumberOfDays;

  /**
   * The three view references are fixed here once and cannot be replaced later. A concrete
   * subclass must pass them in this order.
   */
  protected LayoutDatepickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDatePicker, TextView textviewDateRange, TextView textviewNumberOfDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDatePicker = buttonDatePicker;
    this.textviewDateRange = textviewDateRange;
    this.textviewNumberOfDays = textviewNumberOfDays;
  }

  @NonNull
  public static LayoutDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to resolve layout parameters, and the caller adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDatepickerBinding>inflateInternal(inflater, R.layout.layout_datepicker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<LayoutDatepickerBinding>inflateInternal(inflater, R.layout.layout_datepicker, null, false, component);
  }

  public static LayoutDatepickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDatepickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view inflated from layout_datepicker.
    return (LayoutDatepickerBinding)bind(component, view, R.layout.layout_datepicker);
  }
}
