/*
 * Exposes the twelve views of the layout_branch_name resource as typed fields: a title, three
 * filter buttons, a search field with a close image, a back image, a list and a total display. The
 * static inflate overloads create the view tree and bind wraps an existing one, always through the
 * data-binding runtime with R.layout.layout_branch_name. LayoutBranchNameBindingImpl, shown below,
 * is the subclass that finds each view by id and passes it to the protected constructor. Short
 * overloads first resolve DataBindingUtil's default component so each path ends in one of two base
 * calls.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.iguard.R;

public abstract class LayoutBranchNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView branchName;

  /**
   * btnAll, btnOffline and btnOnline all have the same type, so only constructor argument order
   * decides which button lands in which field.
   */
  @NonNull
  public final AppCompatButton btnAll;

  @NonNull
  public final AppCompatButton btnOffline;

  @NonNull
  public final AppCompatButton btnOnline;

  /**
   * Typed as AppCompatEditText, so text can be read and set without a cast.
   */
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutOutletFilter;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * This class only holds the list view; any adapter or layout manager has to be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat totalLayout;

  @NonNull
  public final TextView txtTotalOutlet;

  /**
   * Fields are filled in parameter order, which is alphabetical by field name, not the view order
   * in the layout. For example, LayoutBranchNameBindingImpl passes bindings[8] (btnOffline) before
   * bindings[7] (btnOnline) to match this signature; swapping them would still compile but mix up
   * the two buttons.
   */
  protected LayoutBranchNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView branchName, AppCompatButton btnAll, AppCompatButton btnOffline,
      AppCompatButton btnOnline, AppCompatEditText edtSearch, AppCompatImageView imgBack,
      ImageView imgClose, LinearLayout layoutOutletFilter, LinearLayout layoutSearch,
      RecyclerView recyclerView, LinearLayoutCompat totalLayout, TextView txtTotalOutlet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchName = branchName;
    this.btnAll = btnAll;
    this.btnOffline = btnOffline;
    this.btnOnline = btnOnline;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.layoutOutletFilter = layoutOutletFilter;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.totalLayout = totalLayout;
    this.txtTotalOutlet = txtTotalOutlet;
  }

  /**
   * Resolves the default component and calls the four-argument overload.
   */
  @NonNull
  public static LayoutBranchNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutBranchNameBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutBranchNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_branch_name; with attachToRoot false the returned root must be added to a
    // parent by the caller.
    return ViewDataBinding.<LayoutBranchNameBinding>inflateInternal(inflater, R.layout.layout_branch_name, root, attachToRoot, component);
  }

  /**
   * Parentless inflation with the default component.
   */
  @NonNull
  public static LayoutBranchNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutBranchNameBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutBranchNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root detached and without parent layout parameters.
    return ViewDataBinding.<LayoutBranchNameBinding>inflateInternal(inflater, R.layout.layout_branch_name, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_branch_name, using the default component.
   */
  public static LayoutBranchNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link LayoutBranchNameBinding#bind(View)}
   */
  @Deprecated
  public static LayoutBranchNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding from the base bind to this type for layout_branch_name.
    return (LayoutBranchNameBinding)bind(component, view, R.layout.layout_branch_name);
  }
}
