/*
 * Binds FriendPathActivity's view fields to views found under a root view, which is the window's
 * decor view by default. It also routes clicks on the back button to onViewClicked. unbind
 * reverses everything: it nulls each bound field and detaches the click listener. A second unbind
 * call throws.
 */
package com.hc.friendtrack.ui.activity.path;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc.friendtrack.R;

public class FriendPathActivity_ViewBinding implements Unbinder {
  private FriendPathActivity target;

  /**
   * Keeps the back-button view so unbind can remove the listener set on it.
   */
  private View view7f0900c7;

  @UiThread
  public FriendPathActivity_ViewBinding(FriendPathActivity target) {
    // The decor view is the whole window, so lookups by id search the activity's entire content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendPathActivity_ViewBinding(final FriendPathActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, so a layout without iv_back fails at
    // bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0900c7 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPathRecycle = Utils.findRequiredViewAsType(source, R.id.rv_path, "field 'mPathRecycle'", RecyclerView.class);
    target.mLocationLayout = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLocationLayout'", LinearLayout.class);
    target.tvEmptyPath = Utils.findRequiredViewAsType(source, R.id.tv_empty_path, "field 'tvEmptyPath'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendPathActivity target = this.target;
    // Clearing target first makes a repeated unbind detectable. The second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mPathRecycle = null;
    target.mLocationLayout = null;
    target.tvEmptyPath = null;
    target.title = null;
    target.llEmptyData = null;

    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
  }
}
