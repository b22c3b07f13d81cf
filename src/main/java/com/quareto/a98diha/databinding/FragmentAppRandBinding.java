/*
 * Binds the fragment_app_rand layout, a FrameLayout root with a progress wrapper, a progress bar,
 * a RecyclerView and an SSTextView. Inflating goes through bind, which fetches each child by id in
 * the order the fields are declared. It builds the binding only when none is missing; otherwise it
 * throws a NullPointerException naming the first id not found.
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

public final class FragmentAppRandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPBarAppRand;

  @NonNull
  public final ProgressBar pBarAppRand;

  /**
   * Alias of the root view; getRoot and this field give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout randApp;

  @NonNull
  public final RecyclerView recyclerViewAppRand;

  @NonNull
  public final SSTextView txWaitAppRand;

  private FragmentAppRandBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPBarAppRand, @NonNull ProgressBar pBarAppRand,
      @NonNull FrameLayout randApp, @NonNull RecyclerView recyclerViewAppRand,
      @NonNull SSTextView txWaitAppRand) {
    this.rootView = rootView;
    this.llPBarAppRand = llPBarAppRand;
    this.pBarAppRand = pBarAppRand;
    this.randApp = randApp;
    this.recyclerViewAppRand = recyclerViewAppRand;
    this.txWaitAppRand = txWaitAppRand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRandBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the next step adds it to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_app_rand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRandBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks here straight to the error path, so the constructor
    // runs only when all four lookups succeed.
    missingId: {
      id = R.id.ll_pBar_app_rand;
      LinearLayout llPBarAppRand = ViewBindings.findChildViewById(rootView, id);
      if (llPBarAppRand == null) {
        break missingId;
      }

      id = R.id.pBar_app_rand;
      ProgressBar pBarAppRand = ViewBindings.findChildViewById(rootView, id);
      if (pBarAppRand == null) {
        break missingId;
      }

      // The root is cast, not searched for, since the child lookup only finds views below it.
      FrameLayout randApp = (FrameLayout) rootView;

      id = R.id.recyclerView_app_rand;
      RecyclerView recyclerViewAppRand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppRand == null) {
        break missingId;
      }

      id = R.id.tx_wait_app_rand;
      SSTextView txWaitAppRand = ViewBindings.findChildViewById(rootView, id);
      if (txWaitAppRand == null) {
        break missingId;
      }

      return new FragmentAppRandBinding((FrameLayout) rootView, llPBarAppRand, pBarAppRand, randApp,
          recyclerViewAppRand, txWaitAppRand);
    }
    // The message uses the resource name of whichever id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
