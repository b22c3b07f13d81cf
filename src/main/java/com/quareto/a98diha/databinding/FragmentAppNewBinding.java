/*
 * Binds the fragment_app_new layout: a FrameLayout root holding a progress area, a progress bar, a
 * RecyclerView and an SSTextView. The inflate overloads inflate the layout, attach it to parent
 * only on request, and pass the root to bind. bind checks each required id in turn, and the first
 * absent one ends it with a NullPointerException whose message gives that id's resource name.
 */
package com.quareto.a98diha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quareto.a98diha.R;
import com.quareto.a98diha.library.SSTextView;

public final class FragmentAppNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPBarAppNew;

  /**
   * Refers to the root FrameLayout itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout newApp;

  @NonNull
  public final ProgressBar pBarAppNew;

  @NonNull
  public final RecyclerView recyclerViewAppNew;

  @NonNull
  public final SSTextView txWaitAppNew;

  private FragmentAppNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPBarAppNew, @NonNull FrameLayout newApp,
      @NonNull ProgressBar pBarAppNew, @NonNull RecyclerView recyclerViewAppNew,
      @NonNull SSTextView txWaitAppNew) {
    this.rootView = rootView;
    this.llPBarAppNew = llPBarAppNew;
    this.newApp = newApp;
    this.pBarAppNew = pBarAppNew;
    this.recyclerViewAppNew = recyclerViewAppNew;
    this.txWaitAppNew = txWaitAppNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters but is not attached to here; addView below needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_pBar_app_new;
      LinearLayout llPBarAppNew = ViewBindings.findChildViewById(rootView, id);
      if (llPBarAppNew == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it needs no null check and does not change
      // id.
      FrameLayout newApp = (FrameLayout) rootView;

      id = R.id.pBar_app_new;
      ProgressBar pBarAppNew = ViewBindings.findChildViewById(rootView, id);
      if (pBarAppNew == null) {
        break missingId;
      }

      id = R.id.recyclerView_app_new;
      RecyclerView recyclerViewAppNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppNew == null) {
        break missingId;
      }

      id = R.id.tx_wait_app_new;
      SSTextView txWaitAppNew = ViewBindings.findChildViewById(rootView, id);
      if (txWaitAppNew == null) {
        break missingId;
      }

      // rootView effectively appears twice here: once as the root and once as newApp.
      return new FragmentAppNewBinding((FrameLayout) rootView, llPBarAppNew, newApp, pBarAppNew,
          recyclerViewAppNew, txWaitAppNew);
    }
    // id still holds the value set just before the failed lookup, e.g. recyclerView_app_new if the
    // progress views were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
