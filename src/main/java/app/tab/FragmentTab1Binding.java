/*
 * Gives typed access to the child views of the R.layout.fragment_tab1 tree through public final
 * fields, so callers need no repeated findViewById lookups or casts. Callers either use inflate,
 * which builds the tree, optionally attaches it to a parent, and passes it to bind, or call bind
 * on a tree they already hold. bind looks up each required child by resource id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names that id.
 * Only when every lookup succeeds does it call the private constructor, which just stores the
 * references; the object keeps no other state and getRoot returns the outer NestedScrollView.
 */
package app.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.otoreport.raihancellreload.R;

import androidx.viewbinding.ViewBindings;

/**
 * The only constructor is private, so every instance comes from bind (directly or through
 * inflate), and bind constructs one only after it has found every child non-null; a caller can
 * therefore read any field without a null check.
 */
public final class FragmentTab1Binding {
  /**
   * Outermost view of the bound tree. bind passes the same object here and to scrollView, because
   * it casts the root itself instead of searching for it by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up by R.id.banner534352 and cast to RelativeLayout; a view with that id but of another
   * class makes bind fail with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final RelativeLayout banner534352;

  @NonNull
  public final LinearLayout banner534392;

  /**
   * ViewPager found under R.id.carouselView534352; the binding sets no adapter or page on it and
   * only exposes the reference.
   */
  @NonNull
  public final ViewPager carouselView534352;

  /**
   * Same reference as rootView. It is not found by id: bind casts the root view to
   * NestedScrollView, so this field exists as long as the root is of that class.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * First of 29 ImageView fields; each is looked up under the id of the same name, and the 29 menu
   * LinearLayout fields below carry exactly the same set of numeric suffixes.
   */
  @NonNull
  public final ImageView icon534339;

  @NonNull
  public final ImageView icon534340;

  @NonNull
  public final ImageView icon534341;

  @NonNull
  public final ImageView icon534342;

  @NonNull
  public final ImageView icon534343;

  @NonNull
  public final ImageView icon534349;

  @NonNull
  public final ImageView icon534351;

  @NonNull
  public final ImageView icon534353;

  @NonNull
  public final ImageView icon534355;

  @NonNull
  public final ImageView icon534356;

  @NonNull
  public final ImageView icon534357;

  @NonNull
  public final ImageView icon534358;

  @NonNull
  public final ImageView icon534359;

  @NonNull
  public final ImageView icon534364;

  @NonNull
  public final ImageView icon534370;

  @NonNull
  public final ImageView icon534372;

  @NonNull
  public final ImageView icon534375;

  @NonNull
  public final ImageView icon534376;

  @NonNull
  public final ImageView icon534381;

  @NonNull
  public final ImageView icon534389;

  @NonNull
  public final ImageView icon534390;

  @NonNull
  public final ImageView icon534391;

  @NonNull
  public final ImageView icon534393;

  @NonNull
  public final ImageView icon534394;

  @NonNull
  public final ImageView icon534395;

  @NonNull
  public final ImageView icon534398;

  @NonNull
  public final ImageView icon534399;

  @NonNull
  public final ImageView icon534400;

  @NonNull
  public final ImageView icon534401;

  /**
   * The four TextView fields from here on are only exposed; nothing in this class sets their text,
   * so their content depends entirely on the layout and on code that reads these fields.
   */
  @NonNull
  public final TextView infokodeagen;

  @NonNull
  public final TextView infokomisi;

  @NonNull
  public final TextView infonama;

  @NonNull
  public final TextView infosaldo;

  /**
   * The field name is in camel case, but bind looks it up under R.id.layout_dots534352; if that id
   * is renamed in the layout, the lookup in bind must change with it.
   */
  @NonNull
  public final LinearLayout layoutDots534352;

  @NonNull
  public final LinearLayout linearview;

