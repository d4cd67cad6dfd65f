/*
 * Renders one security-log item by passing the bound Data value and the notification text view to
 * setFormattedNotification. Two dirty bits drive it: 0x1 when setData stores a new value, and 0x2
 * for a full invalidation. executeBindings runs the formatter when either bit is set. In the
 * 3-entry mapped array, the CardView root is slot 0, txtNotification is slot 1 and txtTime is slot
 * 2.
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.BR;
import com.alrorio.iguard.R;

public class LogNotificationItemBindingImpl extends LogNotificationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only txtTime is found by id. Slot 1 is not listed here, so txtNotification is located
        // through its tag, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTime, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LogNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LogNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Both tags are cleared once the views are located. invalidateAll then leaves flag 0x2, so
        // the first executeBindings formats the text even while data is still null.
        this.txtNotification.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. It is assigned rather than OR-ed, so a pending 0x1 bit
                // is replaced, but the 0x3 mask in executeBindings still triggers the formatter.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is accepted, and any other id returns false. The cast assumes the caller
        // passes a SecurityLogResponse.Data or null.
        if (BR.data == variableId) {
            setData((com.alrorio.iguard.domain.model.response.SecurityLogResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.alrorio.iguard.domain.model.response.SecurityLogResponse.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // The data bit is set under the lock before observers are notified and the rebind is
            // requested, so that rebind sees the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared. If setData runs after this point, it sets
        // the bit again and causes another pass.
        com.alrorio.iguard.domain.model.response.SecurityLogResponse.Data data = mData;
        // Example: flags of 0x1 after setData, or 0x2 after invalidateAll, both give a non-zero
        // result with 0x3, so the text is formatted. A value of 0 means nothing changed and the
        // view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            com.alrorio.iguard.utils.SetFormattedNotificationKt.setFormattedNotification(this.txtNotification, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
