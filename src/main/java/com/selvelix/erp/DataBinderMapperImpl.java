/*
 * Maps Android layout resource ids to their data binding classes, so that a binding can be built
 * for an inflated root view, and maps tags and variable ids back to layout ids and names. A layout
 * id first goes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a local constant from 1 to
 * 31. getDataBinder switches on that constant, checks the root view's tag string and constructs
 * the matching BindingImpl. getLayoutId runs the reverse path, from a tag string through
 * InnerLayoutIdLookup to a resource id, and convertBrIdToString turns a variable id into its name
 * through InnerBrLookup. Layouts this mapper does not know yield null or 0, and
 * collectDependencies lists the other mappers that can be asked instead.
 */
package com.selvelix.erp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvelix.erp.databinding.ActivityColorPanelTextureCompareBindingImpl;
import com.selvelix.erp.databinding.ActivityCoverColorBindingImpl;
import com.selvelix.erp.databinding.ActivityJobDetailBindingImpl;
import com.selvelix.erp.databinding.ActivityJobHistoryBindingImpl;
import com.selvelix.erp.databinding.ActivityScanV3BindingImpl;
import com.selvelix.erp.databinding.ActivitySprayFlowOrderDispatchDetailBindingImpl;
import com.selvelix.erp.databinding.ActivitySprayShopBindingImpl;
import com.selvelix.erp.databinding.ActivitySprayShopChoosePartBindingImpl;
import com.selvelix.erp.databinding.ActivitySprayShopChooseServiceListBindingImpl;
import com.selvelix.erp.databinding.ActivitySprayShopDetailBindingImpl;
import com.selvelix.erp.databinding.ActivitySprayShopServiceListBindingImpl;
import com.selvelix.erp.databinding.ActivitySprayShopSurfaceListBindingImpl;
import com.selvelix.erp.databinding.ActivitySprayV2BindingImpl;
import com.selvelix.erp.databinding.ActivitySprayWorkOrderSubTypeBindingImpl;
import com.selvelix.erp.databinding.ActivityWarranyCardBindingImpl;
import com.selvelix.erp.databinding.FragmentBaseRecyclerviewBindingImpl;
import com.selvelix.erp.databinding.FragmentBluetoothColorPanelListBottomSheetBindingImpl;
import com.selvelix.erp.databinding.FragmentFormulaCompareBindingImpl;
import com.selvelix.erp.databinding.FragmentFormulaDetailBindingImpl;
import com.selvelix.erp.databinding.FragmentJobHistoryDetailBindingImpl;
import com.selvelix.erp.databinding.FragmentJobHistoryListBindingImpl;
import com.selvelix.erp.databinding.FragmentSendLaboratoryBindingImpl;
import com.selvelix.erp.databinding.FragmentSpectroDetectBottomSheetBindingImpl;
import com.selvelix.erp.databinding.FragmentSprayManagerHomeBindingImpl;
import com.selvelix.erp.databinding.FragmentSprayTechnicianBoardBindingImpl;
import com.selvelix.erp.databinding.LayoutManagerBoardStatusCountBindingImpl;
import com.selvelix.erp.databinding.LayoutManagerBoardTotalCountBindingImpl;
import com.selvelix.erp.databinding.LayoutManagerBoardVehiclesCountBindingImpl;
import com.selvelix.erp.databinding.LayoutProceduresCountBindingImpl;
import com.selvelix.erp.databinding.LayoutTechnicianStatisticDetailBindingImpl;
import com.selvelix.erp.databinding.ScanDeviceListLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all tables are static, filled once in static initializers and only read
 * afterwards, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 31 with no gaps, and none is 0, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder reads 0 as not one of these layouts. A new layout needs an
   * unused positive constant here, a put in the static block below, a case in the switch and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCOLORPANELTEXTURECOMPARE = 1;

  private static final int LAYOUT_ACTIVITYCOVERCOLOR = 2;

  private static final int LAYOUT_ACTIVITYJOBDETAIL = 3;

  private static final int LAYOUT_ACTIVITYJOBHISTORY = 4;

  private static final int LAYOUT_ACTIVITYSCANV3 = 5;

  private static final int LAYOUT_ACTIVITYSPRAYFLOWORDERDISPATCHDETAIL = 6;

  private static final int LAYOUT_ACTIVITYSPRAYSHOP = 7;

  private static final int LAYOUT_ACTIVITYSPRAYSHOPCHOOSEPART = 8;

  private static final int LAYOUT_ACTIVITYSPRAYSHOPCHOOSESERVICELIST = 9;

  private static final int LAYOUT_ACTIVITYSPRAYSHOPDETAIL = 10;

  private static final int LAYOUT_ACTIVITYSPRAYSHOPSERVICELIST = 11;

  private static final int LAYOUT_ACTIVITYSPRAYSHOPSURFACELIST = 12;

  private static final int LAYOUT_ACTIVITYSPRAYV2 = 13;

  private static final int LAYOUT_ACTIVITYSPRAYWORKORDERSUBTYPE = 14;

  /**
   * This constant, the resource activity_warrany_card, its tag literal and
   * ActivityWarranyCardBindingImpl must stay in step with each other, because getDataBinder
   * compares the tag by exact string equality.
   */
  private static final int LAYOUT_ACTIVITYWARRANYCARD = 15;

  private static final int LAYOUT_FRAGMENTBASERECYCLERVIEW = 16;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCOLORPANELLISTBOTTOMSHEET = 17;

  private static final int LAYOUT_FRAGMENTFORMULACOMPARE = 18;

  private static final int LAYOUT_FRAGMENTFORMULADETAIL = 19;

  private static final int LAYOUT_FRAGMENTJOBHISTORYDETAIL = 20;

  private static final int LAYOUT_FRAGMENTJOBHISTORYLIST = 21;

  private static final int LAYOUT_FRAGMENTSENDLABORATORY = 22;

  private static final int LAYOUT_FRAGMENTSPECTRODETECTBOTTOMSHEET = 23;

  private static final int LAYOUT_FRAGMENTSPRAYMANAGERHOME = 24;

  private static final int LAYOUT_FRAGMENTSPRAYTECHNICIANBOARD = 25;

  private static final int LAYOUT_LAYOUTMANAGERBOARDSTATUSCOUNT = 26;

  private static final int LAYOUT_LAYOUTMANAGERBOARDTOTALCOUNT = 27;

  private static final int LAYOUT_LAYOUTMANAGERBOARDVEHICLESCOUNT = 28;

  private static final int LAYOUT_LAYOUTPROCEDURESCOUNT = 29;

  private static final int LAYOUT_LAYOUTTECHNICIANSTATISTICDETAIL = 30;

  /**
   * Highest local id; it equals the capacity hint 31 given to both lookup tables, though a
   * capacity is only a sizing hint and more entries would still fit.
   */
  private static final int LAYOUT_SCANDEVICELISTLAYOUT = 31;

  /**
   * Keyed by R.layout resource id and valued by local constant; SparseIntArray stores both as
   * plain ints without boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one resource id with its constant, and layout resource ids are distinct, so
    // no later put overwrites an earlier one; for example R.layout.activity_cover_color maps to 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_color_panel_texture_compare, LAYOUT_ACTIVITYCOLORPANELTEXTURECOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover_color, LAYOUT_ACTIVITYCOVERCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_detail, LAYOUT_ACTIVITYJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_history, LAYOUT_ACTIVITYJOBHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_v3, LAYOUT_ACTIVITYSCANV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spray_flow_order_dispatch_detail, LAYOUT_ACTIVITYSPRAYFLOWORDERDISPATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spray_shop, LAYOUT_ACTIVITYSPRAYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spray_shop_choose_part, LAYOUT_ACTIVITYSPRAYSHOPCHOOSEPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spray_shop_choose_service_list, LAYOUT_ACTIVITYSPRAYSHOPCHOOSESERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spray_shop_detail, LAYOUT_ACTIVITYSPRAYSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spray_shop_service_list, LAYOUT_ACTIVITYSPRAYSHOPSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spray_shop_surface_list, LAYOUT_ACTIVITYSPRAYSHOPSURFACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spray_v2, LAYOUT_ACTIVITYSPRAYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spray_work_order_sub_type, LAYOUT_ACTIVITYSPRAYWORKORDERSUBTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warrany_card, LAYOUT_ACTIVITYWARRANYCARD);
    // Fragment and included layouts share this table with activity layouts, and lookups make no
    // distinction by kind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_recyclerview, LAYOUT_FRAGMENTBASERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_color_panel_list_bottom_sheet, LAYOUT_FRAGMENTBLUETOOTHCOLORPANELLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_formula_compare, LAYOUT_FRAGMENTFORMULACOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_formula_detail, LAYOUT_FRAGMENTFORMULADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_history_detail, LAYOUT_FRAGMENTJOBHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_history_list, LAYOUT_FRAGMENTJOBHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_laboratory, LAYOUT_FRAGMENTSENDLABORATORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spectro_detect_bottom_sheet, LAYOUT_FRAGMENTSPECTRODETECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spray_manager_home, LAYOUT_FRAGMENTSPRAYMANAGERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spray_technician_board, LAYOUT_FRAGMENTSPRAYTECHNICIANBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manager_board_status_count, LAYOUT_LAYOUTMANAGERBOARDSTATUSCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manager_board_total_count, LAYOUT_LAYOUTMANAGERBOARDTOTALCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manager_board_vehicles_count, LAYOUT_LAYOUTMANAGERBOARDVEHICLESCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_procedures_count, LAYOUT_LAYOUTPROCEDURESCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_technician_statistic_detail, LAYOUT_LAYOUTTECHNICIANSTATISTICDETAIL);
    // After this line the table holds exactly 31 entries, one per constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_device_list_layout, LAYOUT_SCANDEVICELISTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.activity_job_detail gives 3, while a layout id registered by some
    // other module gives the miss value 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout belongs elsewhere, so control skips to the final return null
    // without reading the view at all.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view really came from the layout named by
      // layoutId; it is read only for known layouts.
      final Object tag = view.getTag();
      // A known layout with a null tag is treated as an error rather than a miss, so it throws
      // instead of returning null the way an unknown layout does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form layout/<name>_0 and otherwise throws
      // IllegalArgumentException naming the received tag; no case falls through, since every
      // branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOLORPANELTEXTURECOMPARE: {
          // Calling equals on the literal means a tag that is not a String, such as an Integer,
          // simply compares false and reaches the throw below instead of failing on a cast.
          if ("layout/activity_color_panel_texture_compare_0".equals(tag)) {
            return new ActivityColorPanelTextureCompareBindingImpl(component, view);
          }
          // String concatenation puts the tag in the message through its toString, so a tag of any
          // type can be reported.
          throw new IllegalArgumentException("The tag for activity_color_panel_texture_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVERCOLOR: {
          if ("layout/activity_cover_color_0".equals(tag)) {
            return new ActivityCoverColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cover_color is invalid. Received: " + tag);
        }
        // Example: a view from activity_job_detail whose tag is layout/activity_job_detail_0 lands
        // here through local id 3 and yields ActivityJobDetailBindingImpl; the same view with any
        // other tag throws.
        case  LAYOUT_ACTIVITYJOBDETAIL: {
          if ("layout/activity_job_detail_0".equals(tag)) {
            return new ActivityJobDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBHISTORY: {
          if ("layout/activity_job_history_0".equals(tag)) {
            return new ActivityJobHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANV3: {
          if ("layout/activity_scan_v3_0".equals(tag)) {
            return new ActivityScanV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPRAYFLOWORDERDISPATCHDETAIL: {
          if ("layout/activity_spray_flow_order_dispatch_detail_0".equals(tag)) {
            return new ActivitySprayFlowOrderDispatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spray_flow_order_dispatch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPRAYSHOP: {
          if ("layout/activity_spray_shop_0".equals(tag)) {
            return new ActivitySprayShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spray_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPRAYSHOPCHOOSEPART: {
          if ("layout/activity_spray_shop_choose_part_0".equals(tag)) {
            return new ActivitySprayShopChoosePartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spray_shop_choose_part is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPRAYSHOPCHOOSESERVICELIST: {
          if ("layout/activity_spray_shop_choose_service_list_0".equals(tag)) {
            return new ActivitySprayShopChooseServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spray_shop_choose_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPRAYSHOPDETAIL: {
          if ("layout/activity_spray_shop_detail_0".equals(tag)) {
            return new ActivitySprayShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spray_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPRAYSHOPSERVICELIST: {
          if ("layout/activity_spray_shop_service_list_0".equals(tag)) {
            return new ActivitySprayShopServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spray_shop_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPRAYSHOPSURFACELIST: {
          if ("layout/activity_spray_shop_surface_list_0".equals(tag)) {
            return new ActivitySprayShopSurfaceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spray_shop_surface_list is invalid. Received: " + tag);
        }
        // The resource name, the tag literal and the message text all use activity_spray_v2;
        // changing the layout's name means changing all three together.
        case  LAYOUT_ACTIVITYSPRAYV2: {
          if ("layout/activity_spray_v2_0".equals(tag)) {
            return new ActivitySprayV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spray_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPRAYWORKORDERSUBTYPE: {
          if ("layout/activity_spray_work_order_sub_type_0".equals(tag)) {
            return new ActivitySprayWorkOrderSubTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spray_work_order_sub_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARRANYCARD: {
          if ("layout/activity_warrany_card_0".equals(tag)) {
            return new ActivityWarranyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warrany_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASERECYCLERVIEW: {
          if ("layout/fragment_base_recyclerview_0".equals(tag)) {
            return new FragmentBaseRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCOLORPANELLISTBOTTOMSHEET: {
          if ("layout/fragment_bluetooth_color_panel_list_bottom_sheet_0".equals(tag)) {
            return new FragmentBluetoothColorPanelListBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_color_panel_list_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMULACOMPARE: {
          if ("layout/fragment_formula_compare_0".equals(tag)) {
            return new FragmentFormulaCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_formula_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMULADETAIL: {
          if ("layout/fragment_formula_detail_0".equals(tag)) {
            return new FragmentFormulaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_formula_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBHISTORYDETAIL: {
          if ("layout/fragment_job_history_detail_0".equals(tag)) {
            return new FragmentJobHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBHISTORYLIST: {
          if ("layout/fragment_job_history_list_0".equals(tag)) {
            return new FragmentJobHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_history_list is invalid. Received: " + tag);
        }
        // Like every case, this one depends only on the local id and the tag; the
        // DataBindingComponent is passed to the constructor unchecked and may be whatever the
        // caller supplied.
        case  LAYOUT_FRAGMENTSENDLABORATORY: {
          if ("layout/fragment_send_laboratory_0".equals(tag)) {
            return new FragmentSendLaboratoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_laboratory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECTRODETECTBOTTOMSHEET: {
          if ("layout/fragment_spectro_detect_bottom_sheet_0".equals(tag)) {
            return new FragmentSpectroDetectBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spectro_detect_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPRAYMANAGERHOME: {
          if ("layout/fragment_spray_manager_home_0".equals(tag)) {
            return new FragmentSprayManagerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spray_manager_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPRAYTECHNICIANBOARD: {
          if ("layout/fragment_spray_technician_board_0".equals(tag)) {
            return new FragmentSprayTechnicianBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spray_technician_board is invalid. Received: " + tag);
        }
        // Example: a view from layout_manager_board_status_count with tag
        // layout/layout_manager_board_status_count_0 reaches local id 26 through the lookup and
        // yields LayoutManagerBoardStatusCountBindingImpl.
        case  LAYOUT_LAYOUTMANAGERBOARDSTATUSCOUNT: {
          if ("layout/layout_manager_board_status_count_0".equals(tag)) {
            return new LayoutManagerBoardStatusCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_manager_board_status_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMANAGERBOARDTOTALCOUNT: {
          if ("layout/layout_manager_board_total_count_0".equals(tag)) {
            return new LayoutManagerBoardTotalCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_manager_board_total_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMANAGERBOARDVEHICLESCOUNT: {
          if ("layout/layout_manager_board_vehicles_count_0".equals(tag)) {
            return new LayoutManagerBoardVehiclesCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_manager_board_vehicles_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROCEDURESCOUNT: {
          if ("layout/layout_procedures_count_0".equals(tag)) {
            return new LayoutProceduresCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_procedures_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTECHNICIANSTATISTICDETAIL: {
          if ("layout/layout_technician_statistic_detail_0".equals(tag)) {
            return new LayoutTechnicianStatisticDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_technician_statistic_detail is invalid. Received: " + tag);
        }
        // Last case, local id 31; the lookup only ever returns one of the 31 constants or 0, and 0
        // never enters the switch, so there is no default branch.
        case  LAYOUT_SCANDEVICELISTLAYOUT: {
          if ("layout/scan_device_list_layout_0".equals(tag)) {
            return new ScanDeviceListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_device_list_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this
    // mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. It returns null for a null or empty array
   * and, for a known layout, checks only the first view's tag for null; no layout has a case here,
   * so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, with 0 again meaning the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and also for known ones whose first view has a non-null tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: layout/activity_spray_v2_0 returns
   * R.layout.activity_spray_v2. A null tag and an unregistered tag both yield 0, which serves as
   * the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the first use of the InnerLayoutIdLookup holder class, so by Java class
    // initialization rules its HashMap is built on the first getLayoutId call rather than when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only a non-null Integer; unboxing the null returned for a missing key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: localId 28 gives viewModel and 0 gives _all. An id outside 0 to 29 is not in the
   * SparseArray, so get returns null and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access to InnerBrLookup, which builds its table lazily here in the same way
    // getLayoutId does for the layout tags.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this one depends on, so layouts and variable
   * ids they own can be resolved through them; each call builds fresh mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below; each call returns a new mutable list, so a caller's
    // changes do not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.selvelix.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table, loaded on the first convertBrIdToString call. Ids run
   * densely from 0 to 29, and the names after _all are in ascending character order, with upper
   * case before lower case.
   */
  private static class InnerBrLookup {
    /**
     * The capacity hint of 30 matches exactly the 30 puts below, ids 0 through 29.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 is kept for _all, separate from every named variable, so a lookup of 0 still returns
      // a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "baseRecyclerViewModel");
      sKeys.put(2, "boardViewModel");
      sKeys.put(3, "chooseOrderViewModel");
      sKeys.put(4, "colorPanelListViewModel");
      sKeys.put(5, "colorViewModel");
      sKeys.put(6, "colorpanelCompareViewModel");
      sKeys.put(7, "detailViewModel");
      sKeys.put(8, "dispatchViewModel");
      // Names are stored exactly as written, including firstGroupHistoies, and convertBrIdToString
      // returns them verbatim.
      sKeys.put(9, "firstGroupHistoies");
      sKeys.put(10, "formulaCompareViewModel");
      sKeys.put(11, "formulaDetailViewModel");
      sKeys.put(12, "jobDetailViewModel");
      sKeys.put(13, "jobHistoryDetailViewModel");
      sKeys.put(14, "jobHistoryListViewModel");
      sKeys.put(15, "managerViewModel");
      sKeys.put(16, "measuring");
      sKeys.put(17, "result");
      sKeys.put(18, "scanDeviceViewModel");
      sKeys.put(19, "scanViewModel");
      sKeys.put(20, "secondGroupHistories");
      sKeys.put(21, "sendLaborViewModel");
      sKeys.put(22, "serviceViewModel");
      sKeys.put(23, "sprayShopViewModel");
      sKeys.put(24, "sprayViewModel");
      // Not every name ends in ViewModel; statistic, result and measuring are stored and resolved
      // the same way as the others.
      sKeys.put(25, "statistic");
      sKeys.put(26, "subtypeViewModel");
      sKeys.put(27, "surfaceViewModel");
      sKeys.put(28, "viewModel");
      // Highest id, 29; convertBrIdToString returns null for 30 and above.
      sKeys.put(29, "warranyCardViewModel");
    }
  }

  /**
   * Holder for the tag to resource id table, the inverse of INTERNAL_LAYOUT_ID_LOOKUP combined
   * with the tag literals in getDataBinder. Its 31 keys must equal those literals exactly, or
   * getLayoutId and getDataBinder disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap is used because the keys are Strings. A capacity of 31 rounds up to a 32-slot table
     * with a resize threshold of 24 under the default 0.75 load factor, so the 25th put doubles
     * the table to 64.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Keys are the same literals compared in getDataBinder and values are the fully qualified
      // R.layout ids; for example layout/activity_color_panel_texture_compare_0 maps to
      // R.layout.activity_color_panel_texture_compare.
      sKeys.put("layout/activity_color_panel_texture_compare_0", com.selvelix.erp.R.layout.activity_color_panel_texture_compare);
      sKeys.put("layout/activity_cover_color_0", com.selvelix.erp.R.layout.activity_cover_color);
      sKeys.put("layout/activity_job_detail_0", com.selvelix.erp.R.layout.activity_job_detail);
      sKeys.put("layout/activity_job_history_0", com.selvelix.erp.R.layout.activity_job_history);
      sKeys.put("layout/activity_scan_v3_0", com.selvelix.erp.R.layout.activity_scan_v3);
      sKeys.put("layout/activity_spray_flow_order_dispatch_detail_0", com.selvelix.erp.R.layout.activity_spray_flow_order_dispatch_detail);
      sKeys.put("layout/activity_spray_shop_0", com.selvelix.erp.R.layout.activity_spray_shop);
      sKeys.put("layout/activity_spray_shop_choose_part_0", com.selvelix.erp.R.layout.activity_spray_shop_choose_part);
      sKeys.put("layout/activity_spray_shop_choose_service_list_0", com.selvelix.erp.R.layout.activity_spray_shop_choose_service_list);
      sKeys.put("layout/activity_spray_shop_detail_0", com.selvelix.erp.R.layout.activity_spray_shop_detail);
      sKeys.put("layout/activity_spray_shop_service_list_0", com.selvelix.erp.R.layout.activity_spray_shop_service_list);
      sKeys.put("layout/activity_spray_shop_surface_list_0", com.selvelix.erp.R.layout.activity_spray_shop_surface_list);
      sKeys.put("layout/activity_spray_v2_0", com.selvelix.erp.R.layout.activity_spray_v2);
      sKeys.put("layout/activity_spray_work_order_sub_type_0", com.selvelix.erp.R.layout.activity_spray_work_order_sub_type);
      sKeys.put("layout/activity_warrany_card_0", com.selvelix.erp.R.layout.activity_warrany_card);
      // Fragment tags follow the same layout/<name>_0 pattern as activity tags, so one table
      // serves both kinds.
      sKeys.put("layout/fragment_base_recyclerview_0", com.selvelix.erp.R.layout.fragment_base_recyclerview);
      sKeys.put("layout/fragment_bluetooth_color_panel_list_bottom_sheet_0", com.selvelix.erp.R.layout.fragment_bluetooth_color_panel_list_bottom_sheet);
      sKeys.put("layout/fragment_formula_compare_0", com.selvelix.erp.R.layout.fragment_formula_compare);
      sKeys.put("layout/fragment_formula_detail_0", com.selvelix.erp.R.layout.fragment_formula_detail);
      sKeys.put("layout/fragment_job_history_detail_0", com.selvelix.erp.R.layout.fragment_job_history_detail);
      sKeys.put("layout/fragment_job_history_list_0", com.selvelix.erp.R.layout.fragment_job_history_list);
      sKeys.put("layout/fragment_send_laboratory_0", com.selvelix.erp.R.layout.fragment_send_laboratory);
      sKeys.put("layout/fragment_spectro_detect_bottom_sheet_0", com.selvelix.erp.R.layout.fragment_spectro_detect_bottom_sheet);
      sKeys.put("layout/fragment_spray_manager_home_0", com.selvelix.erp.R.layout.fragment_spray_manager_home);
      sKeys.put("layout/fragment_spray_technician_board_0", com.selvelix.erp.R.layout.fragment_spray_technician_board);
      sKeys.put("layout/layout_manager_board_status_count_0", com.selvelix.erp.R.layout.layout_manager_board_status_count);
      sKeys.put("layout/layout_manager_board_total_count_0", com.selvelix.erp.R.layout.layout_manager_board_total_count);
      sKeys.put("layout/layout_manager_board_vehicles_count_0", com.selvelix.erp.R.layout.layout_manager_board_vehicles_count);
      sKeys.put("layout/layout_procedures_count_0", com.selvelix.erp.R.layout.layout_procedures_count);
      sKeys.put("layout/layout_technician_statistic_detail_0", com.selvelix.erp.R.layout.layout_technician_statistic_detail);
      // Last of 31 entries; every key has the layout/ prefix and the _0 suffix, so a tag written
      // without them makes getLayoutId return 0.
      sKeys.put("layout/scan_device_list_layout_0", com.selvelix.erp.R.layout.scan_device_list_layout);
    }
  }
}
