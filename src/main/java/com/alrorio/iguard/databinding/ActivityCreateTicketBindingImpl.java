/*
 * Concrete binding for activity_create_ticket. The static table gives fifteen view ids slots 1 to
 * 15 of a sixteen-entry array that mapBindings fills. The private constructor passes those slots
 * to the parent in its alphabetical parameter order and keeps slot 0, the root, privately. With no
 * variables, executeBindings only clears the pending flag that invalidateAll set.
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public class ActivityCreateTicketBindingImpl extends ActivityCreateTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root, so this id starts at 1 even though it is a LinearLayout
        // too.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.outletSelection1, 3);
        sViewsWithIds.put(R.id.outletSelection, 4);
        sViewsWithIds.put(R.id.issueSelect, 5);
        sViewsWithIds.put(R.id.engineerSelection, 6);
        sViewsWithIds.put(R.id.etComplaintDescription, 7);
        sViewsWithIds.put(R.id.etOmContact, 8);
        sViewsWithIds.put(R.id.tvHead, 9);
        sViewsWithIds.put(R.id.btnTakePhoto, 10);
        sViewsWithIds.put(R.id.btnUploadDocument, 11);
        sViewsWithIds.put(R.id.rvAttachedFiles, 12);
        sViewsWithIds.put(R.id.layoutNoAttachments, 13);
        sViewsWithIds.put(R.id.btnCancel, 14);
        sViewsWithIds.put(R.id.btnSubmitTicket, 15);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateTicketBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 16 slots: the root plus fifteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityCreateTicketBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root, @NonNull Object[] bindings) {
        // Casts follow parameter order, not slot order: slots 14 and 15 feed the first two
        // arguments, btnCancel and btnSubmitTicket.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (android.widget.AutoCompleteTextView) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.AutoCompleteTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.AutoCompleteTextView) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[9]
        );
        // The root has no public field; it is held here, its layout tag is cleared, and then
        // setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag bit; it is enough to make hasPendingBindings report true.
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
        // No variables exist in this layout; any id returns true and nothing is kept.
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
            // Clears the flags under the lock; no expressions depend on the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
