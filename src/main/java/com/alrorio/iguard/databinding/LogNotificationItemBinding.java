/*
 * Holds the two views of a security-log list item and the SecurityLogResponse.Data value shown in
 * it. Instances come from inflating R.layout.log_notification_item or from binding an existing
 * view. The subclass implements setData, which stores the value in mData and schedules a rebind;
 * getData just reads the field back. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;
import com.alrorio.iguard.domain.model.response.SecurityLogResponse;

public abstract class LogNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final ImageView txtTime;

  /**
   * The bound item value; it is null until setData stores one.
   */
  @Bindable
  protected SecurityLogResponse.Data mData;

  protected LogNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtNotification, ImageView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtNotification = txtNotification;
    this.txtTime = txtTime;
  }

  /**
   * Implementations must store the value and request a rebind so the notification text is redrawn.
   * Null is accepted.
   */
  public abstract void setData(@Nullable SecurityLogResponse.Data data);

  @Nullable
  public SecurityLogResponse.Data getData() {
    return mData;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root only supplies layout
   * parameters. A null root is allowed.
   */
  @NonNull
  public static LogNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogNotificationItemBinding>inflateInternal(inflater, R.layout.log_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static LogNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LogNotificationItemBinding>inflateInternal(inflater, R.layout.log_notification_item, null, false, component);
  }

  /**
   * Wraps an existing view from log_notification_item; setData must still be called to fill its
   * text.
   */
  public static LogNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LogNotificationItemBinding)bind(component, view, R.layout.log_notification_item);
  }
}
