/*
 * Tests group shortcuts. The check box on the group screen adds or removes the dynamic shortcut
 * "shortcut_<gid>" and records the gid in InternalDBHelper's comma-separated pinned list. On
 * start, shortcuts are rebuilt from the stored pins only when the system holds none. The total
 * count, manifest shortcuts included, is capped at four. ids() sorts the shortcut ids so
 * comparisons do not depend on the system's order. The pins are cleared after each test because
 * they outlive it.
 */
package com.weldanor.aptekarzdrugbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.CheckBox;

import com.weldanor.aptekarzdrugbase.DB.InternalDBHelper;
import com.weldanor.aptekarzdrugbase.fragments.VersionsListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.stream.Collectors;

/**
 * Launcher shortcuts of groups, pinned with the group screen's box.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    private static InternalDBHelper pins() {
        return InternalDBHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    private static ShortcutManager shortcuts() {
        return RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
    }

    /**
     * Sorting before joining gives, for example, "shortcut_4,shortcut_8" however the system
     * returns them.
     */
    private static String ids() {
        return shortcuts().getDynamicShortcuts().stream().map(ShortcutInfo::getId).sorted()
                .collect(Collectors.joining(","));
    }

    /**
     * The stored pins outlive the test's application.
     */
    @After
    public void unpinAll() {
        // An empty pinned list splits into one empty string, which the isEmpty check skips.
        for (String gid : pins().getPinned().split(",")) {
            if (!gid.isEmpty()) {
                pins().removePinned(Integer.parseInt(gid));
            }
        }
    }

    @Test
    public void pinBoxAddsAndRemovesTheGroupsShortcutWhichOpensTheGroup() {
        MainActivity activity = TestApp.start(null);
        Screens.openGroup(activity, 1);
        CheckBox pin = activity.findViewById(R.id.cbShort);
        pin.performClick();
        TestApp.settle();
        assertEquals("shortcut_1", ids());
        assertEquals("1", pins().getPinned());
        // Once pinned, the box's label turns to the remove caption, and the shortcut's short label
        // is the group's name.
        assertEquals("Usuń skrót", pin.getText().toString());
        ShortcutInfo info = shortcuts().getDynamicShortcuts().get(0);
        assertEquals("Gastrolek", info.getShortLabel().toString());

        // The tip, told not to come again.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(activity.getString(R.string.shortcutTipInfo), shadowOf(tip).getMessage().toString());
        // The negative button is the choice not to see the tip again. The later pin of group 4
        // checks that the tip does not come back.
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        activity.onBackPressed();
        TestApp.settle();
        Screens.openGroup(activity, 4);
        activity.findViewById(R.id.cbShort).performClick();
        TestApp.settle();
        assertEquals("shortcut_1,shortcut_4", ids());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The launcher starts MainActivity with the shortcut's intent: the group opens.
        MainActivity launched = Robolectric.buildActivity(MainActivity.class, info.getIntent()).setup().get();
        TestApp.settle();
        VersionsListFragment group = (VersionsListFragment) launched.getActiveFragment();
        // The launched screen is the group the shortcut was made for, read from the fragment's
        // arguments.
        assertEquals(1, group.getArguments().getInt(VersionsListFragment.GID_KEY));
        CheckBox pinned = launched.findViewById(R.id.cbShort);
        // The box starts checked because group 1 is among the stored pins.
        assertTrue(pinned.isChecked());

        // Unpinning from the launched screen drops shortcut_1 and its pin, leaving only group 4.
        pinned.performClick();
        TestApp.settle();
        assertEquals("shortcut_4", ids());
        assertEquals("4", pins().getPinned());
        assertEquals("Dodaj skrót", pinned.getText().toString());
    }

    @Test
    public void startRebuildsShortcutsFromStoredPinsOnlyWhenTheSystemHasNone() {
        // The pins are stored before the start while the system holds no dynamic shortcuts, so the
        // start builds one for each pin.
        pins().putPinned(8);
        pins().putPinned(4);
        TestApp.start(null);
        assertEquals("shortcut_4,shortcut_8", ids());
        Intent intent = shortcuts().getDynamicShortcuts().get(0).getIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("FROM_APP_SHORTCUT", false));

        // A pin added later is not picked up on the next start, because the system already holds
        // shortcuts.
        pins().putPinned(1);
        TestApp.start(null);
        assertEquals("shortcut_4,shortcut_8", ids());
    }

    @Test
    public void atMostFourShortcutsCountingTheManifests() {
        // One manifest shortcut plus shortcuts 5, 6 and 1 make four in all, so pinning group 4
        // must be refused.
        shadowOf(shortcuts()).setManifestShortcuts(Collections.singletonList(
                new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "update_descriptions").build()));
        MainActivity activity = TestApp.start(null);
        // createShorcut adds the shortcut without storing a pin, which is why the pinned list ends
        // up as only "1".
        activity.createShorcut(5);
        activity.createShorcut(6);
        Screens.openGroup(activity, 1);
        CheckBox pin = activity.findViewById(R.id.cbShort);
        pin.performClick();
        TestApp.settle();
        assertEquals("shortcut_1,shortcut_5,shortcut_6", ids());

        activity.onBackPressed();
        TestApp.settle();
        Screens.openGroup(activity, 4);
        pin = activity.findViewById(R.id.cbShort);
        pin.performClick();
        TestApp.settle();
        // When refused, a toast shows, the box stays unchecked, and both the shortcuts and the
        // pins stay as they were.
        assertEquals("Nie można dodać więcej skrótów", ShadowToast.getTextOfLatestToast());
        assertFalse(pin.isChecked());
        assertEquals("shortcut_1,shortcut_5,shortcut_6", ids());
        assertEquals("1", pins().getPinned());
    }
}
