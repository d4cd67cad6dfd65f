/*
 * Exposes typed handles to the six views of fragment_activity_history: an edit text, a swipe
 * refresh container, a recycler and three text views. It also provides the static inflate and bind
 * entry points for that layout. The no-component overloads fill in DataBindingUtil's default
 * component and forward to the component-taking overloads. Those call ViewDataBinding with
 * R.layout.fragment_activity_history, which creates the concrete binding that fills these fields.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of fragment_activity_history. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtHistory;

  /**
   * In the concrete binding this is the root view itself, passed from slot 0, not a descendant.
   */
  @NonNull
  public final SwipeRefreshLayout notificationSwipe;

  @NonNull
  public final RecyclerView recyclerSecurity;

  @NonNull
  public final AppCompatTextView txtDateEnd;

  @NonNull
  public final AppCompatTextView txtDateStart;

  @NonNull
  public final AppCompatTextView txtNoDataFound;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentActivityHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edtHistory, SwipeRefreshLayout notificationSwipe,
      RecyclerView recyclerSecurity, AppCompatTextView txtDateEnd, AppCompatTextView txtDateStart,
      AppCompatTextView txtNoDataFound) {
    // The superclass keeps the component, root and local field count; the view fields below are
    // plain assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtHistory = edtHistory;
    this.notificationSwipe = notificationSwipe;
    this.recyclerSecurity = recyclerSecurity;
    this.txtDateEnd = txtDateEnd;
    this.txtDateStart = txtDateStart;
    this.txtNoDataFound = txtNoDataFound;
  }

  @NonNull
  public static FragmentActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityHistoryBinding>inflateInternal(inflater, R.layout.fragment_activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentActivityHistoryBinding>inflateInternal(inflater, R.layout.fragment_activity_history, null, false, component);
  }

  @NonNull
  public static FragmentActivityHistoryBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root inflated from fragment_activity_history. The result is
    // cast to this type.
    return (FragmentActivityHistoryBinding)bind(component, view, R.layout.fragment_activity_history);
  }
}
