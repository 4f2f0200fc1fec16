/*
 * Shows one price of a drug in full: a colored level label with its description, the formatted
 * amount, an optional caption and an optional attachment button. setPrice takes the label, caption
 * and attachment text from PriceView.PriceData, and the color, description and amount text from
 * PriceView's static helpers. It then shows or hides the caption and the button by whether their
 * text is blank. The shown Price is kept in a field and saved in a Bundle next to the parent
 * state, and restoring the state calls setPrice again. Pressing the attachment button opens the
 * attachment named by the price's xDescr through NavigationUtils.
 */
package com.weldanor.aptekarzdrugbase.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.utils.db.model.Price;
import com.weldanor.utils.user_interface.navigation.NavigationUtils;

import org.apache.commons.lang3.StringUtils;

public class PriceDetailsView extends LinearLayout implements View.OnClickListener {

	public static final String PARENT_KEY = "PARENT_KEY";
	public static final String VALUE_KEY = "VALUE_KEY";

	private TextView tvPriceLabel;
	private TextView priceLabelDescription;
	private TextView tvPriceValue;
	private TextView tvCaption;
	private Button bAttachment;
	public Price price = null;

	public PriceDetailsView(Context context) {
		super(context);
		inflate(context);
	}

	public PriceDetailsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context);
	}

	public PriceDetailsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context);
	}


	private void inflate(Context context) {
		inflate(context, R.layout.price_details_view, this);
		tvPriceLabel = findViewById(R.id.tvPriceLabel);
		priceLabelDescription = findViewById(R.id.tvPriceLabelDescr);
		tvPriceValue = findViewById(R.id.tvPriceValue);
		tvCaption = findViewById(R.id.tvCaption);
		bAttachment = findViewById(R.id.bAttachment);
		bAttachment.setOnClickListener(this);
	}

	/**
	 * getColorId gives a color resource id. It is resolved here to a color value because
	 * setBackgroundColor takes a color, not a resource.
	 */
	public void setPrice(Price price) {				
		this.price = price;
		PriceView.PriceData data = PriceView.PriceData.fromPrice(price, getContext());
		int colorId = PriceView.getColorId(data.label);
		int color = ContextCompat.getColor(getContext(), colorId);

		String descr = PriceView.getPriceDescription(data.label,getContext());
		priceLabelDescription.setText(descr);

		tvPriceLabel.setBackgroundColor(color);
		tvPriceLabel.setText(data.label);
		tvPriceValue.setText(PriceView.formatPrice(price, getContext()));
		tvCaption.setText(data.caption);

		// Blank covers null, empty and whitespace-only text. GONE also frees the caption's space
		// in the layout.
		if (StringUtils.isNotBlank(data.caption)) {
			tvCaption.setVisibility(View.VISIBLE);
		} else {
			tvCaption.setVisibility(View.GONE);
		}

		if (StringUtils.isNotBlank(data.attachment)) {
			bAttachment.setVisibility(View.VISIBLE);
			bAttachment.setText(data.attachment);
		} else {
			bAttachment.setVisibility(View.GONE);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle b = new Bundle();
		b.putParcelable(PARENT_KEY,super.onSaveInstanceState());
		b.putParcelable(VALUE_KEY,price);
		return b;
	}

	/**
	 * The state must be the Bundle built by onSaveInstanceState. The price is read back from
	 * VALUE_KEY and drawn again through setPrice.
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Bundle b = (Bundle)state;
		super.onRestoreInstanceState(b.getParcelable(PARENT_KEY));
		Price price = b.getParcelable(VALUE_KEY);
		setPrice(price);
	}

	/**
	 * Uses the price from the last setPrice call. Its xDescr is the same text that PriceData
	 * appends to the button label.
	 */
	@Override
	public void onClick(View view) {
		NavigationUtils.getAtachment(getContext(), price.getxDescr());
	}

}
