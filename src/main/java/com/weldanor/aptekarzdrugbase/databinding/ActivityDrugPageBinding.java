/*
 * Binds the activity_drug_page layout, whose root is a RelativeLayout, to six typed child
 * references. inflate creates the tree and passes its root to bind. bind looks each id up in turn,
 * stops at the first one that is missing, and otherwise builds the immutable holder. All rules of
 * the other binding apply unchanged: parent must be non-null when attaching, and the root and each
 * child must match their declared classes.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;

public final class ActivityDrugPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbFav;

  @NonNull
  public final CheckBox cbShort;

  @NonNull
  public final View kreska;

  @NonNull
  public final ListView listViewDrugs;

  @NonNull
  public final TextView prescriptionBtn;

  @NonNull
  public final LinearLayout shortcudLayout;

  private ActivityDrugPageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbFav,
      @NonNull CheckBox cbShort, @NonNull View kreska, @NonNull ListView listViewDrugs,
      @NonNull TextView prescriptionBtn, @NonNull LinearLayout shortcudLayout) {
    this.rootView = rootView;
    this.cbFav = cbFav;
    this.cbShort = cbShort;
    this.kreska = kreska;
    this.listViewDrugs = listViewDrugs;
    this.prescriptionBtn = prescriptionBtn;
    this.shortcudLayout = shortcudLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the returned view is the layout root; the root is
    // added to parent afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_drug_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Six lookups in field-name order; a break leaves id holding the one that failed, which is
    // then turned into a resource name for the exception message.
    missingId: {
      id = R.id.cbFav;
      CheckBox cbFav = ViewBindings.findChildViewById(rootView, id);
      if (cbFav == null) {
        break missingId;
      }

      id = R.id.cbShort;
      CheckBox cbShort = ViewBindings.findChildViewById(rootView, id);
      if (cbShort == null) {
        break missingId;
      }

      id = R.id.kreska;
      View kreska = ViewBindings.findChildViewById(rootView, id);
      if (kreska == null) {
        break missingId;
      }

      id = R.id.listViewDrugs;
      ListView listViewDrugs = ViewBindings.findChildViewById(rootView, id);
      if (listViewDrugs == null) {
        break missingId;
      }

      id = R.id.prescription_btn;
      TextView prescriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionBtn == null) {
        break missingId;
      }

      id = R.id.shortcudLayout;
      LinearLayout shortcudLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcudLayout == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root cast to RelativeLayout throws
      // ClassCastException if the layout's top element is of another type.
      return new ActivityDrugPageBinding((RelativeLayout) rootView, cbFav, cbShort, kreska,
          listViewDrugs, prescriptionBtn, shortcudLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
