/*
 * Binds one lecture to a list row, putting its name in tvKechengname and its description in
 * tvAddress, while xRecyclerView is only exposed for the caller to fill. Setters and observed
 * property changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and rewrites only the text views whose bits are set. The static inflate and
 * bind methods build the binding from the item_the_notes layout, and until a Lectures object is
 * set both texts are bound to null.
 */
package com.rennevio.parent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.parent.R;
import com.rennevio.parent.home.model.Lectures;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ItemTheNotesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view has an id but no bound expression, so it is found by id and lands in
        // slot 3 of the bindings array.
        sViewsWithIds.put(R.id.x_recycler_view, 3);
    }
    // views
    public final TextView tvAddress;
    public final TextView tvKechengname;
    public final XRecyclerView xRecyclerView;
    // variables
    private Lectures mLectures;

    /**
     * Bit meanings are 0x1 for the Lectures object replaced or changed as a whole, 0x2 for its
     * name changed, 0x4 for its description changed and 0x8 for a full refresh. Starting at -1
     * keeps everything pending until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    public ItemTheNotesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots are filled: 0 is the root, 1 and 2 are the bound text views and 3 is the
        // recycler view from sViewsWithIds. The tags cleared below are the ones this lookup relied
        // on.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvKechengname = (TextView) bindings[1];
        this.tvKechengname.setTag(null);
        this.xRecyclerView = (XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 24 :
                setLectures((Lectures) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLectures(Lectures Lectures) {
        // Registering the object in observer slot 0 routes its change events to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Lectures);
        this.mLectures = Lectures;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public Lectures getLectures() {
        return mLectures;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLectures((Lectures) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the observed Lectures to a dirty bit and returns true when a rebind
     * is needed; unknown ids return false and leave the views untouched.
     */
    private boolean onChangeLectures(Lectures Lectures, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // lecture name changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // lecture description changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so a change
        // arriving during the view updates sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lecturesLectureName = null;
        java.lang.String lecturesLectureDesc = null;
        com.rennevio.parent.home.model.Lectures lectures = mLectures;

        if ((dirtyFlags & 0xfL) != 0) {
            // For example, after only a name change the flags are 0x2. Since 0x2 & 0xb is nonzero
            // the name is read and written, while 0x2 & 0xd is zero so the description is left
            // alone.
            if ((dirtyFlags & 0xbL) != 0) {
                if (lectures != null) {
                    // read Lectures.lectureName
                    lecturesLectureName = lectures.getLectureName();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (lectures != null) {
                    // read Lectures.lectureDesc
                    lecturesLectureDesc = lectures.getLectureDesc();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, lecturesLectureDesc);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvKechengname, lecturesLectureName);
        }
    }
    public static ItemTheNotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTheNotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTheNotesBinding>inflate(inflater, com.rennevio.parent.R.layout.item_the_notes, root, attachToRoot, bindingComponent);
    }
    public static ItemTheNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTheNotesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rennevio.parent.R.layout.item_the_notes, null, false), bindingComponent);
    }
    public static ItemTheNotesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTheNotesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is missing or differs from the layout's root tag is rejected with a
        // RuntimeException.
        if (!"layout/item_the_notes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTheNotesBinding(bindingComponent, view);
    }
}
