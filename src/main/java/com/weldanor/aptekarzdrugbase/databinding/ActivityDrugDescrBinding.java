/*
 * Binds the activity_drug_descr layout to typed references, so callers reach its views through
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind resolves each listed child by id and stops at the first one it cannot
 * find; otherwise it passes all of them to the private constructor. The resulting object holds
 * only final references and adds no behaviour, so callers just read the fields and getRoot. The
 * only order required is getting the instance from inflate or bind before touching any field.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.views.PricesDetailsView;

/**
 * Immutable holder for one inflated tree: an instance can only come from bind, so its fields
 * always point into the single hierarchy whose root getRoot returns.
 */
public final class ActivityDrugDescrBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, typed as LinearLayout because bind casts the view it receives to
   * that class. A layout whose top element is another type makes bind fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the id that bind pairs with it. The
   * declared type is what bind casts the lookup to, so the layout element at that id must be this
   * class or a subclass.
   */
  @NonNull
  public final TextView atc;

  @NonNull
  public final View atcSeparator;

  @NonNull
  public final TextView atcTitle;

  @NonNull
  public final View availibilitySeparator;

  @NonNull
  public final TextView availibilityTitle;

  @NonNull
  public final TextView boxDetails;

  @NonNull
  public final TextView boxTitle;

  /**
   * Declared as CheckBox, so callers can read or set its checked state directly without casting.
   */
  @NonNull
  public final CheckBox cbFav;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionHeader;

  @NonNull
  public final View descriptionSeparator;

  @NonNull
  public final TextView dosagesFull;

  @NonNull
  public final View dosagesFullSeparator;

  @NonNull
  public final TextView dosagesHeaderFull;

  @NonNull
  public final TextView dosagesHeaderShort;

  /**
   * Its child views are also bound as separate fields, each resolved from the root by its own id,
   * so nesting in the layout does not change how bind finds them.
   */
  @NonNull
  public final LinearLayout dosagesLayout;

  @NonNull
  public final TextView dosagesShort;

  @NonNull
  public final View dosagesShortSeparator;

  @NonNull
  public final TextView doseDetails;

  @NonNull
  public final TextView doseTitle;

  @NonNull
  public final TextView indicDescr;

  @NonNull
  public final View indicSeparator;

  @NonNull
  public final TextView indicSign;

  @NonNull
  public final TextView indicTitle;

  @NonNull
  public final TextView inn;

  @NonNull
  public final TextView inn2;

  @NonNull
  public final TextView inn3;

  @NonNull
  public final View innDetailsSeparator;

  /**
   * Bound independently of pagerTitleStripInn; both lookups search the whole tree from the root,
   * so neither depends on the other being found first.
   */
  @NonNull
  public final ViewPager innPager;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView kindDoseBox;

  @NonNull
  public final TextView kindTitle;

  @NonNull
  public final LinearLayout llAvailibility;

  @NonNull
  public final LinearLayout llRoad;

  @NonNull
  public final LinearLayout llWarns;

  @NonNull
  public final ImageView makePrescription;

  @NonNull
  public final TextView makePrescriptionDescr;

  @NonNull
  public final LinearLayout makePrescriptionLL;

  @NonNull
  public final TextView name;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final PagerTitleStrip pagerTitleStripInn;

  /**
   * Typed with the project's own view class, so the layout must declare exactly this class at that
   * id for the cast in bind to succeed.
   */
  @NonNull
  public final PricesDetailsView pdvPrices;

  @NonNull
  public final View pricesSeparator;

  @NonNull
  public final TextView pricesTitle;

  @NonNull
  public final View roadSeparator;

  @NonNull
  public final TextView showDesc;

  /**
   * A RelativeLayout reference; as with every field here, replacing the element with another
   * container type in the layout would break the cast in bind.
   */
  @NonNull
  public final RelativeLayout titleLayoutClicable;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final TextView tvAvailibility;

  @NonNull
  public final TextView tvRoad;

  @NonNull
  public final TextView tvWarns;

  @NonNull
  public final View warnsSeparator;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so no instance
   * ever holds a null field. The parameter order must match the argument order at the call in
   * bind, because many arguments share a type and a swap would still compile.
   */
  private ActivityDrugDescrBinding(@NonNull LinearLayout rootView, @NonNull TextView atc,
      @NonNull View atcSeparator, @NonNull TextView atcTitle,
      @NonNull View availibilitySeparator, @NonNull TextView availibilityTitle,
      @NonNull TextView boxDetails, @NonNull TextView boxTitle, @NonNull CheckBox cbFav,
      @NonNull TextView company, @NonNull TextView companyTitle, @NonNull TextView description,
      @NonNull TextView descriptionHeader, @NonNull View descriptionSeparator,
      @NonNull TextView dosagesFull, @NonNull View dosagesFullSeparator,
      @NonNull TextView dosagesHeaderFull, @NonNull TextView dosagesHeaderShort,
      @NonNull LinearLayout dosagesLayout, @NonNull TextView dosagesShort,
      @NonNull View dosagesShortSeparator, @NonNull TextView doseDetails,
      @NonNull TextView doseTitle, @NonNull TextView indicDescr, @NonNull View indicSeparator,
      @NonNull TextView indicSign, @NonNull TextView indicTitle, @NonNull TextView inn,
      @NonNull TextView inn2, @NonNull TextView inn3, @NonNull View innDetailsSeparator,
      @NonNull ViewPager innPager, @NonNull ImageView ivIcon, @NonNull TextView kindDoseBox,
      @NonNull TextView kindTitle, @NonNull LinearLayout llAvailibility,
      @NonNull LinearLayout llRoad, @NonNull LinearLayout llWarns,
      @NonNull ImageView makePrescription, @NonNull TextView makePrescriptionDescr,
      @NonNull LinearLayout makePrescriptionLL, @NonNull TextView name,
      @NonNull View nameSeparator, @NonNull PagerTitleStrip pagerTitleStripInn,
      @NonNull PricesDetailsView pdvPrices, @NonNull View pricesSeparator,
      @NonNull TextView pricesTitle, @NonNull View roadSeparator, @NonNull TextView showDesc,
      @NonNull RelativeLayout titleLayoutClicable, @NonNull View topSeparator,
      @NonNull TextView tvAvailibility, @NonNull TextView tvRoad, @NonNull TextView tvWarns,
      @NonNull View warnsSeparator) {
    // Straight assignments into final fields; the references never change once the binding exists.
    this.rootView = rootView;
    this.atc = atc;
    this.atcSeparator = atcSeparator;
    this.atcTitle = atcTitle;
    this.availibilitySeparator = availibilitySeparator;
    this.availibilityTitle = availibilityTitle;
    this.boxDetails = boxDetails;
    this.boxTitle = boxTitle;
    this.cbFav = cbFav;
    this.company = company;
    this.companyTitle = companyTitle;
    this.description = description;
    this.descriptionHeader = descriptionHeader;
    this.descriptionSeparator = descriptionSeparator;
    this.dosagesFull = dosagesFull;
    this.dosagesFullSeparator = dosagesFullSeparator;
    this.dosagesHeaderFull = dosagesHeaderFull;
    this.dosagesHeaderShort = dosagesHeaderShort;
    this.dosagesLayout = dosagesLayout;
    this.dosagesShort = dosagesShort;
    this.dosagesShortSeparator = dosagesShortSeparator;
    this.doseDetails = doseDetails;
    this.doseTitle = doseTitle;
    this.indicDescr = indicDescr;
    this.indicSeparator = indicSeparator;
    this.indicSign = indicSign;
    this.indicTitle = indicTitle;
    this.inn = inn;
    this.inn2 = inn2;
    this.inn3 = inn3;
    this.innDetailsSeparator = innDetailsSeparator;
    this.innPager = innPager;
    this.ivIcon = ivIcon;
    this.kindDoseBox = kindDoseBox;
    this.kindTitle = kindTitle;
    this.llAvailibility = llAvailibility;
    this.llRoad = llRoad;
    this.llWarns = llWarns;
    this.makePrescription = makePrescription;
    this.makePrescriptionDescr = makePrescriptionDescr;
    this.makePrescriptionLL = makePrescriptionLL;
    this.name = name;
    this.nameSeparator = nameSeparator;
    this.pagerTitleStripInn = pagerTitleStripInn;
    this.pdvPrices = pdvPrices;
    this.pricesSeparator = pricesSeparator;
    this.pricesTitle = pricesTitle;
    this.roadSeparator = roadSeparator;
    this.showDesc = showDesc;
    this.titleLayoutClicable = titleLayoutClicable;
    this.topSeparator = topSeparator;
    this.tvAvailibility = tvAvailibility;
    this.tvRoad = tvRoad;
    this.tvWarns = tvWarns;
    this.warnsSeparator = warnsSeparator;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout, and not a copy or a fresh
   * lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, by delegating with null and false. The root
   * therefore gets no layout params derived from a container, and the caller must add it to a
   * window or parent itself.
   */
  @NonNull
  public static ActivityDrugDescrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and binds it in one step. If attachToParent is true, parent must be non-null,
   * because the root is added to it with addView.
   */
  @NonNull
  public static ActivityDrugDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root, which bind needs, instead
    // of the parent. A non-null parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_drug_descr, parent, false);
    // Attaching by hand after inflation gives the same result as inflating with attachToRoot true,
    // while keeping the layout root as the value passed on.
    if (attachToParent) {
      parent.addView(root);
    }
    // All failures while binding surface here as exceptions from bind; no partially bound object
    // is returned.
    return bind(root);
  }

  /**
   * Resolves the children of an already inflated root; it can also be used on a view obtained
   * elsewhere, as long as that view is the root of this layout. Each lookup searches below
   * rootView by id. The first null jumps past the constructor call to the error path, so success
   * needs every one of the 54 ids present.
   */
  @NonNull
  public static ActivityDrugDescrBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labelled block used as a forward jump: any break lands on the error code after the block,
    // and only falling through to the end reaches the return.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id that just
      // failed and the error message names that view.
      id = R.id.atc;
      // The lookup is generic, so the value is cast to the local variable's type on assignment; a
      // view of the wrong class at this id throws ClassCastException here instead of breaking out.
      TextView atc = ViewBindings.findChildViewById(rootView, id);
      if (atc == null) {
        break missingId;
      }

      id = R.id.atcSeparator;
      View atcSeparator = ViewBindings.findChildViewById(rootView, id);
      if (atcSeparator == null) {
        break missingId;
      }

      id = R.id.atcTitle;
      TextView atcTitle = ViewBindings.findChildViewById(rootView, id);
      if (atcTitle == null) {
        break missingId;
      }

      id = R.id.availibilitySeparator;
      View availibilitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (availibilitySeparator == null) {
        break missingId;
      }

      id = R.id.availibilityTitle;
      TextView availibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (availibilityTitle == null) {
        break missingId;
      }

      id = R.id.boxDetails;
      TextView boxDetails = ViewBindings.findChildViewById(rootView, id);
      if (boxDetails == null) {
        break missingId;
      }

      id = R.id.boxTitle;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      // If several views are missing, only the one reached first in this sequence is reported; for
      // example, with both cbFav and warnsSeparator absent, the message names cbFav.
      id = R.id.cbFav;
      CheckBox cbFav = ViewBindings.findChildViewById(rootView, id);
      if (cbFav == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyTitle;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The field and variable are the camel-case form of the snake-case id; renaming the id in
      // the layout changes the R constant used on this line.
      id = R.id.description_header;
      TextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.descriptionSeparator;
      View descriptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSeparator == null) {
        break missingId;
      }

      id = R.id.dosages_full;
      TextView dosagesFull = ViewBindings.findChildViewById(rootView, id);
      if (dosagesFull == null) {
        break missingId;
      }

      id = R.id.dosagesFullSeparator;
      View dosagesFullSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dosagesFullSeparator == null) {
        break missingId;
      }

      id = R.id.dosages_header_full;
      TextView dosagesHeaderFull = ViewBindings.findChildViewById(rootView, id);
      if (dosagesHeaderFull == null) {
        break missingId;
      }

      id = R.id.dosages_header_short;
      TextView dosagesHeaderShort = ViewBindings.findChildViewById(rootView, id);
      if (dosagesHeaderShort == null) {
        break missingId;
      }

      id = R.id.dosages_layout;
      LinearLayout dosagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dosagesLayout == null) {
        break missingId;
      }

      id = R.id.dosages_short;
      TextView dosagesShort = ViewBindings.findChildViewById(rootView, id);
      if (dosagesShort == null) {
        break missingId;
      }

      id = R.id.dosagesShortSeparator;
      View dosagesShortSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dosagesShortSeparator == null) {
        break missingId;
      }

      id = R.id.doseDetails;
      TextView doseDetails = ViewBindings.findChildViewById(rootView, id);
      if (doseDetails == null) {
        break missingId;
      }

      id = R.id.doseTitle;
      TextView doseTitle = ViewBindings.findChildViewById(rootView, id);
      if (doseTitle == null) {
        break missingId;
      }

      id = R.id.indic_descr;
      TextView indicDescr = ViewBindings.findChildViewById(rootView, id);
      if (indicDescr == null) {
        break missingId;
      }

      id = R.id.indicSeparator;
      View indicSeparator = ViewBindings.findChildViewById(rootView, id);
      if (indicSeparator == null) {
        break missingId;
      }

      id = R.id.indic_sign;
      TextView indicSign = ViewBindings.findChildViewById(rootView, id);
      if (indicSign == null) {
        break missingId;
      }

      id = R.id.indic_title;
      TextView indicTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicTitle == null) {
        break missingId;
      }

      id = R.id.inn;
      TextView inn = ViewBindings.findChildViewById(rootView, id);
      if (inn == null) {
        break missingId;
      }

      id = R.id.inn2;
      TextView inn2 = ViewBindings.findChildViewById(rootView, id);
      if (inn2 == null) {
        break missingId;
      }

      id = R.id.inn3;
      TextView inn3 = ViewBindings.findChildViewById(rootView, id);
      if (inn3 == null) {
        break missingId;
      }

      id = R.id.innDetailsSeparator;
      View innDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (innDetailsSeparator == null) {
        break missingId;
      }

      // The ViewPager reference is bound like any other view; any adapter or page setup on it
      // happens outside this class.
      id = R.id.innPager;
      ViewPager innPager = ViewBindings.findChildViewById(rootView, id);
      if (innPager == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.kind_dose_box;
      TextView kindDoseBox = ViewBindings.findChildViewById(rootView, id);
      if (kindDoseBox == null) {
        break missingId;
      }

      id = R.id.kindTitle;
      TextView kindTitle = ViewBindings.findChildViewById(rootView, id);
      if (kindTitle == null) {
        break missingId;
      }

      id = R.id.llAvailibility;
      LinearLayout llAvailibility = ViewBindings.findChildViewById(rootView, id);
      if (llAvailibility == null) {
        break missingId;
      }

      id = R.id.llRoad;
      LinearLayout llRoad = ViewBindings.findChildViewById(rootView, id);
      if (llRoad == null) {
        break missingId;
      }

      id = R.id.llWarns;
      LinearLayout llWarns = ViewBindings.findChildViewById(rootView, id);
      if (llWarns == null) {
        break missingId;
      }

      id = R.id.makePrescription;
      ImageView makePrescription = ViewBindings.findChildViewById(rootView, id);
      if (makePrescription == null) {
        break missingId;
      }

      id = R.id.makePrescriptionDescr;
      TextView makePrescriptionDescr = ViewBindings.findChildViewById(rootView, id);
      if (makePrescriptionDescr == null) {
        break missingId;
      }

      id = R.id.makePrescriptionLL;
      LinearLayout makePrescriptionLL = ViewBindings.findChildViewById(rootView, id);
      if (makePrescriptionLL == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameSeparator;
      View nameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameSeparator == null) {
        break missingId;
      }

      id = R.id.pager_title_strip_inn;
      PagerTitleStrip pagerTitleStripInn = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitleStripInn == null) {
        break missingId;
      }

      // The cast here targets the project view class named in the field, not a framework widget.
      id = R.id.pdvPrices;
      PricesDetailsView pdvPrices = ViewBindings.findChildViewById(rootView, id);
      if (pdvPrices == null) {
        break missingId;
      }

      id = R.id.pricesSeparator;
      View pricesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pricesSeparator == null) {
        break missingId;
      }

      id = R.id.pricesTitle;
      TextView pricesTitle = ViewBindings.findChildViewById(rootView, id);
      if (pricesTitle == null) {
        break missingId;
      }

      id = R.id.roadSeparator;
      View roadSeparator = ViewBindings.findChildViewById(rootView, id);
      if (roadSeparator == null) {
        break missingId;
      }

      id = R.id.show_desc;
      TextView showDesc = ViewBindings.findChildViewById(rootView, id);
      if (showDesc == null) {
        break missingId;
      }

      id = R.id.titleLayoutClicable;
      RelativeLayout titleLayoutClicable = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutClicable == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.tvAvailibility;
      TextView tvAvailibility = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailibility == null) {
        break missingId;
      }

      id = R.id.tvRoad;
      TextView tvRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvRoad == null) {
        break missingId;
      }

      id = R.id.tvWarns;
      TextView tvWarns = ViewBindings.findChildViewById(rootView, id);
      if (tvWarns == null) {
        break missingId;
      }

      // Last check: reaching the line after it means all 54 lookups returned views.
      id = R.id.warnsSeparator;
      View warnsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (warnsSeparator == null) {
        break missingId;
      }

      // rootView is cast only now, after every child is found, so a missing view is reported as
      // such even when the root's type is also wrong.
      return new ActivityDrugDescrBinding((LinearLayout) rootView, atc, atcSeparator, atcTitle,
          availibilitySeparator, availibilityTitle, boxDetails, boxTitle, cbFav, company,
          companyTitle, description, descriptionHeader, descriptionSeparator, dosagesFull,
          dosagesFullSeparator, dosagesHeaderFull, dosagesHeaderShort, dosagesLayout,
          dosagesShort, dosagesShortSeparator, doseDetails, doseTitle, indicDescr, indicSeparator,
          indicSign, indicTitle, inn, inn2, inn3, innDetailsSeparator, innPager, ivIcon,
          kindDoseBox, kindTitle, llAvailibility, llRoad, llWarns, makePrescription,
          makePrescriptionDescr, makePrescriptionLL, name, nameSeparator, pagerTitleStripInn,
          pdvPrices, pricesSeparator, pricesTitle, roadSeparator, showDesc, titleLayoutClicable,
          topSeparator, tvAvailibility, tvRoad, tvWarns, warnsSeparator);
    }
    // Converts the numeric id back to its full resource name, in the form package:id/entry, for
    // example a name ending in id/cbFav, so the message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure as a NullPointerException whose message is the fixed prefix followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
