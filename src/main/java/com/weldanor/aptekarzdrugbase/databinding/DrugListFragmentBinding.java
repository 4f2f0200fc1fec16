/*
 * Binds the drug_list_fragment layout, a LinearLayout root containing a FilterView and a ListView.
 * Both inflate overloads go through bind. bind checks the two children by ID in order, FilterView
 * first, and throws a NullPointerException naming the first one it cannot find.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.views.FilterView;

public final class DrugListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drugListFragmentLayout;

  @NonNull
  public final FilterView fvSearchFilter;

  @NonNull
  public final ListView listViewGroups;

  private DrugListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drugListFragmentLayout, @NonNull FilterView fvSearchFilter,
      @NonNull ListView listViewGroups) {
    this.rootView = rootView;
    this.drugListFragmentLayout = drugListFragmentLayout;
    this.fvSearchFilter = fvSearchFilter;
    this.listViewGroups = listViewGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params only. parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.drug_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // drugListFragmentLayout is the root cast to LinearLayout, the same object getRoot()
      // returns, not a child found by ID.
      LinearLayout drugListFragmentLayout = (LinearLayout) rootView;

      // The found view is cast to FilterView through the variable's type, so a view with this ID
      // but of another class fails with ClassCastException instead of the missing-ID message.
      FilterView fvSearchFilter = ViewBindings.findChildViewById(rootView, R.id.fvSearchFilter);
      if (fvSearchFilter == null) {
        id = R.id.fvSearchFilter;
        break missingId;
      }

      ListView listViewGroups = ViewBindings.findChildViewById(rootView, R.id.listViewGroups);
      if (listViewGroups == null) {
        id = R.id.listViewGroups;
        break missingId;
      }

      return new DrugListFragmentBinding((LinearLayout) rootView, drugListFragmentLayout,
          fvSearchFilter, listViewGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
