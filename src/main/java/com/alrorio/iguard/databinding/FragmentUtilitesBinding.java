/*
 * Holds typed references to the five views of the fragment_utilites layout: two LinearLayout
 * containers, a RecyclerView and two text views. The static factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_utilites. The overloads without a
 * component pass DataBindingUtil's default one. A subclass locates the views and supplies them to
 * the protected constructor, which keeps them in final fields.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.iguard.R;

public abstract class FragmentUtilitesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtNoPermission;

  /**
   * Views arrive already cast, in the order of the parameters; swapping two of the same type, such
   * as the two LinearLayouts, would still compile but store the wrong view in each field.
   */
  protected FragmentUtilitesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, LinearLayout noLayout, RecyclerView recyclerView,
      TextView txtHeader, TextView txtNoPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.noLayout = noLayout;
    this.recyclerView = recyclerView;
    this.txtHeader = txtHeader;
    this.txtNoPermission = txtNoPermission;
  }

  @NonNull
  public static FragmentUtilitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentUtilitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUtilitesBinding>inflateInternal(inflater, R.layout.fragment_utilites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUtilitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentUtilitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentUtilitesBinding>inflateInternal(inflater, R.layout.fragment_utilites, null, false, component);
  }

  public static FragmentUtilitesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentUtilitesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given must be the root of a fragment_utilites layout, since the result is cast to
    // this type.
    return (FragmentUtilitesBinding)bind(component, view, R.layout.fragment_utilites);
  }
}
