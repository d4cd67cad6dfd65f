/*
 * Binds a card layout's root CardView, its icon ImageView and its title TextView to the fields of
 * ItemCardBinding. The layout has no variables, so the rebind cycle only sets one dirty flag and
 * clears it again.
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public class ItemCardBindingImpl extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, which is found by its
        // layout tag and gets no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewIcon, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
    }

    /**
     * This starts at -1 and invalidateAll then sets it to 1, and both values are nonzero, so the
     * binding stays pending until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 3 slots: the root plus the 2 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root, @NonNull Object[] bindings) {
        // The casts must match the view types in the layout, since each cast that does not match
        // throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tag on cardContainer, after which setRootTag stores this binding on the root
        // and invalidateAll requests the first rebind.
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, and that call is what drops the flag back to 0.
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
        // The super call passed 0 observed fields, so no observable is ever registered to reach
        // this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap takes place under the lock, so a flag set by invalidateAll during this step is
        // not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
