/*
 * Binds the filter_view layout, whose ScrollView root holds five CustomRadioGroup instances, a
 * LinearLayout, seventeen RoundButton instances and a TextView, all exposed as final public
 * fields. The inflate overloads route through bind, which resolves all 24 children by ID in field
 * order. It constructs the binding only after every lookup succeeds; the first absent ID aborts
 * with a NullPointerException naming it. The binding only holds references and sets no listeners
 * or checked state.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.views.RoundButton;
import com.weldanor.libcoustomradiogroup.CustomRadioGroup;

public final class FilterViewBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and reached through getRoot(), whose return type
   * is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five CustomRadioGroup fields come from the libcoustomradiogroup package; this binding only
   * holds them and sets no checked state.
   */
  @NonNull
  public final CustomRadioGroup crgAvailibility;

  @NonNull
  public final CustomRadioGroup crgPregn;

  @NonNull
  public final CustomRadioGroup crgRecipe;

  @NonNull
  public final CustomRadioGroup crgRefund;

  @NonNull
  public final CustomRadioGroup crgSearchMiddle;

  /**
   * detFilter is a LinearLayout found by ID somewhere under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout detFilter;

  /**
   * Each RoundButton field uses the project's views class. A view with the same ID but of another
   * class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RoundButton rbAtc;

  @NonNull
  public final RoundButton rbAvailYes;

  @NonNull
  public final RoundButton rbCompany;

  @NonNull
  public final RoundButton rbDet;

  @NonNull
  public final RoundButton rbInn;

  @NonNull
  public final RoundButton rbMiddYes;

  @NonNull
  public final RoundButton rbNh;

  @NonNull
  public final RoundButton rbPreg;

  @NonNull
  public final RoundButton rbPregA;

  @NonNull
  public final RoundButton rbPregB;

  @NonNull
  public final RoundButton rbPregC;

  @NonNull
  public final RoundButton rbPregD;

  @NonNull
  public final RoundButton rbPregX;

  @NonNull
  public final RoundButton rbRecipeNo;

  @NonNull
  public final RoundButton rbRecipeYes;

  @NonNull
  public final RoundButton rbRefundNo;

  @NonNull
  public final RoundButton rbRefundYes;

  @NonNull
  public final TextView szukajW;

  /**
   * The constructor is private, so instances come only from bind after every argument has been
   * checked non-null. The argument order must match the call in bind, because many parameters
   * share the type RoundButton and a swap would still compile.
   */
  private FilterViewBinding(@NonNull ScrollView rootView,
      @NonNull CustomRadioGroup crgAvailibility, @NonNull CustomRadioGroup crgPregn,
      @NonNull CustomRadioGroup crgRecipe, @NonNull CustomRadioGroup crgRefund,
      @NonNull CustomRadioGroup crgSearchMiddle, @NonNull LinearLayout detFilter,
      @NonNull RoundButton rbAtc, @NonNull RoundButton rbAvailYes, @NonNull RoundButton rbCompany,
      @NonNull RoundButton rbDet, @NonNull RoundButton rbInn, @NonNull RoundButton rbMiddYes,
      @NonNull RoundButton rbNh, @NonNull RoundButton rbPreg, @NonNull RoundButton rbPregA,
      @NonNull RoundButton rbPregB, @NonNull RoundButton rbPregC, @NonNull RoundButton rbPregD,
      @NonNull RoundButton rbPregX, @NonNull RoundButton rbRecipeNo,
      @NonNull RoundButton rbRecipeYes, @NonNull RoundButton rbRefundNo,
      @NonNull RoundButton rbRefundYes, @NonNull TextView szukajW) {
    this.rootView = rootView;
    this.crgAvailibility = crgAvailibility;
    this.crgPregn = crgPregn;
    this.crgRecipe = crgRecipe;
    this.crgRefund = crgRefund;
    this.crgSearchMiddle = crgSearchMiddle;
    this.detFilter = detFilter;
    this.rbAtc = rbAtc;
    this.rbAvailYes = rbAvailYes;
    this.rbCompany = rbCompany;
    this.rbDet = rbDet;
    this.rbInn = rbInn;
    this.rbMiddYes = rbMiddYes;
    this.rbNh = rbNh;
    this.rbPreg = rbPreg;
    this.rbPregA = rbPregA;
    this.rbPregB = rbPregB;
    this.rbPregC = rbPregC;
    this.rbPregD = rbPregD;
    this.rbPregX = rbPregX;
    this.rbRecipeNo = rbRecipeNo;
    this.rbRecipeYes = rbRecipeYes;
    this.rbRefundNo = rbRefundNo;
    this.rbRefundYes = rbRefundYes;
    this.szukajW = szukajW;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; addView below does the attaching
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the labeled block lets any null jump straight to the error
      // path. For example, a layout lacking both crgPregn and rbAtc reports only crgPregn.
      CustomRadioGroup crgAvailibility = ViewBindings.findChildViewById(rootView, R.id.crgAvailibility);
      if (crgAvailibility == null) {
        id = R.id.crgAvailibility;
        break missingId;
      }
      CustomRadioGroup crgPregn = ViewBindings.findChildViewById(rootView, R.id.crgPregn);
      if (crgPregn == null) {
        id = R.id.crgPregn;
        break missingId;
      }
      CustomRadioGroup crgRecipe = ViewBindings.findChildViewById(rootView, R.id.crgRecipe);
      if (crgRecipe == null) {
        id = R.id.crgRecipe;
        break missingId;
      }
      CustomRadioGroup crgRefund = ViewBindings.findChildViewById(rootView, R.id.crgRefund);
      if (crgRefund == null) {
        id = R.id.crgRefund;
        break missingId;
      }
      CustomRadioGroup crgSearchMiddle = ViewBindings.findChildViewById(rootView, R.id.crgSearchMiddle);
      if (crgSearchMiddle == null) {
        id = R.id.crgSearchMiddle;
        break missingId;
      }
      // findChildViewById searches the descendants of the root, so detFilter may sit at any depth.
      // If the root is not a ViewGroup, every lookup returns null and the very first one already
      // fails.
      LinearLayout detFilter = ViewBindings.findChildViewById(rootView, R.id.detFilter);
      if (detFilter == null) {
        id = R.id.detFilter;
        break missingId;
      }
      RoundButton rbAtc = ViewBindings.findChildViewById(rootView, R.id.rbAtc);
      if (rbAtc == null) {
        id = R.id.rbAtc;
        break missingId;
      }
      RoundButton rbAvailYes = ViewBindings.findChildViewById(rootView, R.id.rbAvailYes);
      if (rbAvailYes == null) {
        id = R.id.rbAvailYes;
        break missingId;
      }
      RoundButton rbCompany = ViewBindings.findChildViewById(rootView, R.id.rbCompany);
      if (rbCompany == null) {
        id = R.id.rbCompany;
        break missingId;
      }
      RoundButton rbDet = ViewBindings.findChildViewById(rootView, R.id.rbDet);
      if (rbDet == null) {
        id = R.id.rbDet;
        break missingId;
      }
      RoundButton rbInn = ViewBindings.findChildViewById(rootView, R.id.rbInn);
      if (rbInn == null) {
        id = R.id.rbInn;
        break missingId;
      }
      RoundButton rbMiddYes = ViewBindings.findChildViewById(rootView, R.id.rbMiddYes);
      if (rbMiddYes == null) {
        id = R.id.rbMiddYes;
        break missingId;
      }
      RoundButton rbNh = ViewBindings.findChildViewById(rootView, R.id.rbNh);
      if (rbNh == null) {
        id = R.id.rbNh;
        break missingId;
      }
      RoundButton rbPreg = ViewBindings.findChildViewById(rootView, R.id.rbPreg);
      if (rbPreg == null) {
        id = R.id.rbPreg;
        break missingId;
      }
      RoundButton rbPregA = ViewBindings.findChildViewById(rootView, R.id.rbPregA);
      if (rbPregA == null) {
        id = R.id.rbPregA;
        break missingId;
      }
      RoundButton rbPregB = ViewBindings.findChildViewById(rootView, R.id.rbPregB);
      if (rbPregB == null) {
        id = R.id.rbPregB;
        break missingId;
      }
      RoundButton rbPregC = ViewBindings.findChildViewById(rootView, R.id.rbPregC);
      if (rbPregC == null) {
        id = R.id.rbPregC;
        break missingId;
      }
      RoundButton rbPregD = ViewBindings.findChildViewById(rootView, R.id.rbPregD);
      if (rbPregD == null) {
        id = R.id.rbPregD;
        break missingId;
      }
      RoundButton rbPregX = ViewBindings.findChildViewById(rootView, R.id.rbPregX);
      if (rbPregX == null) {
        id = R.id.rbPregX;
        break missingId;
      }
      // Each No/Yes pair is looked up as two independent views; bind does not check which group
      // either button belongs to.
      RoundButton rbRecipeNo = ViewBindings.findChildViewById(rootView, R.id.rbRecipeNo);
      if (rbRecipeNo == null) {
        id = R.id.rbRecipeNo;
        break missingId;
      }
      RoundButton rbRecipeYes = ViewBindings.findChildViewById(rootView, R.id.rbRecipeYes);
      if (rbRecipeYes == null) {
        id = R.id.rbRecipeYes;
        break missingId;
      }
      RoundButton rbRefundNo = ViewBindings.findChildViewById(rootView, R.id.rbRefundNo);
      if (rbRefundNo == null) {
        id = R.id.rbRefundNo;
        break missingId;
      }
      RoundButton rbRefundYes = ViewBindings.findChildViewById(rootView, R.id.rbRefundYes);
      if (rbRefundYes == null) {
        id = R.id.rbRefundYes;
        break missingId;
      }
      TextView szukajW = ViewBindings.findChildViewById(rootView, R.id.szukajW);
      if (szukajW == null) {
        id = R.id.szukajW;
        break missingId;
      }
      // The cast to ScrollView runs only after all 24 lookups pass, so a root of another type with
      // all children present fails here with ClassCastException, not with the missing-ID message.
      return new FilterViewBinding((ScrollView) rootView, crgAvailibility, crgPregn, crgRecipe,
          crgRefund, crgSearchMiddle, detFilter, rbAtc, rbAvailYes, rbCompany, rbDet, rbInn,
          rbMiddYes, rbNh, rbPreg, rbPregA, rbPregB, rbPregC, rbPregD, rbPregX, rbRecipeNo,
          rbRecipeYes, rbRefundNo, rbRefundYes, szukajW);
    }
    // getResourceName turns the recorded int ID into its full package:type/name form for the
    // message; this code is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
