/*
 * Holds typed references to the views of the fragment_tab2 layout so callers reach them through
 * fields rather than repeated id lookups. inflate builds the layout unattached, optionally adds it
 * to the given parent, then passes it to bind. bind looks up every required child by id in a fixed
 * order and either constructs the binding or throws a NullPointerException naming the first id it
 * could not find. The root NestedScrollView is exposed twice, through getRoot and as the public
 * scrollView field. Every field is final and set once in the private constructor, so a binding
 * never changes after bind returns.
 */
package app.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.otoreport.raihancellreload.R;

public final class Tab2Binding {
    /**
     * Same object as scrollView, because bind passes the root view in both positions.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * First of eleven ImageView fields, each filled in bind from the R.id of the same name; if any
     * one is missing, no binding is created.
     */
    @NonNull
    public final ImageView icon534434;

    @NonNull
    public final ImageView icon534438;

    @NonNull
    public final ImageView icon534439;

    @NonNull
    public final ImageView icon534442;

    @NonNull
    public final ImageView icon534443;

    @NonNull
    public final ImageView icon534444;

    @NonNull
    public final ImageView icon534449;

    @NonNull
    public final ImageView icon534450;

    @NonNull
    public final ImageView icon534451;

    @NonNull
    public final ImageView icon534452;

    @NonNull
    public final ImageView icon534453;

    /**
     * Found under R.id.infokodeagen, an all lower-case id, not under the field's mixed-case
     * spelling.
     */
    @NonNull
    public final TextView infoKodeAgen;

    /**
     * Found under R.id.infonama in the same way.
     */
    @NonNull
    public final TextView infoNama;

    /**
     * Found under R.id.linearview; bind checks it after the two text views and before the menus.
     */
    @NonNull
    public final LinearLayout linearView;

    /**
     * First of eleven LinearLayout fields sharing the icon fields' numeric suffixes; bind looks
     * them up after every other view, in the order they are declared here.
     */
    @NonNull
    public final LinearLayout menu534434;

    @NonNull
    public final LinearLayout menu534438;

    @NonNull
    public final LinearLayout menu534439;

    @NonNull
    public final LinearLayout menu534442;

    @NonNull
    public final LinearLayout menu534443;

    @NonNull
    public final LinearLayout menu534444;

    @NonNull
    public final LinearLayout menu534449;

    @NonNull
    public final LinearLayout menu534450;

    @NonNull
    public final LinearLayout menu534451;

    @NonNull
    public final LinearLayout menu534452;

    @NonNull
    public final LinearLayout menu534453;

