/*
 * Abstract data binding for the music_player_control_view layout that exposes the layout's
 * PlayerControlView as a field. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated;
 * the overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones that take it.
 */
package com.selvarex.piano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.selvarex.piano.R;

public abstract class MusicPlayerControlViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass maps out of the layout.
   */
  public final PlayerControlView playerControlView;

  protected MusicPlayerControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerControlView playerControlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerControlView = playerControlView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static MusicPlayerControlViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicPlayerControlViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MusicPlayerControlViewBinding>inflateInternal(inflater, R.layout.music_player_control_view, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned view is attached to
   * nothing.
   */
  public static MusicPlayerControlViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicPlayerControlViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MusicPlayerControlViewBinding>inflateInternal(inflater, R.layout.music_player_control_view, null, false, component);
  }

  /**
   * Expects a view inflated from music_player_control_view; the result is cast to this binding
   * type.
   */
  public static MusicPlayerControlViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicPlayerControlViewBinding bind(View view, Object component) {
    return (MusicPlayerControlViewBinding)bind(component, view, R.layout.music_player_control_view);
  }
}
