/*
 * Binds a layout whose root is itself an SSTextView, so there are no children to look up. Both
 * inflate overloads load spinner_layout and hand the root to bind, which checks it for null and
 * casts it.
 */
package com.quareto.a98diha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quareto.a98diha.R;
import com.quareto.a98diha.library.SSTextView;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final SSTextView rootView;

  private SpinnerLayoutBinding(@NonNull SSTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards keeps root as the text view itself rather than the parent.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // Fails at once with the parameter name as the message instead of storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    SSTextView view = (SSTextView) rootView;
    return new SpinnerLayoutBinding(view);
  }
}
