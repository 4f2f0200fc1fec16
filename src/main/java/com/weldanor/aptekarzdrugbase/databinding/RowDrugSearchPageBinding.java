/*
 * Binds the drug search row layout, rooted in a LinearLayout, to typed references for its sixteen
 * child views: eleven TextViews, two nested LinearLayouts, a RelativeLayout, a Spinner and a
 * PricesView. Both inflate overloads end in bind, which looks up each child by id in a fixed order
 * and either builds the binding or throws naming the first id it could not find. A returned
 * instance therefore holds all sixteen views, none of them null, and getRoot hands back the root
 * those views were found under.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.views.PricesView;

public final class RowDrugSearchPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView box;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final TextView company;

  @NonNull
  public final RelativeLayout connectedLayouts;

  @NonNull
  public final TextView dose;

  @NonNull
  public final TextView doseTitle;

  @NonNull
  public final TextView drugName;

  @NonNull
  public final TextView indic;

  @NonNull
  public final TextView inn;

  @NonNull
  public final TextView kind;

  @NonNull
  public final TextView kindTitle;

  /**
   * Bound to the child with id linearLayout, a separate view from the root LinearLayout returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout pricesLayout;

  @NonNull
  public final PricesView pvPrices;

  @NonNull
  public final Spinner sInn;

  @NonNull
  public final TextView showDets;

  /**
   * Private, so an instance is only made in bind once all sixteen lookups succeed; arguments
   * follow the fields' order.
   */
  private RowDrugSearchPageBinding(@NonNull LinearLayout rootView, @NonNull TextView box,
      @NonNull TextView boxTitle, @NonNull TextView company,
      @NonNull RelativeLayout connectedLayouts, @NonNull TextView dose, @NonNull TextView doseTitle,
      @NonNull TextView drugName, @NonNull TextView indic, @NonNull TextView inn,
      @NonNull TextView kind, @NonNull TextView kindTitle, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout pricesLayout, @NonNull PricesView pvPrices, @NonNull Spinner sInn,
      @NonNull TextView showDets) {
    this.rootView = rootView;
    this.box = box;
    this.boxTitle = boxTitle;
    this.company = company;
    this.connectedLayouts = connectedLayouts;
    this.dose = dose;
    this.doseTitle = doseTitle;
    this.drugName = drugName;
    this.indic = indic;
    this.inn = inn;
    this.kind = kind;
    this.kindTitle = kindTitle;
    this.linearLayout = linearLayout;
    this.pricesLayout = pricesLayout;
    this.pvPrices = pvPrices;
    this.sInn = sInn;
    this.showDets = showDets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDrugSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDrugSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.row_drug_search_page, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDrugSearchPageBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, reported in the exception below.
    int id;
    // Only the first missing id in this order is reported; with both dose and sInn absent, the
    // message names dose and sInn is never searched.
    missingId: {
      id = R.id.box;
      TextView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.boxTitle;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.connectedLayouts;
      RelativeLayout connectedLayouts = ViewBindings.findChildViewById(rootView, id);
      if (connectedLayouts == null) {
        break missingId;
      }

      id = R.id.dose;
      TextView dose = ViewBindings.findChildViewById(rootView, id);
      if (dose == null) {
        break missingId;
      }

      id = R.id.doseTitle;
      TextView doseTitle = ViewBindings.findChildViewById(rootView, id);
      if (doseTitle == null) {
        break missingId;
      }

      id = R.id.drugName;
      TextView drugName = ViewBindings.findChildViewById(rootView, id);
      if (drugName == null) {
        break missingId;
      }

      id = R.id.indic;
      TextView indic = ViewBindings.findChildViewById(rootView, id);
      if (indic == null) {
        break missingId;
      }

      id = R.id.inn;
      TextView inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.kind;
      TextView kind = ViewBindings.findChildViewById(rootView, id);
      if (kind == null) {
        break missingId;
      }

      id = R.id.kindTitle;
      TextView kindTitle = ViewBindings.findChildViewById(rootView, id);
      if (kindTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pricesLayout;
      LinearLayout pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      id = R.id.pvPrices;
      // If the view under this id is not a PricesView, the assignment throws ClassCastException
      // instead of taking the null branch below.
      PricesView pvPrices = ViewBindings.findChildViewById(rootView, id);
      if (pvPrices == null) {
        break missingId;
      }

      id = R.id.sInn;
      Spinner sInn = ViewBindings.findChildViewById(rootView, id);
      if (sInn == null) {
        break missingId;
      }

      // The resource id is show_dets, so a missing view is reported under that name, not showDets.
      id = R.id.show_dets;
      TextView showDets = ViewBindings.findChildViewById(rootView, id);
      if (showDets == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout, else the cast throws ClassCastException.
      return new RowDrugSearchPageBinding((LinearLayout) rootView, box, boxTitle, company,
          connectedLayouts, dose, doseTitle, drugName, indic, inn, kind, kindTitle, linearLayout,
          pricesLayout, pvPrices, sInn, showDets);
    }
    // Resolves the last assigned id, the one whose lookup failed, to its full "package:type/entry"
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
