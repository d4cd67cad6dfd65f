/*
 * Concrete binding for fragment_profile: mapBindings fills a seven-slot array. Slot 0 holds the
 * ScrollView root and slots 1–6 hold the views whose ids appear in the static table. The private
 * constructor casts those slots and hands them to FragmentProfileBinding, keeping the root in
 * mboundView0. invalidateAll sets the single dirty bit in mDirtyFlags and asks for a rebind.
 * executeBindings clears the bit under the same lock that hasPendingBindings reads, and applies no
 * values because nothing is bound.
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, which is found by its
        // layout tag and gets no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtProfileUserName, 1);
        sViewsWithIds.put(R.id.txtUserRole, 2);
        sViewsWithIds.put(R.id.txtUsePhone, 3);
        sViewsWithIds.put(R.id.cardViewUpdateProfile, 4);
        sViewsWithIds.put(R.id.cardViewChangePassword, 5);
        sViewsWithIds.put(R.id.txtLogout, 6);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 7 slots: the root plus the 6 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root, @NonNull Object[] bindings) {
        // Argument order is alphabetical by field, so slot 5 (cardViewChangePassword) comes first
        // and slot 1 (txtProfileUserName) comes fourth; a changed id table needs these indices
        // rechecked.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 was passed as the local field count, so no
        // change calls for a rebind.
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
