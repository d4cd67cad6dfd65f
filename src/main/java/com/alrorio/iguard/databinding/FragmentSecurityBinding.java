/*
 * Holds typed references to the views of the fragment_security layout, and offers static factories
 * that either inflate that layout or attach to a view that is already inflated. Each factory
 * without a component argument forwards to the overload that takes one, passing DataBindingUtil's
 * default component. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_security. A subclass supplies the view instances through the protected
 * constructor, which stores them in final fields, so the references stay fixed for the life of the
 * binding. The included content_main layout is exposed as its own nested ContentMainBinding rather
 * than as a plain view.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class FragmentSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout batteryDialog;

  @NonNull
  public final TextView batteryDialogMessage;

  @NonNull
  public final ImageButton bellButton;

  @NonNull
  public final AppCompatTextView bellText;

  @NonNull
  public final AppCompatTextView btnActivity;

  @NonNull
  public final Button btnBatteryDialogClose;

  @NonNull
  public final AppCompatImageView conditionImage;

  /**
   * Binding of the included content_main layout; its views are reached through this object, and
   * the subclass forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ContentMainBinding contentMainLayout;

  @NonNull
  public final LinearLayout etBranchAddress;

  @NonNull
  public final TextView headText;

  @NonNull
  public final CardView infoRow;

  @NonNull
  public final ImageView ivDropdownArrow;

  @NonNull
  public final LinearLayout layoutFab;

  @NonNull
  public final RelativeLayout securityFragment;

  @NonNull
  public final AppCompatTextView securitySchedule;

  @NonNull
  public final AppCompatTextView tvBranchAddress;

  @NonNull
  public final AppCompatTextView txtGateway;

  @NonNull
  public final AppCompatTextView txtSensor;

  @NonNull
  public final AppCompatTextView txtStatus;

  /**
   * Receives every view already located and cast by the subclass; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve, and the subclass passes 1, for the
   * included binding.
   */
  protected FragmentSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batteryDialog, TextView batteryDialogMessage, ImageButton bellButton,
      AppCompatTextView bellText, AppCompatTextView btnActivity, Button btnBatteryDialogClose,
      AppCompatImageView conditionImage, ContentMainBinding contentMainLayout,
      LinearLayout etBranchAddress, TextView headText, CardView infoRow, ImageView ivDropdownArrow,
      LinearLayout layoutFab, RelativeLayout securityFragment, AppCompatTextView securitySchedule,
      AppCompatTextView tvBranchAddress, AppCompatTextView txtGateway, AppCompatTextView txtSensor,
      AppCompatTextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryDialog = batteryDialog;
    this.batteryDialogMessage = batteryDialogMessage;
    this.bellButton = bellButton;
    this.bellText = bellText;
    this.btnActivity = btnActivity;
    this.btnBatteryDialogClose = btnBatteryDialogClose;
    this.conditionImage = conditionImage;
    this.contentMainLayout = contentMainLayout;
    this.etBranchAddress = etBranchAddress;
    this.headText = headText;
    this.infoRow = infoRow;
    this.ivDropdownArrow = ivDropdownArrow;
    this.layoutFab = layoutFab;
    this.securityFragment = securityFragment;
    this.securitySchedule = securitySchedule;
    this.tvBranchAddress = tvBranchAddress;
    this.txtGateway = txtGateway;
    this.txtSensor = txtSensor;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given; with attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecurityBinding>inflateInternal(inflater, R.layout.fragment_security, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentSecurityBinding>inflateInternal(inflater, R.layout.fragment_security, null, false, component);
  }

  public static FragmentSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in must be the
    // root of a fragment_security layout.
    return (FragmentSecurityBinding)bind(component, view, R.layout.fragment_security);
  }
}
