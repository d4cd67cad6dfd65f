/*
 * Holds typed references to the widgets of the ticket-details dialog: ten text views, five
 * LinearLayout containers and a zoomable PhotoView, sixteen final fields in all. Instances come
 * only from the static inflate and bind methods. These resolve a component, defaulting to
 * DataBindingUtil.getDefaultComponent(), and end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_ticket_details. The constructor only stores the views
 * it is handed.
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
import com.github.chrisbanes.photoview.PhotoView;

public abstract class DialogTicketDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cmntLayout;

  @NonNull
  public final LinearLayout completedLayout;

  @NonNull
  public final LinearLayout filesSection;

  /**
   * PhotoView, from the chrisbanes PhotoView library, is an ImageView that adds pinch-zoom and
   * panning, so a photo shown here can be enlarged in place.
   */
  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final LinearLayout layoutFiles;

  @NonNull
  public final LinearLayout photoSection;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEngineer;

  @NonNull
  public final TextView tvEngineerCmnt;

  @NonNull
  public final TextView tvFilesLabel;

  @NonNull
  public final TextView tvIssueType;

  @NonNull
  public final TextView tvOutlet;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTask;

  /**
   * Parameters come in alphabetical order of field name, not layout order. Many share the type
   * LinearLayout or TextView, so a subclass that swaps two of them still compiles but fills the
   * wrong field.
   */
  protected DialogTicketDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cmntLayout, LinearLayout completedLayout, LinearLayout filesSection,
      PhotoView ivPhoto, LinearLayout layoutFiles, LinearLayout photoSection,
      TextView tvCompleted, TextView tvDate, TextView tvDescription, TextView tvEngineer,
      TextView tvEngineerCmnt, TextView tvFilesLabel, TextView tvIssueType, TextView tvOutlet,
      TextView tvStatus, TextView tvTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmntLayout = cmntLayout;
    this.completedLayout = completedLayout;
    this.filesSection = filesSection;
    this.ivPhoto = ivPhoto;
    this.layoutFiles = layoutFiles;
    this.photoSection = photoSection;
    this.tvCompleted = tvCompleted;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvEngineer = tvEngineer;
    this.tvEngineerCmnt = tvEngineerCmnt;
    this.tvFilesLabel = tvFilesLabel;
    this.tvIssueType = tvIssueType;
    this.tvOutlet = tvOutlet;
    this.tvStatus = tvStatus;
    this.tvTask = tvTask;
  }

  @NonNull
  public static DialogTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params and the inflated view
    // comes back detached.
    return ViewDataBinding.<DialogTicketDetailsBinding>inflateInternal(inflater, R.layout.dialog_ticket_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the same as calling the four-argument form with root null and
    // attachToRoot false.
    return ViewDataBinding.<DialogTicketDetailsBinding>inflateInternal(inflater, R.layout.dialog_ticket_details, null, false, component);
  }

  @NonNull
  public static DialogTicketDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTicketDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_ticket_details instead of inflating a new one.
    return (DialogTicketDetailsBinding)bind(component, view, R.layout.dialog_ticket_details);
  }
}
