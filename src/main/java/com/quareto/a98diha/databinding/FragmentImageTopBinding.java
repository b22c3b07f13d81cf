/*
 * Wraps the view tree of R.layout.fragment_image_top in typed, non-null references. Either inflate
 * overload builds the tree and passes it to bind. bind looks up each required child by id and
 * calls the private constructor only when every lookup succeeds. If a lookup fails, it throws and
 * names the first missing id. The fields are final and set once, so each binding stays tied to the
 * one tree it was bound from.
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

public final class FragmentImageTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPBarBackTop;

  @NonNull
  public final ProgressBar pBarBackTop;

  @NonNull
  public final RecyclerView recyclerViewBackTop;

  /**
   * Not a separate child: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final FrameLayout topBack;

  @NonNull
  public final SSTextView txWaitBackTop;

  private FragmentImageTopBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPBarBackTop, @NonNull ProgressBar pBarBackTop,
      @NonNull RecyclerView recyclerViewBackTop, @NonNull FrameLayout topBack,
      @NonNull SSTextView txWaitBackTop) {
    this.rootView = rootView;
    this.llPBarBackTop = llPBarBackTop;
    this.pBarBackTop = pBarBackTop;
    this.recyclerViewBackTop = recyclerViewBackTop;
    this.topBack = topBack;
    this.txWaitBackTop = txWaitBackTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned View the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_image_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_pBar_back_top;
      // ViewBindings.findChildViewById returns null when no view under the root carries the id,
      // and that null ends the lookup chain.
      LinearLayout llPBarBackTop = ViewBindings.findChildViewById(rootView, id);
      if (llPBarBackTop == null) {
        break missingId;
      }

      id = R.id.pBar_back_top;
      ProgressBar pBarBackTop = ViewBindings.findChildViewById(rootView, id);
      if (pBarBackTop == null) {
        break missingId;
      }

      id = R.id.recyclerView_back_top;
      RecyclerView recyclerViewBackTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBackTop == null) {
        break missingId;
      }

      // The root itself supplies this field and must be a FrameLayout, or the cast throws
      // ClassCastException.
      FrameLayout topBack = (FrameLayout) rootView;

      id = R.id.tx_wait_back_top;
      SSTextView txWaitBackTop = ViewBindings.findChildViewById(rootView, id);
      if (txWaitBackTop == null) {
        break missingId;
      }

      return new FragmentImageTopBinding((FrameLayout) rootView, llPBarBackTop, pBarBackTop,
          recyclerViewBackTop, topBack, txWaitBackTop);
    }
    // id still holds the lookup that failed. For example, if ll_pBar_back_top is found but
    // pBar_back_top is not, the message gives pBar_back_top's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
