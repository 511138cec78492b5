/*
 * Binds the layout_custom_options resource, a LinearLayout root holding six WheelViews named year,
 * month, day, hour, min and second, two Buttons, a title TextView and the containers rv_topbar and
 * timepicker. Each inflate overload inflates without attaching, optionally adds the view to
 * viewRoot, then calls bind. bind resolves all eleven children by id in a fixed order and builds
 * the binding only once every one is present. The first absent id stops the lookup and is reported
 * by name in a NullPointerException, so a layout variant lacking any of these views cannot be
 * bound by this class.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.selvelix.erp.R;

/**
 * A view binding for a layout file.
 */
public final class LayoutCustomOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnSubmit;

  public final WheelView day;

  public final WheelView hour;

  public final WheelView min;

  public final WheelView month;

  public final RelativeLayout rvTopbar;

  public final WheelView second;

  public final LinearLayout timepicker;

  public final TextView tvTitle;

  public final WheelView year;

  private LayoutCustomOptionsBinding(LinearLayout rootView, Button btnCancel, Button btnSubmit,
      WheelView day, WheelView hour, WheelView min, WheelView month, RelativeLayout rvTopbar,
      WheelView second, LinearLayout timepicker, TextView tvTitle, WheelView year) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.rvTopbar = rvTopbar;
    this.second = second;
    this.timepicker = timepicker;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  /**
   * Root view of this ViewBinding.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link LayoutCustomOptionsBinding} from a given
   * {@link LayoutInflater}.
   */
  public static LayoutCustomOptionsBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent; callers that add it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link LayoutCustomOptionsBinding} from a given
   * {@link LayoutInflater}.
   */
  public static LayoutCustomOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup viewRoot, boolean attachToRoot) {
    // false is passed so the inflater never attaches; attaching happens only through the addView
    // below, which requires viewRoot to be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.layout_custom_options, viewRoot, false);
    if (attachToRoot) {
      viewRoot.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike a plain findViewById chain, this never returns a partly filled binding: every field is
   * final and set only after all lookups succeed.
   */
  public static LayoutCustomOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      // The field rvTopbar is derived from the id rv_topbar by converting it to camel case, so
      // renaming the id in the layout renames the field and breaks every caller that uses it.
      id = R.id.rv_topbar;
      RelativeLayout rvTopbar = rootView.findViewById(id);
      if (rvTopbar == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException here.
      return new LayoutCustomOptionsBinding((LinearLayout) rootView, btnCancel, btnSubmit, day,
          hour, min, month, rvTopbar, second, timepicker, tvTitle, year);
    }
    // id still holds the lookup that failed, for example the id of year if it is the only view
    // missing, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
