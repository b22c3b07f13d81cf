/*
 * Binds the fragment_app_top layout, giving direct fields for its FrameLayout root, a progress
 * wrapper and bar, a RecyclerView and an SSTextView. The inflate overloads create the view tree
 * and hand its root to bind. bind resolves the four required children by id and reuses the root
 * for topApp. It throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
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

public final class FragmentAppTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPBarAppTop;

  @NonNull
  public final ProgressBar pBarAppTop;

  @NonNull
  public final RecyclerView recyclerViewAppTop;

  /**
   * Points at the root FrameLayout, not at a separate child.
   */
  @NonNull
  public final FrameLayout topApp;

  @NonNull
  public final SSTextView txWaitAppTop;

  private FragmentAppTopBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPBarAppTop, @NonNull ProgressBar pBarAppTop,
      @NonNull RecyclerView recyclerViewAppTop, @NonNull FrameLayout topApp,
      @NonNull SSTextView txWaitAppTop) {
    this.rootView = rootView;
    this.llPBarAppTop = llPBarAppTop;
    this.pBarAppTop = pBarAppTop;
    this.recyclerViewAppTop = recyclerViewAppTop;
    this.topApp = topApp;
    this.txWaitAppTop = txWaitAppTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_app_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_pBar_app_top;
      LinearLayout llPBarAppTop = ViewBindings.findChildViewById(rootView, id);
      if (llPBarAppTop == null) {
        break missingId;
      }

      id = R.id.pBar_app_top;
      ProgressBar pBarAppTop = ViewBindings.findChildViewById(rootView, id);
      if (pBarAppTop == null) {
        break missingId;
      }

      // If this lookup fails after the two progress views were found, id equals
      // recyclerView_app_top at the break and the exception names it.
      id = R.id.recyclerView_app_top;
      RecyclerView recyclerViewAppTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppTop == null) {
        break missingId;
      }

      // The root needs no lookup or null check; only the cast can fail, when the top element is
      // not a FrameLayout.
      FrameLayout topApp = (FrameLayout) rootView;

      id = R.id.tx_wait_app_top;
      SSTextView txWaitAppTop = ViewBindings.findChildViewById(rootView, id);
      if (txWaitAppTop == null) {
        break missingId;
      }

      // rootView and topApp are the same object, cast twice.
      return new FragmentAppTopBinding((FrameLayout) rootView, llPBarAppTop, pBarAppTop,
          recyclerViewAppTop, topApp, txWaitAppTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
