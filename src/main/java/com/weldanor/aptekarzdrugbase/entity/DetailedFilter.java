/*
 * Keeps the drug-search filter as one shared instance whose fields mirror keys in the default
 * SharedPreferences. Each getter reads its key, converts it into the cached field and returns it.
 * Each setter updates the field and writes the key through saveValue, which also raises the
 * changed flag. Refund and recipe States are stored as a Yes/No pair of booleans, availability as
 * one boolean, and pregnancy as an on/off flag plus one boolean per category letter. isNotBlank
 * and isDetailFilter read only the cached fields, so they reflect settings as of the constructor,
 * the last getter call or isAdvanced.
 */
package com.weldanor.aptekarzdrugbase.entity;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Szczegółowe właściwości filtra filtrowania
 * Încapsuluje obecne uzytkownikowi pole, darmowe / płatne
 * rodzaj recepty, względem ciąży.
 *
 */
public class DetailedFilter {

	public static enum State{
		ALL(0b1011), YES(0b1010), NO(0b0001);

		/**
		 * Linear search over the constants; an int matching none falls back to ALL, e.g.
		 * getStateByI(YES.getI()) returns YES while getStateByI(5) returns ALL.
		 */
		public static State getStateByI(int i){
			for (State state : values()){
				if (state.i == i){
					return state;
				}
			}
			return State.ALL;
		}

		int i;
		State(int i){
			this.i = i;
		}
		public int getI(){
			return i;
		}
	}


	/**
	 * Default preferences of the Context given on first creation; every getter and setter reads or
	 * writes here.
	 */
	private SharedPreferences settings;
	/**
	 * Czy wyszukiwać po nazwie handlowej.
	 */
	private boolean nh = true;
	/**
	 * Czy wyszukiwać po nazwie wspólnej.
	 */
	private boolean inn = true;
	private boolean atc = false;
	private boolean company = false;
	/**
	 * After getAvailability runs, availibility holds only YES or NO, never ALL.
	 */
	private State availibility = State.ALL;
	private boolean middleSearch = false;
	private State refund = State.ALL;
	private State recipe = State.ALL;
	/**
	 * Null means the pregnancy filter is off; otherwise it holds the allowed category letters.
	 */
	private Set<String> pregnant = null;
	/**
	 * Set by every saveValue and cleared only through setChanged, so callers can tell the filter
	 * was edited since they last reset it.
	 */
	private boolean changed = false;

    /**
     * Created on the first getInstance call; the Context passed on later calls is ignored.
     */
    private static  DetailedFilter filter;

    public static DetailedFilter getInstance(Context context){
        if (filter == null) {
            filter = new DetailedFilter(context);
        }
        return filter;
    }

	private DetailedFilter(Context context) {
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        // getInstance is the only caller and assigns filter only after this constructor returns,
        // so the block always runs; it loads every cached field from settings.
        if (filter == null) {
            filter = this;
            this.isNh();
            this.isInn();
            this.isAtc();
            this.isCompany();
            this.isMiddleSearch();
            this.getAvailability();
            this.getRefund();
            this.getRecipe();
            this.getPregnant();
        }
	}

    private void saveValue(String resId, Boolean value, SharedPreferences settings){
        // Opens a fresh editor per key and applies it, so setters that write two or more keys
        // issue one apply each.
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(resId, value);
        editor.apply();
        this.changed = true;
    }

    private void createRecipe(boolean recYes, boolean recNo){
        // Both true gives ALL, only Yes gives YES, anything else gives NO, including both false.
        if(recYes && recNo){
            this.recipe = State.ALL;
        }else if(recYes){
            this.recipe = State.YES;
        }else this.recipe = State.NO;
    }

    private void createRefund(boolean refYes, boolean refNo){
        if(refYes && refNo){
            this.refund = State.ALL;
        }else if(refYes){
            this.refund = State.YES;
        }else this.refund = State.NO;
    }

    private void createAvailability(boolean refAv){
        // Only YES or NO come out, so ALL saved through setAvailibility, which stores false for it
        // just as for NO, reads back as NO.
        if(refAv){
            this.availibility = State.YES;
        }else
            this.availibility = State.NO;
    }

    public boolean isNh() {
        // The cached field is the default, so an unset key keeps the initial true for nh and inn
        // and false for atc and company.
        nh = this.settings.getBoolean("search_inNames", nh);
        return nh;
    }

    public void setNh(boolean nh) {
        this.nh = nh;
        saveValue("search_inNames", nh, settings);
    }

    public boolean isInn() {
        inn = this.settings.getBoolean("search_inINN", inn);
        return inn;
    }

    public void setInn(boolean inn) {
        this.inn = inn;
        saveValue("search_inINN", inn, settings);
    }

    public boolean isAtc() {
        atc = this.settings.getBoolean("search_inATC", atc);
        return atc;
    }

    public void setAtc(boolean atc) {
        this.atc = atc;
        saveValue("search_inATC", atc, settings);
    }

    public boolean isCompany() {
        company = this.settings.getBoolean("search_inCompany", company);
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
        saveValue("search_inCompany", company, settings);
    }

    public State getAvailability() {
        createAvailability(this.settings.getBoolean("search_availableYes", false));
        return availibility;
    }

    public void setAvailibility(State availibility) {
        this.availibility = availibility;
        if(availibility == State.YES)
            saveValue("search_availableYes", true, settings);
        else
            saveValue("search_availableYes", false, settings);
    }

    public boolean isMiddleSearch() {
        // Unlike the other boolean getters, the default is a fixed false rather than the cached
        // field.
        middleSearch = this.settings.getBoolean("search_middleSearch", false);
        return middleSearch;
    }

