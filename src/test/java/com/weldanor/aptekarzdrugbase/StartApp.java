/*
 * Runs the app as a launcher would, and prints and saves what the first screen shows.
 * SplashActivity is set up, and the main looper is advanced two seconds so the splash can start
 * MainActivity. That MainActivity is built from the started intent. Every visible row of the group
 * list is printed with its section header, followed by the menu button labels. The window is then
 * laid out at 480×800, drawn with native graphics, and saved as a PNG.
 */
package com.weldanor.aptekarzdrugbase;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as the launcher does: SplashActivity, then the
 * MainActivity it starts. Prints what the screen lists and writes target/screen-start.png.
 * Not a test (the test run skips it); see README.md for the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor runs tasks posted with delays of up to two seconds. If the splash starts nothing
        // within that time, next is null and the following line fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started: " + next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = main.findViewById(R.id.listViewGroups);
        System.out.println("Drug list (" + list.getAdapter().getCount() + " rows):");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A row is built for every adapter position, not only the ones that fit on screen.
            View row = list.getAdapter().getView(i, null, list);
            // Rows whose llRow is hidden are skipped, so they print nothing, not even a section
            // header.
            if (row.findViewById(R.id.llRow).getVisibility() != View.VISIBLE) {
                continue;
            }
            TextView section = row.findViewById(R.id.sectionName);
            if (section.getVisibility() == View.VISIBLE) {
                System.out.println("[" + section.getText() + "]");
            }
            System.out.println("  " + text(row, R.id.groupName) + " | " + text(row, R.id.inn) + " | "
                    + text(row, R.id.company));
        }
        System.out.println("Menu: " + text(main, R.id.bSearch) + ", " + text(main, R.id.bFav) + ", "
                + text(main, R.id.bSettings));

        View screen = main.getWindow().getDecorView();
        // The measure and layout give the window a size; otherwise it would draw at zero size and
        // the image would be empty.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Under GraphicsMode NATIVE, drawing to the canvas produces real pixels in the bitmap.
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist for the stream to open.
        File png = new File("target/screen-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }

    private static CharSequence text(MainActivity activity, int id) {
        // The cast means only ids whose views are Buttons may be passed here.
        return ((Button) activity.findViewById(id)).getText();
    }
}
