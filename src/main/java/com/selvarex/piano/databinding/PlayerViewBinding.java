/*
 * Abstract data binding for the player_view layout that exposes its PlayerView as a field. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and bind wraps an
 * already inflated view; the overloads without a component argument forward DataBindingUtil's
 * default component to the deprecated ones that take it.
 */
package com.selvarex.piano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.selvarex.piano.R;

public abstract class PlayerViewBinding extends ViewDataBinding {
  public final PlayerView playerView;

  protected PlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  public static PlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PlayerViewBinding>inflateInternal(inflater, R.layout.player_view, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the view comes back unattached.
   */
  public static PlayerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PlayerViewBinding>inflateInternal(inflater, R.layout.player_view, null, false, component);
  }

  /**
   * The view must come from player_view; the result is cast to this binding type.
   */
  public static PlayerViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerViewBinding bind(View view, Object component) {
    return (PlayerViewBinding)bind(component, view, R.layout.player_view);
  }
}
