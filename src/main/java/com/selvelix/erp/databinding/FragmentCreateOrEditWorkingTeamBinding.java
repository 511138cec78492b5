/*
 * Binds the working-team create-or-edit layout: a LinearLayoutCompat root plus nine children,
 * among them three IconEditText inputs, an IconEditText held in tvStatus, an add-worker
 * LinearLayoutCompat, a RecyclerView and a NestedScrollView. Callers use inflate, which builds the
 * tree and passes it to bind, or call bind on an existing view. bind checks the children one at a
 * time, so a binding is returned only when all nine were found. The first absent child stops the
 * lookups and is reported by its resource name.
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

public final class FragmentCreateOrEditWorkingTeamBinding implements ViewBinding {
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
  public final LinearLayoutCompat llAddWorker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as IconEditText, so bind's lookup for R.id.tvStatus casts to that type, and a view
   * with this id that is only a plain TextView would fail with a ClassCastException.
   */
  @NonNull
  public final IconEditText tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; each value arrives from bind, which rejects a null result before constructing the
   * binding.
   */
  private FragmentCreateOrEditWorkingTeamBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnSubmit, @NonNull IconEditText etBonusRate,
      @NonNull IconEditText etBonusType, @NonNull IconEditText etGroupName,
      @NonNull LinearLayoutCompat llAddWorker, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull IconEditText tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBonusRate = etBonusRate;
    this.etBonusType = etBonusType;
    this.etGroupName = etGroupName;
    this.llAddWorker = llAddWorker;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateOrEditWorkingTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created without being attached,
    // and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateOrEditWorkingTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate receives false for attachToRoot, so it returns the layout's own root, which bind
    // requires; adding the view to the parent is handled by the branch below.
    View root = inflater.inflate(R.layout.fragment_create_or_edit_working_team, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when true, since addView is called on it with no null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateOrEditWorkingTeamBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming it.
    int id;
    missingId: {
      // The check order sets which id is reported: if tvStatus and tvTitle are both missing,
      // tvStatus is named, because it is checked first and the break stops the search.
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

      id = R.id.llAddWorker;
      LinearLayoutCompat llAddWorker = ViewBindings.findChildViewById(rootView, id);
      if (llAddWorker == null) {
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

      id = R.id.tvStatus;
      IconEditText tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; tvStatus is passed in the
      // same slot the constructor declares for it.
      return new FragmentCreateOrEditWorkingTeamBinding((LinearLayoutCompat) rootView, btnSubmit,
          etBonusRate, etBonusType, etGroupName, llAddWorker, recyclerView, scrollView, tvStatus,
          tvTitle);
    }
    // The message carries the full name, such as "com.selvelix.erp:id/tvStatus", not the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
