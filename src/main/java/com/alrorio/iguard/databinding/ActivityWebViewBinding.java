/*
 * Declares the typed handle for the web view screen layout, whose only exposed view is the
 * WebView, and the static entry points that create one. Every inflate overload funnels into
 * inflateInternal with the activity_web_view layout id, and both bind overloads end in the
 * library's bind with that same id. The variants without a component fill in the default component
 * from DataBindingUtil.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of activity_web_view. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the view gets no parent layout parameters and
    // is left unattached.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_web_view. The result is cast to
    // this type.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
