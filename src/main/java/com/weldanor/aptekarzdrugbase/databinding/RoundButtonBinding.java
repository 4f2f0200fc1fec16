/*
 * Binds the round button layout, a FrameLayout root with a single CheckBox, to a typed reference;
 * both inflate overloads end in bind, which throws naming the id if the CheckBox is absent.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;

public final class RoundButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbText;

  private RoundButtonBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbText) {
    this.rootView = rootView;
    this.cbText = cbText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent, if any, only supplies layout params, and a true
    // attachToParent adds the root below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.round_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundButtonBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, reported in the exception below.
    int id;
    missingId: {
      id = R.id.cbText;
      CheckBox cbText = ViewBindings.findChildViewById(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout, else the cast throws ClassCastException.
      return new RoundButtonBinding((FrameLayout) rootView, cbText);
    }
    // With one lookup, the only id ever reported is cbText, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
