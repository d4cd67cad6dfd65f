/*
 * Holds typed references to the six views of the layout_aceess_status resource: a submit button,
 * three check boxes, a date-picker container and a back image. Instances come only through the
 * static inflate or bind methods, which hand the layout id R.layout.layout_aceess_status to the
 * data-binding runtime; that runtime builds a subclass and calls the protected constructor with
 * the views it finds. Overloads without a component argument resolve DataBindingUtil's default
 * component first and forward it.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class LayoutAceessStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitTime;

  /**
   * The three CheckBox fields share a type and differ only in the order the constructor receives
   * them.
   */
  @NonNull
  public final CheckBox checkboxMaintenance;

  @NonNull
  public final CheckBox checkboxMessage;

  @NonNull
  public final CheckBox checkboxNotification;

  /**
   * Typed as LinearLayoutCompat, so AppCompat layout methods can be called on it directly.
   */
  @NonNull
  public final LinearLayoutCompat datePickerLayout;

  @NonNull
  public final AppCompatImageView imgBackTime;

  /**
   * Passes the component, root and local field count to ViewDataBinding before storing the views,
   * which must arrive in parameter order.
   */
  protected LayoutAceessStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitTime, CheckBox checkboxMaintenance, CheckBox checkboxMessage,
      CheckBox checkboxNotification, LinearLayoutCompat datePickerLayout,
      AppCompatImageView imgBackTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitTime = btnSubmitTime;
    this.checkboxMaintenance = checkboxMaintenance;
    this.checkboxMessage = checkboxMessage;
    this.checkboxNotification = checkboxNotification;
    this.datePickerLayout = datePickerLayout;
    this.imgBackTime = imgBackTime;
  }

  /**
   * Supplies DataBindingUtil's current default component and defers to the overload that takes
   * one.
   */
  @NonNull
  public static LayoutAceessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAceessStatusBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutAceessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_aceess_status; root may be null, in which case attachToRoot has
    // nothing to attach to.
    return ViewDataBinding.<LayoutAceessStatusBinding>inflateInternal(inflater, R.layout.layout_aceess_status, root, attachToRoot, component);
  }

  /**
   * Parentless inflation that still picks up the default component.
   */
  @NonNull
  public static LayoutAceessStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAceessStatusBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutAceessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutAceessStatusBinding>inflateInternal(inflater, R.layout.layout_aceess_status, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static LayoutAceessStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAceessStatusBinding#bind(View)}
   */
  @Deprecated
  public static LayoutAceessStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base bind down to this type, keyed by the layout id.
    return (LayoutAceessStatusBinding)bind(component, view, R.layout.layout_aceess_status);
  }
}
