package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alrorio.iguard.R;

/**
 * The layout declares no variables or expressions. The only work at rebind time is driving the
 * included layout_custom_header binding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, which is also the parent of the include. The include's binding goes
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_custom_header"},
            new int[] {1},
            new int[] {R.layout.layout_custom_header});
        // Maps view ids to slots in the bindings array. Slot 0 is the root, which is found by its
        // layout tag and gets no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainerView, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0: customHeader changed, bit 1: full rebind requested. Starts with every bit set;
     * invalidateAll in the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 4 slots: the root plus the 2 ids mapped above and the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root, @NonNull Object[] bindings) {
        // 1 local field: the included binding is observed as local field 0.
        super(bindingComponent, root, 1
                , (me.ibrahimsn.lib.SmoothBottomBar) bindings[3]
                , (LayoutCustomHeaderBinding) bindings[1]
                , (androidx.fragment.app.FragmentContainerView) bindings[2]
        );
        // Registers the include as a child, so its pending work runs as part of this binding.
        setContainedBinding(this.customHeader);
        // The root has no id and no public field, so it is kept privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under this lock on both the setting side and the binding
        // side.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // A full invalidation also forces the include to rebind everything.
        customHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (customHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so LiveData it observes follows this lifecycle.
        customHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomHeader((LayoutCustomHeaderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 (any property of the included binding) marks bit 0 dirty.
     */
    private boolean onChangeCustomHeader(LayoutCustomHeaderBinding CustomHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, in the same pass.
        executeBindingsOn(customHeader);
    }

}
