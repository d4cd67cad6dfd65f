/*
 * Holds references to an ImageView and a LinearLayout from the FAQ layout. Static inflate and bind
 * methods build the binding from R.layout.layout_faq or wrap an existing root view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class LayoutFaqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackFaq;

  @NonNull
  public final LinearLayout layout;

  /**
   * Both references are final and are set only here by the concrete subclass, which must pass them
   * in this order.
   */
  protected LayoutFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackFaq, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackFaq = imgBackFaq;
    this.layout = layout;
  }

  @NonNull
  public static LayoutFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root right away or only measured
    // against it for layout parameters.
    return ViewDataBinding.<LayoutFaqBinding>inflateInternal(inflater, R.layout.layout_faq, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the view comes back detached.
    return ViewDataBinding.<LayoutFaqBinding>inflateInternal(inflater, R.layout.layout_faq, null, false, component);
  }

  public static LayoutFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives a valid result only for a root view inflated from layout_faq.
    return (LayoutFaqBinding)bind(component, view, R.layout.layout_faq);
  }
}
