/*
 * Carries one drug group: identity, names, kind, ATC code, flags and the availability, refund and
 * recipe States, with equality and hashing by id alone. It moves between Android components as a
 * Parcelable, written by writeToParcel and rebuilt by the private Parcel constructor in the same
 * field order.
 */
package com.weldanor.aptekarzdrugbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Grupa leków.
 *
 */
public class DrugGroup implements Parcelable {
	private int id;
	private String name;
	private String kind; //rodzaj
	private String inn;
	private String company;
	private String atc;
	private boolean special = false;
	/**
	 * Starts as an empty list because the Parcel constructor fills this existing list through
	 * readStringList.
	 */
	private List<String> pregnantCategories = new ArrayList<String>(); //pregnancy categories
	private boolean withKind = false;
	/**
	 * Null until set; writeToParcel calls name() on all three, so each must be assigned before
	 * parceling.
	 */
	private DetailedFilter.State availability;
	private DetailedFilter.State refund;
	private DetailedFilter.State recipe;

	public DrugGroup(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
        return name;
    }
	public void setName(String name) {
		this.name = name;
	}


	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getInn() {
		return inn;
	}
	public void setInn(String inn) {
		this.inn = inn;
	}

	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}

	public String getAtc() {
		return atc;
	}
	public void setAtc(String atc) {
		this.atc = atc;
	}
	
	public boolean isSpecial() {
		return special;
	}
	public void setSpecial(boolean special) {
		this.special = special;
	}

	public DetailedFilter.State getAvailability() {
		return availability;
	}
	public void setAvailability(DetailedFilter.State availability) {
		this.availability = availability;
	}

	public DetailedFilter.State getRefund() {
		return refund;
	}
	public void setRefund(DetailedFilter.State refund) {
		this.refund = refund;
	}

	public DetailedFilter.State getRecipe() {
		return recipe;
	}
	public void setRecipe(DetailedFilter.State recipe) {
		this.recipe = recipe;
	}

	public List<String> getPregnantCategories() {
		return this.pregnantCategories;
	}
	public void setPregnantCategories(List<String> pregnantCategories) {
		this.pregnantCategories = pregnantCategories;
	}
	
	public boolean isWithKind() {
		return withKind;
	}
	public void setWithKind(boolean withKind) {
		this.withKind = withKind;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        // Only id is compared, so two groups sharing an id but differing in name are equal and
        // hash alike.
        return o != null && getClass() == o.getClass() && this.id == ((DrugGroup) o).id;
    }
	@Override
	public int hashCode() {
		return id;
	}
	
	
	/**
	 * Must read fields in exactly the order writeToParcel writes them; one field out of place
	 * shifts every later value.
	 */
	private DrugGroup(Parcel in){
		id = in.readInt();
		name = in.readString();
		kind = in.readString();
		inn = in.readString();
		company = in.readString();
		atc = in.readString();
		special = in.readByte() != 0;
		// valueOf needs the exact constant name that writeToParcel wrote with name().
		availability = DetailedFilter.State.valueOf(in.readString());
		refund = DetailedFilter.State.valueOf(in.readString());
		recipe = DetailedFilter.State.valueOf(in.readString());
		in.readStringList(pregnantCategories);
		withKind = in.readByte() != 0;
	}
	
	public static final Parcelable.Creator<DrugGroup> CREATOR
			= new Parcelable.Creator<DrugGroup>() {
		public DrugGroup createFromParcel(Parcel in) {
			return new DrugGroup(in);
		}

		public DrugGroup[] newArray(int size) {
			return new DrugGroup[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
		out.writeString(kind);
		out.writeString(inn);
		out.writeString(company);
		out.writeString(atc);
		out.writeByte((byte) (special ? 1 : 0));
		out.writeString(availability.name());
		out.writeString(refund.name());
		out.writeString(recipe.name());
		out.writeStringList(pregnantCategories);
		out.writeByte((byte) (withKind ? 1 : 0));
	}

	//return string like "name (kind)"
	public String getNameWithKind(){
		// String.format prints a null kind as the text null, e.g. name Abc with no kind gives "Abc
		// (null)"; withKind is not consulted.
		return String.format("%s (%s)", this.name, this.kind);
	}
}
