/*
 * Binds the description_header layout, a LinearLayout root holding a nested LinearLayout, an
 * ImageView and two TextViews, each exposed as a final public field. The inflate overloads inflate
 * the layout and pass it to bind. bind resolves the four children by ID in a fixed order and
 * builds the binding only when all four are present.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;

public final class DescriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout granatePadding;

  @NonNull
  public final ImageView packageImageDescUp;

  @NonNull
  public final TextView packageTextDes;

  @NonNull
  public final TextView tvText;

  private DescriptionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout granatePadding, @NonNull ImageView packageImageDescUp,
      @NonNull TextView packageTextDes, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.granatePadding = granatePadding;
    this.packageImageDescUp = packageImageDescUp;
    this.packageTextDes = packageTextDes;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets it supply layout params only; the addView
    // call below attaches the view, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.description_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null records its ID and breaks out of the labeled block, skipping
    // the rest. For example, if both granate_padding and tvText are absent, only granate_padding
    // is reported.
    missingId: {
      LinearLayout granatePadding = ViewBindings.findChildViewById(rootView, R.id.granate_padding);
      if (granatePadding == null) {
        id = R.id.granate_padding;
        break missingId;
      }
      ImageView packageImageDescUp = ViewBindings.findChildViewById(rootView, R.id.package_image_desc_up);
      if (packageImageDescUp == null) {
        id = R.id.package_image_desc_up;
        break missingId;
      }
      TextView packageTextDes = ViewBindings.findChildViewById(rootView, R.id.package_text_des);
      if (packageTextDes == null) {
        id = R.id.package_text_des;
        break missingId;
      }
      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
      if (tvText == null) {
        id = R.id.tvText;
        break missingId;
      }
      // The LinearLayout cast on the root is unchecked, so a root of another type with all four
      // children present fails with ClassCastException, not with the missing-ID message.
      return new DescriptionHeaderBinding((LinearLayout) rootView, granatePadding,
          packageImageDescUp, packageTextDes, tvText);
    }
    // Reached only through a break; the recorded int ID is turned into its full resource name so
    // the NullPointerException names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
