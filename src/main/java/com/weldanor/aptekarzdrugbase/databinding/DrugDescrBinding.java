/*
 * Binds the drug_descr layout, whose LinearLayout root contains an ExpandableListView. The inflate
 * overloads hand the inflated tree to bind. bind checks for the list by ID and either returns the
 * binding or throws a NullPointerException naming the missing view.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;

public final class DrugDescrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drugDescrLayout;

  @NonNull
  public final ExpandableListView elvDescrContents;

  private DrugDescrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drugDescrLayout,
      @NonNull ExpandableListView elvDescrContents) {
    this.rootView = rootView;
    this.drugDescrLayout = drugDescrLayout;
    this.elvDescrContents = elvDescrContents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDescrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.drug_descr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDescrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as drugDescrLayout, so that field and getRoot() return the same
      // object. It is not looked up by ID, and a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout drugDescrLayout = (LinearLayout) rootView;

      // findChildViewById searches only below the root, so the list may sit at any depth but is
      // never matched against the root's own ID.
      ExpandableListView elvDescrContents = ViewBindings.findChildViewById(rootView, R.id.elvDescrContents);
      if (elvDescrContents == null) {
        id = R.id.elvDescrContents;
        break missingId;
      }

      return new DrugDescrBinding((LinearLayout) rootView, drugDescrLayout, elvDescrContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
