/*
 * Turns a layout resource id and its inflated root view into the binding for one of the two bound
 * layouts, and maps a layout tag string back to its resource id. INTERNAL_LAYOUT_ID_LOOKUP turns
 * the resource id into a small local code that the switch in getDataBinder branches on.
 * InnerLayoutIdLookup serves the reverse lookup from tag to resource id.
 */
package com.selvarex.piano;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvarex.piano.databinding.MusicPlayerControlViewBindingImpl;
import com.selvarex.piano.databinding.PlayerViewBindingImpl;

import java.util.HashMap;

/**
 * Written by hand in the shape the data-binding compiler gives: maps each bound layout, checked by
 * the tag on its root, to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an id it lacks, so 0 means the
   * layout is not bound here.
   */
  private static final int LAYOUT_MUSICPLAYERCONTROLVIEW = 1;

  private static final int LAYOUT_PLAYERVIEW = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvarex.piano.R.layout.music_player_control_view, LAYOUT_MUSICPLAYERCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvarex.piano.R.layout.player_view, LAYOUT_PLAYERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.player_view gives 2 and enters the switch. Any other layout id gives 0
    // and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must match exactly one of the two strings below. A null tag or any other
      // string throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MUSICPLAYERCONTROLVIEW: {
          if ("layout/music_player_control_view_0".equals(tag)) {
            return new MusicPlayerControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_player_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERVIEW: {
          if ("layout/player_view_0".equals(tag)) {
            return new PlayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout here is bound from several root views, so this overload always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in sKeys, maps to 0, the same value that means an unknown layout in
    // getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here and every other id maps to null, since no other binding ids are
    // declared.
    return localId == 0 ? "_all" : null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Must hold the same tag strings that getDataBinder compares against, so the lookup in each
     * direction agrees.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/music_player_control_view_0", com.selvarex.piano.R.layout.music_player_control_view);
      sKeys.put("layout/player_view_0", com.selvarex.piano.R.layout.player_view);
    }
  }
}