  /**
   * First of 29 LinearLayout fields whose suffixes match the ImageView fields one for one, such as
   * menu534339 and icon534339. Each is still found by its own id, so the two sets do not depend on
   * each other.
   */
  @NonNull
  public final LinearLayout menu534339;

  @NonNull
  public final LinearLayout menu534340;

  @NonNull
  public final LinearLayout menu534341;

  @NonNull
  public final LinearLayout menu534342;

  @NonNull
  public final LinearLayout menu534343;

  @NonNull
  public final LinearLayout menu534349;

  @NonNull
  public final LinearLayout menu534351;

  @NonNull
  public final LinearLayout menu534353;

  @NonNull
  public final LinearLayout menu534355;

  @NonNull
  public final LinearLayout menu534356;

  @NonNull
  public final LinearLayout menu534357;

  @NonNull
  public final LinearLayout menu534358;

  @NonNull
  public final LinearLayout menu534359;

  @NonNull
  public final LinearLayout menu534364;

  @NonNull
  public final LinearLayout menu534370;

  @NonNull
  public final LinearLayout menu534372;

  @NonNull
  public final LinearLayout menu534375;

  @NonNull
  public final LinearLayout menu534376;

  @NonNull
  public final LinearLayout menu534381;

  @NonNull
  public final LinearLayout menu534389;

  @NonNull
  public final LinearLayout menu534390;

  @NonNull
  public final LinearLayout menu534391;

  @NonNull
  public final LinearLayout menu534393;

  @NonNull
  public final LinearLayout menu534394;

  @NonNull
  public final LinearLayout menu534395;

  @NonNull
  public final LinearLayout menu534398;

  @NonNull
  public final LinearLayout menu534399;

  @NonNull
  public final LinearLayout menu534400;

  @NonNull
  public final LinearLayout menu534401;

  @NonNull
  public final LinearLayout menutambahsaldo;

  @NonNull
  public final LinearLayout menutukarkomisi;

  /**
   * RecyclerView found under R.id.recyclerBanner534392; no adapter or layout manager is attached
   * here, so it shows nothing until a caller sets them.
   */
  @NonNull
  public final RecyclerView recyclerBanner534392;

  @NonNull
  public final LinearLayout viewsaldobiasa;

