/*
 * Binds the view_default_toast layout to typed fields. inflate() inflates the layout without
 * attaching it, adds the root to the parent only when asked, and passes the root to bind(). bind()
 * looks up tv_toast_message and wraps both views in a binding. The root must be a
 * LinearLayoutCompat because bind() casts it.
 */
package com.zenvotec.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvotec.framework.R;

public final class ViewDefaultToastBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final TextView tvToastMessage;

  private ViewDefaultToastBinding(LinearLayoutCompat rootView,
      TextView tvToastMessage) {
    this.rootView = rootView;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ViewDefaultToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDefaultToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes the inflated root, not the parent, the
    // value handed to bind(). With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_default_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDefaultToastBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path below, with id still
    // holding the missing resource.
    missingId: {
      id = R.id.tv_toast_message;
      TextView tvToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMessage == null) {
        break missingId;
      }

      return new ViewDefaultToastBinding((LinearLayoutCompat) rootView, tvToastMessage);
    }
    // The resource name, not the numeric id, goes into the NullPointerException message so the
    // missing view is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
