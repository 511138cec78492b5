/*
 * Connects a SearchPartsActivity to its layout. The search input, two recycler views, the add
 * button and a content container are looked up by id and stored on the activity. A debounced
 * listener sends add-button clicks to addParts. unbind nulls all five fields and the listener, and
 * throws on a second call.
 */
package com.selvelix.erp.modules.search.parts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.erp.R;

public final class SearchPartsActivity_ViewBinding implements Unbinder {
  private SearchPartsActivity target;

  private View tvAddPartsView;

  public SearchPartsActivity_ViewBinding(SearchPartsActivity target) {
    // Lookups start at the decor view, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPartsActivity_ViewBinding(final SearchPartsActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rvSelected, "field 'rvSelected'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    // tvAddParts is fetched once and used both for the field and for the click listener.
    View view = Utils.findRequiredView(source, R.id.tvAddParts, "field 'tvAddParts' and method 'addParts'");
    target.tvAddParts = Utils.castView(view, R.id.tvAddParts, "field 'tvAddParts'", TextView.class);
    tvAddPartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // addParts takes no argument, so the clicked view is not passed on.
        target.addParts();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SearchPartsActivity target = this.target;
    // Guards against a second unbind, whose listener field would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.rvSelected = null;
    target.rvSearch = null;
    target.tvAddParts = null;
    target.contentView = null;

    tvAddPartsView.setOnClickListener(null);
    tvAddPartsView = null;
  }
}
