/*
 * Declares the typed view holder for the fragment_a_c layout. It covers a swipe-to-refresh root, a
 * branch spinner with its container and arrow image, two recycler lists and three message text
 * views. FragmentACBinding is abstract: the inflate and bind methods return the concrete binding
 * that ViewDataBinding picks for R.layout.fragment_a_c. FragmentACBindingImpl in this package is a
 * subclass that fills these fields from its mapped view array.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrorio.iguard.R;

public abstract class FragmentACBinding extends ViewDataBinding {
  /**
   * The layout's root view; FragmentACBindingImpl takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final SwipeRefreshLayout acFragment;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatSpinner branchNameSpinner;

  @NonNull
  public final LinearLayout layoutActivitySpinner;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final RecyclerView recyclerEnergy;

  @NonNull
  public final AppCompatTextView txtNoDataFound;

  @NonNull
  public final AppCompatTextView txtNoMeterFound;

  @NonNull
  public final AppCompatTextView txtSelectBranch;

  /**
   * Nine views follow the three base arguments, in alphabetical field order. This is the order in
   * which FragmentACBindingImpl casts and passes its array slots.
   */
  protected FragmentACBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout acFragment, AppCompatImageView arrow,
      AppCompatSpinner branchNameSpinner, LinearLayout layoutActivitySpinner,
      RecyclerView recyclerDevice, RecyclerView recyclerEnergy, AppCompatTextView txtNoDataFound,
      AppCompatTextView txtNoMeterFound, AppCompatTextView txtSelectBranch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acFragment = acFragment;
    this.arrow = arrow;
    this.branchNameSpinner = branchNameSpinner;
    this.layoutActivitySpinner = layoutActivitySpinner;
    this.recyclerDevice = recyclerDevice;
    this.recyclerEnergy = recyclerEnergy;
    this.txtNoDataFound = txtNoDataFound;
    this.txtNoMeterFound = txtNoMeterFound;
    this.txtSelectBranch = txtSelectBranch;
  }

  @NonNull
  public static FragmentACBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers with a container need only inflater, container and the
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentACBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding uses the layout id R.layout.fragment_a_c as the key when choosing which
    // binding class to build.
    return ViewDataBinding.<FragmentACBinding>inflateInternal(inflater, R.layout.fragment_a_c, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentACBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentACBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the fragment content with no parent and no attachment.
    return ViewDataBinding.<FragmentACBinding>inflateInternal(inflater, R.layout.fragment_a_c, null, false, component);
  }

  @NonNull
  public static FragmentACBinding bind(@NonNull View view) {
    // Resolves the default component before delegating to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentACBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a fragment_a_c view inflated by other means, such as a plain LayoutInflater call.
    return (FragmentACBinding)bind(component, view, R.layout.fragment_a_c);
  }
}
