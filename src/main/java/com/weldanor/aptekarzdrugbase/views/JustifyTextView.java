package com.weldanor.aptekarzdrugbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.weldanor.utils.GraphicUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.WebViewLollipopFixed;

/**
 * WebView that shows the text as justified HTML. Every setter rebuilds and reloads the whole page
 * through reloadData, so each call costs a full page load.
 */
public class JustifyTextView extends WebViewLollipopFixed {

	private String text = "";
	private int textSize = 20;
	private int paddingLeft = 0;
	private int paddingRight = 0;
	private int paddingTop = 0;
	private int paddingBottom = 0;
	private int backgroundColor = 0;
	private boolean isBold = false;

	private String textColor = "0,0,0,255";


	
	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWebChromeClient(new WebChromeClient());
	}

	public void setText(String txt) {
		this.text = txt;
		reloadData();
	}
	
	private void reloadData() {
		getSettings().setDefaultTextEncodingName("utf-8");
		getSettings().setLoadWithOverviewMode(true);
		getSettings().setUseWideViewPort(true);

		String bold = "";
		if(isBold) {
			bold = "font-weight:bold;";
		}

		// Escapes a '<' that meets another '<' before any '>', so it is shown as text rather than
		// opening a tag. Example: "a < b <i>c</i>" becomes "a &lt; b <i>c</i>". The result is
		// written back into text.
		text = text.replaceAll("<(?=[^>]*<)", "&lt;");
		int textSizeDp = GraphicUtils.spToPxInt(textSize);
        String data = String.format(Utils.PL, "<html><body style='text-align:justify;color:rgba(%s);%smargin: %dpx %dpx %dpx %dpx;'>%s</body></html>", this.textColor, bold, paddingTop, paddingRight, paddingBottom, paddingLeft, text);

		// setTextZoom takes a percentage, so the zoom is the pixel value of textSize times 3.
		getSettings().setTextZoom(textSizeDp * 3);

        loadData(data, "text/html; charset=utf-8", "utf-8");
		// Calls super so the overridden setBackgroundColor, which itself calls reloadData, is not
		// entered again.
		super.setBackgroundColor(this.backgroundColor);
		
		setLayerType(View.LAYER_TYPE_NONE, null); 		
	}

	public void setTextColor(Context context, @ColorRes int textColor){
        // Converts an ARGB color to "r,g,b,a" for CSS rgba(), where alpha runs from 0 to 1. Example:
        // 0xFF336699 gives "ff336699" and then "51,102,153,1.0". The hex string is padded to eight
        // characters, so a small alpha (0x0A336699 gives "0a336699") keeps its place.
        String hexColor = String.format(Utils.PL, "%08x", ContextCompat.getColor(context, textColor));

        int a, r, g, b;

        if(hexColor.length() > 6) {
            a = Integer.parseInt(hexColor.substring(0,2),16);
            r = Integer.parseInt(hexColor.substring(2,4),16);
            g = Integer.parseInt(hexColor.substring(4,6),16);
            b = Integer.parseInt(hexColor.substring(6,8),16);
        } else {
            a = Integer.parseInt("FF", 16);
            r = Integer.parseInt(hexColor.substring(0,2),16);
            g = Integer.parseInt(hexColor.substring(2,4),16);
            b = Integer.parseInt(hexColor.substring(4,6),16);
        }

        String colorString  = String.format(Utils.PL, "%d,%d,%d,%s", r, g, b, a / 255f);

        this.textColor = colorString;
        reloadData();
	}
	
	@Override
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor  = backgroundColor;
		reloadData();
	}		
		
	public void setTextSize(int textSize) {
		this.textSize = textSize;
		reloadData();
	}
	
	public void setPaddings(int top, int right, int bottom, int left) {
		this.paddingLeft = GraphicUtils.dpToPxInt(left);
		this.paddingRight = GraphicUtils.dpToPxInt(right);
		this.paddingBottom = GraphicUtils.dpToPxInt(bottom);
		this.paddingTop = GraphicUtils.dpToPxInt(top);
		reloadData();		
	}


}
