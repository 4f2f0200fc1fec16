/*
 * Keeps a set of filter buttons in step with a DetailedFilter. inflate loads the filter from
 * DetailedFilter.getInstance, sets every button from it, then attaches the change listeners. Each
 * listener writes its button's value into the shared filter field and calls onSelectionChange.
 * onSelectionChange passes getFilter(), which rebuilds that field from all the buttons, to the
 * registered OnValueChangeListener. setFilter pushes another filter's values onto the buttons with
 * writeMode set, so the per-button listeners still update the field but the outside listener is
 * not called.
 */
package com.weldanor.aptekarzdrugbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.entity.DetailedFilter;
import com.weldanor.libcoustomradiogroup.CustomRadioGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Also serves as the CustomRadioGroup check listener; its onSelectionChange ignores the selected
 * array and is also called with null from this class.
 */
public class FilterView extends LinearLayout implements CustomRadioGroup.OnCheckChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Pregnancy category letters; the code below compares against the same literals rather than
     * these constants.
     */
    public static final String A = "A";
    public static final String B = "B";
    public static final String C = "C";
    public static final String D = "D";
    public static final String X = "X";

    private LinearLayout detFilter;

    private RoundButton nameButton;
    private RoundButton innButton;
    private RoundButton atcButton;
    private RoundButton companyButton;
    private RoundButton detButton;

    private RoundButton middleSearchYesButton;
    private RoundButton availableYesButton;

    private RoundButton refundYesButton;
    private RoundButton refundNoButton;

    private RoundButton recipeYesButton;
    private RoundButton recipeNoButton;

    private RoundButton pregnacyButton;
    private RoundButton pregnacyAButton;
    private RoundButton pregnacyBButton;
    private RoundButton pregnacyCButton;
    private RoundButton pregnacyDButton;
    private RoundButton pregnacyXButton;

    /**
     * The one filter object this view edits. Button listeners change it in place, and getFilter
     * rebuilds it and returns this same instance.
     */
    private DetailedFilter filter;

    public FilterView(Context context) {
        super(context);
        inflate(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
    }

    public LinearLayout getDetFilter() {
        return detFilter;
    }

    /**
     * Inflates (creates) view, initzialize inner views and sets defaults values. Gets and set the detailed
     * filter (DetailedFilter) and modify states of inner buttons.
     * @param context Context of activity
     */
    private void inflate(Context context) {
        // Inflates the layout into this view itself, so the findViewById calls below search this
        // view's own children.
        inflate(context, R.layout.filter_view, this);

        detFilter = findViewById(R.id.detFilter);

        nameButton = findViewById(R.id.rbNh);
        innButton = findViewById(R.id.rbInn);
        atcButton = findViewById(R.id.rbAtc);
        companyButton = findViewById(R.id.rbCompany);
        detButton = findViewById(R.id.rbDet);

        middleSearchYesButton = findViewById(R.id.rbMiddYes);

        availableYesButton = findViewById(R.id.rbAvailYes);
        refundYesButton = findViewById(R.id.rbRefundYes);
        refundNoButton = findViewById(R.id.rbRefundNo);
        recipeYesButton = findViewById(R.id.rbRecipeYes);
        recipeNoButton = findViewById(R.id.rbRecipeNo);
        pregnacyButton = findViewById(R.id.rbPreg);

        pregnacyAButton = findViewById(R.id.rbPregA);
        pregnacyBButton = findViewById(R.id.rbPregB);
        pregnacyCButton = findViewById(R.id.rbPregC);
        pregnacyDButton = findViewById(R.id.rbPregD);
        pregnacyXButton = findViewById(R.id.rbPregX);

        final CustomRadioGroup pregnacyGroup = findViewById(R.id.crgPregn);

        // filter is still null on the first call from a constructor, so the stored filter is
        // always loaded here when the view is built.
        if(filter == null) {
            filter = DetailedFilter.getInstance(context);
        }

        // Registered before the initial states are applied, so the pregnancy switch's setChecked
        // further down goes through this listener. Checking the switch replaces the stored set
        // with getPregnacyCategories() and copies it onto the category buttons; unchecking stores
        // null.
        pregnacyButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    pregnacyGroup.setVisibility(VISIBLE);
                    Set<String> p = filter.getPregnacyCategories();
                    filter.setPregnant(p);
                    pregnacyAButton.setChecked(p.contains("A"));
                    pregnacyBButton.setChecked(p.contains("B"));
                    pregnacyCButton.setChecked(p.contains("C"));
                    pregnacyDButton.setChecked(p.contains("D"));
                    pregnacyXButton.setChecked(p.contains("X"));
                } else {
                    pregnacyGroup.setVisibility(GONE);
                    filter.setPregnant(null);
                }
                onSelectionChange(null);
            });


        nameButton.setChecked(filter.isNh());
        innButton.setChecked(filter.isInn());
        atcButton.setChecked(filter.isAtc());
        companyButton.setChecked(filter.isCompany());

        boolean middSearch = filter.isMiddleSearch();
        middleSearchYesButton.setChecked(middSearch);


        // Only YES checks the button; NO and ALL both leave it unchecked.
        DetailedFilter.State available = filter.getAvailability();
        boolean availableBool = available == DetailedFilter.State.YES;
        availableYesButton.setChecked(availableBool);


        DetailedFilter.State refund = filter.getRefund();
        // These four buttons get their listeners only at the end of inflate; clearing them first
        // ensures that setting their initial checks calls no listener.
        setNullListener(refundYesButton);
        setNullListener(recipeNoButton);
        setNullListener(refundNoButton);
        setNullListener(recipeYesButton);
        // Refund and recipe buttons are inverted: a checked button excludes that value. For
        // example, refund YES leaves Yes unchecked and No checked, ALL leaves both unchecked, and
        // NO checks only Yes.
        boolean refundYesBool = refund == DetailedFilter.State.YES || refund == DetailedFilter.State.ALL;
        refundYesButton.setChecked(!refundYesBool);
        boolean refundNoBool = refund == DetailedFilter.State.NO || refund == DetailedFilter.State.ALL;
        refundNoButton.setChecked(!refundNoBool);

        DetailedFilter.State recipe = filter.getRecipe();
        boolean recipeYesBool = recipe == DetailedFilter.State.YES || recipe == DetailedFilter.State.ALL;
        recipeYesButton.setChecked(!recipeYesBool);
        boolean recipeNoBool = recipe == DetailedFilter.State.NO || recipe == DetailedFilter.State.ALL;
        recipeNoButton.setChecked(!recipeNoBool);

        // Read before setChecked, because checking the switch fires the listener above, which
        // replaces the filter's set. The category checks below use this earlier set, and the
        // category buttons have no listeners yet.
        Set<String > pregnacy = filter.getPregnant();
        boolean pregnacyBool = pregnacy != null;
        pregnacyButton.setChecked(pregnacyBool);
        if (pregnacyBool) {
            pregnacyAButton.setChecked(pregnacy.contains("A"));
            pregnacyBButton.setChecked(pregnacy.contains("B"));
            pregnacyCButton.setChecked(pregnacy.contains("C"));
            pregnacyDButton.setChecked(pregnacy.contains("D"));
            pregnacyXButton.setChecked(pregnacy.contains("X"));
        }

        // onValueChangeListener is still null while a constructor runs, so this call notifies
        // nobody during construction.
        onSelectionChange(null);

        // Attached only after the initial states are set, so restoring the stored filter fires
        // none of these listeners.
        setBaseButtonCheckedChangeListener(nameButton);
        setBaseButtonCheckedChangeListener(innButton);
        setBaseButtonCheckedChangeListener(atcButton);
        setBaseButtonCheckedChangeListener(companyButton);

        setAvailabilityButtonCheckedChangeListener(availableYesButton);

        setMiddleSearchButtonCheckedChangeListener(middleSearchYesButton);

        setTwoStateButtonCheckedChangeListener(recipeYesButton, recipeNoButton);
        setTwoStateButtonCheckedChangeListener(refundYesButton, refundNoButton);

        setPregnancyCategoriesButtonsCheckedChangeListener(pregnacyAButton, "A");
        setPregnancyCategoriesButtonsCheckedChangeListener(pregnacyBButton, "B");
        setPregnancyCategoriesButtonsCheckedChangeListener(pregnacyCButton, "C");
        setPregnancyCategoriesButtonsCheckedChangeListener(pregnacyDButton, "D");
        setPregnancyCategoriesButtonsCheckedChangeListener(pregnacyXButton, "X");
    }

    private void setNullListener(RoundButton button) {
        button.setOnCheckedChangeListener(null);
    }


    private void setBaseButtonCheckedChangeListener(final RoundButton button) {
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // At least one of the four main search buttons must stay checked. Unchecking the last
            // one checks it again, and that nested call has already stored true.
            if (!isChecked && !isAtLeastOneOtherMainFilterButtonChecked(button)) {
                button.setChecked(true);
                return;
            }
            if (button == nameButton) {
                filter.setNh(isChecked);
            } else if (button == innButton) {
                filter.setInn(isChecked);
            } else if (button == atcButton) {
                filter.setAtc(isChecked);
            } else if (button == companyButton) {
                filter.setCompany(isChecked);
            }
            onSelectionChange(null);
        });
    }

    private void setMiddleSearchButtonCheckedChangeListener(RoundButton button) {
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                filter.setMiddleSearch(isChecked);
                onSelectionChange(null);
            });
    }

    private void setAvailabilityButtonCheckedChangeListener(RoundButton button) {
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking stores NO here. When a listener is registered, onSelectionChange then
            // calls getFilter, which rewrites the availability from the button as ALL.
            DetailedFilter.State state = isChecked ? DetailedFilter.State.YES : DetailedFilter.State.NO;
            filter.setAvailibility(state);
            onSelectionChange(null);
        });
    }

    private void setTwoStateButtonCheckedChangeListener(RoundButton button1, RoundButton button2) {
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
                    // Each button's listener reads the other button's current check, so the state
                    // always reflects both buttons after any single click.
                    DetailedFilter.State state = fromBoolPair(!isChecked, !button2.isChecked());
                    setValue(state, button1, button2);
        };
        CompoundButton.OnCheckedChangeListener checkedChangeListener2 = (buttonView, isChecked) -> {
                    DetailedFilter.State state = fromBoolPair(!button1.isChecked(),!isChecked);
                    setValue(state, button1, button2);
                };
        button1.setOnCheckedChangeListener(checkedChangeListener);
        button2.setOnCheckedChangeListener(checkedChangeListener2);
    }

    /**
     * Buttons are matched by identity to decide which filter field gets the state; any other pair
     * only triggers the notification.
     */
    private void setValue(DetailedFilter.State state, RoundButton button1, RoundButton button2) {
        if (button1 == refundYesButton && button2 == refundNoButton) {
            filter.setRefund(state);
        } else if (button1 == recipeYesButton && button2 == recipeNoButton) {
            filter.setRecipe(state);
        }
        onSelectionChange(null);
    }


    /**
     * The same listener serves all five category buttons; category is the letter that the button
     * adds to or removes from the set.
     */
    private void setPregnancyCategoriesButtonsCheckedChangeListener(RoundButton button, String category) {
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Edits the filter's own set in place. With the switch off the set is null and
                // category clicks leave it null.
                Set<String > pregnacy = filter.getPregnant();
                if (isChecked && pregnacy != null) {
                    pregnacy.add(category);
                } else if(pregnacy != null) {
                    pregnacy.remove(category);
                }
                filter.setPregnant(pregnacy);
                onSelectionChange(null);
            });
    }

    /**
     * Returns true if any main filter button other than the given one is checked.
     */
    private boolean isAtLeastOneOtherMainFilterButtonChecked(RoundButton button) {
        // Uses equals to skip the button being unchecked, then returns true as soon as one of the
        // remaining three main buttons is checked.
        if (!button.equals(innButton) && innButton.isChecked()) {
            return true;
        }
        if (!button.equals(atcButton) && atcButton.isChecked()) {
            return true;
        }
        if (!button.equals(companyButton) && companyButton.isChecked()) {
            return true;
        }
        if (!button.equals(nameButton) && nameButton.isChecked()) {
            return true;
        }
        return false;
    }


    /**
     * Gets filter contains state from all of button. If is filter instance null it creates a new DetailedFilter from getInstance method
     * @return Filter with content from all of buttons in view
     */
    public DetailedFilter getFilter() {
        // Non-null after inflate, so normally the field is reused and its state is overwritten
        // from the buttons, not created anew.
        if(filter == null) {
            filter = DetailedFilter.getInstance(getContext());
        }
        filter.setNh(nameButton.isChecked());
        filter.setInn(innButton.isChecked());
        filter.setAtc(atcButton.isChecked());
        filter.setCompany(companyButton.isChecked());

        // The buttons are the source of truth here: every field is rewritten from current checks,
        // so changes stored earlier by listeners are overwritten by what the buttons show.
        setAvaliabilityDetailsFilter(filter);
        setMiddleSearchDetailsFilter(filter);
        setRefundDetailsFilter(filter);
        setRecipeDetailsFilter(filter);
        setPregnacyCategoriesDetailsFilter(filter);

        return filter;
    }

    /**
     * Filter contains state setter
     * @param filter Filter with new contains states
     */
    public void setFilter(DetailedFilter filter){
        // Stops onSelectionChange from calling the outside listener while many buttons change in a
        // row. The button listeners still run and update this view's own filter field; the passed
        // filter object is only read.
        writeMode =true;
        // Order matters because of the at-least-one rule in the main button listeners. For
        // example, with only name checked and a filter that has only company set, unchecking name
        // is undone, so name and company both end checked.
        nameButton.setChecked(filter.isNh());
        innButton.setChecked(filter.isInn());
        atcButton.setChecked(filter.isAtc());
        companyButton.setChecked(filter.isCompany());

        setAvaliabilityFilter(filter);
        setMiddleSearchFilter(filter);
        setRefundFilter(filter);
        setRecipeFilter(filter);
        setPregnacyFilter(filter);

        // Only reset after every button has been set; an exception above would leave notifications
        // switched off.
        writeMode = false;
    }

    private void setRecipeDetailsFilter(DetailedFilter filter) {
        filter.setRecipe(fromBoolPair(! recipeYesButton.isChecked(), ! recipeNoButton.isChecked()));
    }

    private void setRefundDetailsFilter(DetailedFilter filter) {
        filter.setRefund(fromBoolPair(!refundYesButton.isChecked(), !refundNoButton.isChecked()));
    }

    private void setMiddleSearchDetailsFilter(DetailedFilter filter) {
        filter.setMiddleSearch(middleSearchYesButton.isChecked());
    }

    private void setAvaliabilityDetailsFilter(DetailedFilter filter) {
        // Checked gives (true, false), which maps to YES; unchecked gives (true, true), which maps
        // to ALL, so NO is never produced here.
        filter.setAvailibility(fromBoolPair(true, !availableYesButton.isChecked()));
    }

    /**
     * An unchecked switch stores null rather than an empty set; a checked switch with no category
     * checked stores an empty set.
     */
    private void setPregnacyCategoriesDetailsFilter(DetailedFilter filter) {
        Set<String> pregnacyCategoriesSet = null;
        if (pregnacyButton.isChecked()) {
            pregnacyCategoriesSet = new HashSet<>();
            if (pregnacyAButton.isChecked()) pregnacyCategoriesSet.add("A");
            if (pregnacyBButton.isChecked()) pregnacyCategoriesSet.add("B");
            if (pregnacyCButton.isChecked()) pregnacyCategoriesSet.add("C");
            if (pregnacyDButton.isChecked()) pregnacyCategoriesSet.add("D");
            if (pregnacyXButton.isChecked()) pregnacyCategoriesSet.add("X");
        }
        filter.setPregnant(pregnacyCategoriesSet);
    }

    /**
     * Truth table: (true, true) gives ALL, (true, false) gives YES, and both (false, true) and
     * (false, false) give NO. For refund and recipe the arguments are the negated checks, so both
     * buttons checked also gives NO.
     */
    private DetailedFilter.State fromBoolPair(boolean first, boolean second) {
        if (first && second) {
            return DetailedFilter.State.ALL;
        } else if (first) {
            return DetailedFilter.State.YES;
        } else {
            return DetailedFilter.State.NO;
        }
    }

    private void setPregnacyFilter(DetailedFilter filter) {
        // A null set turns the switch off. Otherwise categories missing from the set are turned
        // off and the others on. Unknown strings are skipped.
        Set<String > pregnacyCategoriesSet = filter.getPregnant();
        // Checking the switch runs its listener, which replaces the view's own filter set and sets
        // the category buttons from getPregnacyCategories(). The loops below then set them again
        // from the passed set.
        pregnacyButton.setChecked(pregnacyCategoriesSet != null);
        if (pregnacyCategoriesSet != null) {
            // Clearing all five first matters because setChecked(true) below only turns buttons
            // on. Each change also runs the category listener, which edits the view's own filter
            // set.
            for (RoundButton button : new RoundButton[]{pregnacyAButton, pregnacyBButton, pregnacyCButton, pregnacyDButton, pregnacyXButton}) {
                button.setChecked(false);
            }
            for(String s: pregnacyCategoriesSet){
                switch (s) {
                    case "A":
                        pregnacyAButton.setChecked(true);
                        break;
                    case "B":
                        pregnacyBButton.setChecked(true);
                        break;
                    case "C":
                        pregnacyCButton.setChecked(true);
                        break;
                    case "D":
                        pregnacyDButton.setChecked(true);
                        break;
                    case "X":
                        pregnacyXButton.setChecked(true);
                        break;
                    default:
                        continue; // shouldn't be
                }
            }
        }
    }

    private void setRecipeFilter(DetailedFilter filter) {
        DetailedFilter.State recipe = filter.getRecipe();
        // Inverse of the mapping in setRecipeDetailsFilter: YES checks only No, NO checks only
        // Yes, and ALL leaves both unchecked, so reading the buttons back gives the same state.
        boolean recipeYesBool = recipe != DetailedFilter.State.YES && recipe != DetailedFilter.State.ALL;
        recipeYesButton.setChecked(recipeYesBool);
        boolean recipeNoBool = recipe != DetailedFilter.State.NO && recipe != DetailedFilter.State.ALL;
        recipeNoButton.setChecked(recipeNoBool);
    }

    private void setRefundFilter(DetailedFilter filter) {
        DetailedFilter.State refund = filter.getRefund();
        boolean refundYesBool = refund != DetailedFilter.State.YES && refund != DetailedFilter.State.ALL;
        refundYesButton.setChecked(refundYesBool);
        boolean refundNoBool = refund != DetailedFilter.State.NO && refund != DetailedFilter.State.ALL;
        refundNoButton.setChecked(refundNoBool);
    }

    private void setMiddleSearchFilter(DetailedFilter filter) {
        boolean middSearch = filter.isMiddleSearch();
        middleSearchYesButton.setChecked(middSearch);
    }

    /**
     * Checks the available button if the filter's availability is YES, otherwise unchecks it.
     * @param filter
     */
    private void setAvaliabilityFilter(DetailedFilter filter) {
        if(filter.getAvailability() == DetailedFilter.State.YES) {
            availableYesButton.setChecked(true);
        } else {
            availableYesButton.setChecked(false);
        }
    }

    /**
     * Receives the current filter when the selection changes.
     */
    public interface OnValueChangeListener {
        void onValueChange(DetailedFilter filter);
    }

    /**
     * Field initializers run after super() and before the constructor body, so this is null and
     * writeMode is false while inflate runs.
     */
    private OnValueChangeListener onValueChangeListener = null;

    private boolean writeMode = false;


    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener=onValueChangeListener;
    }

    /**
     * Calls listener callback on view changes
     * @param selected
     */
    @Override
    public void onSelectionChange(int[] selected) {
        // getFilter() is called only when there is a listener and setFilter is not running, so
        // otherwise the field is left as the button listeners wrote it.
        if (onValueChangeListener!=null && !writeMode) {
            onValueChangeListener.onValueChange(getFilter());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }


    public RoundButton getDetButton() {
        return detButton;
    }
}
