/*
 * Binds the accident form's widgets from an inflated layout into AccidentFragment's fields and
 * sends taps on ten of them to the fragment's single clickViews method. The constructor looks up
 * each id under the given root view, assigns the typed field and, for clickable widgets, keeps the
 * view in a private field and attaches a listener. unbind is the reverse and may run only once: it
 * clears the fragment's fields, removes each stored listener and drops the stored views. The
 * constructor must therefore run after the layout exists, and unbind before the fragment is kept
 * past its view.
 */
package com.selvelix.erp.modules.car.accident;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;
import com.selvelix.erp.view.NumberEditText;

public final class AccidentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AccidentFragment target;

  /**
   * Each of the ten ...ClickView fields holds a widget with a listener attached, so unbind can
   * remove that listener later.
   */
  private View riskTimeClickView;

  private View settleTimeClickView;

  private View proveClickView;

  private View typeClickView;

  private View claimsCompanyClickView;

  private View directClickView;

  private View settlingPersonClickView;

  private View accidentBookClickView;

  private View damageOrderClickView;

  private View lookMoreClickView;

  /**
   * Every lookup is required: if an id is missing under source, or a view has the wrong class,
   * ButterKnife throws an IllegalStateException whose message includes the quoted field
   * description.
   */
  public AccidentFragment_ViewBinding(final AccidentFragment target, View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", NumberEditText.class);
    target.etDriver = Utils.findRequiredViewAsType(source, R.id.etDriver, "field 'etDriver'", EditText.class);
    target.etRiskSpot = Utils.findRequiredViewAsType(source, R.id.etRiskSpot, "field 'etRiskSpot'", EditText.class);
    // The view is looked up once and used twice: castView checks that it is a TextView for the
    // field, and the same object becomes the click source.
    view = Utils.findRequiredView(source, R.id.tvRiskTime, "field 'tvRiskTime' and method 'clickViews'");
    target.tvRiskTime = Utils.castView(view, R.id.tvRiskTime, "field 'tvRiskTime'", TextView.class);
    riskTimeClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls clickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the shared clickViews handler can tell from it which of
        // the ten widgets fired.
        target.clickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettleTime, "field 'tvSettleTime' and method 'clickViews'");
    target.tvSettleTime = Utils.castView(view, R.id.tvSettleTime, "field 'tvSettleTime'", TextView.class);
    settleTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProve, "field 'tvProve' and method 'clickViews'");
    target.tvProve = Utils.castView(view, R.id.tvProve, "field 'tvProve'", TextView.class);
    proveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'clickViews'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClaimsCompany, "field 'tvClaimsCompany' and method 'clickViews'");
    target.tvClaimsCompany = Utils.castView(view, R.id.tvClaimsCompany, "field 'tvClaimsCompany'", TextView.class);
    claimsCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDirect, "field 'tvDirect' and method 'clickViews'");
    target.tvDirect = Utils.castView(view, R.id.tvDirect, "field 'tvDirect'", TextView.class);
    directClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettlingPerson, "field 'tvSettlingPerson' and method 'clickViews'");
    target.tvSettlingPerson = Utils.castView(view, R.id.tvSettlingPerson, "field 'tvSettlingPerson'", TextView.class);
    settlingPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    // The two comment fields and the amount, driver and spot fields only get references; they have
    // no listener, so no click view is stored for them.
    target.etAccidentComment = Utils.findRequiredViewAsType(source, R.id.etAccidentComment, "field 'etAccidentComment'", EditText.class);
    target.etVehicleComment = Utils.findRequiredViewAsType(source, R.id.etVehicleComment, "field 'etVehicleComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivAccidentBook, "field 'ivAccidentBook' and method 'clickViews'");
    target.ivAccidentBook = Utils.castView(view, R.id.ivAccidentBook, "field 'ivAccidentBook'", ImageView.class);
    accidentBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDamageOrder, "field 'ivDamageOrder' and method 'clickViews'");
    target.ivDamageOrder = Utils.castView(view, R.id.ivDamageOrder, "field 'ivDamageOrder'", ImageView.class);
    damageOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    // The expand/collapse container is only referenced here; the tap that drives it comes from
    // tvLookMore, bound next.
    target.llExpandAndCollpose = Utils.findRequiredViewAsType(source, R.id.llExpandAndCollpose, "field 'llExpandAndCollpose'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tvLookMore, "field 'tvLookMore' and method 'clickViews'");
    target.tvLookMore = Utils.castView(view, R.id.tvLookMore, "field 'tvLookMore'", TextView.class);
    lookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccidentFragment target = this.target;
    // A second unbind fails here instead of running into null click views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, and the local copy is used for the field resets below.
    this.target = null;

    // Nulling every bound field means the fragment keeps no widget references once unbind has run.
    target.etAmount = null;
    target.etDriver = null;
    target.etRiskSpot = null;
    target.tvRiskTime = null;
    target.tvSettleTime = null;
    target.tvProve = null;
    target.tvType = null;
    target.tvClaimsCompany = null;
    target.tvDirect = null;
    target.tvSettlingPerson = null;
    target.etAccidentComment = null;
    target.etVehicleComment = null;
    target.ivAccidentBook = null;
    target.ivDamageOrder = null;
    target.llExpandAndCollpose = null;
    target.tvLookMore = null;

    // Each listener closes over target, so removing it stops the widgets from keeping the fragment
    // reachable. The view field is then dropped.
    riskTimeClickView.setOnClickListener(null);
    riskTimeClickView = null;
    settleTimeClickView.setOnClickListener(null);
    settleTimeClickView = null;
    proveClickView.setOnClickListener(null);
    proveClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    claimsCompanyClickView.setOnClickListener(null);
    claimsCompanyClickView = null;
    directClickView.setOnClickListener(null);
    directClickView = null;
    settlingPersonClickView.setOnClickListener(null);
    settlingPersonClickView = null;
    accidentBookClickView.setOnClickListener(null);
    accidentBookClickView = null;
    damageOrderClickView.setOnClickListener(null);
    damageOrderClickView = null;
    lookMoreClickView.setOnClickListener(null);
    lookMoreClickView = null;
  }
}
