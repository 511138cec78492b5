/*
 * Binds the advisor-team create-or-edit layout, exposing its LinearLayoutCompat root and eight
 * children as final fields: a submit TextView, three IconEditText inputs, an add-advisor
 * LinearLayoutCompat, a RecyclerView, a NestedScrollView and a title. The inflate overloads build
 * the view tree and hand it to bind. bind finds each child by id in a set order and creates the
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.IconEditText;

public final class FragmentCreateOrEditAdvisorTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final IconEditText etBonusRate;

  @NonNull
  public final IconEditText etBonusType;

  @NonNull
  public final IconEditText etGroupName;

  @NonNull
  public final LinearLayoutCompat llAddAdvisor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  private FragmentCreateOrEditAdvisorTeamBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnSubmit, @NonNull IconEditText etBonusRate,
      @NonNull IconEditText etBonusType, @NonNull IconEditText etGroupName,
      @NonNull LinearLayoutCompat llAddAdvisor, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBonusRate = etBonusRate;
    this.etBonusType = etBonusType;
    this.etGroupName = etGroupName;
    this.llAddAdvisor = llAddAdvisor;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateOrEditAdvisorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither attaches the view nor applies any parent layout params; the returned
    // root still has to be added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateOrEditAdvisorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the call returns the inflated layout, not the parent, so bind gets
    // the root it expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_create_or_edit_advisor_team, parent, false);
    // With attachToParent true and a null parent, addView fails on the null reference, so those
    // two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateOrEditAdvisorTeamBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      // btnSubmit is checked first; if both it and recyclerView are missing, the error names only
      // btnSubmit, because the break leaves before id is set again.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBonusRate;
      IconEditText etBonusRate = ViewBindings.findChildViewById(rootView, id);
      if (etBonusRate == null) {
        break missingId;
      }

      id = R.id.etBonusType;
      IconEditText etBonusType = ViewBindings.findChildViewById(rootView, id);
      if (etBonusType == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      IconEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.llAddAdvisor;
      // The lookup result is cast to the declared type on assignment, so a view with this id that
      // is not a LinearLayoutCompat throws a ClassCastException rather than yielding null.
      LinearLayoutCompat llAddAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (llAddAdvisor == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws a ClassCastException.
      return new FragmentCreateOrEditAdvisorTeamBinding((LinearLayoutCompat) rootView, btnSubmit,
          etBonusRate, etBonusType, etGroupName, llAddAdvisor, recyclerView, scrollView, tvTitle);
    }
    // The full resource name, such as "com.selvelix.erp:id/recyclerView", goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
