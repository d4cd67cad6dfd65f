/*
 * Exposes the views of one support-ticket list item as typed fields: id, task, description,
 * status, created date, engineer name and comment, completion text and attachment count. It also
 * exposes the layouts that group them and two text views named btnTrackStatus and btnViewDetails.
 * Instances come from inflating R.layout.ticket_item or from binding a view already inflated from
 * it. The constructor only stores its arguments. Each overload without a component forwards
 * DataBindingUtil's default component to the overload that calls ViewDataBinding.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class TicketItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attachmentIndicator;

  /**
   * This is declared as a TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView btnTrackStatus;

  @NonNull
  public final TextView btnViewDetails;

  @NonNull
  public final LinearLayout cmtLayout;

  @NonNull
  public final LinearLayout completedLayout;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEngineerCmnt;

  @NonNull
  public final TextView tvEngineerName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTicketId;

  /**
   * The fourteen views arrive in a fixed order and are assigned one by one. Most share the
   * TextView type, so swapping two arguments would compile but put text into the wrong view.
   */
  protected TicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attachmentIndicator, TextView btnTrackStatus, TextView btnViewDetails,
      LinearLayout cmtLayout, LinearLayout completedLayout, TextView tvAttachmentCount,
      TextView tvCompleted, TextView tvCreatedDate, TextView tvDescription,
      TextView tvEngineerCmnt, TextView tvEngineerName, TextView tvStatus, TextView tvTask,
      TextView tvTicketId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentIndicator = attachmentIndicator;
    this.btnTrackStatus = btnTrackStatus;
    this.btnViewDetails = btnViewDetails;
    this.cmtLayout = cmtLayout;
    this.completedLayout = completedLayout;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvCompleted = tvCompleted;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDescription = tvDescription;
    this.tvEngineerCmnt = tvEngineerCmnt;
    this.tvEngineerName = tvEngineerName;
    this.tvStatus = tvStatus;
    this.tvTask = tvTask;
    this.tvTicketId = tvTicketId;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root (which may be
   * null) is used only for layout parameters.
   */
  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketItemBinding>inflateInternal(inflater, R.layout.ticket_item, root, attachToRoot, component);
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the view is inflated detached, using the given
   * component.
   */
  @Deprecated
  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketItemBinding>inflateInternal(inflater, R.layout.ticket_item, null, false, component);
  }

  /**
   * Wraps an existing ticket_item view; the result is cast from the ViewDataBinding that the
   * library call returns.
   */
  public static TicketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TicketItemBinding)bind(component, view, R.layout.ticket_item);
  }
}
