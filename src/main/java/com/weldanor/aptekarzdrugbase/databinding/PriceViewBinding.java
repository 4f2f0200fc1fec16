/*
 * Binds the price row layout, rooted in a LinearLayout, to typed references for its label and
 * value TextViews. Inflating goes through bind, which finds both children by id or throws naming
 * the missing one.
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

public final class PriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceValue;

  private PriceViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params; with attachToParent true the
    // root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, reported in the exception below.
    int id;
    // tvPriceLabel is checked first, so if both views are absent the message names tvPriceLabel.
    missingId: {
      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new PriceViewBinding((LinearLayout) rootView, tvPriceLabel, tvPriceValue);
    }
    // Resolves the id left from the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
