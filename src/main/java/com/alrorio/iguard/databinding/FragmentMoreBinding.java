/*
 * Declares the typed view handles for fragment_more, six CardViews and one TextView, and the
 * static factories that produce them. The inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal with R.layout.fragment_more. The bind overloads attach a binding
 * to a root that was already inflated. Each non-deprecated overload just supplies
 * DataBindingUtil's default component, and FragmentMoreBindingImpl supplies the views through the
 * protected constructor.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of fragment_more. Each field is set once in the constructor and never
 * reassigned.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewAbout;

  @NonNull
  public final CardView cardViewAboutDevice;

  @NonNull
  public final CardView cardViewActivity;

  @NonNull
  public final CardView cardViewConfiguration;

  @NonNull
  public final CardView cardViewExit;

  @NonNull
  public final CardView cardViewSupport;

  @NonNull
  public final TextView txtFAQ;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewAbout, CardView cardViewAboutDevice, CardView cardViewActivity,
      CardView cardViewConfiguration, CardView cardViewExit, CardView cardViewSupport,
      TextView txtFAQ) {
    // The super call must come first in Java; FragmentMoreBindingImpl passes 0 as _localFieldCount
    // because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewAbout = cardViewAbout;
    this.cardViewAboutDevice = cardViewAboutDevice;
    this.cardViewActivity = cardViewActivity;
    this.cardViewConfiguration = cardViewConfiguration;
    this.cardViewExit = cardViewExit;
    this.cardViewSupport = cardViewSupport;
    this.txtFAQ = txtFAQ;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view has
    // no parent yet.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, matching inflate(inflater, null, false).
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from fragment_more. The result is cast to this
    // type.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
