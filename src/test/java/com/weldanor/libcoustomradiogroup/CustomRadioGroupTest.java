/*
 * Builds a CustomRadioGroup with a choiceMode attribute, or none, adds checkable children with a
 * plain TextView after the first, and clicks them to see what stays checked. The tests cover radio
 * as the default, a child added after a removal joining the group, and checkbox mode with saved
 * and restored state. They also cover radioGroup mode, where sets of child ids limit which others
 * a click unchecks.
 */
package com.weldanor.libcoustomradiogroup;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldanor.aptekarzdrugbase.views.RoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The group's three choice modes, read from the choiceMode attribute, and its saved state.
 * getChecked and setChecked count only the Checkable children (a TextView sits between them).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomRadioGroupTest {

    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * A null mode passes no attribute set, so the group's default mode applies; the first child is
     * position 0 and the rest follow as 1, 2 and so on.
     */
    private CustomRadioGroup group(String mode, View... children) {
        CustomRadioGroup g = new CustomRadioGroup(c, mode == null ? null
                : Robolectric.buildAttributeSet().addAttribute(R.attr.choiceMode, mode).build());
        g.addView(children[0]);
        g.addView(new TextView(c));
        for (int i = 1; i < children.length; i++) {
            g.addView(children[i]);
        }
        return g;
    }

    @Test
    public void radioModeIsTheDefaultAndKeepsOnlyTheClickedOneChecked() {
        for (String mode : new String[] {null, "radio"}) {
            CheckBox a = new CheckBox(c), b = new CheckBox(c), d = new CheckBox(c);
            CustomRadioGroup g = group(mode, a, b, d);
            List<int[]> told = new ArrayList<>();
            // The listener gets the checked positions on each change; entry 1 is the report after
            // the second click.
            g.setOnCheckChangeListener(told::add);
            a.performClick();
            d.performClick();
            // Clicking d unchecks a, leaving only position 2.
            assertArrayEquals(new int[] {2}, g.getChecked());
            assertArrayEquals(new int[] {2}, told.get(1));
        }
    }

    @Test
    public void aChildPutInTheSamePlaceAsARemovedOneJoinsTheGroup() {
        CheckBox a = new CheckBox(c), b = new CheckBox(c), e = new CheckBox(c);
        CustomRadioGroup g = group(null, a, b);
        // e takes b's place as checkable position 1; clicking it after a unchecks a, so the group
        // reacts to e.
        g.removeView(b);
        g.addView(e);
        a.performClick();
        e.performClick();
        assertArrayEquals(new int[] {1}, g.getChecked());
    }

    @Test
    public void checkboxModeKeepsEachAndItsStateComesBack() {
        CheckBox a = new CheckBox(c), b = new CheckBox(c), d = new CheckBox(c);
        CustomRadioGroup g = group("checkbox", a, b, d);
        a.performClick();
        d.performClick();
        assertArrayEquals(new int[] {0, 2}, g.getChecked());

        // Android saves a view's state only when it has an id, so without this the restore would
        // have nothing to bring back.
        g.setId(1);
        SparseArray<Parcelable> saved = new SparseArray<>();
        g.saveHierarchyState(saved);
        // setChecked replaces the whole selection with the given positions.
        g.setChecked(new int[] {1});
        assertArrayEquals(new int[] {1}, g.getChecked());
        g.restoreHierarchyState(saved);
        assertArrayEquals(new int[] {0, 2}, g.getChecked());
    }

    @Test
    public void radioGroupsModeUnchecksOnlyWithinTheClickedGroup() {
        RoundButton[] r = new RoundButton[5];
        for (int i = 0; i < r.length; i++) {
            r[i] = new RoundButton(c);
            // Ids run from 10 to 14; the groups below pair 10 with 11 and 12 with 13.
            r[i].setId(10 + i);
        }
        CustomRadioGroup g = group("radioGroup", r);
        g.setGroups(Arrays.asList(new HashSet<>(Arrays.asList(10, 11)), new HashSet<>(Arrays.asList(12, 13))));
        // Clicks 0, 2 and 4 check three; 1 then unchecks 0 and 3 unchecks 2, leaving 1, 3 and 4.
        for (int i : new int[] {0, 2, 4, 1, 3}) {
            r[i].performClick();
        }
        // 14 is in no group and unchecks nothing
        assertArrayEquals(new int[] {1, 3, 4}, g.getChecked());
    }
}
