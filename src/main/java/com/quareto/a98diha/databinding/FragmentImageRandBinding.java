/*
 * Binds the fragment_image_rand layout, exposing its FrameLayout root, a progress wrapper and bar,
 * a RecyclerView and an SSTextView as final fields. Every instance comes from bind, reached
 * directly or through inflate after the layout is built and optionally attached. bind checks the
 * four required children by id and throws a NullPointerException naming the first absent one
 * rather than returning an incomplete binding.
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

public final class FragmentImageRandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPBarBackRand;

  @NonNull
  public final ProgressBar pBarBackRand;

  /**
   * Same object as the root; getRoot and randBack are interchangeable.
   */
  @NonNull
  public final FrameLayout randBack;

  @NonNull
  public final RecyclerView recyclerViewBackRand;

  @NonNull
  public final SSTextView txWaitBackRand;

  private FragmentImageRandBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPBarBackRand, @NonNull ProgressBar pBarBackRand,
      @NonNull FrameLayout randBack, @NonNull RecyclerView recyclerViewBackRand,
      @NonNull SSTextView txWaitBackRand) {
    this.rootView = rootView;
    this.llPBarBackRand = llPBarBackRand;
    this.pBarBackRand = pBarBackRand;
    this.randBack = randBack;
    this.recyclerViewBackRand = recyclerViewBackRand;
    this.txWaitBackRand = txWaitBackRand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageRandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageRandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the following addView does so only on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.fragment_image_rand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageRandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing each id before its lookup lets the break leave the failing id behind, e.g.
      // ll_pBar_back_rand present but pBar_back_rand absent stops with id at pBar_back_rand.
      id = R.id.ll_pBar_back_rand;
      LinearLayout llPBarBackRand = ViewBindings.findChildViewById(rootView, id);
      if (llPBarBackRand == null) {
        break missingId;
      }

      id = R.id.pBar_back_rand;
      ProgressBar pBarBackRand = ViewBindings.findChildViewById(rootView, id);
      if (pBarBackRand == null) {
        break missingId;
      }

      // Obtained by cast, since the child lookup searches below the root and would not return the
      // root itself.
      FrameLayout randBack = (FrameLayout) rootView;

      id = R.id.recyclerView_back_rand;
      RecyclerView recyclerViewBackRand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBackRand == null) {
        break missingId;
      }

      id = R.id.tx_wait_back_rand;
      SSTextView txWaitBackRand = ViewBindings.findChildViewById(rootView, id);
      if (txWaitBackRand == null) {
        break missingId;
      }

      // A root that is not a FrameLayout has already failed at the randBack cast with
      // ClassCastException before reaching this one.
      return new FragmentImageRandBinding((FrameLayout) rootView, llPBarBackRand, pBarBackRand,
          randBack, recyclerViewBackRand, txWaitBackRand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
