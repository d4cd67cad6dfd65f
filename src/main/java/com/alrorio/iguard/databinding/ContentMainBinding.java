/*
 * Declares public, typed handles to the five views of content_main, along with the static entry
 * points that return a binding for that layout. Each inflate and bind overload that takes no
 * component fills in DataBindingUtil's default component. It then delegates to a second overload,
 * which passes R.layout.content_main to ViewDataBinding. The concrete binding built there fills
 * these fields through the protected constructor, so callers can read the floating action buttons
 * and text views directly from a returned binding.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handles to the views of content_main. Each field is set once in the constructor and never
 * reassigned.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final TextView txtSetSchedule;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, FloatingActionButton fab1, FloatingActionButton fab2,
      TextView txtNotification, TextView txtSetSchedule) {
    // The superclass keeps the component, root view and local field count; this constructor only
    // stores the view arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.txtNotification = txtNotification;
    this.txtSetSchedule = txtSetSchedule;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the inflated root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View view) {
    // Same as the two-argument overload below, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from content_main. The result is cast to this
    // type.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
