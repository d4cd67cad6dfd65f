/*
 * Builds the concrete binding for fragment_security by walking the inflated tree once, collecting
 * 19 views into an array by index, and handing them to the parent constructor. The layout has no
 * variables of its own. It tracks only whether the nested content_main binding changed or a full
 * rebind was asked for, kept in mDirtyFlags under the object's lock. Invalidation, pending checks
 * and the lifecycle owner are all passed on to the nested binding. executeBindings clears the
 * flags and runs the nested binding's pending work.
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alrorio.iguard.R;

public class FragmentSecurityBindingImpl extends FragmentSecurityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the layout_fab container, holds an include of content_main whose binding lands
        // in slot 2; slot 0 is the root, so views with ids take slots 3 to 18, filling all 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"content_main"},
            new int[] {2},
            new int[] {R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_branch_address, 3);
        sViewsWithIds.put(R.id.tv_branch_address, 4);
        sViewsWithIds.put(R.id.iv_dropdown_arrow, 5);
        sViewsWithIds.put(R.id.info_row, 6);
        sViewsWithIds.put(R.id.txtGateway, 7);
        sViewsWithIds.put(R.id.txtSensor, 8);
        sViewsWithIds.put(R.id.txtStatus, 9);
        sViewsWithIds.put(R.id.bell_button, 10);
        sViewsWithIds.put(R.id.bell_text, 11);
        sViewsWithIds.put(R.id.btnActivity, 12);
        sViewsWithIds.put(R.id.security_schedule, 13);
        sViewsWithIds.put(R.id.batteryDialog, 14);
        sViewsWithIds.put(R.id.conditionImage, 15);
        sViewsWithIds.put(R.id.headText, 16);
        sViewsWithIds.put(R.id.batteryDialogMessage, 17);
        sViewsWithIds.put(R.id.btnBatteryDialogClose, 18);
    }

    public FragmentSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-element array in which each view listed in sIncludes or
        // sViewsWithIds sits at its fixed index; the private constructor then casts each slot to
        // its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[14]
            , (TextView) bindings[17]
            , (ImageButton) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (Button) bindings[18]
            , (AppCompatImageView) bindings[15]
            , (ContentMainBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[16]
            , (CardView) bindings[6]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        // Registers the nested binding as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.contentMainLayout);
        // Clears the tags used to find these views during mapping; setRootTag then marks the root
        // with this binding.
        this.layoutFab.setTag(null);
        this.securityFragment.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding must be invalidated too, because this binding's executeBindings only
        // runs whatever the nested one already has pending.
        contentMainLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so one check covers both
        // levels.
        if (contentMainLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so observable data in the included layout follows the same
        // lifecycle.
        contentMainLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentMainLayout((ContentMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMainLayout(ContentMainBinding ContentMainLayout, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 marks the nested binding as changed; returning true tells the caller a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change arriving during the bind
        // sets a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentMainLayout);
    }
    // bit 0: contentMainLayout changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
