/*
 * Draws a compact price widget: a label colored by its payment level, and the formatted amount.
 * PriceDetailsView also uses the static helpers getColorId, getPriceDescription and formatPrice,
 * and the nested PriceData builder, so a Price is worded the same way in both views. A label is
 * mapped to its level through PaymentsLevel.getPaymentLevelByName. The shown Price is saved in a
 * Bundle next to the parent state and drawn again on restore.
 */
package com.weldanor.aptekarzdrugbase.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldanor.aptekarzdrugbase.DB.DB;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.utils.db.model.Price;
import com.weldanor.utils.user_interface.enums.PaymentsLevel;

import java.text.DecimalFormat;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Widok odpowiedzialny za kolorowy widget ceny
 */
public class PriceView extends LinearLayout {
	
	private TextView tvPriceLabel;
	private TextView tvPriceValue;
	public Price price = null;
	public static final String PARENT_KEY = "PARENT_KEY";
	public static final String VALUE_KEY = "VALUE_KEY";
	
	/**
	 * Formats with two decimals and the złoty sign as a literal suffix, taking the decimal
	 * separator from the default locale. Example: 12.5 gives 12.50 zł.
	 */
	private static DecimalFormat df = new DecimalFormat("0.00 z\u0142");
	
	public static int getColorId(String label) {
		PaymentsLevel result = PaymentsLevel.getPaymentLevelByName(label);
		return result.getColorId();
	}

	public static String getPriceDescription(String label, Context context) {
		PaymentsLevel result = PaymentsLevel.getPaymentLevelByName(label);
		return result.getDescr(context);
	}

	public PriceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context);
	}

	public PriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context);
	}

	public PriceView(Context context) {
	    super(context);
		inflate(context);
	}
	
	private void inflate(Context context) {
		inflate(context, R.layout.price_view, this);
		this.tvPriceLabel = findViewById(R.id.tvPriceLabel);
		this.tvPriceValue = findViewById(R.id.tvPriceValue);
	}
	
	public void setPrice(Price price) {
		String label = price.getPriceLabel();

		int colorId = getColorId(label);
		
		// Here the color id is used as a background resource, whereas PriceDetailsView first
		// resolves the same id to a color value.
		tvPriceLabel.setBackgroundResource(colorId);
		tvPriceLabel.setText(label);
		
		tvPriceValue.setText(formatPrice(price, getContext()));		
		
		this.price = price;
	}

	/**
	 * Three outcomes are checked in order. A raw value that is null, "X", "-" or empty shows the
	 * no-data text. Otherwise a parsed value of 0 shows the no-payment text. Anything else goes
	 * through df, so 3.2 gives 3.20 zł. The raw string, not the number, decides whether data is
	 * missing.
	 */
	public static String formatPrice(Price price, Context context) {
		String value;
		String oryginal = price.getValueOryginal();
		if(oryginal == null || oryginal.equals("X") || oryginal.equals("-") || oryginal.isEmpty()) {
			value = context.getString(R.string.noDataText);
		} else {
			if (price.getValue() == 0) {
				value = context.getString(R.string.noPayment);
			} else {
				value = PriceView.df.format(price.getValue());
			}
		}

		return value;
	}
	
	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle b = new Bundle();
		b.putParcelable(PARENT_KEY,super.onSaveInstanceState());
		b.putParcelable(VALUE_KEY,price);
		return b;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Bundle b = (Bundle)state;
		super.onRestoreInstanceState(b.getParcelable(PARENT_KEY));
		Price price = b.getParcelable(VALUE_KEY);
		setPrice(price);
	}

	public static class PriceData {

		public final String label;
		public final String price;
		public final String caption;
		public final String attachment;

		public PriceData(String label, String price, String caption, String attachment) {
			this.label = label;
			this.price = price;
			this.caption = caption;
			this.attachment = attachment;
		}

		/**
		 * The caption is built from up to four parts. It starts with dName, or, when dName is
		 * blank and the label is not in DB.FULL_PRICES, with the in-all-registered-situations
		 * text. A C or S level note follows, then the off-label block with xDescr. Parts are
		 * joined by blank lines and the result is trimmed, so a caption that begins with a note
		 * loses its leading newlines. Example: blank dName, a label in FULL_PRICES, another level
		 * and no xDescr give an empty caption, which PriceDetailsView hides.
		 */
		static PriceData fromPrice(Price price, Context context) {
			String dName = price.getdName();
			String xDescr = price.getxDescr();
			String label = price.getPriceLabel();
			String sprice = formatPrice(price, context);

			StringBuilder scaption = new StringBuilder();
			String sattachment = null;

			if (StringUtils.isNotBlank(dName)) {
				scaption.append(dName);
			} else if(!ArrayUtils.contains(DB.FULL_PRICES, label)) {
				scaption = new StringBuilder(context.getString(R.string.inAllRegisteredSituations));
			}

			// StringUtils.startsWith treats a null name as no match. The attachment text is the
			// attachment string followed by xDescr, if any.
			if (StringUtils.startsWith(dName, context.getString(R.string.drugProgram))
					|| StringUtils.startsWith(dName, context.getString(R.string.chemiotherapy))) {
				sattachment = context.getString(R.string.attachment).concat(StringUtils.defaultString(xDescr));
			}

			// label must not be null here, because equals is called on it.
			if(label.equals(PaymentsLevel.C_LEVEL.getName())) {
				scaption.append("\n\n"+context.getString(R.string.pregnantPriceLevelInfo));
			} else if(label.equals(PaymentsLevel.S_LEVEL.getName())) {
				scaption.append("\n\n"+context.getString(R.string.seniorPriceLevelInfo));
			}

			if (StringUtils.isNotBlank(xDescr)) {
				scaption.append("\n\n").append(context.getString(R.string.offLabelIndications)).append("\n").append(xDescr);
			}

			return new PriceData(label, sprice, scaption.toString().trim(), sattachment);
		}
	}

}
