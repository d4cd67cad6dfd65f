/*
 * Gives typed access to a permission list item's card, image container, image and title text.
 * Instances come from inflating R.layout.permission_item or from wrapping a view already inflated
 * from it. The constructor only stores the views it is given. Every overload that takes no
 * component calls its deprecated counterpart with DataBindingUtil's default component, and those
 * counterparts hand the layout id to ViewDataBinding.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class PermissionItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewFootCount;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imgPermission;

  @NonNull
  public final TextView txtTittle;

  /**
   * Receives the views already cast by the subclass and stores them. _localFieldCount passes
   * straight through to ViewDataBinding.
   */
  protected PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewFootCount, LinearLayout imageLayout, ImageView imgPermission,
      TextView txtTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewFootCount = cardViewFootCount;
    this.imageLayout = imageLayout;
    this.imgPermission = imgPermission;
    this.txtTittle = txtTittle;
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root (which may be null) is
   * used only for layout parameters.
   */
  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, R.layout.permission_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root starts detached.
   */
  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, R.layout.permission_item, null, false, component);
  }

  /**
   * Wraps an existing view. The layout id passed along names permission_item as the layout the
   * view is expected to come from.
   */
  public static PermissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionItemBinding)bind(component, view, R.layout.permission_item);
  }
}
