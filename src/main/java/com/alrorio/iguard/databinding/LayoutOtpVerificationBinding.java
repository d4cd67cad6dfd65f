/*
 * Exposes the eleven widgets of the OTP verification screen. These are a container, a back image,
 * six single-field digit inputs, resend and timer text views, and a continue button. Instances are
 * created by inflating R.layout.layout_otp_verification or by binding a view from that layout.
 * Every overload ends in inflateInternal or bind with that id, and overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). The digits are held as six separate
 * AppCompatEditText fields named One to Six. Code that assembles the entered code must read them
 * in that order itself, because nothing here joins them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public abstract class LayoutOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtNumberFive;

  @NonNull
  public final AppCompatEditText edtNumberFour;

  @NonNull
  public final AppCompatEditText edtNumberOne;

  @NonNull
  public final AppCompatEditText edtNumberSix;

  @NonNull
  public final AppCompatEditText edtNumberThree;

  @NonNull
  public final AppCompatEditText edtNumberTwo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtResendOTP;

  @NonNull
  public final TextView txtTimer;

  /**
   * The parameter order is alphabetical, not screen order: Five comes before Four, One, Six, Three
   * and Two. All six digit fields share one type, so a subclass passing them by position on screen
   * would compile yet mix up the digits. Arguments must be matched by name.
   */
  protected LayoutOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, AppCompatEditText edtNumberFive, AppCompatEditText edtNumberFour,
      AppCompatEditText edtNumberOne, AppCompatEditText edtNumberSix,
      AppCompatEditText edtNumberThree, AppCompatEditText edtNumberTwo, ImageView imgBack,
      LinearLayout layout, TextView txtResendOTP, TextView txtTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtNumberFive = edtNumberFive;
    this.edtNumberFour = edtNumberFour;
    this.edtNumberOne = edtNumberOne;
    this.edtNumberSix = edtNumberSix;
    this.edtNumberThree = edtNumberThree;
    this.edtNumberTwo = edtNumberTwo;
    this.imgBack = imgBack;
    this.layout = layout;
    this.txtResendOTP = txtResendOTP;
    this.txtTimer = txtTimer;
  }

  @NonNull
  public static LayoutOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters. With true, the screen's root
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keyed on R.layout.layout_otp_verification. The concrete subclass maps that layout's view ids
    // to the eleven fields.
    return ViewDataBinding.<LayoutOtpVerificationBinding>inflateInternal(inflater, R.layout.layout_otp_verification, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no container layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<LayoutOtpVerificationBinding>inflateInternal(inflater, R.layout.layout_otp_verification, null, false, component);
  }

  public static LayoutOtpVerificationBinding bind(@NonNull View view) {
    // Use this when the view tree was inflated from layout_otp_verification by other means. A tree
    // from another layout does not match this id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutOtpVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given matches this class.
    return (LayoutOtpVerificationBinding)bind(component, view, R.layout.layout_otp_verification);
  }
}
