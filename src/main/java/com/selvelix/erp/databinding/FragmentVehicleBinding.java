/*
 * Holds direct references to sixteen views of the fragment_vehicle layout, whose root is a
 * NestedScrollView: fourteen IconEditText fields, one CommentEditText and one TextView. inflate
 * inflates the layout unattached, adds it to the parent only on request, and passes the root to
 * bind. bind resolves all sixteen ids in declaration order. It either returns a binding whose
 * fields are all non-null or throws NullPointerException naming the first id not found.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CommentEditText;
import com.selvelix.erp.view.IconEditText;

/**
 * A view binding class for the layout named {@code R.layout.fragment_vehicle}.
 */
public final class FragmentVehicleBinding implements ViewBinding {
  /**
   * A NestedScrollView takes a single direct child, so the sixteen views sit inside that child;
   * bind still finds them because its lookup searches below the root's direct children.
   */
  private final NestedScrollView rootView;

  public final IconEditText etColor;

  public final IconEditText etColorCode;

  public final IconEditText etEngineNumber;

  public final IconEditText etFrontTireModel;

  public final IconEditText etRearTireModel;

  /**
   * The only CommentEditText field; the other fields named et or tv are IconEditText, apart from
   * tvRecordDate.
   */
  public final CommentEditText etVehicleComment;

  public final IconEditText tvAnnualInspectionDate;

  public final IconEditText tvCommercialInsuranceCompany;

  public final IconEditText tvCommercialInsuranceEndDate;

  public final IconEditText tvCompulsoryInsuranceCompany;

  public final IconEditText tvCompulsoryInsuranceEndDate;

  public final IconEditText tvFuelCategory;

  public final IconEditText tvGearboxType;

  public final IconEditText tvPurchasingDate;

  /**
   * A plain TextView, unlike the other tv-prefixed fields, which are IconEditText.
   */
  public final TextView tvRecordDate;

  public final IconEditText tvuseCategory;

  private FragmentVehicleBinding(NestedScrollView rootView, IconEditText etColor,
      IconEditText etColorCode, IconEditText etEngineNumber, IconEditText etFrontTireModel,
      IconEditText etRearTireModel, CommentEditText etVehicleComment,
      IconEditText tvAnnualInspectionDate, IconEditText tvCommercialInsuranceCompany,
      IconEditText tvCommercialInsuranceEndDate, IconEditText tvCompulsoryInsuranceCompany,
      IconEditText tvCompulsoryInsuranceEndDate, IconEditText tvFuelCategory,
      IconEditText tvGearboxType, IconEditText tvPurchasingDate, TextView tvRecordDate,
      IconEditText tvuseCategory) {
    this.rootView = rootView;
    this.etColor = etColor;
    this.etColorCode = etColorCode;
    this.etEngineNumber = etEngineNumber;
    this.etFrontTireModel = etFrontTireModel;
    this.etRearTireModel = etRearTireModel;
    this.etVehicleComment = etVehicleComment;
    this.tvAnnualInspectionDate = tvAnnualInspectionDate;
    this.tvCommercialInsuranceCompany = tvCommercialInsuranceCompany;
    this.tvCommercialInsuranceEndDate = tvCommercialInsuranceEndDate;
    this.tvCompulsoryInsuranceCompany = tvCompulsoryInsuranceCompany;
    this.tvCompulsoryInsuranceEndDate = tvCompulsoryInsuranceEndDate;
    this.tvFuelCategory = tvFuelCategory;
    this.tvGearboxType = tvGearboxType;
    this.tvPurchasingDate = tvPurchasingDate;
    this.tvRecordDate = tvRecordDate;
    this.tvuseCategory = tvuseCategory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    // attachToParent true requires a non-null parent, since the root is added here with addView
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etColor;
      // Each lookup's cast happens at its assignment, so a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-id message.
      IconEditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.etColorCode;
      IconEditText etColorCode = ViewBindings.findChildViewById(rootView, id);
      if (etColorCode == null) {
        break missingId;
      }

      id = R.id.etEngineNumber;
      IconEditText etEngineNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEngineNumber == null) {
        break missingId;
      }

      id = R.id.etFrontTireModel;
      IconEditText etFrontTireModel = ViewBindings.findChildViewById(rootView, id);
      if (etFrontTireModel == null) {
        break missingId;
      }

      id = R.id.etRearTireModel;
      IconEditText etRearTireModel = ViewBindings.findChildViewById(rootView, id);
      if (etRearTireModel == null) {
        break missingId;
      }

      id = R.id.etVehicleComment;
      // CommentEditText is checked sixth, so a missing comment field is reported only if the five
      // IconEditText lookups before it succeeded.
      CommentEditText etVehicleComment = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleComment == null) {
        break missingId;
      }

      id = R.id.tvAnnualInspectionDate;
      IconEditText tvAnnualInspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualInspectionDate == null) {
        break missingId;
      }

      id = R.id.tvCommercialInsuranceCompany;
      IconEditText tvCommercialInsuranceCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialInsuranceCompany == null) {
        break missingId;
      }

      id = R.id.tvCommercialInsuranceEndDate;
      IconEditText tvCommercialInsuranceEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialInsuranceEndDate == null) {
        break missingId;
      }

      id = R.id.tvCompulsoryInsuranceCompany;
      IconEditText tvCompulsoryInsuranceCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompulsoryInsuranceCompany == null) {
        break missingId;
      }

      id = R.id.tvCompulsoryInsuranceEndDate;
      IconEditText tvCompulsoryInsuranceEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompulsoryInsuranceEndDate == null) {
        break missingId;
      }

      id = R.id.tvFuelCategory;
      IconEditText tvFuelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelCategory == null) {
        break missingId;
      }

      id = R.id.tvGearboxType;
      IconEditText tvGearboxType = ViewBindings.findChildViewById(rootView, id);
      if (tvGearboxType == null) {
        break missingId;
      }

      id = R.id.tvPurchasingDate;
      IconEditText tvPurchasingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasingDate == null) {
        break missingId;
      }

      id = R.id.tvRecordDate;
      TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      // This is the last lookup, so its absence is reported only when the fifteen views before it
      // are all present.
      id = R.id.tvuseCategory;
      IconEditText tvuseCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvuseCategory == null) {
        break missingId;
      }

      // Sixteen arguments are passed by position, and many share the IconEditText type, so
      // swapping two of them here would still compile and tie the wrong views to fields.
      return new FragmentVehicleBinding((NestedScrollView) rootView, etColor, etColorCode,
          etEngineNumber, etFrontTireModel, etRearTireModel, etVehicleComment,
          tvAnnualInspectionDate, tvCommercialInsuranceCompany, tvCommercialInsuranceEndDate,
          tvCompulsoryInsuranceCompany, tvCompulsoryInsuranceEndDate, tvFuelCategory,
          tvGearboxType, tvPurchasingDate, tvRecordDate, tvuseCategory);
    }
    // Example: with etColor and tvRecordDate both absent, the first break happens at etColor, so
    // id still holds R.id.etColor and the message names it, not tvRecordDate.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null returned, so callers of bind and inflate get either
    // a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
