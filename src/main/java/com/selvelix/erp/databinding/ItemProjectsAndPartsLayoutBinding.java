/*
 * Gives typed access to the views of the item_projects_and_parts_layout resource: a
 * ConstraintLayout root and sixteen children. These are three NumberEditText fields, one EditText,
 * an ImageView, a LinearLayout, a nested ConstraintLayout and nine TextViews. The inflate
 * overloads inflate the resource detached, optionally add it to a parent, and hand the root to
 * bind. bind resolves the children in field order, stops at the first absent ID and throws with
 * its name. Only when all are found is the private constructor called, which stores them as final
 * fields.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.NumberEditText;

public final class ItemProjectsAndPartsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView despite its btn prefix; bind accepts any view with this ID that is a
   * TextView or subclass.
   */
  @NonNull
  public final TextView btnPointRepair;

  /**
   * NumberEditText is this project's own view type; a view with this ID of another type fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final NumberEditText etDiscount;

  @NonNull
  public final NumberEditText etPrice;

  @NonNull
  public final EditText etProjectsName;

  @NonNull
  public final NumberEditText etWorkHours;

  @NonNull
  public final ImageView ivDeleteProjects;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Declared as ConstraintLayout despite the ll prefix, so the layout must give this ID a
   * ConstraintLayout or subclass.
   */
  @NonNull
  public final ConstraintLayout llPointRepairContainer;

  @NonNull
  public final TextView tvChooseProjects;

  @NonNull
  public final TextView tvChooseTeacher;

  @NonNull
  public final TextView tvChooseTeam;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvInflatedFlag;

  @NonNull
  public final TextView tvPointRepairTitle;

  @NonNull
  public final TextView tvProjectsName;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Callers cannot build this directly; bind passes views it has already checked for null, in the
   * same order as the fields.
   */
  private ItemProjectsAndPartsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPointRepair, @NonNull NumberEditText etDiscount,
      @NonNull NumberEditText etPrice, @NonNull EditText etProjectsName,
      @NonNull NumberEditText etWorkHours, @NonNull ImageView ivDeleteProjects,
      @NonNull LinearLayout llContainer, @NonNull ConstraintLayout llPointRepairContainer,
      @NonNull TextView tvChooseProjects, @NonNull TextView tvChooseTeacher,
      @NonNull TextView tvChooseTeam, @NonNull TextView tvChooseType,
      @NonNull TextView tvInflatedFlag, @NonNull TextView tvPointRepairTitle,
      @NonNull TextView tvProjectsName, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.btnPointRepair = btnPointRepair;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.etProjectsName = etProjectsName;
    this.etWorkHours = etWorkHours;
    this.ivDeleteProjects = ivDeleteProjects;
    this.llContainer = llContainer;
    this.llPointRepairContainer = llPointRepairContainer;
    this.tvChooseProjects = tvChooseProjects;
    this.tvChooseTeacher = tvChooseTeacher;
    this.tvChooseTeam = tvChooseTeam;
    this.tvChooseType = tvChooseType;
    this.tvInflatedFlag = tvInflatedFlag;
    this.tvPointRepairTitle = tvPointRepairTitle;
    this.tvProjectsName = tvProjectsName;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectsAndPartsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectsAndPartsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent, which bind
    // needs; the parent, when given, still sets the LayoutParams type. Attaching is then a
    // separate addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_projects_and_parts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectsAndPartsLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its ID below.
    int id;
    // Lookups run in field order, so with both etPrice and tvTotalMoney absent only etPrice is
    // reported; once etPrice is present, the next bind reports tvTotalMoney.
    missingId: {
      id = R.id.btnPointRepair;
      TextView btnPointRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnPointRepair == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      // findChildViewById is generic, so the cast to NumberEditText happens at this assignment,
      // and a view of the wrong type throws ClassCastException here rather than yielding null.
      NumberEditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.etPrice;
      NumberEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etProjectsName;
      EditText etProjectsName = ViewBindings.findChildViewById(rootView, id);
      if (etProjectsName == null) {
        break missingId;
      }

      id = R.id.etWorkHours;
      NumberEditText etWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (etWorkHours == null) {
        break missingId;
      }

      id = R.id.ivDeleteProjects;
      ImageView ivDeleteProjects = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteProjects == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llPointRepairContainer;
      ConstraintLayout llPointRepairContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPointRepairContainer == null) {
        break missingId;
      }

      id = R.id.tvChooseProjects;
      TextView tvChooseProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseProjects == null) {
        break missingId;
      }

      id = R.id.tvChooseTeacher;
      TextView tvChooseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTeacher == null) {
        break missingId;
      }

      id = R.id.tvChooseTeam;
      TextView tvChooseTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTeam == null) {
        break missingId;
      }

      id = R.id.tvChooseType;
      TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tvInflatedFlag;
      TextView tvInflatedFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvInflatedFlag == null) {
        break missingId;
      }

      id = R.id.tvPointRepairTitle;
      TextView tvPointRepairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRepairTitle == null) {
        break missingId;
      }

      id = R.id.tvProjectsName;
      TextView tvProjectsName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectsName == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The root itself is never looked up by ID; it must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemProjectsAndPartsLayoutBinding((ConstraintLayout) rootView, btnPointRepair,
          etDiscount, etPrice, etProjectsName, etWorkHours, ivDeleteProjects, llContainer,
          llPointRepairContainer, tvChooseProjects, tvChooseTeacher, tvChooseTeam, tvChooseType,
          tvInflatedFlag, tvPointRepairTitle, tvProjectsName, tvTotalMoney);
    }
    // getResourceName turns the int ID into a package:type/name string, so the message shows the
    // readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
