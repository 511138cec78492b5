/*
 * Gives typed access to the fragment_recieve_car layout, rooted in a NestedScrollView, through
 * twenty-five fields: layout containers, text labels, IconEditText inputs, CornerTextView items
 * and one included sub-layout. inflate inflates the layout and delegates to bind, which looks up
 * every child by id in field order and throws a NullPointerException naming the first absent one.
 * The included child ivVinAnalysis is found as a plain View and wrapped in its own
 * LayoutVinAnalysisBinding. This binding therefore holds a nested binding for that part rather
 * than a view.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;
import com.selvelix.erp.view.CornerTextView;
import com.selvelix.erp.view.IconEditText;

public final class FragmentRecieveCarBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout accidentContainer;

  @NonNull
  public final FrameLayout checkCarContainer;

  @NonNull
  public final LinearLayoutCompat containerThirdchanel;

  @NonNull
  public final FrameLayout cycleCheckContainer;

  /**
   * Declared as TextView, not an edit type, as is etCarType, so code using them has only TextView
   * methods.
   */
  @NonNull
  public final TextView etCarBrand;

  @NonNull
  public final TextView etCarType;

  /**
   * etName, etPhone, etVin and tvVerifyCodes share the IconEditText type.
   */
  @NonNull
  public final IconEditText etName;

  @NonNull
  public final IconEditText etPhone;

  @NonNull
  public final IconEditText etVin;

  @NonNull
  public final LinearLayout frameBottomInfo;

  /**
   * Holds a LayoutVinAnalysisBinding rather than a View; that part's root and children are reached
   * through this nested binding.
   */
  @NonNull
  public final LayoutVinAnalysisBinding ivVinAnalysis;

  @NonNull
  public final ConstraintLayout llPlateInfoContainer;

  @NonNull
  public final TextView tvAccident;

  /**
   * tvAdvisor and viewGap are CornerTextView instances, so their lookups cast to that type.
   */
  @NonNull
  public final CornerTextView tvAdvisor;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCreateOrOrder;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvNewCreate;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvRepairType;

  @NonNull
  public final TextView tvServiceAndParts;

  @NonNull
  public final TextView tvThirdChannel;

  @NonNull
  public final IconEditText tvVerifyCodes;

  @NonNull
  public final TextView tvVerifyCount;

  @NonNull
  public final CornerTextView viewGap;

  /**
   * Private, so instances come only from bind after all twenty-five lookups succeed; parameters
   * follow the fields' alphabetical order.
   */
  private FragmentRecieveCarBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout accidentContainer, @NonNull FrameLayout checkCarContainer,
      @NonNull LinearLayoutCompat containerThirdchanel,
      @NonNull FrameLayout cycleCheckContainer, @NonNull TextView etCarBrand,
      @NonNull TextView etCarType, @NonNull IconEditText etName, @NonNull IconEditText etPhone,
      @NonNull IconEditText etVin, @NonNull LinearLayout frameBottomInfo,
      @NonNull LayoutVinAnalysisBinding ivVinAnalysis,
      @NonNull ConstraintLayout llPlateInfoContainer, @NonNull TextView tvAccident,
      @NonNull CornerTextView tvAdvisor, @NonNull TextView tvCarInfo,
      @NonNull TextView tvCreateOrOrder, @NonNull TextView tvImages,
      @NonNull TextView tvNewCreate, @NonNull TextView tvPlate, @NonNull TextView tvRepairType,
      @NonNull TextView tvServiceAndParts, @NonNull TextView tvThirdChannel,
      @NonNull IconEditText tvVerifyCodes, @NonNull TextView tvVerifyCount,
      @NonNull CornerTextView viewGap) {
    // Assignments only; the constructor does no checks of its own and relies on bind to supply
    // non-null arguments.
    this.rootView = rootView;
    this.accidentContainer = accidentContainer;
    this.checkCarContainer = checkCarContainer;
    this.containerThirdchanel = containerThirdchanel;
    this.cycleCheckContainer = cycleCheckContainer;
    this.etCarBrand = etCarBrand;
    this.etCarType = etCarType;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etVin = etVin;
    this.frameBottomInfo = frameBottomInfo;
    this.ivVinAnalysis = ivVinAnalysis;
    this.llPlateInfoContainer = llPlateInfoContainer;
    this.tvAccident = tvAccident;
    this.tvAdvisor = tvAdvisor;
    this.tvCarInfo = tvCarInfo;
    this.tvCreateOrOrder = tvCreateOrOrder;
    this.tvImages = tvImages;
    this.tvNewCreate = tvNewCreate;
    this.tvPlate = tvPlate;
    this.tvRepairType = tvRepairType;
    this.tvServiceAndParts = tvServiceAndParts;
    this.tvThirdChannel = tvThirdChannel;
    this.tvVerifyCodes = tvVerifyCodes;
    this.tvVerifyCount = tvVerifyCount;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecieveCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecieveCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the NestedScrollView that bind casts; a given parent
    // only supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_recieve_car, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecieveCarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first missing child. If the
    // four containers are found but etCarBrand is not, the message names etCarBrand and the other
    // twenty lookups never run.
    missingId: {
      id = R.id.accidentContainer;
      FrameLayout accidentContainer = ViewBindings.findChildViewById(rootView, id);
      if (accidentContainer == null) {
        break missingId;
      }

      id = R.id.checkCarContainer;
      FrameLayout checkCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkCarContainer == null) {
        break missingId;
      }

      // Resource ids with underscores, as here, map to camelCase field names.
      id = R.id.container_thirdchanel;
      LinearLayoutCompat containerThirdchanel = ViewBindings.findChildViewById(rootView, id);
      if (containerThirdchanel == null) {
        break missingId;
      }

      id = R.id.cycleCheckContainer;
      FrameLayout cycleCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (cycleCheckContainer == null) {
        break missingId;
      }

      id = R.id.etCarBrand;
      TextView etCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (etCarBrand == null) {
        break missingId;
      }

      id = R.id.etCarType;
      TextView etCarType = ViewBindings.findChildViewById(rootView, id);
      if (etCarType == null) {
        break missingId;
      }

      id = R.id.etName;
      IconEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      IconEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVin;
      IconEditText etVin = ViewBindings.findChildViewById(rootView, id);
      if (etVin == null) {
        break missingId;
      }

      id = R.id.frameBottomInfo;
      LinearLayout frameBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomInfo == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View, because only its presence is checked
      // here; its typed children come from the nested binding.
      id = R.id.ivVinAnalysis;
      View ivVinAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivVinAnalysis == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so the nested binding is built even if a
      // later child turns out to be missing and the whole bind throws.
      LayoutVinAnalysisBinding binding_ivVinAnalysis = LayoutVinAnalysisBinding.bind(ivVinAnalysis);

      id = R.id.llPlateInfoContainer;
      ConstraintLayout llPlateInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlateInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvAccident;
      TextView tvAccident = ViewBindings.findChildViewById(rootView, id);
      if (tvAccident == null) {
        break missingId;
      }

      id = R.id.tvAdvisor;
      CornerTextView tvAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisor == null) {
        break missingId;
      }

      id = R.id.tvCarInfo;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tvCreateOrOrder;
      TextView tvCreateOrOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrOrder == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tvNewCreate;
      TextView tvNewCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCreate == null) {
        break missingId;
      }

      id = R.id.tvPlate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tvRepairType;
      TextView tvRepairType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairType == null) {
        break missingId;
      }

      id = R.id.tvServiceAndParts;
      TextView tvServiceAndParts = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAndParts == null) {
        break missingId;
      }

      id = R.id.tvThirdChannel;
      TextView tvThirdChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdChannel == null) {
        break missingId;
      }

      id = R.id.tvVerifyCodes;
      IconEditText tvVerifyCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodes == null) {
        break missingId;
      }

      id = R.id.tvVerifyCount;
      TextView tvVerifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCount == null) {
        break missingId;
      }

      // viewGap is the last lookup; reaching the return means all twenty-five children, including
      // the included layout, were found.
      id = R.id.viewGap;
      CornerTextView viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; the constructor stores the nested
      // binding, not the raw ivVinAnalysis view.
      return new FragmentRecieveCarBinding((NestedScrollView) rootView, accidentContainer,
          checkCarContainer, containerThirdchanel, cycleCheckContainer, etCarBrand, etCarType,
          etName, etPhone, etVin, frameBottomInfo, binding_ivVinAnalysis, llPlateInfoContainer,
          tvAccident, tvAdvisor, tvCarInfo, tvCreateOrOrder, tvImages, tvNewCreate, tvPlate,
          tvRepairType, tvServiceAndParts, tvThirdChannel, tvVerifyCodes, tvVerifyCount,
          viewGap);
    }
    // getResourceName turns the int id left by the break into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
