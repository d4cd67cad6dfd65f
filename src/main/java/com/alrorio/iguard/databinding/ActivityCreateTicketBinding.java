/*
 * Typed view holder for activity_create_ticket with fifteen final view fields: four
 * MaterialButtons, three AutoCompleteTextViews, two TextInputEditTexts, a RecyclerView, a
 * TextInputLayout, two LinearLayouts, an ImageView and a TextView. The static factories either
 * inflate the layout or wrap an existing tree, always with R.layout.activity_create_ticket. The
 * plain overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.iguard.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityCreateTicketBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmitTicket;

  @NonNull
  public final MaterialButton btnTakePhoto;

  @NonNull
  public final MaterialButton btnUploadDocument;

  @NonNull
  public final AutoCompleteTextView engineerSelection;

  @NonNull
  public final TextInputEditText etComplaintDescription;

  @NonNull
  public final TextInputEditText etOmContact;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AutoCompleteTextView issueSelect;

  /**
   * This is not the root: the subclass fills it from slot 1 and keeps the root LinearLayout in a
   * private field.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutNoAttachments;

  @NonNull
  public final AutoCompleteTextView outletSelection;

  /**
   * A TextInputLayout, a different view from the AutoCompleteTextView outletSelection despite the
   * similar name.
   */
  @NonNull
  public final TextInputLayout outletSelection1;

  @NonNull
  public final RecyclerView rvAttachedFiles;

  @NonNull
  public final TextView tvHead;

  /**
   * Arguments must follow this order exactly; btnCancel comes first although the subclass takes it
   * from slot 14.
   */
  protected ActivityCreateTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnSubmitTicket, MaterialButton btnTakePhoto,
      MaterialButton btnUploadDocument, AutoCompleteTextView engineerSelection,
      TextInputEditText etComplaintDescription, TextInputEditText etOmContact, ImageView imgBack,
      AutoCompleteTextView issueSelect, LinearLayout layout, LinearLayout layoutNoAttachments,
      AutoCompleteTextView outletSelection, TextInputLayout outletSelection1,
      RecyclerView rvAttachedFiles, TextView tvHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmitTicket = btnSubmitTicket;
    this.btnTakePhoto = btnTakePhoto;
    this.btnUploadDocument = btnUploadDocument;
    this.engineerSelection = engineerSelection;
    this.etComplaintDescription = etComplaintDescription;
    this.etOmContact = etOmContact;
    this.imgBack = imgBack;
    this.issueSelect = issueSelect;
    this.layout = layout;
    this.layoutNoAttachments = layoutNoAttachments;
    this.outletSelection = outletSelection;
    this.outletSelection1 = outletSelection1;
    this.rvAttachedFiles = rvAttachedFiles;
    this.tvHead = tvHead;
  }

  @NonNull
  public static ActivityCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; attachToRoot then has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path: the component reaches inflateInternal untouched, together with the
    // activity_create_ticket layout id.
    return ViewDataBinding.<ActivityCreateTicketBinding>inflateInternal(inflater, R.layout.activity_create_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<ActivityCreateTicketBinding>inflateInternal(inflater, R.layout.activity_create_ticket, null, false, component);
  }

  @NonNull
  public static ActivityCreateTicketBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from activity_create_ticket.
    return (ActivityCreateTicketBinding)bind(component, view, R.layout.activity_create_ticket);
  }
}
