/*
 * Gives typed access to the seventeen widgets of the support ticket list screen. These include a
 * search field, five status filter texts in a horizontal scroll view, a ticket RecyclerView, a
 * SwipeRefreshLayout, an empty-state section with its own create button, a floating create button
 * and a ticket count text. Instances are created by inflating R.layout.layout_spport_ticket or by
 * binding a view from it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls inflateInternal
 * or bind with that id. Showing the list or the empty state, filtering and counting are all left
 * to callers; this class only stores final references to the views.
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrorio.iguard.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class LayoutSpportTicketBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateFirstTicket;

  /**
   * The filter chips are typed as plain TextView, so only TextView methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final TextView chipAll;

  @NonNull
  public final TextView chipClosed;

  @NonNull
  public final TextView chipInProgress;

  @NonNull
  public final TextView chipOpen;

  @NonNull
  public final TextView chipResolved;

  /**
   * Field names follow the layout's view ids as they stand, including eTicket.
   */
  @NonNull
  public final LinearLayout eTicket;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final EditText etSearch;

  /**
   * This is a second way to create a ticket alongside btnCreateFirstTicket. Callers that handle
   * creation need to attach a listener to both.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabCreateTicket;

  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTicketCount;

  /**
   * Five filter texts share the type TextView and are ordered alphabetically: All, Closed,
   * InProgress, Open, Resolved. eTicket, emptyStateLayout, headerLayout and searchLayout are all
   * LinearLayout. Passing same-typed views out of order would compile and mislabel the fields, so
   * a subclass must match by name.
   */
  protected LayoutSpportTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateFirstTicket, TextView chipAll, TextView chipClosed, TextView chipInProgress,
      TextView chipOpen, TextView chipResolved, LinearLayout eTicket, LinearLayout emptyStateLayout,
      EditText etSearch, ExtendedFloatingActionButton fabCreateTicket,
      HorizontalScrollView filterScrollView, LinearLayout headerLayout, ImageView ivFilter,
      RecyclerView rvTickets, LinearLayout searchLayout, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvTicketCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateFirstTicket = btnCreateFirstTicket;
    this.chipAll = chipAll;
    this.chipClosed = chipClosed;
    this.chipInProgress = chipInProgress;
    this.chipOpen = chipOpen;
    this.chipResolved = chipResolved;
    this.eTicket = eTicket;
    this.emptyStateLayout = emptyStateLayout;
    this.etSearch = etSearch;
    this.fabCreateTicket = fabCreateTicket;
    this.filterScrollView = filterScrollView;
    this.headerLayout = headerLayout;
    this.ivFilter = ivFilter;
    this.rvTickets = rvTickets;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTicketCount = tvTicketCount;
  }

  @NonNull
  public static LayoutSpportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, root only provides layout parameters. With true, the
    // screen root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSpportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this screen ends here or in the no-parent variant below, keyed on
    // layout_spport_ticket.
    return ViewDataBinding.<LayoutSpportTicketBinding>inflateInternal(inflater, R.layout.layout_spport_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSpportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container or set it as content itself.
    return ViewDataBinding.<LayoutSpportTicketBinding>inflateInternal(inflater, R.layout.layout_spport_ticket, null, false, component);
  }

  public static LayoutSpportTicketBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from layout_spport_ticket, such as a fragment's
    // view. The layout id must match for this binding to be built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSpportTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given the layout id this class was built for.
    return (LayoutSpportTicketBinding)bind(component, view, R.layout.layout_spport_ticket);
  }
}
