/*
 * Binds R.layout.list_item_category to two typed, non-null child views plus its root. inflate
 * creates the tree and passes it to bind. bind looks up img_cat and then name_cat, and builds the
 * binding only when both exist. If one is missing, it throws naming the one that failed.
 */
package com.quareto.a98diha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quareto.a98diha.R;
import com.quareto.a98diha.library.SSTextView;

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final SSTextView nameCat;

  private ListItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCat,
      @NonNull SSTextView nameCat) {
    this.rootView = rootView;
    this.imgCat = imgCat;
    this.nameCat = nameCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent.
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.name_cat;
      SSTextView nameCat = ViewBindings.findChildViewById(rootView, id);
      if (nameCat == null) {
        break missingId;
      }

      // The cast is checked only here, after both lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ListItemCategoryBinding((RelativeLayout) rootView, imgCat, nameCat);
    }
    // For example, if img_cat exists but name_cat does not, id holds R.id.name_cat and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
