/*
 * Binds the ticket details dialog, whose root is a ScrollView. The tree holds sixteen identified
 * views: text fields, a PhotoView, and LinearLayout sections for comments, completion, photo and
 * files. The public constructor fills a seventeen-slot array from the id table. The private
 * constructor casts each slot and passes the views to the superclass in one long argument list.
 * After construction the binding only tracks a dirty-flag word under this object's lock; it writes
 * no text or visibility itself.
 */
package com.alrorio.iguard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.R;

public class DialogTicketDetailsBindingImpl extends DialogTicketDetailsBinding {

    /**
     * No included layouts, so mapBindings resolves only the ids listed below.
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
        sViewsWithIds.put(R.id.tvTask, 1);
        sViewsWithIds.put(R.id.tvOutlet, 2);
        sViewsWithIds.put(R.id.tvIssueType, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.tvEngineer, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.cmntLayout, 8);
        sViewsWithIds.put(R.id.tvEngineerCmnt, 9);
        sViewsWithIds.put(R.id.completedLayout, 10);
        sViewsWithIds.put(R.id.tvCompleted, 11);
        sViewsWithIds.put(R.id.photoSection, 12);
        sViewsWithIds.put(R.id.ivPhoto, 13);
        sViewsWithIds.put(R.id.filesSection, 14);
        sViewsWithIds.put(R.id.tvFilesLabel, 15);
        sViewsWithIds.put(R.id.layoutFiles, 16);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public DialogTicketDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 17 slots: the root plus the 16 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 17, sIncludes, sViewsWithIds));
    }

    private DialogTicketDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root, @NonNull Object[] bindings) {
        // The sixteen views go in alphabetical order of name: cmntLayout 8, completedLayout 10,
        // filesSection 14, ivPhoto 13, layoutFiles 16, photoSection 12, tvCompleted 11, tvDate 7,
        // tvDescription 4, tvEngineer 5, tvEngineerCmnt 9, tvFilesLabel 15, tvIssueType 3,
        // tvOutlet 2, tvStatus 6, tvTask 1. Slot 13 must hold a PhotoView, and slots 8, 10, 12, 14
        // and 16 must hold LinearLayouts, or the cast throws.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (com.github.chrisbanes.photoview.PhotoView) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        // The root cast is to ScrollView, so the layout's outermost element must stay a
        // ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // True from construction until executeBindings runs, because invalidateAll leaves bit 0x1
        // set.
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
        // With a local field count of 0 nothing is observed, so every change callback returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
