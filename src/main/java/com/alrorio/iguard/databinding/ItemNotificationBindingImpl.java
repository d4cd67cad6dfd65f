/*
 * Implements the security notification row on top of ItemNotificationBinding, with a root card at
 * index 0 and txtCombined at index 1. The record is a SecurityNotificationResponse.Data. Setting
 * it records bit 0 in mDirtyFlags and requests a rebind, and the next executeBindings hands the
 * record and the text view to formattedNotification. A full invalidation sets bit 1, which also
 * triggers that call, so the text is written on the first bind even when no record has been set.
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.BR;
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse;
import com.alrorio.iguard.utils.FormattedNotificationKt;

public class ItemNotificationBindingImpl extends ItemNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;

    public ItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is cast to TextView for the inherited txtCombined, and slot 0 to the CardView kept
     * privately; both come from the two-element array built by mapBindings.
     */
    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCombined.setTag(null);
        setRootTag(root);
        // Leaves only bit 1 set, so the first executeBindings formats the row with whatever record
        // is present, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.notification are refused with false; the value is cast to
        // SecurityNotificationResponse.Data, so another type throws.
        if (BR.notification == variableId) {
            setNotification((SecurityNotificationResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(@Nullable SecurityNotificationResponse.Data Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding learn of the new record before the rebind runs.
        notifyPropertyChanged(BR.notification);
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
            // Copy and reset under the lock; a setNotification during the bind sets bit 0 again,
            // which calls for another pass.
            mDirtyFlags = 0;
        }
        SecurityNotificationResponse.Data notification = mNotification;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: flags of 0x1 after setNotification give 0x1 & 0x3 = 1, so the formatter
            // runs with the new record.
            FormattedNotificationKt.formattedNotification(this.txtCombined, notification);
        }
    }
    // bit 0: notification changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
