/*
 * Binds the activity_sweep_bar layout to typed fields. Either inflate variant builds the view and
 * hands its root to bind, or bind can be called on a view that is already inflated. bind looks up
 * each child by ID and throws if a required one is missing; the image is the only lookup allowed
 * to come back null.
 */
package com.ralmetix.syt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetix.syt.R;

public final class ActivitySweepBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flContainer;
    @Nullable
    public final ImageView imgBack;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, after the required lookups
     * have succeeded.
     */
    private ActivitySweepBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer,
                                    @Nullable ImageView imgBack, @NonNull Toolbar toolbar,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.imgBack = imgBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySweepBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySweepBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens by hand below. If attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_sweep_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySweepBarBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup stores its ID in id before searching, so a break out of this block
        // leaves id naming the view that was not found.
        missingId:
        {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // The back button is optional in this layout
            ImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySweepBarBinding((ConstraintLayout) rootView, flContainer, imgBack,
                    toolbar, tvTitle);
        }
        // This is reached only through a break. For example, a missing toolbar leaves id at
        // R.id.toolbar, and the message gives that ID's full resource name. The image lookup never
        // sets id or breaks, so its absence never ends here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
