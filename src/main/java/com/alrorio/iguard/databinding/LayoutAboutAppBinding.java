/*
 * Gives typed access to the views of the layout_about_app resource. The static inflate and bind
 * methods ask the data-binding runtime for an instance, and that runtime builds a concrete
 * subclass whose constructor passes the found views up to this class. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward it, so each path ends
 * in inflateInternal or the base bind with the same layout id. The nine view references are set
 * once in the constructor and never reassigned.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class LayoutAboutAppBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, so callers can read it straight after inflate
   * or bind returns without a null check.
   */
  @NonNull
  public final AppCompatTextView appCompatBottom1TextView;

  @NonNull
  public final AppCompatTextView appCompatBottom2TextView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageView imgBackAbout;

  @NonNull
  public final AppCompatImageView imgDmaLogo;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView txtCopyRights;

  @NonNull
  public final AppCompatTextView txtVersion;

  /**
   * Protected so only a subclass can create the binding; the base class first takes the component,
   * root and count of observed local fields, then the nine views are stored in the same order as
   * the parameters.
   */
  protected LayoutAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatBottom1TextView, AppCompatTextView appCompatBottom2TextView,
      AppCompatTextView appCompatTextView, AppCompatImageView imgBackAbout,
      AppCompatImageView imgDmaLogo, AppCompatImageView imgLogo, LinearLayout layout,
      AppCompatTextView txtCopyRights, AppCompatTextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatBottom1TextView = appCompatBottom1TextView;
    this.appCompatBottom2TextView = appCompatBottom2TextView;
    this.appCompatTextView = appCompatTextView;
    this.imgBackAbout = imgBackAbout;
    this.imgDmaLogo = imgDmaLogo;
    this.imgLogo = imgLogo;
    this.layout = layout;
    this.txtCopyRights = txtCopyRights;
    this.txtVersion = txtVersion;
  }

  /**
   * Uses whatever component DataBindingUtil currently holds as its default (null when none was
   * set) and forwards to the four-argument overload.
   */
  @NonNull
  public static LayoutAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAboutAppBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<LayoutAboutAppBinding>inflateInternal(inflater, R.layout.layout_about_app, root, attachToRoot, component);
  }

  /**
   * Same default-component lookup as the three-argument form, but for inflation without any
   * parent.
   */
  @NonNull
  public static LayoutAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAboutAppBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root gets no parent layout parameters and stays
    // detached until the caller adds it.
    return ViewDataBinding.<LayoutAboutAppBinding>inflateInternal(inflater, R.layout.layout_about_app, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_about_app instead of inflating a new one.
   */
  public static LayoutAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAboutAppBinding#bind(View)}
   */
  @Deprecated
  public static LayoutAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, so this cast narrows the result to this
    // type for layout_about_app.
    return (LayoutAboutAppBinding)bind(component, view, R.layout.layout_about_app);
  }
}
