/*
 * Gives typed access to the support screen's two buttons, back image and container layout.
 * Instances come from inflating R.layout.layout_support or from binding a view already inflated
 * from it. Each inflate and bind overload without a component forwards to its deprecated twin,
 * passing DataBindingUtil's default component. That twin hands the layout id to the
 * ViewDataBinding library call.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class LayoutSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final AppCompatButton btnEmail;

  @NonNull
  public final ImageView imgBackSupport;

  @NonNull
  public final LinearLayout layout;

  /**
   * Stores the views the subclass has already cast. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected LayoutSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCall, AppCompatButton btnEmail, ImageView imgBackSupport,
      LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.imgBackSupport = imgBackSupport;
    this.layout = layout;
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root (which may be null)
   * only supplies layout parameters.
   */
  @NonNull
  public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSupportBinding>inflateInternal(inflater, R.layout.layout_support, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSupportBinding>inflateInternal(inflater, R.layout.layout_support, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_support; the cast assumes the view came from that
   * layout.
   */
  public static LayoutSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSupportBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSupportBinding)bind(component, view, R.layout.layout_support);
  }
}
