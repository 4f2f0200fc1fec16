/*
 * Shows the user's favourite drug groups, loaded from DB, in a ListView through a DrugListAdapter,
 * with a search field in the options menu and a FilterView bound to the adapter's advanced filter.
 * The search text is tracked in mSearchString: the query listener updates it, onPause writes it to
 * shared preferences, onSaveInstanceState puts the field's text in the bundle and
 * onActivityCreated reads it back. onCreate must fill specialGids before onCreateView, which
 * passes the set to both the DB load and the adapter. On resume, the INN, VID_QUERY, GID_QUERY or
 * DRUG_NAME arguments filter the list and may open the version screens; the ID and name arguments
 * are reset after use, so each acts only once.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.weldanor.aptekarzdrugbase.DB.DB;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.adapters.DrugListAdapter;
import com.weldanor.aptekarzdrugbase.entity.DrugGroup;
import com.weldanor.aptekarzdrugbase.entity.DrugVersion;
import com.weldanor.aptekarzdrugbase.views.FilterView;
import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class FavouritiesDrugsFragment extends BaseFragment{

    /**
     * The same key is used for the saved-state bundle entry and for the shared-preferences value.
     */
    private static final String SEARCH_KEY = "search_key_fav";
    /**
     * The set is cleared before it is refilled, so a repeated onCreate on the same instance does
     * not keep earlier entries.
     */
    private final Set<Integer> specialGids = new HashSet<Integer>();
    /**
     * An empty list until onCreateView replaces it with a fresh load from DB.
     */
    private ArrayList<DrugGroup> drugs = new ArrayList<>();
    private FilterView filterView;
    private SearchView searchView;
    private DrugListAdapter adapter;
    /**
     * The last query that reached the adapter's filter, or null if none has.
     */
    private String mSearchString;

    /**
     * The arguments are read in onResume. There, INN is checked first, then VID_QUERY, GID_QUERY
     * and DRUG_NAME, and only the first that matches is handled.
     */
    public static FavouritiesDrugsFragment newInstance (Bundle argMap){
        FavouritiesDrugsFragment favDrugsFrag = new FavouritiesDrugsFragment();
        favDrugsFrag.setArguments(argMap);
        return favDrugsFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        specialGids.clear();
        Collection<Integer> rawSpecialGids = DB.getInstance(getActivity()).getSpecialGids(getActivity());
        specialGids.addAll(rawSpecialGids);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            mSearchString = savedInstanceState.getString(SEARCH_KEY);
        }
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu,inflater);
        inflater.inflate(R.menu.detailed_search, menu);

        MenuItem noDrugButt = menu.findItem(R.id.noDrugButt);
        MenuItem restSearchButt = menu.findItem(R.id.resetSearchButt);
        MenuItem itemSearch = menu.findItem(R.id.svSearch);

        NavigationLevel level = this.getCurrentLevel(true);
        // On a small tablet showing version details at the second level, all three menu items are
        // hidden and no listeners are set.
        if(Utils.isSmallTablet(getActivity()) && ((NavigateActivity)getActivity()).getActiveFragment() instanceof VersionDetailsFragment &&
                level == NavigationLevel.SECOND){
            noDrugButt.setVisible(false);
            restSearchButt.setVisible(false);
            itemSearch.setVisible(false);
        }else {
            noDrugButt.setVisible(false);
            restSearchButt.setVisible(true);
            // Returning false leaves the click unconsumed, so the menu's normal handling still
            // runs after the search is cleared.
            restSearchButt.setOnMenuItemClickListener(item -> {
                clearSearch();
                return false;
            });

            searchView = (SearchView) itemSearch.getActionView();
            // Once this menu is built, AppCompat restores the previous screen's search text into the
            // new field; starting the field empty keeps an empty restored text from reaching the
            // listener as a query (which would undo an INN list's filter).
            searchView.setQuery("", false);
            itemSearch.setVisible(true);

            if (searchView != null) {
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Submitting goes through the same path as typing, so the filter and
                        // mSearchString are updated the same way, and then the keyboard is hidden.
                        onQueryTextChange(query);
                        Utils.hideKeyboard(searchView, getActivity());
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {
                        // While the adapter is null, the text is neither filtered nor stored in
                        // mSearchString.
                        if (adapter != null && adapter.getFilter() != null) {
                            adapter.getFilter().filter(query);
                            mSearchString = query;
                        }
                        return true;
                    }

                });
            }
            // This restores the search from saved instance state. Submitting reapplies the filter
            // through the listener set above.
            if (mSearchString != null && !mSearchString.isEmpty()) {
                // The field is expanded before the text is set. Submitting with true triggers
                // onQueryTextSubmit, which filters the list and hides the keyboard.
                searchView.setIconified(false);
                searchView.requestFocus();
                searchView.setQuery(mSearchString, true);
            }
        }
    }

    @Override
    public void onPause() {
        // mSearchString may be null here, and it is stored as it is.
        SharedPreferencesUtils.setPreferencesStringValue(getActivity(), SEARCH_KEY, mSearchString);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View allFragment = inflater.inflate(R.layout.drug_list_fragment, container, false);

        ListView lvKategory = allFragment.findViewById(R.id.listViewGroups);

        // The old list is emptied before the reference is replaced, so the earlier adapter no
        // longer shows stale rows.
        if(!drugs.isEmpty()) {
            drugs.clear();
        }
        drugs = DB.getInstance(getActivity()).loadAllFavoritesDrugsWithPositioning(getActivity(), specialGids);
        filterView = allFragment.findViewById(R.id.fvSearchFilter);

        adapter  = new DrugListAdapter(getActivity(), drugs, specialGids, true);
        // The FilterView edits the adapter's advanced filter directly.
        filterView.setFilter(adapter.getAdvancedFilter());
        filterView.getDetButton().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_button_bg));

        lvKategory.setAdapter(adapter);

        // The background is set again on each toggle, and the checked state decides whether the
        // detailed filter is shown.
        filterView.getDetButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
            filterView.getDetButton().setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_button_bg));
            if(isChecked){
                filterView.getDetFilter().setVisibility(View.VISIBLE);
            }else{
                filterView.getDetFilter().setVisibility(View.GONE);
            }
        });

        if(searchView != null) {
            // A menu built earlier leaves searchView set, so a rebuilt view re-submits the
            // remembered query to the new adapter.
            searchView.setQuery(mSearchString, true);
        }

        return allFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The options menu is requested on every resume, so the search field is rebuilt and its
        // listener points at the current adapter.
        setHasOptionsMenu(true);
        NavigateActivity activity = ((NavigateActivity)getActivity());
        if(activity != null) {
            activity.showNavigationAsArrow(false);
            activity.setActivityTheme();
        }

        if(this.getArguments() != null) {

            if(this.getArguments().containsKey("INN")) {

                // INN stays in the arguments, so every resume filters by it again until
                // clearSearch removes it.
                adapter.setByInn(true);
                adapter.getFilter().filter(this.getArguments().getString("INN"));

            }else if(this.getArguments().containsKey("VID_QUERY") && this.getArguments().getInt("VID_QUERY") != -1){

                // The version is loaded by its id, and the first element of the result is used.
                final DrugVersion version = DB.getInstance(getActivity()).loadDrugVersion(getActivity(), this.getArguments().getInt("VID_QUERY")).get(0);
                // Both IDs are set to -1 so that neither this branch nor the GID branch runs on
                // the next resume.
                this.getArguments().putInt("VID_QUERY", -1);
                this.getArguments().putInt("GID_QUERY", -1);

                // The group is found in the adapter through the version's gid, and the list is
                // narrowed to that group's name.
                DrugGroup currentDrug = adapter.getDrugByGid(version.getGid());
                adapter.getFilter().filter(currentDrug.getName());

                // The versions list is pushed at the second level and the details at the third, so
                // back navigation returns through the list.
                VersionsListFragment versionsListFrag = VersionsListFragment.newInstance(currentDrug.getId(), currentDrug.getName(), true);
                versionsListFrag.setGroupAdapter(adapter);

                if(activity != null) {
                    activity.navigate(versionsListFrag, NavigationLevel.SECOND);
                }

                VersionDetailsFragment versionDetFrag = VersionDetailsFragment.newInstance(version.getGid(), version.getId(), version, currentDrug.getName(), true);

                if(activity != null) {
                    activity.navigate(versionDetFrag, NavigationLevel.THIRD);
                }

            }else if(this.getArguments().containsKey("GID_QUERY") && this.getArguments().getInt("GID_QUERY") != -1){
                DrugGroup oneRow = adapter.getDrugByGid(this.getArguments().getInt("GID_QUERY"));
                // Setting the ID to -1 makes the branch condition fail on the next resume.
                this.getArguments().putInt("GID_QUERY", -1);

                adapter.getFilter().filter(oneRow.getName());

                VersionsListFragment frag = VersionsListFragment.newInstance(oneRow.getId(), oneRow.getName(), true);
                frag.setGroupAdapter(adapter);

                if(activity != null) {
                    activity.navigate(frag, NavigationLevel.SECOND);
                }

            }else if(this.getArguments().containsKey("DRUG_NAME") && !this.getArguments().getString("DRUG_NAME").isEmpty()){

                String name = this.getArguments().getString("DRUG_NAME");
                ArrayList<DrugGroup> arrayDrugs = adapter.getDrugByName(name);
                // The empty string makes the isEmpty check fail on later resumes, so the name is
                // handled once.
                this.getArguments().putString("DRUG_NAME","");

                adapter.getFilter().filter(name);

                // For example, if the name matches one group, its versions list opens. If it
                // matches two or none, only the filtered list stays on screen.
                if(arrayDrugs.size() == 1){
                    DrugGroup oneRow = arrayDrugs.get(0);
                    VersionsListFragment frag = VersionsListFragment.newInstance(oneRow.getId(), oneRow.getName(), true);

                    frag.setGroupAdapter(adapter);

                    if(activity != null) {
                        activity.navigate(frag, NavigationLevel.SECOND);
                    }
                }else {
                    adapter.getFilter().filter(name);
                }
            }
        }

        if(searchView != null) {
            // The value written in onPause, or "" if none, is submitted after the argument
            // handling, so it passes through the query listener last.
            String search = SharedPreferencesUtils.getPreferencesStringValue(getActivity(), SEARCH_KEY, "");
            searchView.setQuery(search, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(searchView != null) {
            // The field's current text is saved here, which can differ from mSearchString if the
            // adapter was null when it was typed.
            outState.putString(SEARCH_KEY,searchView.getQuery().toString());
        }
        super.onSaveInstanceState(outState);
    }

    private void clearSearch(){
        if(searchView != null) {
            // Passing false sets the text without submitting it. The explicit filter call below
            // empties the filter whatever the listener does.
            searchView.setQuery("", false);
        }

        // Leaving INN mode also drops the INN argument, so the next resume does not filter by it.
        if (getArguments() != null) {
            getArguments().remove("INN");
        }
        adapter.setByInn(false);
        adapter.getFilter().filter("");
    }

    /**
     * This returns null until onCreateView has run.
     */
    public DrugListAdapter getAdapter(){
        return adapter;
    }
}
