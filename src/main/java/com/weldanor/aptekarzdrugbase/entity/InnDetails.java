/*
 * Accumulates the names of one or more INNs by joining each new entry onto the existing text with
 * SEPARATOR, and passes the four strings through a Parcel in a fixed order.
 */
package com.weldanor.aptekarzdrugbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.StringUtils;

/**
 * Detale na INN
 *
 */
public class InnDetails
		implements Parcelable {
	public static final String SEPARATOR  = " + ";
	/**
	 * All four start empty, so the first append replaces them instead of adding a leading
	 * separator.
	 */
	private String name = "";
	private String namePl = "";
	private String nameLatin = "";
	private String synonym = "";

	public InnDetails() {
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getNamePl() {
		return namePl;
	}
	public String getNameLatin(){return nameLatin; }

	/**
	 * append names & synonym to the existing inns
	 */
	public void append(String nameAppend, String nameAppendPl, String nameLatinAppend, String synonymAppend){
		// Each field is handled on its own: a blank one (empty or whitespace) is replaced,
		// otherwise the new part is joined, e.g. name "" followed by appending "a" and then "b"
		// gives "a + b".
		if(StringUtils.isBlank(this.name)){
			this.name = nameAppend;
		} else this.name = this.name.concat(SEPARATOR).concat(nameAppend);
		if(StringUtils.isBlank(this.namePl)){
			this.namePl = nameAppendPl;
		} else this.namePl = this.namePl.concat(SEPARATOR).concat(nameAppendPl);
		if(StringUtils.isBlank(this.nameLatin)){
			this.nameLatin = nameLatinAppend;
		} else this.nameLatin = this.nameLatin.concat(SEPARATOR).concat(nameLatinAppend);
		if(StringUtils.isBlank(this.synonym)){
			this.synonym = synonymAppend;
		} else this.synonym = this.synonym.concat(SEPARATOR).concat(synonymAppend);
	}

	/**
	 * Reads the four strings in the order writeToParcel writes them.
	 */
	private InnDetails(Parcel in) {
		name = in.readString();
		namePl = in.readString();
		nameLatin = in.readString();
		synonym = in.readString();
	}

	public static final Parcelable.Creator<InnDetails> CREATOR
			= new Parcelable.Creator<InnDetails>() {
		@Override
		public InnDetails createFromParcel(Parcel in) {
			return new InnDetails(in);
		}

		@Override
		public InnDetails[] newArray(int size) {
			return new InnDetails[size];
		}
	};

	@Override
	public int describeContents() {
		return this.hashCode();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(namePl);
		dest.writeString(nameLatin);
		dest.writeString(synonym);
	}
}