    /**
     * Private, so bind is the only way to create an instance, and every child argument has already
     * passed a null check there; the root is cast, not looked up.
     */
    private Tab2Binding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView,
            @NonNull ImageView icon534434, @NonNull ImageView icon534438,
            @NonNull ImageView icon534439, @NonNull ImageView icon534442,
            @NonNull ImageView icon534443, @NonNull ImageView icon534444,
            @NonNull ImageView icon534449, @NonNull ImageView icon534450,
            @NonNull ImageView icon534451, @NonNull ImageView icon534452,
            @NonNull ImageView icon534453, @NonNull TextView infoKodeAgen,
            @NonNull TextView infoNama, @NonNull LinearLayout linearView,
            @NonNull LinearLayout menu534434, @NonNull LinearLayout menu534438,
            @NonNull LinearLayout menu534439, @NonNull LinearLayout menu534442,
            @NonNull LinearLayout menu534443, @NonNull LinearLayout menu534444,
            @NonNull LinearLayout menu534449, @NonNull LinearLayout menu534450,
            @NonNull LinearLayout menu534451, @NonNull LinearLayout menu534452,
            @NonNull LinearLayout menu534453) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.icon534434 = icon534434;
        this.icon534438 = icon534438;
        this.icon534439 = icon534439;
        this.icon534442 = icon534442;
        this.icon534443 = icon534443;
        this.icon534444 = icon534444;
        this.icon534449 = icon534449;
        this.icon534450 = icon534450;
        this.icon534451 = icon534451;
        this.icon534452 = icon534452;
        this.icon534453 = icon534453;
        this.infoKodeAgen = infoKodeAgen;
        this.infoNama = infoNama;
        this.linearView = linearView;
        this.menu534434 = menu534434;
        this.menu534438 = menu534438;
        this.menu534439 = menu534439;
        this.menu534442 = menu534442;
        this.menu534443 = menu534443;
        this.menu534444 = menu534444;
        this.menu534449 = menu534449;
        this.menu534450 = menu534450;
        this.menu534451 = menu534451;
        this.menu534452 = menu534452;
        this.menu534453 = menu534453;
    }

    /**
     * Typed as NestedScrollView, so callers get the root without casting.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly; with false it may be null and the view is only inflated.
     */
    @NonNull
    public static Tab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than the parent, while
        // a non-null parent still supplies the layout parameters for it.
        View root = inflater.inflate(R.layout.fragment_tab2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a required view is missing the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be the NestedScrollView at the top of fragment_tab2; bind does not search for
     * it by id.
     */
    @NonNull
    public static Tab2Binding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException here, before any child lookup.
        NestedScrollView scrollView = (NestedScrollView) rootView;

        // Leaves the block with the id of the first view that is not found.
        int id;missingId: {
            // id is set before each lookup so that, on break, it still holds the failing id; for
            // example, if icon534434 and icon534438 are found but icon534439 is not, id equals
            // R.id.icon534439 and no later view is searched.
            id = R.id.icon534434;
            ImageView icon534434 = ViewBindings.findChildViewById(rootView, id);
            if (icon534434 == null) {
                break missingId;
            }

            id = R.id.icon534438;
            ImageView icon534438 = ViewBindings.findChildViewById(rootView, id);
            if (icon534438 == null) {
                break missingId;
            }

            id = R.id.icon534439;
            ImageView icon534439 = ViewBindings.findChildViewById(rootView, id);
            if (icon534439 == null) {
                break missingId;
            }

            id = R.id.icon534442;
            ImageView icon534442 = ViewBindings.findChildViewById(rootView, id);
            if (icon534442 == null) {
                break missingId;
            }

            id = R.id.icon534443;
            ImageView icon534443 = ViewBindings.findChildViewById(rootView, id);
            if (icon534443 == null) {
                break missingId;
            }

            id = R.id.icon534444;
            ImageView icon534444 = ViewBindings.findChildViewById(rootView, id);
            if (icon534444 == null) {
                break missingId;
            }

            id = R.id.icon534449;
            ImageView icon534449 = ViewBindings.findChildViewById(rootView, id);
            if (icon534449 == null) {
                break missingId;
            }

            id = R.id.icon534450;
            ImageView icon534450 = ViewBindings.findChildViewById(rootView, id);
            if (icon534450 == null) {
                break missingId;
            }

            id = R.id.icon534451;
            ImageView icon534451 = ViewBindings.findChildViewById(rootView, id);
            if (icon534451 == null) {
                break missingId;
            }

            id = R.id.icon534452;
            ImageView icon534452 = ViewBindings.findChildViewById(rootView, id);
            if (icon534452 == null) {
                break missingId;
            }

            id = R.id.icon534453;
            ImageView icon534453 = ViewBindings.findChildViewById(rootView, id);
            if (icon534453 == null) {
                break missingId;
            }

            // The two text views are checked the same way, after all eleven icons.
            id = R.id.infokodeagen;
            TextView infoKodeAgen = ViewBindings.findChildViewById(rootView, id);
            if (infoKodeAgen == null) {
                break missingId;
            }

            id = R.id.infonama;
            TextView infoNama = ViewBindings.findChildViewById(rootView, id);
            if (infoNama == null) {
                break missingId;
            }

            id = R.id.linearview;
            LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
            if (linearView == null) {
                break missingId;
            }

            // The eleven menu layouts come last; a layout missing only menu534453 still runs all
            // 24 earlier lookups before failing.
            id = R.id.menu534434;
            LinearLayout menu534434 = ViewBindings.findChildViewById(rootView, id);
            if (menu534434 == null) {
                break missingId;
            }

            id = R.id.menu534438;
            LinearLayout menu534438 = ViewBindings.findChildViewById(rootView, id);
            if (menu534438 == null) {
                break missingId;
            }

            id = R.id.menu534439;
            LinearLayout menu534439 = ViewBindings.findChildViewById(rootView, id);
            if (menu534439 == null) {
                break missingId;
            }

            id = R.id.menu534442;
            LinearLayout menu534442 = ViewBindings.findChildViewById(rootView, id);
            if (menu534442 == null) {
                break missingId;
            }

            id = R.id.menu534443;
            LinearLayout menu534443 = ViewBindings.findChildViewById(rootView, id);
            if (menu534443 == null) {
                break missingId;
            }

            id = R.id.menu534444;
            LinearLayout menu534444 = ViewBindings.findChildViewById(rootView, id);
            if (menu534444 == null) {
                break missingId;
            }

            id = R.id.menu534449;
            LinearLayout menu534449 = ViewBindings.findChildViewById(rootView, id);
            if (menu534449 == null) {
                break missingId;
            }

            id = R.id.menu534450;
            LinearLayout menu534450 = ViewBindings.findChildViewById(rootView, id);
            if (menu534450 == null) {
                break missingId;
            }

            id = R.id.menu534451;
            LinearLayout menu534451 = ViewBindings.findChildViewById(rootView, id);
            if (menu534451 == null) {
                break missingId;
            }

            id = R.id.menu534452;
            LinearLayout menu534452 = ViewBindings.findChildViewById(rootView, id);
            if (menu534452 == null) {
                break missingId;
            }

            id = R.id.menu534453;
            LinearLayout menu534453 = ViewBindings.findChildViewById(rootView, id);
            if (menu534453 == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null; the root is cast a second time
            // and passed as rootView.
            return new Tab2Binding((NestedScrollView) rootView, scrollView, icon534434, icon534438,
                    icon534439, icon534442, icon534443, icon534444, icon534449, icon534450, icon534451,
                    icon534452, icon534453, infoKodeAgen, infoNama, linearView, menu534434, menu534438,
                    menu534439, menu534442, menu534443, menu534444, menu534449, menu534450, menu534451,
                    menu534452, menu534453);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never hold a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
