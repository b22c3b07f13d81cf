/*
 * Gathers the eight views of the activity_purchas layout into final fields so a screen can use
 * them without its own lookups: a linear root with relative containers, an image and two
 * SSTextView widgets. Every instance passes through bind. The inflate overloads first inflate the
 * layout, optionally attach it, then call bind, which checks every required id in a fixed order
 * and throws on the first one absent.
 */
package com.quareto.a98diha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quareto.a98diha.R;
import com.quareto.a98diha.library.SSTextView;

public final class ActivityPurchasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnRowFreeSpace;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlPurchase;

  @NonNull
  public final RelativeLayout rlSupport;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final RelativeLayout rv2;

  @NonNull
  public final SSTextView tv;

  @NonNull
  public final SSTextView tvPurchaseTitle;

  /**
   * Private, so every instance comes from bind with all views already found non-null.
   */
  private ActivityPurchasBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnRowFreeSpace, @NonNull ImageView iv,
      @NonNull RelativeLayout rlPurchase, @NonNull RelativeLayout rlSupport,
      @NonNull RelativeLayout rv, @NonNull RelativeLayout rv2, @NonNull SSTextView tv,
      @NonNull SSTextView tvPurchaseTitle) {
    this.rootView = rootView;
    this.btnRowFreeSpace = btnRowFreeSpace;
    this.iv = iv;
    this.rlPurchase = rlPurchase;
    this.rlSupport = rlSupport;
    this.rv = rv;
    this.rv2 = rv2;
    this.tv = tv;
    this.tvPurchaseTitle = tvPurchaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the explicit addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path below, skipping construction;
    // reaching the end of the block means all eight were found.
    missingId: {
      id = R.id.btn_row_free_space;
      RelativeLayout btnRowFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnRowFreeSpace == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl_purchase;
      RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchase == null) {
        break missingId;
      }

      id = R.id.rl_support;
      RelativeLayout rlSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlSupport == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RelativeLayout rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      // The lookup searches the root's descendants, so tv and tv_purchase_title must both be
      // inside it; a view with a matching id but another class would fail the implicit cast on
      // assignment.
      id = R.id.tv;
      SSTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_purchase_title;
      SSTextView tvPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTitle == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a layout whose top element is not a
      // LinearLayout fails here with ClassCastException.
      return new ActivityPurchasBinding((LinearLayout) rootView, btnRowFreeSpace, iv, rlPurchase,
          rlSupport, rv, rv2, tv, tvPurchaseTitle);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
