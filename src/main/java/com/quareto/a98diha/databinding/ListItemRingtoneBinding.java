/*
 * Holds typed references to every view in the ringtone list-item layout, so an adapter or screen
 * can reach each child without repeated lookups. Both inflate overloads load the layout and pass
 * its root to bind, which finds each required child by ID, casts the root itself to LinearLayout
 * and builds the object through the private constructor. All fields are final and set once, and
 * getRoot returns the same view that llItemRecyRing holds. A missing child makes bind throw rather
 * than return an object with gaps.
 */
package com.quareto.a98diha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ListItemRingtoneBinding implements ViewBinding {
  /**
   * The inflated layout root; it is the same object as llItemRecyRing because bind passes the one
   * cast root to both constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SSTextView categoury;

  @NonNull
  public final SSTextView dowloadFullMusic;

  @NonNull
  public final ImageView dowloadRingtone;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView like;

  /**
   * Not looked up by ID: bind casts the root view into this field.
   */
  @NonNull
  public final LinearLayout llItemRecyRing;

  @NonNull
  public final SSTextView numberDowload;

  @NonNull
  public final SSTextView numberLike;

  @NonNull
  public final ProgressBar pgDownload;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SSTextView priceRing;

  @NonNull
  public final SSTextView setRingtone;

  @NonNull
  public final SSTextView statusDowload;

  @NonNull
  public final SSTextView titleName;

  private ListItemRingtoneBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull SSTextView categoury, @NonNull SSTextView dowloadFullMusic,
      @NonNull ImageView dowloadRingtone, @NonNull FrameLayout flBackground,
      @NonNull ImageView imgPost, @NonNull ImageView like, @NonNull LinearLayout llItemRecyRing,
      @NonNull SSTextView numberDowload, @NonNull SSTextView numberLike,
      @NonNull ProgressBar pgDownload, @NonNull ImageView play, @NonNull SSTextView priceRing,
      @NonNull SSTextView setRingtone, @NonNull SSTextView statusDowload,
      @NonNull SSTextView titleName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.categoury = categoury;
    this.dowloadFullMusic = dowloadFullMusic;
    this.dowloadRingtone = dowloadRingtone;
    this.flBackground = flBackground;
    this.imgPost = imgPost;
    this.like = like;
    this.llItemRecyRing = llItemRecyRing;
    this.numberDowload = numberDowload;
    this.numberLike = numberLike;
    this.pgDownload = pgDownload;
    this.play = play;
    this.priceRing = priceRing;
    this.setRingtone = setRingtone;
    this.statusDowload = statusDowload;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root with no layout params taken
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned view as the
    // layout root; with attach true, LayoutInflater would return the parent instead, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_ringtone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRingtoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming exactly the view that was not found.
    missingId: {
      id = R.id.card_view;
      // Searches rootView and its descendants and returns null when no view carries the ID, which
      // is the case the check below turns into a break.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.categoury;
      SSTextView categoury = ViewBindings.findChildViewById(rootView, id);
      if (categoury == null) {
        break missingId;
      }

      id = R.id.dowload_full_music;
      SSTextView dowloadFullMusic = ViewBindings.findChildViewById(rootView, id);
      if (dowloadFullMusic == null) {
        break missingId;
      }

      id = R.id.dowload_ringtone;
      ImageView dowloadRingtone = ViewBindings.findChildViewById(rootView, id);
      if (dowloadRingtone == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view message.
      LinearLayout llItemRecyRing = (LinearLayout) rootView;

      id = R.id.number_dowload;
      SSTextView numberDowload = ViewBindings.findChildViewById(rootView, id);
      if (numberDowload == null) {
        break missingId;
      }

      id = R.id.number_like;
      SSTextView numberLike = ViewBindings.findChildViewById(rootView, id);
      if (numberLike == null) {
        break missingId;
      }

      id = R.id.pg_download;
      ProgressBar pgDownload = ViewBindings.findChildViewById(rootView, id);
      if (pgDownload == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.price_ring;
      SSTextView priceRing = ViewBindings.findChildViewById(rootView, id);
      if (priceRing == null) {
        break missingId;
      }

      id = R.id.set_ringtone;
      SSTextView setRingtone = ViewBindings.findChildViewById(rootView, id);
      if (setRingtone == null) {
        break missingId;
      }

      id = R.id.status_dowload;
      SSTextView statusDowload = ViewBindings.findChildViewById(rootView, id);
      if (statusDowload == null) {
        break missingId;
      }

      id = R.id.title_name;
      SSTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups above returned a view, so every field of the new
      // binding is non-null.
      return new ListItemRingtoneBinding((LinearLayout) rootView, cardView, categoury,
          dowloadFullMusic, dowloadRingtone, flBackground, imgPost, like, llItemRecyRing,
          numberDowload, numberLike, pgDownload, play, priceRing, setRingtone, statusDowload,
          titleName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so a missing play view yields a message ending in id/play rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
