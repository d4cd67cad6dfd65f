/*
 * Concrete binding for layout_otp_verification. It finds the layout's views once through
 * mapBindings, using a table from view id to array slot, and hands them to the abstract parent's
 * constructor in its parameter order. It also keeps the dirty-flag state that the binding library
 * checks. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. All three touch mDirtyFlags only inside synchronized(this).
 */
package com.alrorio.iguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public class LayoutOtpVerificationBindingImpl extends LayoutOtpVerificationBinding  {

    /**
     * No included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why mapBindings below is asked for 12 slots: the root plus the 11 ids listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.edtNumberOne, 3);
        sViewsWithIds.put(R.id.edtNumberTwo, 4);
        sViewsWithIds.put(R.id.edtNumberThree, 5);
        sViewsWithIds.put(R.id.edtNumberFour, 6);
        sViewsWithIds.put(R.id.edtNumberFive, 7);
        sViewsWithIds.put(R.id.edtNumberSix, 8);
        sViewsWithIds.put(R.id.txtResendOTP, 9);
        sViewsWithIds.put(R.id.txtTimer, 10);
        sViewsWithIds.put(R.id.btnContinue, 11);
    }
    /**
     * The root RelativeLayout from slot 0. It is kept so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutOtpVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and places each view with a listed id into its
        // slot, giving a 12-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutOtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked through the table above. For example, R.id.edtNumberFive maps to 7, so
        // bindings[7] fills the edtNumberFive parameter, and R.id.btnContinue maps to 11, so
        // bindings[11] comes first. The local field count is 0 because no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag records this binding against root so
        // the same view can later be resolved back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags has been initialised, so the flag set inside is not overwritten.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it replaces the all-ones initial value, and
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed. The check takes the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. An invalidateAll arriving afterwards
        // therefore sets them again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
