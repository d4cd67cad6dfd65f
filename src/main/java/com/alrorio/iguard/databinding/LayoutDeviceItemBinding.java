/*
 * Holds typed references to the views of the device item layout. These include a nested
 * RecyclerView, two plain View fields, an ImageView and three text views. Static inflate overloads
 * create the binding from R.layout.layout_device_item, and bind overloads wrap an already inflated
 * root. Each overload without a component argument defers to its deprecated twin with
 * DataBindingUtil.getDefaultComponent().
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.iguard.R;

public abstract class LayoutDeviceItemBinding extends ViewDataBinding {
  /**
   * endView is a plain View, so only the base View API is available through this reference.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final LinearLayout layoutLandTextId;

  /**
   * The nested RecyclerView draws nothing until a caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView sensorRecyclerView;

  @NonNull
  public final AppCompatTextView txtCondition;

  @NonNull
  public final AppCompatTextView txtSiteName;

  @NonNull
  public final AppCompatTextView txtTemperatureDate;

  @NonNull
  public final View view;

  /**
   * All eight view references are set here and stay final. A concrete subclass must pass them in
   * exactly this order, or views end up in the wrong fields.
   */
  protected LayoutDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View endView, ImageView imgDot, LinearLayout layoutLandTextId,
      RecyclerView sensorRecyclerView, AppCompatTextView txtCondition,
      AppCompatTextView txtSiteName, AppCompatTextView txtTemperatureDate, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endView = endView;
    this.imgDot = imgDot;
    this.layoutLandTextId = layoutLandTextId;
    this.sensorRecyclerView = sensorRecyclerView;
    this.txtCondition = txtCondition;
    this.txtSiteName = txtSiteName;
    this.txtTemperatureDate = txtTemperatureDate;
    this.view = view;
  }

  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creating the binding through inflateInternal keeps it linked to the root view, so a later
    // bind() on that view finds this layout.
    return ViewDataBinding.<LayoutDeviceItemBinding>inflateInternal(inflater, R.layout.layout_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller owns adding the returned root to a
    // container.
    return ViewDataBinding.<LayoutDeviceItemBinding>inflateInternal(inflater, R.layout.layout_device_item, null, false, component);
  }

  public static LayoutDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from layout_device_item.
    return (LayoutDeviceItemBinding)bind(component, view, R.layout.layout_device_item);
  }
}
