/*
 * Binds the dialog_default_loading layout, whose root must be a ConstraintLayout holding one
 * required TextView. inflate produces the view and bind performs the lookup, throwing if the text
 * view is absent.
 */
package com.ralmetix.syt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetix.syt.R;

public final class DialogDefaultLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvMessage;

    private DialogDefaultLoadingBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and attaching happens below. With
        // attachToParent true, a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_default_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDefaultLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so the code after the block can name the missing view.
        missingId:
        {
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new DialogDefaultLoadingBinding((ConstraintLayout) rootView, tvMessage);
        }
        // The block has only one break, so this message always names tv_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
