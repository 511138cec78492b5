/*
 * Binds KeyboardActivity's container and submit button and wires eight click handlers. btnSubmit
 * calls toSubmit, and tv1 through tv7 each call clickInputView with the tapped view. The
 * single-argument constructor uses the activity window's decor view as the root for the lookups.
 * unbind clears the two fields, removes all eight listeners and throws on a second call.
 */
package com.selvelix.erp.modules.keyboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;

public final class KeyboardActivity_ViewBinding implements Unbinder {
  private KeyboardActivity target;

  /**
   * The eight ...ClickView fields are kept only so unbind can detach the listener on each one.
   */
  private View btnSubmitClickView;

  private View tv1ClickView;

  private View tv2ClickView;

  private View tv3ClickView;

  private View tv4ClickView;

  private View tv5ClickView;

  private View tv6ClickView;

  private View tv7ClickView;

  /**
   * The lookups start from the window's decor view, so the activity's content must already be set,
   * or the required lookups throw.
   */
  public KeyboardActivity_ViewBinding(KeyboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyboardActivity_ViewBinding(final KeyboardActivity target, View source) {
    this.target = target;

    View view;
    // containers is only referenced here and gets no listener.
    target.containers = Utils.findRequiredViewAsType(source, R.id.containers, "field 'containers'", ViewGroup.class);
    // The submit button is both a TextView field and a click source, and its taps go to toSubmit
    // rather than clickInputView.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'toSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit(p0);
      }
    });
    // tv1 through tv7 are not stored in the activity; each is looked up only to attach the shared
    // clickInputView handler.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'clickInputView'");
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so clickInputView can tell which of the seven keys was
        // pressed.
        target.clickInputView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'clickInputView'");
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'clickInputView'");
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'clickInputView'");
    tv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "method 'clickInputView'");
    tv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "method 'clickInputView'");
    tv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "method 'clickInputView'");
    tv7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only containers and btnSubmit are activity fields; the seven keys have nothing to clear
    // there.
    target.containers = null;
    target.btnSubmit = null;

    // Removing each listener drops its captured reference to the activity before the stored view
    // is released.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
    tv4ClickView.setOnClickListener(null);
    tv4ClickView = null;
    tv5ClickView.setOnClickListener(null);
    tv5ClickView = null;
    tv6ClickView.setOnClickListener(null);
    tv6ClickView = null;
    tv7ClickView.setOnClickListener(null);
    tv7ClickView = null;
  }
}
