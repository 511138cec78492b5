/*
 * Gives typed access to the item_preview_color_panel_texture_layout resource, whose root is itself
 * a TextureAngleColorImageView, so no children are looked up. inflate creates the root detached,
 * adds it to a parent only when asked, and passes it to bind, so getRoot and ivColor return the
 * same object.
 */
package com.selvelix.erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvelix.erp.R;
import com.selvelix.erp.view.color.TextureAngleColorImageView;

public final class ItemPreviewColorPanelTextureLayoutBinding implements ViewBinding {
  @NonNull
  private final TextureAngleColorImageView rootView;

  @NonNull
  public final TextureAngleColorImageView ivColor;

  private ItemPreviewColorPanelTextureLayoutBinding(@NonNull TextureAngleColorImageView rootView,
      @NonNull TextureAngleColorImageView ivColor) {
    this.rootView = rootView;
    this.ivColor = ivColor;
  }

  @Override
  @NonNull
  public TextureAngleColorImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewColorPanelTextureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewColorPanelTextureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_color_panel_texture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewColorPanelTextureLayoutBinding bind(@NonNull View rootView) {
    // Fails with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root of another type throws ClassCastException.
    TextureAngleColorImageView ivColor = (TextureAngleColorImageView) rootView;

    return new ItemPreviewColorPanelTextureLayoutBinding((TextureAngleColorImageView) rootView,
        ivColor);
  }
}
