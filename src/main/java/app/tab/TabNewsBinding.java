/*
 * Binds the fragment_tabnews layout: inflate builds it unattached, optionally adds it to parent,
 * and bind finds the hasilPencarian TextView and the list RecyclerView, throwing
 * NullPointerException with the resource name of the first one missing. The root LinearLayout is
 * stored both as rootView and as contentLayout.
 */
package app.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.otoreport.raihancellreload.R;

public final class TabNewsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView hasilPencarian;

    @NonNull
    public final RecyclerView list;

    private TabNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull TextView hasilPencarian, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.hasilPencarian = hasilPencarian;
        this.list = list;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout root itself, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tabnews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabNewsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The root needs no lookup and cannot be missing; a root that is not a LinearLayout
            // throws ClassCastException here, before any search.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.hasilpencarian;
            TextView hasilPencarian = ViewBindings.findChildViewById(rootView, id);
            if (hasilPencarian == null) {
                break missingId;
            }

            // Runs only if hasilpencarian was found, so the message names at most one missing id.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new TabNewsBinding((LinearLayout) rootView, contentLayout, hasilPencarian, list);
        }
        // id still holds the failing lookup, for example R.id.list when only the RecyclerView is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
