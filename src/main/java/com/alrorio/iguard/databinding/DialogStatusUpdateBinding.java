/*
 * Gives typed access to the widgets of the status-update dialog layout: two buttons, plus a radio
 * group with two radio buttons. Callers get an instance in one of two ways: inflating
 * R.layout.dialog_status_update through an inflate overload, or wrapping an already inflated view
 * with bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which do the work
 * through ViewDataBinding.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class DialogStatusUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final RadioButton radioCompleted;

  @NonNull
  public final RadioGroup radioGroupStatus;

  @NonNull
  public final RadioButton radioRequested;

  /**
   * Each field is final and set once here. _localFieldCount goes straight to ViewDataBinding,
   * which sizes its tracking of observed fields from it.
   */
  protected DialogStatusUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnUpdate, RadioButton radioCompleted, RadioGroup radioGroupStatus,
      RadioButton radioRequested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.radioCompleted = radioCompleted;
    this.radioGroupStatus = radioGroupStatus;
    this.radioRequested = radioRequested;
  }

  @NonNull
  public static DialogStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns the process-wide component set through
    // DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaching it only when attachToRoot
    // is true, and returns the binding for the new view tree.
    return ViewDataBinding.<DialogStatusUpdateBinding>inflateInternal(inflater, R.layout.dialog_status_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStatusUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned view
    // has no parent.
    return ViewDataBinding.<DialogStatusUpdateBinding>inflateInternal(inflater, R.layout.dialog_status_update, null, false, component);
  }

  @NonNull
  public static DialogStatusUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStatusUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from dialog_status_update; the cast
    // narrows the ViewDataBinding result to this type.
    return (DialogStatusUpdateBinding)bind(component, view, R.layout.dialog_status_update);
  }
}
