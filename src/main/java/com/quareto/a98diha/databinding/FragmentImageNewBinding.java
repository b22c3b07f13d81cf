/*
 * Binds the fragment_image_new layout: a FrameLayout root containing a progress wrapper, a
 * progress bar, a RecyclerView and an SSTextView. inflate builds the views and, only if asked,
 * adds them to parent before calling bind. bind looks each required child up by id and reuses the
 * root as newBack. It raises a NullPointerException carrying the first missing id's resource name.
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

public final class FragmentImageNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPBarBackNew;

  /**
   * The root FrameLayout itself, identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout newBack;

  @NonNull
  public final ProgressBar pBarBackNew;

  @NonNull
  public final RecyclerView recyclerViewBackNew;

  @NonNull
  public final SSTextView txWaitBackNew;

  private FragmentImageNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPBarBackNew, @NonNull FrameLayout newBack,
      @NonNull ProgressBar pBarBackNew, @NonNull RecyclerView recyclerViewBackNew,
      @NonNull SSTextView txWaitBackNew) {
    this.rootView = rootView;
    this.llPBarBackNew = llPBarBackNew;
    this.newBack = newBack;
    this.pBarBackNew = pBarBackNew;
    this.recyclerViewBackNew = recyclerViewBackNew;
    this.txWaitBackNew = txWaitBackNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only informs layout parameters here; addView below then requires it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and id is updated before each, so the error path reports
      // exactly the first view not found.
      id = R.id.ll_pBar_back_new;
      LinearLayout llPBarBackNew = ViewBindings.findChildViewById(rootView, id);
      if (llPBarBackNew == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, so it cannot be null and id is left
      // untouched.
      FrameLayout newBack = (FrameLayout) rootView;

      id = R.id.pBar_back_new;
      ProgressBar pBarBackNew = ViewBindings.findChildViewById(rootView, id);
      if (pBarBackNew == null) {
        break missingId;
      }

      id = R.id.recyclerView_back_new;
      RecyclerView recyclerViewBackNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBackNew == null) {
        break missingId;
      }

      id = R.id.tx_wait_back_new;
      SSTextView txWaitBackNew = ViewBindings.findChildViewById(rootView, id);
      if (txWaitBackNew == null) {
        break missingId;
      }

      return new FragmentImageNewBinding((FrameLayout) rootView, llPBarBackNew, newBack,
          pBarBackNew, recyclerViewBackNew, txWaitBackNew);
    }
    // getResourceName turns the stored numeric id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
