/*
 * Binds the inn_pager_view layout, a ScrollView root with a TextView inside it. bind reuses the
 * root as the content field and looks up innTitle by ID. A tree without that TextView ends in a
 * NullPointerException naming the missing ID.
 */
package com.weldanor.aptekarzdrugbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.aptekarzdrugbase.R;

public final class InnPagerViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView innTitle;

  private InnPagerViewBinding(@NonNull ScrollView rootView, @NonNull ScrollView content,
      @NonNull TextView innTitle) {
    this.rootView = rootView;
    this.content = content;
    this.innTitle = innTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InnPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.inn_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnPagerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content and the private rootView are the same ScrollView object, both taken from one
      // unchecked cast of the root, so a root of another type fails here with ClassCastException.
      ScrollView content = (ScrollView) rootView;

      // The search covers only views below the root, so innTitle cannot be the root itself.
      TextView innTitle = ViewBindings.findChildViewById(rootView, R.id.innTitle);
      if (innTitle == null) {
        id = R.id.innTitle;
        break missingId;
      }

      return new InnPagerViewBinding((ScrollView) rootView, content, innTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