    public void setMiddleSearch(boolean middleSearch) {
        this.middleSearch = middleSearch;
        saveValue("search_middleSearch", middleSearch, settings);
    }

    public State getRefund() {
        // Both keys default to true, so with nothing saved this reads ALL; getRecipe follows the
        // same rule.
        createRefund(this.settings.getBoolean("search_refundYes", true), this.settings.getBoolean("search_refundNo", true));
        return refund;
    }

    public void setRefund(State refund) {
        this.refund = refund;
        // Two keys encode three states: ALL sets Yes and No true, YES sets only Yes, NO sets only
        // No.
        if(refund == State.ALL){
            saveValue("search_refundYes", true, settings);
            saveValue("search_refundNo", true, settings);
        }else if(refund == State.YES){
            saveValue("search_refundYes", true, settings);
            saveValue("search_refundNo", false, settings);
        }else{
            saveValue("search_refundYes", false, settings);
            saveValue("search_refundNo", true, settings);
        }
    }

    public State getRecipe() {
        createRecipe(this.settings.getBoolean("search_recipeYes", true), this.settings.getBoolean("search_recipeNo", true));
        return recipe;
    }

    public void setRecipe(State recipe) {
        this.recipe = recipe;

        if(recipe == State.ALL){
            saveValue("search_recipeYes", true, settings);
            saveValue("search_recipeNo", true, settings);
        }else if(recipe == State.YES){
            saveValue("search_recipeYes", true, settings);
            saveValue("search_recipeNo", false, settings);
        }else{
            saveValue("search_recipeYes", false, settings);
            saveValue("search_recipeNo", true, settings);
        }
    }

    public Set<String> getPregnant() {
        // When the flag is off the field becomes null and no category key is read.
        boolean usingPregnancy = this.settings.getBoolean("search_pregnancy", false);
        if(usingPregnancy)
            pregnant = getPregnacyCategories();
        else
            this.pregnant = null;

        return pregnant;
    }

    public void setPregnant(Set<String> pregnant) {
        this.pregnant = pregnant;
        // Turns the flag on and stores whether each of A, B, C, D and X is present; other strings
        // are not saved. An empty set reads back as an empty, non-null set.
        if(pregnant != null){
            saveValue("search_pregnancy", true, settings);
            saveValue("search_pregnancyA", pregnant.contains("A"), settings);
            saveValue("search_pregnancyB", pregnant.contains("B"), settings);
            saveValue("search_pregnancyC", pregnant.contains("C"), settings);
            saveValue("search_pregnancyD", pregnant.contains("D"), settings);
            saveValue("search_pregnancyX", pregnant.contains("X"), settings);
        }else{
            // Switching off resets every category to true, so enabling the filter later starts
            // from all five letters.
            saveValue("search_pregnancy", false, settings);
            saveValue("search_pregnancyA", true, settings);
            saveValue("search_pregnancyB", true, settings);
            saveValue("search_pregnancyC", true, settings);
            saveValue("search_pregnancyD", true, settings);
            saveValue("search_pregnancyX", true, settings);
        }
    }

    public Set<String> getPregnacyCategories() {
        // Replaces the cached field with a new set even when the pregnancy flag is off.
        this.pregnant = new HashSet<String>();
        // Each letter defaults to true, so with nothing saved the result is A, B, C, D and X.
        boolean pregnancyA = this.settings.getBoolean("search_pregnancyA", true);
        boolean pregnancyB = this.settings.getBoolean("search_pregnancyB", true);
        boolean pregnancyC = this.settings.getBoolean("search_pregnancyC", true);
        boolean pregnancyD = this.settings.getBoolean("search_pregnancyD", true);
        boolean pregnancyX = this.settings.getBoolean("search_pregnancyX", true);

        if(pregnancyA)
            pregnant.add("A");
        if(pregnancyB)
            pregnant.add("B");
        if(pregnancyC)
            pregnant.add("C");
        if(pregnancyD)
            pregnant.add("D");
        if(pregnancyX)
            pregnant.add("X");

        return pregnant;
    }

    /**
	 * czy wybrane niektóre pole wyszukiwania
	 * @return - flaga
	 */
	public boolean isNotBlank(){
		// Reads only cached fields; with the default settings nh and inn are true, so this is
		// true.
		return nh || inn || atc || company;
	}
	
	/**
	 * czy wybrane zaawansowane właściwości filtrowania
	 * @return - flaga
	 */
	public boolean isDetailFilter(){
		// Uses the cached fields. Availability reads back only as YES or NO, and only YES
		// narrows, as in isAdvanced. A non-null but empty pregnancy set still counts as a filter
		// here, unlike in isAdvanced.
		return 	availibility == State.YES ||
				refund != State.ALL ||
				recipe != State.ALL ||
				pregnant != null ;
	}

	public boolean isChanged() {
		return changed;
	}

	/**
	 * Nothing in this class clears the flag; callers reset it after handling a change.
	 */
	public void setChanged(boolean isChanged) {
		this.changed = isChanged;
	}

    // every group is evaluated, so all cached fields get refreshed from settings
    public boolean isAdvanced(){
        // Because getAvailability never returns ALL, the availability test equals a check for YES.
        // The pregnancy group counts only when the flag is on and at least one letter is enabled:
        // flag on with every letter false gives an empty set, so this group is false.
        return
                (this.getAvailability() != State.ALL && this.getAvailability() != State.NO) |
                        (this.getRecipe() != State.ALL) |
                        (this.getRefund() != State.ALL) |
                        (this.getPregnant() != null && !this.getPregnacyCategories().isEmpty());

    }
}
