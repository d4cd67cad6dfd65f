/*
 * Declares the typed handle for the battery dialog layout: the root LinearLayout, the message and
 * head text views, the close button, the condition image and a plain icon view. The protected
 * constructor receives those views already resolved and stores each once. Callers obtain an
 * instance through the static inflate and bind overloads, which all reach the library with the
 * batterydialog layout id and, when no component is passed, the default component from
 * DataBindingUtil.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

/**
 * Typed handles to the views of batterydialog. Each field is set once in the constructor and never
 * reassigned.
 */
public abstract class BatterydialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout batteryDialog;

  @NonNull
  public final TextView batteryDialogMessage;

  @NonNull
  public final Button btnBatteryDialogClose;

  @NonNull
  public final AppCompatImageView conditionImage;

  @NonNull
  public final TextView headText;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View iconView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected BatterydialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batteryDialog, TextView batteryDialogMessage, Button btnBatteryDialogClose,
      AppCompatImageView conditionImage, TextView headText, View iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryDialog = batteryDialog;
    this.batteryDialogMessage = batteryDialogMessage;
    this.btnBatteryDialogClose = btnBatteryDialogClose;
    this.conditionImage = conditionImage;
    this.headText = headText;
    this.iconView = iconView;
  }

  @NonNull
  public static BatterydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflated dialog take that parent's layout parameters; attachToRoot
    // decides whether it is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatterydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatterydialogBinding>inflateInternal(inflater, R.layout.batterydialog, root, attachToRoot, component);
  }

  @NonNull
  public static BatterydialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatterydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<BatterydialogBinding>inflateInternal(inflater, R.layout.batterydialog, null, false, component);
  }

  @NonNull
  public static BatterydialogBinding bind(@NonNull View view) {
    // Delegates to the two-argument form so the lookup uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatterydialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from batterydialog. The result is cast to this
    // type.
    return (BatterydialogBinding)bind(component, view, R.layout.batterydialog);
  }
}
