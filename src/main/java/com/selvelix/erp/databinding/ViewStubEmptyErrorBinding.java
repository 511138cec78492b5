/*
 * Binds two ViewStubs, emptyViewStub and errorViewStub, that live inside a parent the caller
 * supplies. inflate attaches the views of R.layout.view_stub_empty_error to that parent and then
 * binds the parent itself, so getRoot returns the caller's parent rather than a view of its own.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvelix.erp.R;

public final class ViewStubEmptyErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final ViewStub errorViewStub;

  private ViewStubEmptyErrorBinding(@NonNull View rootView, @NonNull ViewStub emptyViewStub,
      @NonNull ViewStub errorViewStub) {
    this.rootView = rootView;
    this.emptyViewStub = emptyViewStub;
    this.errorViewStub = errorViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces @NonNull at run time, because a null parent would leave nothing
    // for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the stubs end up below parent, where
    // bind(parent) finds them.
    inflater.inflate(R.layout.view_stub_empty_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStubEmptyErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.emptyViewStub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.errorViewStub;
      ViewStub errorViewStub = ViewBindings.findChildViewById(rootView, id);
      if (errorViewStub == null) {
        break missingId;
      }

      // rootView is stored uncast because any view that holds the two stubs, such as the caller's
      // parent, can serve as root.
      return new ViewStubEmptyErrorBinding(rootView, emptyViewStub, errorViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