  private FragmentTab1Binding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout banner534352, @NonNull LinearLayout banner534392,
      @NonNull ViewPager carouselView534352, @NonNull NestedScrollView scrollView,
      @NonNull ImageView icon534339, @NonNull ImageView icon534340, @NonNull ImageView icon534341,
      @NonNull ImageView icon534342, @NonNull ImageView icon534343, @NonNull ImageView icon534349,
      @NonNull ImageView icon534351, @NonNull ImageView icon534353, @NonNull ImageView icon534355,
      @NonNull ImageView icon534356, @NonNull ImageView icon534357, @NonNull ImageView icon534358,
      @NonNull ImageView icon534359, @NonNull ImageView icon534364, @NonNull ImageView icon534370,
      @NonNull ImageView icon534372, @NonNull ImageView icon534375, @NonNull ImageView icon534376,
      @NonNull ImageView icon534381, @NonNull ImageView icon534389, @NonNull ImageView icon534390,
      @NonNull ImageView icon534391, @NonNull ImageView icon534393, @NonNull ImageView icon534394,
      @NonNull ImageView icon534395, @NonNull ImageView icon534398, @NonNull ImageView icon534399,
      @NonNull ImageView icon534400, @NonNull ImageView icon534401,
      @NonNull TextView infokodeagen, @NonNull TextView infokomisi, @NonNull TextView infonama,
      @NonNull TextView infosaldo, @NonNull LinearLayout layoutDots534352,
      @NonNull LinearLayout linearview, @NonNull LinearLayout menu534339,
      @NonNull LinearLayout menu534340, @NonNull LinearLayout menu534341,
      @NonNull LinearLayout menu534342, @NonNull LinearLayout menu534343,
      @NonNull LinearLayout menu534349, @NonNull LinearLayout menu534351,
      @NonNull LinearLayout menu534353, @NonNull LinearLayout menu534355,
      @NonNull LinearLayout menu534356, @NonNull LinearLayout menu534357,
      @NonNull LinearLayout menu534358, @NonNull LinearLayout menu534359,
      @NonNull LinearLayout menu534364, @NonNull LinearLayout menu534370,
      @NonNull LinearLayout menu534372, @NonNull LinearLayout menu534375,
      @NonNull LinearLayout menu534376, @NonNull LinearLayout menu534381,
      @NonNull LinearLayout menu534389, @NonNull LinearLayout menu534390,
      @NonNull LinearLayout menu534391, @NonNull LinearLayout menu534393,
      @NonNull LinearLayout menu534394, @NonNull LinearLayout menu534395,
      @NonNull LinearLayout menu534398, @NonNull LinearLayout menu534399,
      @NonNull LinearLayout menu534400, @NonNull LinearLayout menu534401,
      @NonNull LinearLayout menutambahsaldo, @NonNull LinearLayout menutukarkomisi,
      @NonNull RecyclerView recyclerBanner534392, @NonNull LinearLayout viewsaldobiasa) {
    // bind passes scrollView for this parameter and again for the scrollView parameter, so
    // rootView and scrollView end up as the same object.
    this.rootView = rootView;
    this.banner534352 = banner534352;
    this.banner534392 = banner534392;
    this.carouselView534352 = carouselView534352;
    this.scrollView = scrollView;
    this.icon534339 = icon534339;
    this.icon534340 = icon534340;
    this.icon534341 = icon534341;
    this.icon534342 = icon534342;
    this.icon534343 = icon534343;
    this.icon534349 = icon534349;
    this.icon534351 = icon534351;
    this.icon534353 = icon534353;
    this.icon534355 = icon534355;
    this.icon534356 = icon534356;
    this.icon534357 = icon534357;
    this.icon534358 = icon534358;
    this.icon534359 = icon534359;
    this.icon534364 = icon534364;
    this.icon534370 = icon534370;
    this.icon534372 = icon534372;
    this.icon534375 = icon534375;
    this.icon534376 = icon534376;
    this.icon534381 = icon534381;
    this.icon534389 = icon534389;
    this.icon534390 = icon534390;
    this.icon534391 = icon534391;
    this.icon534393 = icon534393;
    this.icon534394 = icon534394;
    this.icon534395 = icon534395;
    this.icon534398 = icon534398;
    this.icon534399 = icon534399;
    this.icon534400 = icon534400;
    this.icon534401 = icon534401;
    this.infokodeagen = infokodeagen;
    this.infokomisi = infokomisi;
    this.infonama = infonama;
    this.infosaldo = infosaldo;
    this.layoutDots534352 = layoutDots534352;
    this.linearview = linearview;
    this.menu534339 = menu534339;
    this.menu534340 = menu534340;
    this.menu534341 = menu534341;
    this.menu534342 = menu534342;
    this.menu534343 = menu534343;
    this.menu534349 = menu534349;
    this.menu534351 = menu534351;
    this.menu534353 = menu534353;
    this.menu534355 = menu534355;
    this.menu534356 = menu534356;
    this.menu534357 = menu534357;
    this.menu534358 = menu534358;
    this.menu534359 = menu534359;
    this.menu534364 = menu534364;
    this.menu534370 = menu534370;
    this.menu534372 = menu534372;
    this.menu534375 = menu534375;
    this.menu534376 = menu534376;
    this.menu534381 = menu534381;
    this.menu534389 = menu534389;
    this.menu534390 = menu534390;
    this.menu534391 = menu534391;
    this.menu534393 = menu534393;
    this.menu534394 = menu534394;
    this.menu534395 = menu534395;
    this.menu534398 = menu534398;
    this.menu534399 = menu534399;
    this.menu534400 = menu534400;
    this.menu534401 = menu534401;
    this.menutambahsaldo = menutambahsaldo;
    this.menutukarkomisi = menutukarkomisi;
    this.recyclerBanner534392 = recyclerBanner534392;
    this.viewsaldobiasa = viewsaldobiasa;
  }

  /**
   * Returns the root of the bound tree, which is the view given to bind or the one inflate
   * created. Its static type is NestedScrollView because bind only succeeds when the root is one.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a new tree from R.layout.fragment_tab1 and binds it. Precondition: when attachToParent
   * is true, parent must not be null, or the addView call below throws a NullPointerException.
   * Passing false with a null parent yields a detached tree.
   */
  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false. This lets LayoutInflater build layout
    // parameters that suit the parent without attaching the view, so attaching is decided once, by
    // the flag below.
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing child, the new
      // tree stays attached to parent.
      parent.addView(root);
    }
    // The tree is bound the same way whether or not it was attached, since bind only searches
    // within root.
    return bind(root);
  }

  /**
   * Binds an existing tree. The root must be a NestedScrollView and every listed id must be
   * present among its descendants with the expected class. An absent id produces the
   * NullPointerException below, while a wrong class or a root of another type throws
   * ClassCastException. Each call looks up the views again and returns a new instance, even for
   * the same tree.
   */
  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the id of the failed lookup. For example, if banner534392 is absent,
    // id equals R.id.banner534392 at the break, the lookups after it never run, and the message
    // names that resource.
    missingId: {
      id = R.id.banner534352;
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself, so a view is found here only if it lies below rootView. A null result is what
      // triggers the break.
      RelativeLayout banner534352 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (banner534352 == null) {
        break missingId;
      }

      id = R.id.banner534392;
      LinearLayout banner534392 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (banner534392 == null) {
        break missingId;
      }

      id = R.id.carouselView534352;
      ViewPager carouselView534352 = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (carouselView534352 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is recorded and no null check follows. If
      // rootView is not a NestedScrollView, this throws ClassCastException directly instead of
      // reaching the missing-view message, after the three lookups above have already run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Each ImageView lookup in this run follows the same pattern of recording the id, searching,
      // casting and breaking on null. The order of these blocks only decides which missing id is
      // reported first when several are absent.
      id = R.id.icon534339;
      ImageView icon534339 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534339 == null) {
        break missingId;
      }

      id = R.id.icon534340;
      ImageView icon534340 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534340 == null) {
        break missingId;
      }

      id = R.id.icon534341;
      ImageView icon534341 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534341 == null) {
        break missingId;
      }

      id = R.id.icon534342;
      ImageView icon534342 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534342 == null) {
        break missingId;
      }

      id = R.id.icon534343;
      ImageView icon534343 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534343 == null) {
        break missingId;
      }

      id = R.id.icon534349;
      ImageView icon534349 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534349 == null) {
        break missingId;
      }

      id = R.id.icon534351;
      ImageView icon534351 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534351 == null) {
        break missingId;
      }

      id = R.id.icon534353;
      ImageView icon534353 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534353 == null) {
        break missingId;
      }

      id = R.id.icon534355;
      ImageView icon534355 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534355 == null) {
        break missingId;
      }

      id = R.id.icon534356;
      ImageView icon534356 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534356 == null) {
        break missingId;
      }

      id = R.id.icon534357;
      ImageView icon534357 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534357 == null) {
        break missingId;
      }

      id = R.id.icon534358;
      ImageView icon534358 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534358 == null) {
        break missingId;
      }

      id = R.id.icon534359;
      ImageView icon534359 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534359 == null) {
        break missingId;
      }

      id = R.id.icon534364;
      ImageView icon534364 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534364 == null) {
        break missingId;
      }

      id = R.id.icon534370;
      ImageView icon534370 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534370 == null) {
        break missingId;
      }

      id = R.id.icon534372;
      ImageView icon534372 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534372 == null) {
        break missingId;
      }

      id = R.id.icon534375;
      ImageView icon534375 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534375 == null) {
        break missingId;
      }

      id = R.id.icon534376;
      ImageView icon534376 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534376 == null) {
        break missingId;
      }

      id = R.id.icon534381;
      ImageView icon534381 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534381 == null) {
        break missingId;
      }

      id = R.id.icon534389;
      ImageView icon534389 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534389 == null) {
        break missingId;
      }

      id = R.id.icon534390;
      ImageView icon534390 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534390 == null) {
        break missingId;
      }

      id = R.id.icon534391;
      ImageView icon534391 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534391 == null) {
        break missingId;
      }

      id = R.id.icon534393;
      ImageView icon534393 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534393 == null) {
        break missingId;
      }

      id = R.id.icon534394;
      ImageView icon534394 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534394 == null) {
        break missingId;
      }

      id = R.id.icon534395;
      ImageView icon534395 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534395 == null) {
        break missingId;
      }

      id = R.id.icon534398;
      ImageView icon534398 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534398 == null) {
        break missingId;
      }

      id = R.id.icon534399;
      ImageView icon534399 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534399 == null) {
        break missingId;
      }

      id = R.id.icon534400;
      ImageView icon534400 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534400 == null) {
        break missingId;
      }

      id = R.id.icon534401;
      ImageView icon534401 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon534401 == null) {
        break missingId;
      }

      // The TextView lookups differ from the others only in the cast. A view with this id that is
      // not a TextView fails at the cast, before the null check.
      id = R.id.infokodeagen;
      TextView infokodeagen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infokodeagen == null) {
        break missingId;
      }

      id = R.id.infokomisi;
      TextView infokomisi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infokomisi == null) {
        break missingId;
      }

      id = R.id.infonama;
      TextView infonama = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infonama == null) {
        break missingId;
      }

      id = R.id.infosaldo;
      TextView infosaldo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infosaldo == null) {
        break missingId;
      }

      // The id keeps the underscore spelling while the local variable and field use camel case.
      // The name printed on failure comes from the id, so it reads layout_dots534352.
      id = R.id.layout_dots534352;
      LinearLayout layoutDots534352 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDots534352 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      // The 29 menu lookups use the same suffixes as the icon lookups above. If a suffix is added
      // to or removed from the layout, it needs matching changes here, in the icon run, in the
      // field list, in the constructor and in the final constructor call.
      id = R.id.menu534339;
      LinearLayout menu534339 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534339 == null) {
        break missingId;
      }

      id = R.id.menu534340;
      LinearLayout menu534340 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534340 == null) {
        break missingId;
      }

      id = R.id.menu534341;
      LinearLayout menu534341 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534341 == null) {
        break missingId;
      }

      id = R.id.menu534342;
      LinearLayout menu534342 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534342 == null) {
        break missingId;
      }

      id = R.id.menu534343;
      LinearLayout menu534343 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534343 == null) {
        break missingId;
      }

      id = R.id.menu534349;
      LinearLayout menu534349 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534349 == null) {
        break missingId;
      }

      id = R.id.menu534351;
      LinearLayout menu534351 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534351 == null) {
        break missingId;
      }

      id = R.id.menu534353;
      LinearLayout menu534353 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534353 == null) {
        break missingId;
      }

      id = R.id.menu534355;
      LinearLayout menu534355 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534355 == null) {
        break missingId;
      }

      id = R.id.menu534356;
      LinearLayout menu534356 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534356 == null) {
        break missingId;
      }

      id = R.id.menu534357;
      LinearLayout menu534357 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534357 == null) {
        break missingId;
      }

      id = R.id.menu534358;
      LinearLayout menu534358 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534358 == null) {
        break missingId;
      }

      id = R.id.menu534359;
      LinearLayout menu534359 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534359 == null) {
        break missingId;
      }

      id = R.id.menu534364;
      LinearLayout menu534364 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534364 == null) {
        break missingId;
      }

      id = R.id.menu534370;
      LinearLayout menu534370 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534370 == null) {
        break missingId;
      }

      id = R.id.menu534372;
      LinearLayout menu534372 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534372 == null) {
        break missingId;
      }

      id = R.id.menu534375;
      LinearLayout menu534375 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534375 == null) {
        break missingId;
      }

      id = R.id.menu534376;
      LinearLayout menu534376 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534376 == null) {
        break missingId;
      }

      id = R.id.menu534381;
      LinearLayout menu534381 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534381 == null) {
        break missingId;
      }

      id = R.id.menu534389;
      LinearLayout menu534389 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534389 == null) {
        break missingId;
      }

      id = R.id.menu534390;
      LinearLayout menu534390 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534390 == null) {
        break missingId;
      }

      id = R.id.menu534391;
      LinearLayout menu534391 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534391 == null) {
        break missingId;
      }

      id = R.id.menu534393;
      LinearLayout menu534393 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534393 == null) {
        break missingId;
      }

      id = R.id.menu534394;
      LinearLayout menu534394 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534394 == null) {
        break missingId;
      }

      id = R.id.menu534395;
      LinearLayout menu534395 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534395 == null) {
        break missingId;
      }

      id = R.id.menu534398;
      LinearLayout menu534398 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534398 == null) {
        break missingId;
      }

      id = R.id.menu534399;
      LinearLayout menu534399 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534399 == null) {
        break missingId;
      }

      id = R.id.menu534400;
      LinearLayout menu534400 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534400 == null) {
        break missingId;
      }

      id = R.id.menu534401;
      LinearLayout menu534401 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu534401 == null) {
        break missingId;
      }

      // This and the lookup after it handle the two named LinearLayout entries that have no
      // numeric suffix; they follow the same null-check rule as the rest.
      id = R.id.menutambahsaldo;
      LinearLayout menutambahsaldo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menutambahsaldo == null) {
        break missingId;
      }

      id = R.id.menutukarkomisi;
      LinearLayout menutukarkomisi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menutukarkomisi == null) {
        break missingId;
      }

      // The declared type here is RecyclerView, so the view with this id in the layout must be a
      // RecyclerView or a subclass of it, or the cast throws.
      id = R.id.recyclerBanner534392;
      RecyclerView recyclerBanner534392 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanner534392 == null) {
        break missingId;
      }

      // Last lookup. It runs only when every earlier view was found, because each earlier failure
      // breaks out of the block first.
      id = R.id.viewsaldobiasa;
      LinearLayout viewsaldobiasa = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewsaldobiasa == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. scrollView appears twice,
      // once as the root and once as the scrollView field. The argument order must follow the
      // constructor's parameter order exactly, because many neighbouring arguments share a type.
      return new FragmentTab1Binding(scrollView, banner534352, banner534392,
          carouselView534352, scrollView, icon534339, icon534340, icon534341, icon534342,
          icon534343, icon534349, icon534351, icon534353, icon534355, icon534356, icon534357,
          icon534358, icon534359, icon534364, icon534370, icon534372, icon534375, icon534376,
          icon534381, icon534389, icon534390, icon534391, icon534393, icon534394, icon534395,
          icon534398, icon534399, icon534400, icon534401, infokodeagen, infokomisi, infonama,
          infosaldo, layoutDots534352, linearview, menu534339, menu534340, menu534341, menu534342,
          menu534343, menu534349, menu534351, menu534353, menu534355, menu534356, menu534357,
          menu534358, menu534359, menu534364, menu534370, menu534372, menu534375, menu534376,
          menu534381, menu534389, menu534390, menu534391, menu534393, menu534394, menu534395,
          menu534398, menu534399, menu534400, menu534401, menutambahsaldo, menutukarkomisi,
          recyclerBanner534392, viewsaldobiasa);
    }
    // Resources.getResourceName turns the int id left by the failed lookup into a readable name of
    // the form package:type/entry, such as <package>:id/infonama when infonama was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so the message
    // points to the exact id absent from the layout. A layout missing several ids reports only the
    // first one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
