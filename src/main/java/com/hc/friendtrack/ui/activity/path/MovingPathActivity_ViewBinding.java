/*
 * Binds MovingPathActivity's map, calendar icon, title texts and title bar to views found under a
 * root view, which is the window's decor view by default. Clicks on the calendar icon and the
 * finish button both go to onViewClicked, which tells them apart by view id. unbind nulls the five
 * bound fields, removes both click listeners and throws if called twice.
 */
package com.hc.friendtrack.ui.activity.path;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.hc.friendtrack.R;

public class MovingPathActivity_ViewBinding implements Unbinder {
  private MovingPathActivity target;

  /**
   * Calendar icon view, kept so unbind can remove its listener.
   */
  private View view7f0900c6;

  /**
   * Finish button view. It is bound for its click only and sets no activity field.
   */
  private View view7f0900c9;

  @UiThread
  public MovingPathActivity_ViewBinding(MovingPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovingPathActivity_ViewBinding(final MovingPathActivity target, View source) {
    this.target = target;

    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    View view;
    // findRequiredView throws at bind time if the layout lacks the id. The message names both the
    // field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.ivCalender, "field 'ivCalender' and method 'onViewClicked'");
    target.ivCalender = Utils.castView(view, R.id.ivCalender, "field 'ivCalender'", AppCompatImageView.class);
    view7f0900c6 = view;
    // Debouncing ignores rapid repeat taps, so a double tap opens the date picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ViewGroup.class);
    // The finish button gets a handler but no field, so the activity can only react to its clicks.
    view = Utils.findRequiredView(source, R.id.iv_finsh, "method 'onViewClicked'");
    view7f0900c9 = view;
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
    MovingPathActivity target = this.target;
    // target is cleared after this check, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.ivCalender = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.titleBar = null;

    // Detaching the listeners drops their references to the activity held through the final target
    // parameter.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
  }
}
