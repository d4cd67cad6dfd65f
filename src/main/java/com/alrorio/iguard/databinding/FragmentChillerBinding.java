/*
 * Declares typed handles to the five views of fragment_chiller: a spinner, a swipe refresh
 * container, a recycler and two "no data" text views. It also declares the static entry points
 * that return a binding for that layout. Each inflate or bind call without a component fills in
 * DataBindingUtil's default component and forwards to an overload that passes
 * R.layout.fragment_chiller to ViewDataBinding. That call builds the concrete binding, which fills
 * the fields through the protected constructor.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of fragment_chiller. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class FragmentChillerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner branchNameSpinner;

  /**
   * A SwipeRefreshLayout named for the layout; which view holds it is decided by the concrete
   * binding's slot mapping.
   */
  @NonNull
  public final SwipeRefreshLayout chillerFragment;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final AppCompatTextView txtNoDataFound;

  @NonNull
  public final AppCompatTextView txtNoMeterFound;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentChillerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner branchNameSpinner, SwipeRefreshLayout chillerFragment,
      RecyclerView recyclerDevice, AppCompatTextView txtNoDataFound,
      AppCompatTextView txtNoMeterFound) {
    // The superclass keeps the component, root view and local field count; each view argument is
    // stored in its field as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.branchNameSpinner = branchNameSpinner;
    this.chillerFragment = chillerFragment;
    this.recyclerDevice = recyclerDevice;
    this.txtNoDataFound = txtNoDataFound;
    this.txtNoMeterFound = txtNoMeterFound;
  }

  @NonNull
  public static FragmentChillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated tree is added
    // to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChillerBinding>inflateInternal(inflater, R.layout.fragment_chiller, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChillerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and has
    // no container layout parameters.
    return ViewDataBinding.<FragmentChillerBinding>inflateInternal(inflater, R.layout.fragment_chiller, null, false, component);
  }

  @NonNull
  public static FragmentChillerBinding bind(@NonNull View view) {
    // Same as the two-argument bind below, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChillerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from fragment_chiller. The result is cast to
    // this type.
    return (FragmentChillerBinding)bind(component, view, R.layout.fragment_chiller);
  }
}
