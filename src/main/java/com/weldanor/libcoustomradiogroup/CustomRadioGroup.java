/*
 * Turns a LinearLayout into a selection control. Each scan of the children tags every Checkable
 * child with its position in the scan and makes this view its click listener. A click unchecks
 * other children according to the mode read from the choiceMode attribute, then reports the
 * positions of all checked children. getChecked returns those same positions, setChecked takes
 * them, and they are saved and restored with the view state, so they only match while the children
 * keep their order.
 */
package com.weldanor.libcoustomradiogroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * LinearLayout whose Checkable children behave as radio buttons, checkboxes or radio groups
 * (groups are sets of child view IDs), depending on the choice mode.
 */
public class CustomRadioGroup extends LinearLayout implements View.OnClickListener {

    public static final int CHOICE_MODE_RADIO = 1;
    public static final int CHOICE_MODE_CHECKBOX = 2;
    public static final int CHOICE_MODE_RADIO_GROUPS = 3;
    /**
     * Used when the clicked view's ID is in no group, so in radio-group mode nothing else is
     * unchecked; it is shared by all instances and never written to.
     */
    private static final HashSet<Integer> EMPTY_SET = new HashSet<>();
    private static final String PARENT_STATE_KEY = "PARENT_STATE_KEY";
    private static final String CHECKS_KEY = "CHECKS_KEY";
    /**
     * Number of children that were not Checkable at the last scan; added to the size of childs, it
     * lets a scan be skipped when the child count is unchanged.
     */
    private int diffrent;
    private int mode;
    private OnCheckChangeListener onCheckChangeListener;
    private List<Checkable> childs = null;
    /**
     * Inner sets hold view IDs as from getId, not positions; if an ID is in several sets, onClick
     * uses whichever the HashSet iteration reaches first.
     */
    private Set<Set<Integer>> groups = new HashSet<>();

    public CustomRadioGroup(Context context) {
        super(context);
        diffrent = 0;
        mode = CHOICE_MODE_RADIO;
        inflate(null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        diffrent = 0;
        mode = CHOICE_MODE_RADIO;
        inflate(attrs);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        diffrent = 0;
        mode = CHOICE_MODE_RADIO;
        inflate(attrs);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        diffrent = 0;
        mode = CHOICE_MODE_RADIO;
        inflate(attrs);
    }

    public void setGroups(Collection<Set<Integer>> iGroups) {
        groups.clear();
        groups.addAll(iGroups);
    }

    /**
     * Metoda służąca do zaciągnięcia nietypowych elementow customowych
     * Domyślnie ustawiam tutaj RADIO
     */
    private void inflate(AttributeSet iAttributeSet) {
        // With a null attribute set, as from the one-argument constructor, the mode falls back to
        // CHOICE_MODE_RADIO.
        TypedArray typedArray = getContext().obtainStyledAttributes(iAttributeSet, R.styleable.CustomRadioGroup);
        mode = typedArray.getInt(R.styleable.CustomRadioGroup_choiceMode, CHOICE_MODE_RADIO);
        initializeGroup();
        typedArray.recycle();
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        initializeGroup();
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        initializeGroup();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        initializeGroup();
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        initializeGroup();
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        initializeGroup();
    }

    /**
     * Every way of removing a child ends here, so a removed Checkable leaves the group at once and
     * a child added in its place is scanned (the child count alone would not change).
     */
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        initializeGroup();
    }

    private void initializeGroup() {
        if (childs == null) {
            childs = new LinkedList<>();
        }
        // Example: 3 Checkable children and 1 other view give 4; adding a fifth child makes the
        // count 5, so the scan runs again.
        if (this.getChildCount() == childs.size() + diffrent) {
            return;
        }
        // Listeners from the previous scan are cleared first, so a view that has since been
        // removed no longer calls onClick.
        for (Checkable ch : childs) {
            ((View) ch).setOnClickListener(null);
        }
        diffrent = 0;
        childs.clear();
        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            if (child instanceof Checkable) {
                // Tag przechowuje indeks elementu na liście childs
                child.setTag(childs.size());
                Checkable cb = (Checkable) child;
                childs.add(cb);
                child.setOnClickListener(this);
            } else {
                diffrent++;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Set<Integer> conntener = EMPTY_SET;
        searchGroups:
        for (Set<Integer> group : groups) {
            for (Integer integer : group) {
                if (integer.intValue() == v.getId()) {
                    conntener = group;
                    break searchGroups;
                }
            }
        }

        // The clicked child is skipped, so its own state is left to the view itself; in
        // CHOICE_MODE_CHECKBOX no case matches and nothing else changes.
        for (Checkable ch : childs) {
            if (v == ch) {
                continue;
            }
            switch (mode) {
                case CHOICE_MODE_RADIO:
                    ch.setChecked(false); // Bezpośrednie ustawienie na false
                    break;
                case CHOICE_MODE_RADIO_GROUPS:
                    // Example: with groups {A,B} and {C}, a click on A unchecks B but leaves C.
                    if (conntener.contains(((View) ch).getId())) {
                        ch.setChecked(false);
                    }
            }
        }
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onSelectionChange(getChecked());
        }
    }

    public int[] getChecked() {
        // The first pass counts checked children to size the array, and the second fills it in
        // layout order, e.g. checked children at positions 0 and 2 give {0, 2}; an empty array
        // means none is checked.
        int counter = 0;
        for (Checkable ch : childs) {
            if (ch.isChecked()) {
                ++counter;
            }
        }
        int[] checked = new int[counter];
        counter = 0;
        for (Checkable ch : childs) {
            if (ch.isChecked()) {
                checked[counter] = (Integer) ((View) ch).getTag();
                ++counter;
            }
        }
        return checked;
    }

    /**
     * Unchecks every child, then checks each listed position; each value must be below the number
     * of Checkable children, and duplicates only check a child twice.
     */
    public void setChecked(int[] iCheckedElements) {
        for (Checkable ch : childs) {
            ch.setChecked(false);
        }
        for (int value : iCheckedElements) {
            Checkable ch = childs.get(value);
            ch.setChecked(true);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parentState = super.onSaveInstanceState();
        int[] checked = getChecked();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARENT_STATE_KEY, parentState);
        bundle.putIntArray(CHECKS_KEY, checked);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        Parcelable parentState = bundle.getParcelable(PARENT_STATE_KEY);
        // The parent gets back only its own state, then the checks are applied by position, which
        // needs the children scanned in the same order as when saved.
        super.onRestoreInstanceState(parentState);
        setChecked(bundle.getIntArray(CHECKS_KEY));
    }

    public void setOnCheckChangeListener(OnCheckChangeListener iOnCheckChangeListener) {
        onCheckChangeListener = iOnCheckChangeListener;
    }

    public interface OnCheckChangeListener {
        void onSelectionChange(int[] iSelectedElementsIds);
    }
}
