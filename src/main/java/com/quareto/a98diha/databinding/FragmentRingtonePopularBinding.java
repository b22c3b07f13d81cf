/*
 * Binds R.layout.fragment_ringtone_popular to typed, non-null fields. inflate creates the tree and
 * passes it to bind. bind checks, in a fixed order, that each required child exists:
 * ll_pBar_ring_popular, pBar_ring_popular, recyclerView_ring_popular, then tx_wait_popular. It
 * builds the binding only if all four are present. popularRing is not searched for; it is the root
 * cast to FrameLayout, so rootView and popularRing refer to one object.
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

public final class FragmentRingtonePopularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPBarRingPopular;

  @NonNull
  public final ProgressBar pBarRingPopular;

  /**
   * Same object as rootView, filled by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final FrameLayout popularRing;

  @NonNull
  public final RecyclerView recyclerViewRingPopular;

  @NonNull
  public final SSTextView txWaitPopular;

  private FragmentRingtonePopularBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPBarRingPopular, @NonNull ProgressBar pBarRingPopular,
      @NonNull FrameLayout popularRing, @NonNull RecyclerView recyclerViewRingPopular,
      @NonNull SSTextView txWaitPopular) {
    this.rootView = rootView;
    this.llPBarRingPopular = llPBarRingPopular;
    this.pBarRingPopular = pBarRingPopular;
    this.popularRing = popularRing;
    this.recyclerViewRingPopular = recyclerViewRingPopular;
    this.txWaitPopular = txWaitPopular;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtonePopularBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtonePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself, so bind always receives the
    // layout's own root. The parent, when given, only contributes layout params. It is then added
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ringtone_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtonePopularBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_pBar_ring_popular;
      LinearLayout llPBarRingPopular = ViewBindings.findChildViewById(rootView, id);
      if (llPBarRingPopular == null) {
        break missingId;
      }

      id = R.id.pBar_ring_popular;
      // Each lookup first stores its id in id, so a break always leaves id naming the view that
      // was absent.
      ProgressBar pBarRingPopular = ViewBindings.findChildViewById(rootView, id);
      if (pBarRingPopular == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise a ClassCastException is thrown here
      // instead of the missing-view exception.
      FrameLayout popularRing = (FrameLayout) rootView;

      id = R.id.recyclerView_ring_popular;
      RecyclerView recyclerViewRingPopular = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRingPopular == null) {
        break missingId;
      }

      id = R.id.tx_wait_popular;
      SSTextView txWaitPopular = ViewBindings.findChildViewById(rootView, id);
      if (txWaitPopular == null) {
        break missingId;
      }

      return new FragmentRingtonePopularBinding((FrameLayout) rootView, llPBarRingPopular,
          pBarRingPopular, popularRing, recyclerViewRingPopular, txWaitPopular);
    }
    // For example, if the first two lookups succeed but recyclerView_ring_popular returns null,
    // the exception message names that resource. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
