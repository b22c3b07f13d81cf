/*
 * Holds the views of the activity_main layout so callers reach the root, a bottom navigation bar
 * and two spinners through final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves each required child by id and passes only checked views to the private
 * constructor. A missing child stops bind with a NullPointerException naming that id.
 */
package com.quareto.a98diha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quareto.a98diha.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object getRoot returns, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final Spinner spMainCate;

  @NonNull
  public final Spinner spSecCate;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull BottomNavigationView navView, @NonNull Spinner spMainCate,
      @NonNull Spinner spSecCate) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
    this.spMainCate = spMainCate;
    this.spSecCate = spSecCate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while parent still supplies layout parameters;
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was
      // missing, e.g. nav_view found but sp_main_cate absent leaves id at sp_main_cate.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.sp_main_cate;
      Spinner spMainCate = ViewBindings.findChildViewById(rootView, id);
      if (spMainCate == null) {
        break missingId;
      }

      id = R.id.sp_sec_cate;
      Spinner spSecCate = ViewBindings.findChildViewById(rootView, id);
      if (spSecCate == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, container, navView, spMainCate,
          spSecCate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
