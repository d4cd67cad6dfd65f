/*
 * Typed view holder for activity_details with seventeen final view fields: two RecyclerViews, five
 * AppCompatTextViews, three LinearLayouts, three image views and four plain View fields. A
 * subclass finds the views and passes them to the constructor. The static factories inflate the
 * layout or wrap an existing tree through ViewDataBinding.inflateInternal and bind, always with
 * R.layout.activity_details. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.iguard.R;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView branchName;

  /**
   * Typed only as View, so only View members are available without a cast.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final View endView1;

  @NonNull
  public final RecyclerView gatewayRecycler;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgDot1;

  /**
   * Typed LinearLayout; which slot feeds it depends on the subclass.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutLandTextId;

  @NonNull
  public final LinearLayout layoutLandTextId1;

  @NonNull
  public final RecyclerView sensorRecycler;

  @NonNull
  public final AppCompatTextView txtSiteName;

  @NonNull
  public final AppCompatTextView txtTemperatureDate;

  @NonNull
  public final AppCompatTextView txtTemperatureDate1;

  @NonNull
  public final AppCompatTextView txteName;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Seventeen views in alphabetical order; the subclass must pass them in exactly this order, or
   * views of the same type end up in the wrong fields.
   */
  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView branchName, View endView, View endView1, RecyclerView gatewayRecycler,
      AppCompatImageView imgBack, ImageView imgDot, ImageView imgDot1, LinearLayout layout,
      LinearLayout layoutLandTextId, LinearLayout layoutLandTextId1, RecyclerView sensorRecycler,
      AppCompatTextView txtSiteName, AppCompatTextView txtTemperatureDate,
      AppCompatTextView txtTemperatureDate1, AppCompatTextView txteName, View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchName = branchName;
    this.endView = endView;
    this.endView1 = endView1;
    this.gatewayRecycler = gatewayRecycler;
    this.imgBack = imgBack;
    this.imgDot = imgDot;
    this.imgDot1 = imgDot1;
    this.layout = layout;
    this.layoutLandTextId = layoutLandTextId;
    this.layoutLandTextId1 = layoutLandTextId1;
    this.sensorRecycler = sensorRecycler;
    this.txtSiteName = txtSiteName;
    this.txtTemperatureDate = txtTemperatureDate;
    this.txtTemperatureDate1 = txtTemperatureDate1;
    this.txteName = txteName;
    this.view = view;
    this.view1 = view1;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload: it hands the component and the activity_details layout id to
    // inflateInternal.
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree is inflated detached.
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, null, false, component);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, which holds only for views inflated from activity_details.
    return (ActivityDetailsBinding)bind(component, view, R.layout.activity_details);
  }
}
