/*
 * Exposes the views of R.layout.list_item_img as typed, non-null fields. The inflate overloads
 * build the tree and pass it to bind. bind looks up eight child ids in a fixed order,
 * card_view_img first and set_wallpaper last. It stops and throws at the first one with no
 * matching view. llItemRecy comes from casting the root, so it and rootView are the same
 * LinearLayout. Construction only happens through bind, so a binding has every field filled.
 */
package com.quareto.a98diha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quareto.a98diha.R;
import com.quareto.a98diha.library.SSTextView;

public final class ListItemImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewImg;

  @NonNull
  public final ImageView dowloadImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView likeImg;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llItemRecy;

  @NonNull
  public final SSTextView numberLikeImg;

  @NonNull
  public final ProgressBar pgDownloadImg;

  @NonNull
  public final SSTextView priceImg;

  @NonNull
  public final SSTextView setWallpaper;

  private ListItemImgBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewImg,
      @NonNull ImageView dowloadImg, @NonNull ImageView img, @NonNull ImageView likeImg,
      @NonNull LinearLayout llItemRecy, @NonNull SSTextView numberLikeImg,
      @NonNull ProgressBar pgDownloadImg, @NonNull SSTextView priceImg,
      @NonNull SSTextView setWallpaper) {
    this.rootView = rootView;
    this.cardViewImg = cardViewImg;
    this.dowloadImg = dowloadImg;
    this.img = img;
    this.likeImg = likeImg;
    this.llItemRecy = llItemRecy;
    this.numberLikeImg = numberLikeImg;
    this.pgDownloadImg = pgDownloadImg;
    this.priceImg = priceImg;
    this.setWallpaper = setWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated root for bind to search. A non-null
    // parent only lends layout params. If attachToParent is true, this method adds the root
    // itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view_img;
      // findChildViewById returns null when no view under the root carries the id. The break then
      // leaves id set to this lookup.
      CardView cardViewImg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImg == null) {
        break missingId;
      }

      id = R.id.dowload_img;
      ImageView dowloadImg = ViewBindings.findChildViewById(rootView, id);
      if (dowloadImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This cast runs between the
      // lookups, so the four ids before it have already been checked.
      LinearLayout llItemRecy = (LinearLayout) rootView;

      id = R.id.number_like_img;
      SSTextView numberLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (numberLikeImg == null) {
        break missingId;
      }

      id = R.id.pg_download_img;
      // For example, if pg_download_img is missing, price_img and set_wallpaper are never looked
      // up, and the message names pg_download_img.
      ProgressBar pgDownloadImg = ViewBindings.findChildViewById(rootView, id);
      if (pgDownloadImg == null) {
        break missingId;
      }

      id = R.id.price_img;
      SSTextView priceImg = ViewBindings.findChildViewById(rootView, id);
      if (priceImg == null) {
        break missingId;
      }

      id = R.id.set_wallpaper;
      SSTextView setWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaper == null) {
        break missingId;
      }

      return new ListItemImgBinding((LinearLayout) rootView, cardViewImg, dowloadImg, img, likeImg,
          llItemRecy, numberLikeImg, pgDownloadImg, priceImg, setWallpaper);
    }
    // Only the first missing id in lookup order is reported, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
