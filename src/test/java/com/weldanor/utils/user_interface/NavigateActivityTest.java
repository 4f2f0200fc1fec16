/*
 * Starts the app, pushes Screen fragments at chosen navigation levels through
 * MainActivity.navigate, and checks the back stack depth, the current level and which fragment is
 * active. Screen counts the back presses it is told of, so the test can see which screen a back
 * press reached.
 */
package com.weldanor.utils.user_interface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.TestApp;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Navigation levels on the back stack: deeper levels stack up, a level already there drops itself
 * and what lies above it, FIRST clears the stack; back pops one level and tells the screen now in
 * front.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigateActivityTest {

    public static class Screen extends BaseFragment {
        int backs;

        @Override
        public void onBackPressed() {
            backs++;
        }
    }

    /**
     * Each call makes a new Screen, navigates to it and settles, returning it for later identity
     * checks.
     */
    private static Screen go(MainActivity main, NavigationLevel level) {
        Screen screen = new Screen();
        main.navigate(screen, level);
        TestApp.settle();
        return screen;
    }

    private static int depth(MainActivity main) {
        return main.getSupportFragmentManager().getBackStackEntryCount();
    }

    @Test
    public void levelsKeepTheBackStack() {
        MainActivity main = TestApp.start(null);
        go(main, NavigationLevel.SECOND);
        go(main, NavigationLevel.THIRD);
        go(main, NavigationLevel.FOURTH);
        // SECOND to FOURTH make three entries; the start screen adds none.
        assertEquals(3, depth(main));
        assertEquals(NavigationLevel.FOURTH, main.getCurrentLevel(true));

        Screen second = go(main, NavigationLevel.SECOND);
        // Navigating to SECOND again drops the old SECOND and everything above it, then stacks the
        // new one, giving depth 1.
        assertEquals(1, depth(main));
        assertEquals(NavigationLevel.SECOND, main.getCurrentLevel(true));

        go(main, NavigationLevel.THIRD);
        main.onBackPressed();
        TestApp.settle();
        assertSame(second, main.getActiveFragment());
        // second was told once, after the THIRD above it was popped.
        assertEquals(1, second.backs);
        assertEquals(NavigationLevel.SECOND, main.getCurrentLevel(true));

        go(main, NavigationLevel.THIRD);
        Screen first = go(main, NavigationLevel.FIRST);
        // FIRST empties the stack.
        assertEquals(0, depth(main));
        assertEquals(NavigationLevel.FIRST, main.getCurrentLevel(true));
        // With nothing left to pop, back finishes the activity and the FIRST screen stays active.
        main.onBackPressed();
        assertSame(first, main.getActiveFragment());
        assertTrue(main.isFinishing());
    }
}
