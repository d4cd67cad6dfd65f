/*
 * Binds the ten views of the layout_ac_item resource to typed, final fields for code that fills or
 * reads that layout. The static inflate overloads build a new view tree and the bind overloads
 * wrap an existing one; each resolves to a call on ViewDataBinding with R.layout.layout_ac_item.
 * Variants without a component argument supply DataBindingUtil's default component, so their
 * results match the component-taking variants called with that default. Once the constructor has
 * stored the views, the references stay fixed for the life of the binding.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.iguard.R;

public abstract class LayoutAcItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like the view field further down, so only base View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final LinearLayout layoutLandTextId;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A RecyclerView nested inside this layout; this class only holds the reference and sets up
   * nothing on it.
   */
  @NonNull
  public final RecyclerView sensorRecyclerView;

  @NonNull
  public final AppCompatTextView txtCondition;

  @NonNull
  public final LinearLayout txtLayout;

  @NonNull
  public final AppCompatTextView txtSiteName;

  @NonNull
  public final AppCompatTextView txtTemperatureDate;

  @NonNull
  public final View view;

  /**
   * The three LinearLayout parameters (layoutLandTextId, linearLayout, txtLayout) share a type, so
   * swapping them in a subclass call would compile yet put the wrong view in each field.
   */
  protected LayoutAcItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View endView, ImageView imgDot, LinearLayout layoutLandTextId, LinearLayout linearLayout,
      RecyclerView sensorRecyclerView, AppCompatTextView txtCondition, LinearLayout txtLayout,
      AppCompatTextView txtSiteName, AppCompatTextView txtTemperatureDate, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endView = endView;
    this.imgDot = imgDot;
    this.layoutLandTextId = layoutLandTextId;
    this.linearLayout = linearLayout;
    this.sensorRecyclerView = sensorRecyclerView;
    this.txtCondition = txtCondition;
    this.txtLayout = txtLayout;
    this.txtSiteName = txtSiteName;
    this.txtTemperatureDate = txtTemperatureDate;
    this.view = view;
  }

  /**
   * Forwards with the default component from DataBindingUtil, null if none has been set.
   */
  @NonNull
  public static LayoutAcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAcItemBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutAcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root as it is inflated; when false
    // it stays detached.
    return ViewDataBinding.<LayoutAcItemBinding>inflateInternal(inflater, R.layout.layout_ac_item, root, attachToRoot, component);
  }

  /**
   * Parentless inflation with the default component.
   */
  @NonNull
  public static LayoutAcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAcItemBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutAcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hands in a null parent and false, so the new root view has no parent layout parameters
    // applied.
    return ViewDataBinding.<LayoutAcItemBinding>inflateInternal(inflater, R.layout.layout_ac_item, null, false, component);
  }

  /**
   * Wraps an already-inflated layout_ac_item view, using the default component.
   */
  public static LayoutAcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutAcItemBinding#bind(View)}
   */
  @Deprecated
  public static LayoutAcItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type; the cast gives callers this layout's fields.
    return (LayoutAcItemBinding)bind(component, view, R.layout.layout_ac_item);
  }
}
