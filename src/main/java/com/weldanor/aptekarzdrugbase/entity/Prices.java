/*
 * Keeps an ordered list of Price entries that callers append to and read by index. The whole list
 * goes through an Android Parcel as one typed list. convert copies every entry into the database
 * model's Price type.
 */
package com.weldanor.aptekarzdrugbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Prices implements Parcelable {
	private ArrayList<Price> table;

	public Prices() {
		table = new ArrayList<>();
	}

	public int Size() {
		return table.size();
	}

	public void Insert(Price price) {
		table.add(price);
	}

	public Price Get(int i) {
		return table.get(i);
	}

	/**
	 * Builds a list of the same size and order by copying five fields from each entry. An empty
	 * Prices gives an empty list.
	 */
	public static List<com.weldanor.utils.db.model.Price> convert(Prices pricesApteka) {
		List<com.weldanor.utils.db.model.Price> pricesPharma = new ArrayList<>(pricesApteka.Size());
		for (int i = 0; i < pricesApteka.Size(); i++) {
			Price price = pricesApteka.Get(i);
			pricesPharma.add(new com.weldanor.utils.db.model.Price(price.getXsName(), price.getXsDescr(), price.getValue(),
					price.getDName(), price.getXDescr()));
		}
		return pricesPharma;
	}

	@Override
	public int describeContents() {
		return this.hashCode();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(table);
	}

	protected Prices(Parcel in) {
		// Reads back the typed list written by writeToParcel, so the two must stay in step.
		table = in.createTypedArrayList(Price.CREATOR);
	}

	public static final Creator<Prices> CREATOR = new Creator<Prices>() {
		@Override
		public Prices createFromParcel(Parcel source) {
			return new Prices(source);
		}

		@Override
		public Prices[] newArray(int size) {
			return new Prices[size];
		}
	};
}
