package com.weldanor.aptekarzdrugbase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.weldanor.aptekarzdrugbase.adapters.DrugListAdapter;
import com.weldanor.aptekarzdrugbase.adapters.DrugVersionAdapter;

import java.time.Duration;

/**
 * Group and details screens driven as a user would, on a tall screen (every row laid out).
 */
public final class Screens {

    private Screens() {
    }

    public static void layout(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 2000);
    }

    /**
     * Taps the row of the group (not its promoted copy) in the shown list; returns the versions.
     */
    public static ListView openGroup(MainActivity activity, int gid) {
        DrugListAdapter groups = TestApp.listAdapter(activity);
        for (int i = 0; i < groups.getCount(); i++) {
            if (groups.getItem(i).getId() == gid && !groups.getItem(i).isSpecial()) {
                groups.getView(i, null, activity.findViewById(R.id.listViewGroups))
                        .findViewById(R.id.llRow).performClick();
                break;
            }
        }
        TestApp.settle();
        layout(activity);
        return activity.findViewById(R.id.listViewDrugs);
    }

    /**
     * Taps the version's row on the group screen and lays the details out.
     */
    public static void openVersion(MainActivity activity, int vid) {
        ListView rows = activity.findViewById(R.id.listViewDrugs);
        DrugVersionAdapter versions = (DrugVersionAdapter) rows.getAdapter();
        for (int i = 0; i < versions.getCount(); i++) {
            if (versions.getItemId(i) == vid) {
                versions.getView(i, null, rows).performClick();
            }
        }
        TestApp.settle();
        layout(activity);
    }

    /**
     * A finger tap dy pixels below the top of the view, in its middle.
     */
    public static void tap(MainActivity activity, View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + dy;
        long t = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestApp.settle();
    }
}
