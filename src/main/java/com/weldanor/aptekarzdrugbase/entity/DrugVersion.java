/*
 * Holds one form of a drug: identifiers, names, dose and pack, kind, prices in two forms, ATC
 * data, indication, warnings, INN details, dosage texts and administration-route warnings.
 * Equality and hashing use id only, not gid. It is a Parcelable whose Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, with nested Parcelables for prices,
 * indication and INN details and a typed list for the price rows.
 */
package com.weldanor.aptekarzdrugbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Postać leku.
 *
 */
public class DrugVersion implements Parcelable {
	private int id; //record key
	private int gid; //group key
	private String name;
	private String dose;
	private String box;
	private String kind; //rodzaj
	private String inn;
	private String company;
	private String priceString; //string representation of price
	/**
	 * Prices is a separate type from the rows in pricesList, which use the Price class from
	 * com.weldanor.utils.db.model rather than this package's Price.
	 */
	private Prices prices;
    private List<com.weldanor.utils.db.model.Price> pricesList; //list of prices
	private String description;
	private String atc;
	private String atcDescr;
	private Indication indication;
	/**
	 * Null by default; writeString and readString carry a null through the parcel as null.
	 */
	private String warnsIds = null; //ids
	private String warns = null; //warnings
	private InnDetails innDetails = null;
	private String shortDosage;
	private String longDosage;
	private String road = null; //road of administration warnings
	private String leaflet;

	public DrugVersion(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public int getGid() {
		return gid;
	}
	public void setGid(int gid) {
		this.gid = gid;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getDose() {
		return dose;
	}
	public void setDose(String dose) {
		this.dose = dose;
	}

	public String getBox() {
		return box;
	}
	public void setBox(String box) {
		this.box = box;
	}

	public String getKind() {
		return kind;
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
	
	public String getPriceString() {
		return priceString;
	}
	public void setPriceString(String priceString) {
		this.priceString = priceString;
	}
	
	public Prices getPrices() {
		return prices;
	}
	public void setPrices(Prices prices) {
		this.prices = prices;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getAtc() {
		return atc;
	}
	public void setAtc(String atc) {
		this.atc = atc;
	}
	
	public String getAtcDescr() {
		return atcDescr;
	}
	public void setAtcDescr(String atcDescr) {
		this.atcDescr = atcDescr;
	}
	
	public Indication getIndication() {
		return indication;
	}
	public void setIndication(Indication indication) {
		this.indication = indication;
	}

	public String getWarnsIds() {
		return warnsIds;
	}
	public void setWarnsIds(String warnsIds) {
		this.warnsIds = warnsIds;
	}

	public String getWarns() {
		return warns;
	}
	public void setWarns(String warns) {
		this.warns = warns;
	}

	public InnDetails getInnDetails() {
		return innDetails;
	}

	public void setInnDetails(InnDetails details) {
		this.innDetails = details;
	}

	public String getRoad() {
		return road;
	}

	public void setRoad(String road) {
		this.road = road;
	}

	public String getShortDosage() {
		return shortDosage;
	}
	public void setShortDosage(String shortDosage) {
		this.shortDosage = shortDosage;
	}

	public String getLongDosage() {
		return longDosage;
	}
	public void setLongDosage(String longDosage) {
		this.longDosage = longDosage;
	}

    public List<com.weldanor.utils.db.model.Price> getPricesList() {
        return pricesList;
    }

    public void setPricesList(List<com.weldanor.utils.db.model.Price> pricesList) {
        this.pricesList = pricesList;
    }

    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
        // Compares id alone, so versions with different gid values that share an id are equal.
        return o != null && getClass() == o.getClass() && this.id == ((DrugVersion) o).id;
    }
	@Override
	public int hashCode() {
		return id;
	}
	
	
	/**
	 * Must read in the same order as writeToParcel; adding a field on one side only shifts every
	 * later read.
	 */
	private DrugVersion(Parcel in){
		id = in.readInt();
		gid = in.readInt();
		name = in.readString();
		dose = in.readString();
		box = in.readString();
		kind = in.readString();
		inn = in.readString();
		company = in.readString();
		priceString = in.readString();
		// Each nested Parcelable is read with its own class's loader so the Parcel can instantiate
		// it; a null written by writeParcelable reads back as null.
		prices = in.readParcelable(Prices.class.getClassLoader());
        // Pairs with writeTypedList and rebuilds each row through the db model's CREATOR; a null
        // list is written and read back as null.
        pricesList = in.createTypedArrayList(com.weldanor.utils.db.model.Price.CREATOR);
		description = in.readString();
		atc = in.readString();
		atcDescr = in.readString();
		indication = in.readParcelable(Indication.class.getClassLoader());
		warnsIds = in.readString();
		warns = in.readString();
		innDetails = in.readParcelable(InnDetails.class.getClassLoader());
		shortDosage = in.readString();
		longDosage = in.readString();
		road = in.readString();
		leaflet = in.readString();
	}
	
	public static final Parcelable.Creator<DrugVersion> CREATOR
			= new Parcelable.Creator<DrugVersion>() {
		public DrugVersion createFromParcel(Parcel in) {
			return new DrugVersion(in);
		}

		public DrugVersion[] newArray(int size) {
			return new DrugVersion[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeInt(gid);
		out.writeString(name);
		out.writeString(dose);
		out.writeString(box);
		out.writeString(kind);
		out.writeString(inn);
		out.writeString(company);
		out.writeString(priceString);
		// flags are passed unchanged to the nested Parcelable writers.
		out.writeParcelable(prices, flags);
        out.writeTypedList(pricesList);
		out.writeString(description);
		out.writeString(atc);
		out.writeString(atcDescr);
		out.writeParcelable(indication, flags);
		out.writeString(warnsIds);
		out.writeString(warns);
		out.writeParcelable(innDetails, flags);
		out.writeString(shortDosage);
		out.writeString(longDosage);
		out.writeString(road);
		out.writeString(leaflet);
	}
}
