package com.weldanor.aptekarzdrugbase;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ListView;

import com.weldanor.aptekarzdrugbase.adapters.DrugListAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app as a user would: starts MainActivity as the splash does and lets background
 * work and the main looper settle.
 */
public final class TestApp {

    private TestApp() {
    }

    /**
     * MainActivity started with the given extras (none when null), with its first screen shown.
     */
    public static MainActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Waits for the AsyncTasks queued so far (and those their results start) and runs what they
     * posted to the main thread.
     */
    public static void settle() {
        for (int round = 0; round < 4; round++) {
            shadowOf(getMainLooper()).idle();
            CountDownLatch done = new CountDownLatch(2);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(done::countDown);
            try {
                if (!done.await(20, TimeUnit.SECONDS)) {
                    throw new AssertionError("background work did not end");
                }
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    public static DrugListAdapter listAdapter(MainActivity activity) {
        return (DrugListAdapter) ((ListView) activity.findViewById(R.id.listViewGroups)).getAdapter();
    }

    /**
     * Names of the rows the adapter lists now.
     */
    public static List<String> names(DrugListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }
}
