/*
 * Holds typed references to one sensor row's views: six text views for status, gateway name,
 * location, distance, temperature and ambient temperature, plus two LinearLayout sections. The row
 * is created by inflating R.layout.layout_sensor_item or by binding a view built from that layout.
 * The binding is reached through the inflate and bind overloads, all ending in inflateInternal or
 * bind with that id. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * Because the fields are final, a row's binding always points at the same views, so updating a
 * reused row means setting new text on these same fields.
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

public abstract class LayoutSensorItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDown;

  @NonNull
  public final LinearLayout layoutDownLast;

  @NonNull
  public final AppCompatTextView txtAmbientTemp;

  @NonNull
  public final AppCompatTextView txtDistance;

  @NonNull
  public final AppCompatTextView txtGatewayName;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtTemp;

  /**
   * Six parameters share the type AppCompatTextView and are ordered alphabetically: AmbientTemp,
   * Distance, GatewayName, Location, Status, Temp. Passing them in another order would compile and
   * put, say, the temperature into txtDistance. Arguments must follow the names.
   */
  protected LayoutSensorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDown, LinearLayout layoutDownLast, AppCompatTextView txtAmbientTemp,
      AppCompatTextView txtDistance, AppCompatTextView txtGatewayName,
      AppCompatTextView txtLocation, AppCompatTextView txtStatus, AppCompatTextView txtTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDown = layoutDown;
    this.layoutDownLast = layoutDownLast;
    this.txtAmbientTemp = txtAmbientTemp;
    this.txtDistance = txtDistance;
    this.txtGatewayName = txtGatewayName;
    this.txtLocation = txtLocation;
    this.txtStatus = txtStatus;
    this.txtTemp = txtTemp;
  }

  @NonNull
  public static LayoutSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row gets the parent's layout parameters without
    // being added. This is the usual combination for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for a sensor row ends here or in the no-parent variant below, keyed on
    // the same layout id.
    return ViewDataBinding.<LayoutSensorItemBinding>inflateInternal(inflater, R.layout.layout_sensor_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row root has no container layout parameters until it is
    // added.
    return ViewDataBinding.<LayoutSensorItemBinding>inflateInternal(inflater, R.layout.layout_sensor_item, null, false, component);
  }

  public static LayoutSensorItemBinding bind(@NonNull View view) {
    // Use this when a sensor row view was inflated from layout_sensor_item elsewhere. A view from
    // another layout does not match this id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSensorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed matches this class.
    return (LayoutSensorItemBinding)bind(component, view, R.layout.layout_sensor_item);
  }
}
