/*
 * Concrete binding for layout_custom_header that declares no variables and no expressions, so its
 * only work is locating views. A static table gives each view id a slot number. The public
 * constructor lets mapBindings walk the inflated tree and fill a 21-slot array, and the private
 * constructor casts each slot into the matching field of LayoutCustomHeaderBinding. The dirty-flag
 * methods keep the base class's rebind cycle running, but executeBindings has nothing to apply, so
 * a pass only clears the flag.
 */
package com.alrorio.iguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrorio.iguard.R;

public class LayoutCustomHeaderBindingImpl extends LayoutCustomHeaderBinding {

    /**
     * sIncludes stays null because the layout has no included sub-layouts for mapBindings to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 are handed out here, and slot 0 is left for the root view. For example,
        // R.id.txtDate maps to 5, so the view with that id lands in bindings[5] and then in
        // txtDate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.profileImage, 2);
        sViewsWithIds.put(R.id.txtUserName, 3);
        sViewsWithIds.put(R.id.data, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.txtTime, 6);
        sViewsWithIds.put(R.id.txtLocation, 7);
        sViewsWithIds.put(R.id.imgLocation, 8);
        sViewsWithIds.put(R.id.txtHumidityLayer, 9);
        sViewsWithIds.put(R.id.txtHumidity, 10);
        sViewsWithIds.put(R.id.maxTemp, 11);
        sViewsWithIds.put(R.id.minTemp, 12);
        sViewsWithIds.put(R.id.txtTempLayer, 13);
        sViewsWithIds.put(R.id.linearLayoutCompat, 14);
        sViewsWithIds.put(R.id.txtWeatherTemp, 15);
        sViewsWithIds.put(R.id.maxHumidity, 16);
        sViewsWithIds.put(R.id.minHumidity, 17);
        sViewsWithIds.put(R.id.imgConditionImage, 18);
        sViewsWithIds.put(R.id.txtWeatherStatus, 19);
        sViewsWithIds.put(R.id.headerTittle, 20);
    }

    public LayoutCustomHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 is the twenty ids in sViewsWithIds plus the root at slot 0. A view id
        // added to the table needs this number raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutCustomHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base class watches no observable objects for this
        // binding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clearing the root's tag and then calling setRootTag leaves the root view carrying this
        // binding. This is done before invalidateAll so the view is linked by the time a rebind is
        // scheduled.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so the first rebind pass is already
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, because no variables or fields could need their own
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are declared, so any id and value are dropped and true is returned.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never triggers a rebind on its own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and cleared under the same lock as invalidateAll. An invalidation
            // arriving during a pass therefore sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
