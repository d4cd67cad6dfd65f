/*
 * Declares the typed view handles for the fragment_chiller_details layout and the static entry
 * points that create them. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a root that is already inflated.
 * The forms without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated forms that take it explicitly. A subclass such as
 * FragmentChillerDetailsBindingImpl supplies the concrete views through the protected constructor.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of fragment_chiller_details. Each field is set once in the constructor
 * and never reassigned.
 */
public abstract class FragmentChillerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner actionBarSpinner;

  @NonNull
  public final AppCompatButton btnDay;

  @NonNull
  public final AppCompatButton btnMonth;

  @NonNull
  public final AppCompatButton btnOneMonth;

  @NonNull
  public final AppCompatButton btnWeek;

  @NonNull
  public final RecyclerView recyclerGraphForAll;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final AppCompatTextView txtNoDataFound;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentChillerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner actionBarSpinner, AppCompatButton btnDay,
      AppCompatButton btnMonth, AppCompatButton btnOneMonth, AppCompatButton btnWeek,
      RecyclerView recyclerGraphForAll, TextView txtDeviceName, AppCompatTextView txtNoDataFound) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // FragmentChillerDetailsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarSpinner = actionBarSpinner;
    this.btnDay = btnDay;
    this.btnMonth = btnMonth;
    this.btnOneMonth = btnOneMonth;
    this.btnWeek = btnWeek;
    this.recyclerGraphForAll = recyclerGraphForAll;
    this.txtDeviceName = txtDeviceName;
    this.txtNoDataFound = txtNoDataFound;
  }

  @NonNull
  public static FragmentChillerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root supplies layout parameters and
    // becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChillerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChillerDetailsBinding>inflateInternal(inflater, R.layout.fragment_chiller_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChillerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which in effect is inflate(inflater, null, false): no
    // parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChillerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the returned root has no parent and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentChillerDetailsBinding>inflateInternal(inflater, R.layout.fragment_chiller_details, null, false, component);
  }

  @NonNull
  public static FragmentChillerDetailsBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChillerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from fragment_chiller_details. The result is
    // cast to this type.
    return (FragmentChillerDetailsBinding)bind(component, view, R.layout.fragment_chiller_details);
  }
}
