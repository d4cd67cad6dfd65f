/*
 * Holds typed, non-null fields for seventeen views of the fragment_remote layout on an abstract
 * ViewDataBinding; a concrete subclass looks the views up and passes them to the protected
 * constructor. The inflate overloads build a new view tree from the layout along with its binding,
 * while the bind overloads attach a binding to a tree that is already inflated. Overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated ones, so every
 * path ends in inflateInternal or the inherited bind with R.layout.fragment_remote. No bindable
 * variables are declared here, so this binding carries views only.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of fragment_remote. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class FragmentRemoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView acLocation;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnApplyAll;

  /**
   * Typed as LinearLayout rather than a button, so callers treat it as a container when attaching
   * click handling.
   */
  @NonNull
  public final LinearLayout btnCoolMode;

  @NonNull
  public final LinearLayout btnFanMode;

  @NonNull
  public final AppCompatButton btnPowerOff;

  @NonNull
  public final AppCompatButton btnPowerOn;

  /**
   * The four speed controls are TextViews, not buttons.
   */
  @NonNull
  public final TextView btnSpeedAuto;

  @NonNull
  public final TextView btnSpeedMax;

  @NonNull
  public final TextView btnSpeedMed;

  @NonNull
  public final TextView btnSpeedMin;

  @NonNull
  public final AppCompatButton btnTempDecrease;

  @NonNull
  public final AppCompatButton btnTempIncrease;

  /**
   * A plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View powerIndicator;

  @NonNull
  public final TextView tvPowerStatus;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView txtAcName;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acLocation, Button btnApply, Button btnApplyAll, LinearLayout btnCoolMode,
      LinearLayout btnFanMode, AppCompatButton btnPowerOff, AppCompatButton btnPowerOn,
      TextView btnSpeedAuto, TextView btnSpeedMax, TextView btnSpeedMed, TextView btnSpeedMin,
      AppCompatButton btnTempDecrease, AppCompatButton btnTempIncrease, View powerIndicator,
      TextView tvPowerStatus, TextView tvTemperature, TextView txtAcName) {
    // The local field count sizes the base class's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled in parameter order. Swapping two views of the same type, such as
    // btnSpeedMax and btnSpeedMin, would still compile but bind each field to the wrong view.
    this.acLocation = acLocation;
    this.btnApply = btnApply;
    this.btnApplyAll = btnApplyAll;
    this.btnCoolMode = btnCoolMode;
    this.btnFanMode = btnFanMode;
    this.btnPowerOff = btnPowerOff;
    this.btnPowerOn = btnPowerOn;
    this.btnSpeedAuto = btnSpeedAuto;
    this.btnSpeedMax = btnSpeedMax;
    this.btnSpeedMed = btnSpeedMed;
    this.btnSpeedMin = btnSpeedMin;
    this.btnTempDecrease = btnTempDecrease;
    this.btnTempIncrease = btnTempIncrease;
    this.powerIndicator = powerIndicator;
    this.tvPowerStatus = tvPowerStatus;
    this.tvTemperature = tvTemperature;
    this.txtAcName = txtAcName;
  }

  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentRemoteBinding>inflateInternal(inflater, R.layout.fragment_remote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params a container would supply are not applied to the root.
    return ViewDataBinding.<FragmentRemoteBinding>inflateInternal(inflater, R.layout.fragment_remote, null, false, component);
  }

  /**
   * Use this when the view tree already exists, such as the view a fragment has inflated. It
   * passes the default component to the overload below.
   */
  @NonNull
  public static FragmentRemoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from fragment_remote. The result is cast to this
    // type.
    return (FragmentRemoteBinding)bind(component, view, R.layout.fragment_remote);
  }
}
