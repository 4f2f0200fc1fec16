/*
 * Binds the menu_layout layout, a RelativeLayout root holding three Buttons, two ImageViews and
 * four children typed only as View. The inflate overloads inflate the layout and pass it to bind.
 * bind looks up all nine children by ID in order and returns the binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;

public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bFav;

  @NonNull
  public final Button bSearch;

  @NonNull
  public final Button bSettings;

  @NonNull
  public final ImageView companiesLogos;

  @NonNull
  public final ImageView drugBaseLogo;

  /**
   * The four separator fields are typed as plain View, so any widget class with these IDs passes
   * bind, and callers can use only View methods on them without a cast.
   */
  @NonNull
  public final View favSeparator;

  @NonNull
  public final View logoSeparator;

  @NonNull
  public final View searchSeparator;

  @NonNull
  public final View settingsSeparator;

  /**
   * The constructor is private, so the only way to get an instance is through bind. The four View
   * parameters are interchangeable by type, so their order must match the call in bind.
   */
  private MenuLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button bFav,
      @NonNull Button bSearch, @NonNull Button bSettings, @NonNull ImageView companiesLogos,
      @NonNull ImageView drugBaseLogo, @NonNull View favSeparator, @NonNull View logoSeparator,
      @NonNull View searchSeparator, @NonNull View settingsSeparator) {
    this.rootView = rootView;
    this.bFav = bFav;
    this.bSearch = bSearch;
    this.bSettings = bSettings;
    this.companiesLogos = companiesLogos;
    this.drugBaseLogo = drugBaseLogo;
    this.favSeparator = favSeparator;
    this.logoSeparator = logoSeparator;
    this.searchSeparator = searchSeparator;
    this.settingsSeparator = settingsSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout params here; attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the root is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // fails and the error names bFav.
      Button bFav = ViewBindings.findChildViewById(rootView, R.id.bFav);
      if (bFav == null) {
        id = R.id.bFav;
        break missingId;
      }
      Button bSearch = ViewBindings.findChildViewById(rootView, R.id.bSearch);
      if (bSearch == null) {
        id = R.id.bSearch;
        break missingId;
      }
      Button bSettings = ViewBindings.findChildViewById(rootView, R.id.bSettings);
      if (bSettings == null) {
        id = R.id.bSettings;
        break missingId;
      }
      // The ImageView lookups match IDs only, so a view of another class with one of these IDs
      // fails the assignment with ClassCastException instead of reaching the missing-ID path.
      ImageView companiesLogos = ViewBindings.findChildViewById(rootView, R.id.companies_logos);
      if (companiesLogos == null) {
        id = R.id.companies_logos;
        break missingId;
      }
      ImageView drugBaseLogo = ViewBindings.findChildViewById(rootView, R.id.drug_base_logo);
      if (drugBaseLogo == null) {
        id = R.id.drug_base_logo;
        break missingId;
      }
      View favSeparator = ViewBindings.findChildViewById(rootView, R.id.fav_separator);
      if (favSeparator == null) {
        id = R.id.fav_separator;
        break missingId;
      }
      View logoSeparator = ViewBindings.findChildViewById(rootView, R.id.logo_separator);
      if (logoSeparator == null) {
        id = R.id.logo_separator;
        break missingId;
      }
      View searchSeparator = ViewBindings.findChildViewById(rootView, R.id.search_separator);
      if (searchSeparator == null) {
        id = R.id.search_separator;
        break missingId;
      }
      View settingsSeparator = ViewBindings.findChildViewById(rootView, R.id.settings_separator);
      if (settingsSeparator == null) {
        id = R.id.settings_separator;
        break missingId;
      }
      // The RelativeLayout cast runs last, so a root of another type with all nine children fails
      // with ClassCastException instead of the missing-ID message.
      return new MenuLayoutBinding((RelativeLayout) rootView, bFav, bSearch, bSettings,
          companiesLogos, drugBaseLogo, favSeparator, logoSeparator, searchSeparator,
          settingsSeparator);
    }
    // Every break in the labeled block lands here with id set to the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
