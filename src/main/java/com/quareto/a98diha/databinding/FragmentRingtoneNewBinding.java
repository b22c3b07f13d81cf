/*
 * Gives typed, non-null access to the views of R.layout.fragment_ringtone_new. The inflate
 * overloads create the tree and pass it to bind. bind resolves three children by id, then builds
 * the instance or throws with the first id it could not find. newRing is not looked up; it is the
 * root itself.
 */
package com.quareto.a98diha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quareto.a98diha.R;
import com.quareto.a98diha.library.SSTextView;

public final class FragmentRingtoneNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPBarRingNew;

  /**
   * Identical to rootView, because bind fills it by casting the root rather than by searching for
   * an id.
   */
  @NonNull
  public final FrameLayout newRing;

  @NonNull
  public final RecyclerView recyclerViewRingNew;

  @NonNull
  public final SSTextView txWait;

  private FragmentRingtoneNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPBarRingNew, @NonNull FrameLayout newRing,
      @NonNull RecyclerView recyclerViewRingNew, @NonNull SSTextView txWait) {
    this.rootView = rootView;
    this.llPBarRingNew = llPBarRingNew;
    this.newRing = newRing;
    this.recyclerViewRingNew = recyclerViewRingNew;
    this.txWait = txWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root instead of the parent. When
    // attachToParent is true, the root is added manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ringtone_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_pBar_ring_new;
      // A null result means no view under the root has this id, and the labeled block is left with
      // id still set to it.
      LinearLayout llPBarRingNew = ViewBindings.findChildViewById(rootView, id);
      if (llPBarRingNew == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a FrameLayout; it runs
      // before the remaining lookups.
      FrameLayout newRing = (FrameLayout) rootView;

      id = R.id.recyclerView_ring_new;
      RecyclerView recyclerViewRingNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRingNew == null) {
        break missingId;
      }

      id = R.id.tx_wait;
      SSTextView txWait = ViewBindings.findChildViewById(rootView, id);
      if (txWait == null) {
        break missingId;
      }

      return new FragmentRingtoneNewBinding((FrameLayout) rootView, llPBarRingNew, newRing,
          recyclerViewRingNew, txWait);
    }
    // The resource name of the last assigned id goes into the message. For example, if tx_wait
    // alone is absent, the message names tx_wait's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
