/*
 * Stacks one PriceView for each distinct price in a RelativeLayout, each below the one before and
 * aligned to the end edge. setPrices copies the input and drops prices that share a label and
 * value through filterDuplicated. It then sorts the rest with Price.RefundComparator and rebuilds
 * all child views. The copied list, not the filtered one, is saved in the instance state.
 */
package com.weldanor.aptekarzdrugbase.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.weldanor.utils.db.model.Price;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PricesView extends RelativeLayout {
	
	private List<Price> prices = new ArrayList<Price>(0);
	public static final String PARENT_KEY = "PARENT_KEY"; 
	public static final String PRICES_KEY = "PRICES_KEY";

	public PricesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PricesView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PricesView(Context context) {
		super(context);
	}
	
	public void setPrices(List<Price> prices) {
		this.prices.clear();
		if(prices!=null) {
			this.prices.addAll(prices);
		}

		Context c = getContext();
		
		PriceView firstView = null;

		removeAllViews();

		// filterDuplicated returns a new list, so the sort below leaves this.prices in input
		// order.
		List<Price> resultPrices = filterDuplicated(this.prices);

		Collections.sort(resultPrices, Price.RefundComparator.instance());
		
		if(resultPrices!=null) {
			int id = 1;
			PriceView pv_prev = null;
			for(Price p:resultPrices) {
		
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);								
				
				// The first view has no view above it. Each later view is placed BELOW the
				// previous one by id, which is why every view gets a distinct id, counting up from
				// 1, before it is added.
				if(pv_prev==null) {
					params.addRule(ALIGN_TOP);					
				} else {
					params.addRule(BELOW, pv_prev.getId());
				}
				params.addRule(ALIGN_PARENT_END);
				
				PriceView pv = new PriceView(c);
				pv.setId(id++);
				pv.setPrice(p);				
				pv_prev = pv;
				
				if(firstView==null) {
					firstView = pv;
				}				
				addView(pv,params);
				// Each child takes its pressed and similar states from this layout, so the whole
				// stack reacts together.
				pv.setDuplicateParentStateEnabled(true);
			}
		}
	}

	/**
	 * The key joins the label and the value, so label "A" with value 5.0 gives "A5.0". When keys
	 * repeat, the later price replaces the earlier one. The output follows the map's order, which
	 * the caller sorts afterwards.
	 */
	public static List<Price> filterDuplicated(List<Price> prices) {
		//Remove duplicates
		Map<String, Price> priceMap = new HashMap<>(prices.size());
		for (Price p : prices) {
			String key = String.format("%s%s", p.getPriceLabel(), p.getValue());
			priceMap.put(key, p);
		}
		return new ArrayList<>(priceMap.values());
	}


	
	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle b = new Bundle();
		b.putParcelable(PARENT_KEY,super.onSaveInstanceState());
		b.putSerializable(PRICES_KEY,(Serializable)prices);
		return b;
	}

	/**
	 * Only the field is restored here. No child views are rebuilt.
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Bundle b = (Bundle)state;
		super.onRestoreInstanceState(b.getParcelable(PARENT_KEY));		
		prices = (List<Price>)b.getSerializable(PRICES_KEY);
	}




}
