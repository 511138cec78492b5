package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;

import java.util.Objects;

/**
 * A view binding for a layout file.
 */
public final class ItemFilterLayoutBinding implements ViewBinding {
  /**
   * The inflated root is itself the TextView, so rootView and tvItem always refer to the same
   * object.
   */
  private final TextView rootView;

  public final TextView tvItem;

  private ItemFilterLayoutBinding(TextView rootView, TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  /**
   * Root view of this ViewBinding.
   */
  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ItemFilterLayoutBinding} from a given
   * {@link LayoutInflater}.
   */
  public static ItemFilterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ItemFilterLayoutBinding} from a given
   * {@link LayoutInflater}.
   */
  public static ItemFilterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup viewRoot, boolean attachToRoot) {
    // Passing viewRoot with attach set to false lets the parent supply layout params while still
    // returning the item view rather than the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.item_filter_layout, viewRoot, false);
    if (attachToRoot) {
      viewRoot.addView(root);
    }
    return bind(root);
  }

  public static ItemFilterLayoutBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    
    // Throws ClassCastException if the root is not a TextView.
    TextView tvItem = (TextView) rootView;

    return new ItemFilterLayoutBinding((TextView) rootView, tvItem);
  }
}
