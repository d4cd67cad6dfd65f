/*
 * Gives typed handles to the fragment_activity layout's views: twelve final fields. They cover a
 * swipe-to-refresh root, an activity spinner with its container and arrow, a search container, an
 * edit text, a date button, four recycler lists and one empty-message text view. Instances come
 * through the static inflate and bind methods, which use DataBindingUtil.getDefaultComponent()
 * when no component is passed. ViewDataBinding then builds the binding for
 * R.layout.fragment_activity, and FragmentActivityBindingImpl is a subclass that fills the fields.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrorio.iguard.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner activitySpinner;

  /**
   * A plain ImageView here, whereas FragmentACBinding types its arrow as AppCompatImageView. Code
   * shared between the two screens must use the common ImageView type.
   */
  @NonNull
  public final ImageView arrow;

  /**
   * A Material Components button, so Material-specific calls such as setIcon are available beyond
   * a plain Button.
   */
  @NonNull
  public final MaterialButton btnDate;

  @NonNull
  public final AppCompatEditText edtS;

  @NonNull
  public final LinearLayout layoutActivitySpinner;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * The layout's root view. FragmentActivityBindingImpl takes it from slot 0, and its
   * pull-to-refresh gesture covers the whole layout.
   */
  @NonNull
  public final SwipeRefreshLayout navigationActivity;

  @NonNull
  public final RecyclerView recyclerAC;

  @NonNull
  public final RecyclerView recyclerSecurityLog;

  @NonNull
  public final RecyclerView recyclerSecurityNotification;

  @NonNull
  public final RecyclerView recyclerTempNot;

  @NonNull
  public final AppCompatTextView txtNoSecurityDataFound;

  /**
   * Twelve views follow the three base arguments, in alphabetical field order. The four
   * RecyclerView parameters share a type, so passing them out of order compiles but binds the
   * wrong list.
   */
  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner activitySpinner, ImageView arrow, MaterialButton btnDate,
      AppCompatEditText edtS, LinearLayout layoutActivitySpinner, LinearLayout layoutSearch,
      SwipeRefreshLayout navigationActivity, RecyclerView recyclerAC,
      RecyclerView recyclerSecurityLog, RecyclerView recyclerSecurityNotification,
      RecyclerView recyclerTempNot, AppCompatTextView txtNoSecurityDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpinner = activitySpinner;
    this.arrow = arrow;
    this.btnDate = btnDate;
    this.edtS = edtS;
    this.layoutActivitySpinner = layoutActivitySpinner;
    this.layoutSearch = layoutSearch;
    this.navigationActivity = navigationActivity;
    this.recyclerAC = recyclerAC;
    this.recyclerSecurityLog = recyclerSecurityLog;
    this.recyclerSecurityNotification = recyclerSecurityNotification;
    this.recyclerTempNot = recyclerTempNot;
    this.txtNoSecurityDataFound = txtNoSecurityDataFound;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_activity is the key that selects the concrete binding. A non-null root
    // supplies layout params whether or not the view is attached.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: root null and attachToRoot false.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View view) {
    // Resolves the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_activity view and narrows the ViewDataBinding result to
    // this type.
    return (FragmentActivityBinding)bind(component, view, R.layout.fragment_activity);
  }
}
