/*
 * Holds typed, non-null references to the views of R.layout.fragment_ringtone_random. Both inflate
 * overloads end in bind. bind fetches four children by id in order and treats the root itself as
 * randomRing. It throws a NullPointerException naming the first id with no matching view. Only
 * bind calls the private constructor, so every instance has all fields filled.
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

public final class FragmentRingtoneRandomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPBarRingRandom;

  @NonNull
  public final ProgressBar pBarRingRandom;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than through an id
   * lookup.
   */
  @NonNull
  public final FrameLayout randomRing;

  @NonNull
  public final RecyclerView recyclerViewRingRandom;

  @NonNull
  public final SSTextView txWaitRandom;

  private FragmentRingtoneRandomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPBarRingRandom, @NonNull ProgressBar pBarRingRandom,
      @NonNull FrameLayout randomRing, @NonNull RecyclerView recyclerViewRingRandom,
      @NonNull SSTextView txWaitRandom) {
    this.rootView = rootView;
    this.llPBarRingRandom = llPBarRingRandom;
    this.pBarRingRandom = pBarRingRandom;
    this.randomRing = randomRing;
    this.recyclerViewRingRandom = recyclerViewRingRandom;
    this.txWaitRandom = txWaitRandom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtoneRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than the parent, which is
    // what bind expects. A non-null parent still supplies layout params. attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ringtone_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneRandomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_pBar_ring_random;
      // A null return from findChildViewById ends the chain at once, and id still equals this
      // lookup's id.
      LinearLayout llPBarRingRandom = ViewBindings.findChildViewById(rootView, id);
      if (llPBarRingRandom == null) {
        break missingId;
      }

      id = R.id.pBar_ring_random;
      ProgressBar pBarRingRandom = ViewBindings.findChildViewById(rootView, id);
      if (pBarRingRandom == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      FrameLayout randomRing = (FrameLayout) rootView;

      id = R.id.recyclerView_ring_random;
      RecyclerView recyclerViewRingRandom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRingRandom == null) {
        break missingId;
      }

      id = R.id.tx_wait_random;
      SSTextView txWaitRandom = ViewBindings.findChildViewById(rootView, id);
      if (txWaitRandom == null) {
        break missingId;
      }

      return new FragmentRingtoneRandomBinding((FrameLayout) rootView, llPBarRingRandom,
          pBarRingRandom, randomRing, recyclerViewRingRandom, txWaitRandom);
    }
    // For example, if only tx_wait_random is missing, id holds R.id.tx_wait_random when the block
    // breaks, so the message gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
