/*
 * Maps the views of R.layout.list_item_app onto typed, non-null fields. inflate builds the view
 * tree and passes it to bind. bind searches for nine child ids in a fixed order, from card_view
 * through title_app. It throws as soon as one has no matching view. llItemRecyApp is not searched
 * for; bind stores the root LinearLayout in it, so it and rootView are one object. Only bind calls
 * the private constructor, so a binding exists only when every listed view was found.
 */
package com.quareto.a98diha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quareto.a98diha.R;
import com.quareto.a98diha.library.SSTextView;

public final class ListItemAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SSTextView contentApp;

  @NonNull
  public final ImageView dowloadApp;

  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final ImageView likeApp;

  @NonNull
  public final SSTextView linkGoogle;

  /**
   * Identical to rootView, because bind fills it by casting the root rather than by searching for
   * an id.
   */
  @NonNull
  public final LinearLayout llItemRecyApp;

  @NonNull
  public final SSTextView numberLikeApp;

  @NonNull
  public final SSTextView priceApp;

  @NonNull
  public final SSTextView titleApp;

  private ListItemAppBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull SSTextView contentApp, @NonNull ImageView dowloadApp, @NonNull ImageView imgApp,
      @NonNull ImageView likeApp, @NonNull SSTextView linkGoogle, @NonNull LinearLayout llItemRecyApp,
      @NonNull SSTextView numberLikeApp, @NonNull SSTextView priceApp,
      @NonNull SSTextView titleApp) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentApp = contentApp;
    this.dowloadApp = dowloadApp;
    this.imgApp = imgApp;
    this.likeApp = likeApp;
    this.linkGoogle = linkGoogle;
    this.llItemRecyApp = llItemRecyApp;
    this.numberLikeApp = numberLikeApp;
    this.priceApp = priceApp;
    this.titleApp = titleApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's root, which bind needs. The
    // parent, when present, only provides layout params. Passing attachToParent false lets the
    // caller add the view itself. Passing true makes this method call addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      // Each lookup assigns id first, so when a break occurs id names exactly the view that was
      // absent.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_app;
      SSTextView contentApp = ViewBindings.findChildViewById(rootView, id);
      if (contentApp == null) {
        break missingId;
      }

      id = R.id.dowload_app;
      ImageView dowloadApp = ViewBindings.findChildViewById(rootView, id);
      if (dowloadApp == null) {
        break missingId;
      }

      id = R.id.img_app;
      ImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.like_app;
      ImageView likeApp = ViewBindings.findChildViewById(rootView, id);
      if (likeApp == null) {
        break missingId;
      }

      id = R.id.link_google;
      // Lookups stop at the first null. For example, if link_google is missing, number_like_app,
      // price_app and title_app are never searched for.
      SSTextView linkGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linkGoogle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      LinearLayout llItemRecyApp = (LinearLayout) rootView;

      id = R.id.number_like_app;
      SSTextView numberLikeApp = ViewBindings.findChildViewById(rootView, id);
      if (numberLikeApp == null) {
        break missingId;
      }

      id = R.id.price_app;
      SSTextView priceApp = ViewBindings.findChildViewById(rootView, id);
      if (priceApp == null) {
        break missingId;
      }

      id = R.id.title_app;
      SSTextView titleApp = ViewBindings.findChildViewById(rootView, id);
      if (titleApp == null) {
        break missingId;
      }

      return new ListItemAppBinding((LinearLayout) rootView, cardView, contentApp, dowloadApp,
          imgApp, likeApp, linkGoogle, llItemRecyApp, numberLikeApp, priceApp, titleApp);
    }
    // The message carries the full resource name of the first missing id in lookup order, not a
    // list of every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
