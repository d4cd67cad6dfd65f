/*
 * Exposes the six views of the layout_about_device resource as typed, final fields. Callers get an
 * instance from inflate, which creates a fresh view tree, or from bind, which wraps an existing
 * one; both go through the data-binding runtime with R.layout.layout_about_device. The short
 * overloads look up DataBindingUtil's default component and delegate, so component handling lives
 * in one place per entry point.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class LayoutAboutDeviceBinding extends ViewDataBinding {
  /**
   * Declared as plain TextView, not an AppCompat type; the field types follow the view classes, so
   * callers can use only the API of the declared class without a cast.
   */
  @NonNull
  public final TextView detailsPage;

  @NonNull
  public final AppCompatImageView imgAboutOne;

  @NonNull
  public final ImageView imgBackAboutDevice;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final AppCompatTextView txtCopyRight;

  /**
   * The fields are filled in parameter order, so a subclass must pass views in exactly this order:
   * detailsPage, imgAboutOne, imgBackAboutDevice, layout, layout2, txtCopyRight.
   */
  protected LayoutAboutDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailsPage, AppCompatImageView imgAboutOne, ImageView imgBackAboutDevice,
      LinearLayout layout, LinearLayout layout2, AppCompatTextView txtCopyRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsPage = detailsPage;
    this.imgAboutOne = imgAboutOne;
    this.imgBackAboutDevice = imgBackAboutDevice;
    this.layout = layout;
    this.layout2 = layout2;
    this.txtCopyRight = txtCopyRight;
  }

  /**
   * Reads the default component and defers to the overload that also takes a component.
   */
  @NonNull
  public static LayoutAboutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAboutDeviceBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutAboutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot has no parent to attach to and the view comes back
    // detached.
    return ViewDataBinding.<LayoutAboutDeviceBinding>inflateInternal(inflater, R.layout.layout_about_device, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view at hand; the default component is looked up and passed on.
   */
  @NonNull
  public static LayoutAboutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAboutDeviceBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutAboutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without parent or attachment, so any layout parameters the parent would give are
    // not applied.
    return ViewDataBinding.<LayoutAboutDeviceBinding>inflateInternal(inflater, R.layout.layout_about_device, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_about_device, using the default component.
   */
  public static LayoutAboutDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAboutDeviceBinding#bind(View)}
   */
  @Deprecated
  public static LayoutAboutDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view through the base bind, keyed by the layout id, and
    // narrows the result to this type.
    return (LayoutAboutDeviceBinding)bind(component, view, R.layout.layout_about_device);
  }
}
