/*
 * Binds the fragment's RecyclerView and bottom container into its fields. It also wires two views,
 * tvAddProjects and tvChooseProjects, to the fragment's clickBottomButtons through debouncing
 * listeners. Both share that one handler, which receives the tapped view as its argument.
 * Construction needs the fragment's inflated root. unbind clears the fields, removes both
 * listeners and rejects a second call.
 */
package com.selvelix.erp.modules.projectsAndParts;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;

public final class ServiceMaintenanceFragment_ViewBinding implements Unbinder {
  private ServiceMaintenanceFragment target;

  private View tvAddProjectsClickable;
  private View tvChooseProjectsClickable;

  public ServiceMaintenanceFragment_ViewBinding(final ServiceMaintenanceFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // bottomContainer is bound as a plain ViewGroup, so any layout class at that id passes the
    // type check.
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottomContainer, "field 'bottomContainer'", ViewGroup.class);
    // This view has no fragment field. The lookup exists only to attach the listener and to keep
    // the reference unbind needs.
    view = Utils.findRequiredView(source, R.id.tvAddProjects, "method 'clickBottomButtons'");
    tvAddProjectsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottomButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseProjects, "method 'clickBottomButtons'");
    tvChooseProjectsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBottomButtons(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceMaintenanceFragment target = this.target;
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottomContainer = null;

    tvAddProjectsClickable.setOnClickListener(null);
    tvAddProjectsClickable = null;
    tvChooseProjectsClickable.setOnClickListener(null);
    tvChooseProjectsClickable = null;
  }
}
