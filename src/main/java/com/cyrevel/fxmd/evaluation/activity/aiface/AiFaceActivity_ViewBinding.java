/*
 * Connects AiFaceActivity's view fields to the views with matching ids and sends clicks on the
 * back icon and the photo button to onViewClicked. The constructor looks up each required view
 * under the source view, which defaults to the window's decor view, and casts it to the field's
 * type. It keeps the two clickable views so unbind can detach their listeners. unbind clears every
 * bound field and both listeners and may run only once.
 */
package com.cyrevel.fxmd.evaluation.activity.aiface;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornevik.widget.baseview.ScanView;
import com.cyrevel.fxmd.evaluation.R;

public class AiFaceActivity_ViewBinding implements Unbinder {
  private AiFaceActivity target;

  private View view2131230994;

  private View view2131231251;

  @UiThread
  public AiFaceActivity_ViewBinding(AiFaceActivity target) {
    // Uses the activity window's decor view as the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiFaceActivity_ViewBinding(final AiFaceActivity target, View source) {
    this.target = target;

    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230994 = view;
    // A debouncing listener drops a click that comes too soon after another, which limits repeated
    // capture or finish calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.lornevik.imageselect.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.showFace = Utils.findRequiredViewAsType(source, R.id.show_face, "field 'showFace'", ImageView.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
    target.linText = Utils.findRequiredViewAsType(source, R.id.lin_text, "field 'linText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhoto' and method 'onViewClicked'");
    target.takePhoto = Utils.castView(view, R.id.take_photo, "field 'takePhoto'", TextView.class);
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiFaceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivBack = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.actionBarTitle = null;
    target.viewLine = null;
    target.surfaceView = null;
    target.showFace = null;
    target.scanView = null;
    target.linText = null;
    target.takePhoto = null;

    // Removing the listeners drops their references to the activity, which must be done before the
    // saved views are released.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
  }
}
