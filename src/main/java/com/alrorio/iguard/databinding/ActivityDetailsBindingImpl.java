/*
 * Binds the activity_details layout, which declares no variables or expressions. The static id
 * table gives each view with an id a slot, and mapBindings fills an 18-slot array from the
 * inflated root. The private constructor then hands those slots to the ActivityDetailsBinding
 * fields. The dirty flags only record that a rebind is pending: the constructor's invalidateAll
 * sets them and schedules a rebind, and executeBindings clears them, each under synchronized
 * (this).
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding {

    /**
     * No included layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, which is found by its
        // layout tag and gets no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.branchName, 3);
        sViewsWithIds.put(R.id.layoutLandTextId, 4);
        sViewsWithIds.put(R.id.imgDot, 5);
        sViewsWithIds.put(R.id.txtSiteName, 6);
        sViewsWithIds.put(R.id.txtTemperatureDate, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.gatewayRecycler, 9);
        sViewsWithIds.put(R.id.endView, 10);
        sViewsWithIds.put(R.id.layoutLandTextId1, 11);
        sViewsWithIds.put(R.id.imgDot1, 12);
        sViewsWithIds.put(R.id.txteName, 13);
        sViewsWithIds.put(R.id.txtTemperatureDate1, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.sensorRecycler, 16);
        sViewsWithIds.put(R.id.endView1, 17);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0 marks a requested rebind. The field starts with every bit set, and the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 18 slots: the root plus the 17 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root, @NonNull Object[] bindings) {
        // The 0 is the local field count, since nothing in this layout is observed. The casts
        // follow the base constructor's alphabetical parameter order, not slot order, so
        // branchName from slot 3 comes first.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[15]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, because the rebind it schedules runs
        // executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step keeps an invalidateAll from
            // slipping in between them; there are no expressions to apply with the value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
