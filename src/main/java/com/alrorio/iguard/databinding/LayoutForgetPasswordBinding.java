/*
 * Holds references to the views of the forget-password layout: a button, a country code picker,
 * two edit texts, an image, a container and a text view. Static inflate and bind methods create
 * the binding from R.layout.layout_forget_password or wrap a root inflated from it. Overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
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
import com.hbb20.CountryCodePicker;

public abstract class LayoutForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * countryCode is a CountryCodePicker from the com.hbb20 library, so the picker's own API is
   * reached through this field.
   */
  @NonNull
  public final CountryCodePicker countryCode;

  /**
   * Both input fields are AppCompatEditText, so their current text is read with getText() on these
   * references.
   */
  @NonNull
  public final AppCompatEditText edtFUserEmail;

  @NonNull
  public final AppCompatEditText edtUserPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtRegister;

  /**
   * The seven view references are set once here. A concrete subclass must supply them in this
   * exact order, since several share a type and a swapped pair would still compile.
   */
  protected LayoutForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, CountryCodePicker countryCode,
      AppCompatEditText edtFUserEmail, AppCompatEditText edtUserPhone, ImageView imgBack,
      LinearLayout layout, TextView txtRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.countryCode = countryCode;
    this.edtFUserEmail = edtFUserEmail;
    this.edtUserPhone = edtUserPhone;
    this.imgBack = imgBack;
    this.layout = layout;
    this.txtRegister = txtRegister;
  }

  @NonNull
  public static LayoutForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes layout parameters, and the caller adds
    // getRoot() later.
    return ViewDataBinding.<LayoutForgetPasswordBinding>inflateInternal(inflater, R.layout.layout_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the returned root detached until a caller adds it to a
    // container.
    return ViewDataBinding.<LayoutForgetPasswordBinding>inflateInternal(inflater, R.layout.layout_forget_password, null, false, component);
  }

  public static LayoutForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root view inflated from layout_forget_password, because the base bind picks
    // the class from this layout id.
    return (LayoutForgetPasswordBinding)bind(component, view, R.layout.layout_forget_password);
  }
}
