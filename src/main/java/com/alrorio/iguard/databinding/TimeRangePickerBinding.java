package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

/**
 * Typed handles to the id-carrying views of R.layout.time_range_picker: a framework TimePicker and
 * a text display for each end of the range.
 */
public abstract class TimeRangePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeDisplay;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final TextView startTimeDisplay;

  @NonNull
  public final TimePicker startTimePicker;

  protected TimeRangePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTimeDisplay, TimePicker endTimePicker, TextView startTimeDisplay,
      TimePicker startTimePicker) {
    // No observable fields are tracked; the count is passed on to the base class as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeDisplay = endTimeDisplay;
    this.endTimePicker = endTimePicker;
    this.startTimeDisplay = startTimeDisplay;
    this.startTimePicker = startTimePicker;
  }

  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link TimeRangePickerBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimeRangePickerBinding>inflateInternal(inflater, R.layout.time_range_picker, root, attachToRoot, component);
  }

  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link TimeRangePickerBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimeRangePickerBinding>inflateInternal(inflater, R.layout.time_range_picker, null, false, component);
  }

  public static TimeRangePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link TimeRangePickerBinding#bind(View)}
   */
  @Deprecated
  public static TimeRangePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // TimeScheduleDialog goes through DataBindingUtil.inflate instead, which reaches the same
    // mapper lookup by layout id.
    return (TimeRangePickerBinding)bind(component, view, R.layout.time_range_picker);
  }
}
