/*
 * Binds the activity's ViewPager2 and SlidingTabLayout into its fields, searching the window's
 * decor view or a given root, with no click handling. unbind nulls both fields and throws if it is
 * called again.
 */
package com.selvelix.erp.modules.projectsAndParts;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.erp.R;
import com.selvelix.erp.view.SlidingTabLayout;

public final class ProjectsAndPartsActivity_ViewBinding implements Unbinder {
  private ProjectsAndPartsActivity target;

  public ProjectsAndPartsActivity_ViewBinding(ProjectsAndPartsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectsAndPartsActivity_ViewBinding(ProjectsAndPartsActivity target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a view of another class fails during
    // construction rather than at first use.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.slideTabLayout = Utils.findRequiredViewAsType(source, R.id.slideTabLayout, "field 'slideTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    ProjectsAndPartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.slideTabLayout = null;
  }
}
