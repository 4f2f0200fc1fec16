/*
 * Binds the group search row layout, rooted in a LinearLayout, to typed references for four
 * TextViews and two nested LinearLayouts. Both inflate overloads end in bind, which finds each
 * child by id in field order and either builds the binding or throws naming the first id it could
 * not find, so a returned instance holds six non-null views.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;

public final class RowGroupSearchPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout groupNameBtn;

  @NonNull
  public final TextView inn;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TextView sectionName;

  /**
   * Private; only bind calls it, after all six lookups succeed.
   */
  private RowGroupSearchPageBinding(@NonNull LinearLayout rootView, @NonNull TextView company,
      @NonNull TextView groupName, @NonNull LinearLayout groupNameBtn, @NonNull TextView inn,
      @NonNull LinearLayout llRow, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.company = company;
    this.groupName = groupName;
    this.groupNameBtn = groupNameBtn;
    this.inn = inn;
    this.llRow = llRow;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and attaching
    // happens by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_group_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupSearchPageBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, reported in the exception below.
    int id;
    // Stops at the first miss; if groupNameBtn and llRow are both absent, only groupNameBtn is
    // reported and llRow is never searched.
    missingId: {
      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupNameBtn;
      LinearLayout groupNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupNameBtn == null) {
        break missingId;
      }

      id = R.id.inn;
      TextView inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.llRow;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, else ClassCastException.
      return new RowGroupSearchPageBinding((LinearLayout) rootView, company, groupName,
          groupNameBtn, inn, llRow, sectionName);
    }
    // Turns the failed lookup's id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
