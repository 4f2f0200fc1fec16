package com.weldanor.aptekarzdrugbase.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.weldanor.utils.db.model.Price;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Widok zawierajacy wszystkie opcje ceny dla leku
 */
public class PricesDetailsView extends LinearLayout {
	
	private List<Price> prices = new ArrayList<Price>(0);
	public static final String PARENT_KEY = "PARENT_KEY"; 
	public static final String PRICES_KEY = "PRICES_KEY";

	public PricesDetailsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();		
	}

	public PricesDetailsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PricesDetailsView(Context context) {
	    super(context);
		init();
	}
	
	private void init() {
		 setOrientation(LinearLayout.VERTICAL);
	}
	
	/**
	 * The view keeps its own copy of the prices and sorts that, so the caller's list is left as it
	 * is. A null list leaves the copy empty and removes all rows.
	 */
	public void setPrices(List<Price> prices) {									
		this.prices.clear();
		if(prices!=null) {
			this.prices.addAll(prices);
		}			
		Context c = getContext();		
		// From here on the rows come from the view's own copy.
		prices = this.prices;
		if(prices!=null) {
			Collections.sort(prices, Price.RefundComparator.instance());
		}
		 
		removeAllViews();
		
		if(prices!=null) {
			int id = 1;
			for(Price p:prices) {				 
				PriceDetailsView pv = new PriceDetailsView(c);
				// Ids run 1..n and are unique only among this view's children.
				pv.setId(id++);
				pv.setPrice(p);
				addView(pv);
			}
		}
	}


	
	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle b = new Bundle();
		b.putParcelable(PARENT_KEY,super.onSaveInstanceState());
		b.putSerializable(PRICES_KEY,(Serializable)prices);
		return b;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Bundle b = (Bundle)state;
		super.onRestoreInstanceState(b.getParcelable(PARENT_KEY));		
		prices = (List<Price>)b.getSerializable(PRICES_KEY);
	}




}
