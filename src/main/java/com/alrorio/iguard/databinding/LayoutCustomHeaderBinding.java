/*
 * Declares the binding type for layout_custom_header, which exposes twenty-one non-null view
 * fields of mixed widget types. Callers hold this abstract type, while
 * LayoutCustomHeaderBindingImpl finds each view by id in the inflated tree and hands them to the
 * protected constructor. The static factories either inflate the layout anew or wrap a root view
 * already inflated from it. When no component is given, they fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.alrorio.iguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutCustomHeaderBinding extends ViewDataBinding {
  /**
   * Every field here is read-only once the constructor has run. Code that needs a different view
   * must inflate or bind a new instance rather than reassign a field.
   */
  @NonNull
  public final LinearLayout data;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView headerTittle;

  @NonNull
  public final AppCompatImageView imgConditionImage;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * mainLayout is the root of the layout. The Impl fills it from slot 0 of its bindings array, the
   * slot reserved for the root view rather than one found by id.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final AppCompatTextView maxHumidity;

  @NonNull
  public final AppCompatTextView maxTemp;

  @NonNull
  public final AppCompatTextView minHumidity;

  @NonNull
  public final AppCompatTextView minTemp;

  /**
   * profileImage uses CircleImageView from the de.hdodenhof library, so only that type's API and
   * the ImageView API it extends are available through this field.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * txtDate and txtTime are typed as plain TextView, unlike the other text fields, which are
   * AppCompatTextView. A layout change that swaps their widget class must keep them assignable to
   * TextView.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final AppCompatTextView txtHumidity;

  @NonNull
  public final AppCompatTextView txtHumidityLayer;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtTempLayer;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final AppCompatTextView txtWeatherStatus;

  @NonNull
  public final AppCompatTextView txtWeatherTemp;

  /**
   * The parameters arrive in alphabetical field order, not in id-slot order. The Impl must pass
   * its array entries in exactly this sequence. Otherwise views land in the wrong fields, or a
   * cast fails with ClassCastException when the types differ.
   */
  protected LayoutCustomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout data, ConstraintLayout headerLayout, AppCompatTextView headerTittle,
      AppCompatImageView imgConditionImage, AppCompatImageView imgLocation,
      LinearLayoutCompat linearLayoutCompat, RelativeLayout mainLayout,
      AppCompatTextView maxHumidity, AppCompatTextView maxTemp, AppCompatTextView minHumidity,
      AppCompatTextView minTemp, CircleImageView profileImage, TextView txtDate,
      AppCompatTextView txtHumidity, AppCompatTextView txtHumidityLayer,
      AppCompatTextView txtLocation, AppCompatTextView txtTempLayer, TextView txtTime,
      AppCompatTextView txtUserName, AppCompatTextView txtWeatherStatus,
      AppCompatTextView txtWeatherTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.data = data;
    this.headerLayout = headerLayout;
    this.headerTittle = headerTittle;
    this.imgConditionImage = imgConditionImage;
    this.imgLocation = imgLocation;
    this.linearLayoutCompat = linearLayoutCompat;
    this.mainLayout = mainLayout;
    this.maxHumidity = maxHumidity;
    this.maxTemp = maxTemp;
    this.minHumidity = minHumidity;
    this.minTemp = minTemp;
    this.profileImage = profileImage;
    this.txtDate = txtDate;
    this.txtHumidity = txtHumidity;
    this.txtHumidityLayer = txtHumidityLayer;
    this.txtLocation = txtLocation;
    this.txtTempLayer = txtTempLayer;
    this.txtTime = txtTime;
    this.txtUserName = txtUserName;
    this.txtWeatherStatus = txtWeatherStatus;
    this.txtWeatherTemp = txtWeatherTemp;
  }

  @NonNull
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave the same as the deprecated one
    // given DataBindingUtil.getDefaultComponent(). The root and attachToRoot arguments keep their
    // usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomHeaderBinding>inflateInternal(inflater, R.layout.layout_custom_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached. Its layout parameters are
    // resolved only once a caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means inflateInternal never adds the view to any parent.
    return ViewDataBinding.<LayoutCustomHeaderBinding>inflateInternal(inflater, R.layout.layout_custom_header, null, false, component);
  }

  public static LayoutCustomHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a layout_custom_header hierarchy. Otherwise the base
    // bind does not produce a LayoutCustomHeaderBinding and the cast fails.
    return (LayoutCustomHeaderBinding)bind(component, view, R.layout.layout_custom_header);
  }
}
