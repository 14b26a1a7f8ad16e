/*
 * Concrete binding for music_player_control_view that has no variables and no observed fields. The
 * public constructor maps the layout into one binding slot, stores it as playerControlView, tags
 * the root and schedules a rebind; a rebind only clears the dirty flag. mDirtyFlags is guarded by
 * the instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings resets
 * it to zero.
 */
package com.selvarex.piano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;

public class MusicPlayerControlViewBindingImpl extends MusicPlayerControlViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because no included layouts or extra id lookups are needed; only
        // one slot is requested from mapBindings.
        sViewsWithIds = null;
    }
    /**
     * Starts at -1, so every bit is dirty until invalidateAll sets it to 1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MusicPlayerControlViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MusicPlayerControlViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PlayerControlView) bindings[0]
            );
        // Clears the tag on the view before setRootTag records this binding on the root.
        this.playerControlView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so any id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
