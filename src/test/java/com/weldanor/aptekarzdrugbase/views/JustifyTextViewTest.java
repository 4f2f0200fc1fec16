/*
 * Builds a JustifyTextView at xhdpi, sets its colour, paddings and text, and checks the HTML page
 * it last loaded, as Robolectric's WebView shadow records it.
 */
package com.weldanor.aptekarzdrugbase.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.weldanor.aptekarzdrugbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JustifyTextView's page, with its escaping, colour and margins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class JustifyTextViewTest {

    @Test
    public void pageEscapesStrayLessThansAndCarriesColourAndMarginsInPx() {
        Context c = RuntimeEnvironment.getApplication();
        JustifyTextView view = new JustifyTextView(c, null);
        view.setTextColor(c, R.color.blue_text); // #1A5FA8
        // xhdpi means density 2, so 1, 2, 3, 4 dp appear below as 2px 4px 6px 8px, in the order
        // given.
        view.setPaddings(1, 2, 3, 4); // dp, at density 2
        view.setText("a<b<c <i>d</i>");
        // Hex 1A, 5F, A8 give 26, 95, 168 with alpha 1.0; only the bare < signs become &lt;, while
        // the <i> tag passes through as markup.
        assertEquals("<html><body style='text-align:justify;color:rgba(26,95,168,1.0);margin: 2px 4px 6px 8px;'>"
                + "a&lt;b&lt;c <i>d</i></body></html>", shadowOf(view).getLastLoadData().data);

        // Changing the colour loads the page again; transparent gives black at alpha 0.0.
        view.setTextColor(c, android.R.color.transparent);
        assertTrue(shadowOf(view).getLastLoadData().data.contains("color:rgba(0,0,0,0.0);"));
    }
}
