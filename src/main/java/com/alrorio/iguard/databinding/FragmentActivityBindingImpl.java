/*
 * A concrete binding for fragment_activity that finds its twelve views once and then has nothing
 * to update. mapBindings fills a twelve-slot array: slot 0 holds the root, and slots 1 to 11
 * follow sViewsWithIds. The private constructor casts those slots into the base-class fields,
 * clears the root's tag, registers the binding on the root and calls invalidateAll. mDirtyFlags,
 * guarded by the object's lock, is set by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.alrorio.iguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public class FragmentActivityBindingImpl extends FragmentActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutActivitySpinner, 1);
        sViewsWithIds.put(R.id.activitySpinner, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.layoutSearch, 4);
        sViewsWithIds.put(R.id.edtS, 5);
        sViewsWithIds.put(R.id.btnDate, 6);
        sViewsWithIds.put(R.id.recyclerSecurityNotification, 7);
        sViewsWithIds.put(R.id.recyclerSecurityLog, 8);
        sViewsWithIds.put(R.id.recyclerTempNot, 9);
        sViewsWithIds.put(R.id.recyclerAC, 10);
        sViewsWithIds.put(R.id.txtNoSecurityDataFound, 11);
    }

    /**
     * Starts with all bits set, so pending work is reported from construction onward.
     */
    private long mDirtyFlags = -1L;

    public FragmentActivityBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Twelve slots hold the root plus the eleven ids above. For example, R.id.btnDate maps to
        // 6, so bindings[6] is cast to MaterialButton and becomes btnDate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
        );
    }

    private FragmentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // Each cast index must match sViewsWithIds. For example, recyclerAC is bindings[10]
        // because R.id.recyclerAC maps to 10, and a mismatch would fail here with a
        // ClassCastException or put a same-typed view in the wrong field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        // Runs after super so that navigationActivity already holds the root whose tag is cleared.
        this.navigationActivity.setTag(null);
        // Associates this binding with the root view for later lookups.
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write is locked so it cannot interleave with executeBindings reading and
            // clearing the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and value, null included, without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, matching the zero local-field count given to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed atomically, so an invalidateAll racing with this pass
        // leaves its bit set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
