/*
 * Binds the price details layout, rooted in a LinearLayout, to typed references for its Button and
 * four TextViews. Each inflate overload ends in bind, which looks up every child by id and either
 * builds the binding or throws naming the first id it could not find, so a returned instance holds
 * no null view.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;

public final class PriceDetailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bAttachment;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceLabelDescr;

  @NonNull
  public final TextView tvPriceValue;

  /**
   * Private, so instances come only from bind after every lookup succeeds.
   */
  private PriceDetailsViewBinding(@NonNull LinearLayout rootView, @NonNull Button bAttachment,
      @NonNull TextView tvCaption, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvPriceLabelDescr, @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.bAttachment = bAttachment;
    this.tvCaption = tvCaption;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceLabelDescr = tvPriceLabelDescr;
    this.tvPriceValue = tvPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.price_details_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDetailsViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, reported in the exception below.
    int id;
    // Lookups run in field order and stop at the first miss; with tvCaption and tvPriceValue both
    // absent, the message names tvCaption.
    missingId: {
      id = R.id.bAttachment;
      Button bAttachment = ViewBindings.findChildViewById(rootView, id);
      if (bAttachment == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvPriceLabelDescr;
      TextView tvPriceLabelDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabelDescr == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new PriceDetailsViewBinding((LinearLayout) rootView, bAttachment, tvCaption,
          tvPriceLabel, tvPriceLabelDescr, tvPriceValue);
    }
    // id holds the failed lookup's id; getResourceName turns it into its "package:type/entry"
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
