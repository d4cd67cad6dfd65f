/*
 * Binds the support-ticket list layout to typed view references and has no bound variables. A
 * static table of view ids tells mapBindings where to put each view in a 17-slot array. The
 * private constructor then casts those slots into the superclass fields. The only state is a
 * single dirty flag: invalidateAll sets it, and executeBindings clears it. Because nothing is
 * bound, a rebind does nothing except clear that flag.
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public class LayoutSpportTicketBindingImpl extends LayoutSpportTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so sIncludes stays null. Each id below maps to a slot in the
        // bindings array, and slot 0 is kept for the root, so the 16 ids fill slots 1 to 16.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.tvTicketCount, 2);
        sViewsWithIds.put(R.id.searchLayout, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.ivFilter, 5);
        sViewsWithIds.put(R.id.filterScrollView, 6);
        sViewsWithIds.put(R.id.chipAll, 7);
        sViewsWithIds.put(R.id.chipOpen, 8);
        sViewsWithIds.put(R.id.chipInProgress, 9);
        sViewsWithIds.put(R.id.chipResolved, 10);
        sViewsWithIds.put(R.id.chipClosed, 11);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 12);
        sViewsWithIds.put(R.id.rvTickets, 13);
        sViewsWithIds.put(R.id.emptyStateLayout, 14);
        sViewsWithIds.put(R.id.btnCreateFirstTicket, 15);
        sViewsWithIds.put(R.id.fabCreateTicket, 16);
    }

    public LayoutSpportTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 here must stay one more than the highest slot in sViewsWithIds, or the casts in
        // the private constructor read past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutSpportTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each later argument casts one slot to the
        // view type the superclass expects: for example, slot 13 (from R.id.rvTickets) becomes the
        // RecyclerView and slot 15 becomes the Button. Swapping two arguments of the same type
        // would still compile but would bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // The tag on eTicket is cleared once mapping has found the views, before setRootTag ties
        // this binding to root.
        this.eTicket.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. The field initializer sets all ones after the super call
                // returns, then this call in the constructor body replaces that value with 0x1 and
                // schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Reads and clears the flags under the same lock that hasPendingBindings uses, so it
        // reports false afterwards. There are no expressions, so nothing else is applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
