/*
 * Concrete binding for the web view layout, where the root itself is the WebView. The one-slot
 * array from mapBindings supplies that view to the parent's field. After clearing its lookup tag
 * and tagging the root with this binding, the constructor marks the binding dirty so a rebind is
 * requested. The single dirty bit is guarded by this object's lock, set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which updates no view.
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root is the only view, found by its layout tag, so no ids are mapped.
        sViewsWithIds = null;
    }

    /**
     * Begins as all ones; invalidateAll in the constructor sets it to 0x1 before any caller can
     * read it.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 1 slot: the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.webkit.WebView) bindings[0]
        );
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id, so callers see every variable as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
