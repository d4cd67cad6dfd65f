/*
 * Implements the chiller notification row, whose tree holds only a root card and one text view,
 * found at indices 0 and 1. Calling setNotification, directly or through setVariable, stores the
 * record, sets bit 0 and requests a rebind. executeBindings then passes the record and txtCombined
 * to formattedChillerNotification, which fills the text. invalidateAll sets bit 1, so the
 * formatter also runs on the first bind, before any record is set.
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
import com.alrorio.iguard.domain.model.response.ChillerNotResponse;
import com.alrorio.iguard.utils.FormattedChillerNotificationKt;

public class ItemChillerNotificationBindingImpl extends ItemChillerNotificationBinding {

    /**
     * With no includes and no id map, mapBindings collects only views tagged for binding, which
     * fill both slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;

    public ItemChillerNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChillerNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here registers an observable, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the mapping tags on both views before the root receives this binding's own tag.
        this.mboundView0.setTag(null);
        this.txtCombined.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.notification is accepted and any other id returns false; a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.notification == variableId) {
            setNotification((ChillerNotResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(@Nullable ChillerNotResponse.Data Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // Bit 0 is set under the lock before the rebind request, so the next executeBindings
            // sees the change.
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        ChillerNotResponse.Data notification = mNotification;
        // Mask 0x3 covers both bits; after construction the flags are 0x2, so 0x2 & 0x3 = 2 and
        // the formatter runs even with a null record.
        if ((dirtyFlags & 0x3L) != 0) {
            FormattedChillerNotificationKt.formattedChillerNotification(this.txtCombined, notification);
        }
    }
    // bit 0: notification changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
