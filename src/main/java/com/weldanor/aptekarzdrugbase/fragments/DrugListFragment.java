/*
 * Lists drug groups with a search field and an advanced filter, and on resume can jump straight to
 * a group or a version named in its arguments. The drug list and special group ids come from DB,
 * and the adapter is built from them in onCreateView. onCreateOptionsMenu connects the search
 * field to the adapter's filter, and mSearchString tracks the last text applied. That text is
 * written to shared preferences on pause and re-applied to the field at the end of onResume. The
 * field's text also goes into saved state, and onActivityCreated reads it back.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.weldanor.aptekarzdrugbase.DB.DB;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.adapters.DrugListAdapter;
import com.weldanor.aptekarzdrugbase.databinding.DrugListFragmentBinding;
import com.weldanor.aptekarzdrugbase.entity.DrugGroup;
import com.weldanor.aptekarzdrugbase.entity.DrugVersion;
import com.weldanor.libsendnoitem.NoItemTypes;
import com.weldanor.libsendnoitem.SendNoItemFragment;
import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class DrugListFragment extends BaseFragment {
	public static final String INN = "INN";
	private static final String SEARCH_KEY = "search_key";

	/**
	 * Loaded only while empty, so a re-created view reuses the list already loaded.
	 */
	private ArrayList<DrugGroup> drugs = new ArrayList<DrugGroup>();
	private DrugListFragmentBinding binding;
	private DrugListAdapter adapter;
	private SearchView searchView;
	/**
	 * Last text sent to the filter. It is restored from saved state and written to preferences in
	 * onPause.
	 */
	private String mSearchString;

	/**
	 * Special group ids; DB uses them to position the list, and the adapter also receives them.
	 */
	private final Set<Integer> specialGids = new HashSet<Integer>();

	public static DrugListFragment newInstance(final Bundle arguments) {
		DrugListFragment fragment = new DrugListFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The field is cleared before refilling so repeated onCreate calls do not pile up ids. The
		// local variable of the same name is why the field is reached through this.
		specialGids.clear();
		final Collection<Integer> specialGids = DB.getInstance(getActivity()).getSpecialGids(getActivity());
		this.specialGids.addAll(specialGids);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			mSearchString = savedInstanceState.getString(SEARCH_KEY);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.detailed_search, menu);

		final MenuItem noDrugButt = menu.findItem(R.id.noDrugButt);
		final MenuItem resetSearchButt = menu.findItem(R.id.resetSearchButt);
		final MenuItem searchButt = menu.findItem(R.id.svSearch);

		// On small tablets the three actions are hidden while a VersionDetailsFragment is active
		// at the second level. Otherwise they are shown and wired up.
		final NavigationLevel currentLevel = getCurrentLevel(true);
		if (Utils.isSmallTablet(getActivity())
				&& ((NavigateActivity) getActivity()).getActiveFragment() instanceof VersionDetailsFragment
				&& currentLevel == NavigationLevel.SECOND) {
			noDrugButt.setVisible(false);
			resetSearchButt.setVisible(false);
			searchButt.setVisible(false);
		} else {
			noDrugButt.setVisible(true);
			// Opens the report form for a missing drug at the second level. Returning false leaves
			// the click unconsumed.
			noDrugButt.setOnMenuItemClickListener(menuItem -> {
				Bundle arguments = new Bundle();
				arguments.putSerializable(SendNoItemFragment.ITEM_TYPE, NoItemTypes.DRUG);
				final BaseFragment fragment = SendNoItemFragment.newInstance(arguments);
				if (getActivity() != null) {
					((NavigateActivity) getActivity()).navigate(fragment, NavigationLevel.SECOND);
				}
				return false;
			});

			resetSearchButt.setVisible(true);
			resetSearchButt.setOnMenuItemClickListener(menuItem -> {
				clearSearch();
				return false;
			});

			searchView = (SearchView) searchButt.getActionView();
			// Once this menu is built, AppCompat restores the previous screen's search text into the
			// new field; starting the field empty keeps an empty restored text from reaching the
			// listener as a query (which would undo an INN list's filter).
			searchView.setQuery("", false);
			searchButt.setVisible(true);
			if (searchView != null) {
				searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

					@Override
					public boolean onQueryTextSubmit(String query) {
						// Submitting runs the same filtering as typing, then hides the keyboard.
						onQueryTextChange(query);
						Utils.hideKeyboard(searchView, getActivity());
						return true;
					}

					@Override
					public boolean onQueryTextChange(String newText) {
						// mSearchString only changes when a filter exists to take the text.
						if (adapter != null && adapter.getFilter() != null) {
							adapter.getFilter().filter(newText);
							mSearchString = newText;
						}
						return true;
					}
				});
			}
			// The listener is set first, so that the restored query filters the list. The search
			// field is opened before it so that the query appears in an open search field.
			if (mSearchString != null && !mSearchString.isEmpty()) {
				searchView.setIconified(false);
				searchView.requestFocus();
				searchView.setQuery(mSearchString, true);
			}
		}
	}

	@Override
	public void onPause() {
		// Stores the current search text, which may be null, under SEARCH_KEY. onResume reads it
		// back with an empty default.
		SharedPreferencesUtils.setPreferencesStringValue(getActivity(), SEARCH_KEY, mSearchString);
		super.onPause();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = DrugListFragmentBinding.inflate(inflater, container, false);
		View view = binding.getRoot();

		if (drugs.isEmpty()) {
			// The DB load happens only on the first view creation, and the adapter is only built
			// when none exists.
			this.drugs = DB.getInstance(getActivity()).loadAllDrugsWithPositioning(getActivity(), specialGids);
		}

		if (adapter == null) {
			adapter = new DrugListAdapter(getActivity(), drugs, specialGids, false);
		}
		// The advanced filter view drives the adapter's own advanced filter.
		binding.fvSearchFilter.setFilter(adapter.getAdvancedFilter());

		binding.fvSearchFilter.getDetButton().setBackground(
				ContextCompat.getDrawable(getActivity(), R.drawable.round_button_bg));

		binding.listViewGroups.setAdapter(adapter);

		// The toggle restores the button background on each change and shows the detail filter
		// only while checked.
		binding.fvSearchFilter.getDetButton().setOnCheckedChangeListener((compoundButton, b) -> {
			binding.fvSearchFilter
					.getDetButton()
					.setBackground(
							ContextCompat.getDrawable(getActivity(),
									R.drawable.round_button_bg));
			if (b) {
				binding.fvSearchFilter.getDetFilter().setVisibility(
						View.VISIBLE);
			} else {
				binding.fvSearchFilter.getDetFilter().setVisibility(
						View.GONE);
			}
		});

		// searchView exists only if a menu was built earlier; its query is then re-submitted with
		// the remembered text.
		if (searchView != null) {
			searchView.setQuery(mSearchString, true);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		setHasOptionsMenu(true);
		NavigateActivity navigateActivity = (NavigateActivity) getActivity();
		if (navigateActivity != null) {
			// The list level shows no back arrow and re-applies the activity theme.
			navigateActivity.showNavigationAsArrow(false);
			navigateActivity.setActivityTheme();
		}
		// Argument keys are checked in the order INN, VID_QUERY, GID_QUERY, DRUG_NAME. Every key
		// except INN is reset after use, so the next onResume does not navigate again, while INN
		// filtering repeats on each resume until clearSearch drops it.
		if (getArguments() != null) {
			if (getArguments().containsKey(INN)) {
				adapter.setByInn(true);

				adapter.getFilter().filter(getArguments().getString(INN));

			} else if (getArguments().containsKey("VID_QUERY")
					&& getArguments().getInt("VID_QUERY") != -1) {
				// Loads the version by id and takes the first result. Both VID_QUERY and GID_QUERY
				// are reset so neither branch fires on the next resume. For example, VID_QUERY 42
				// belonging to group 7 filters the list by group 7's name. It then opens group 7's
				// versions at the second level and version 42's details at the third.
				DrugVersion version = DB.getInstance(getActivity())
						.loadDrugVersion(getActivity(), getArguments().getInt("VID_QUERY"))
						.get(0);

				getArguments().putInt("VID_QUERY", -1);
				getArguments().putInt("GID_QUERY", -1);

				DrugGroup group = adapter.getDrugByGid(version.getGid());
				adapter.getFilter().filter(group.getName());

				// navigate
				VersionsListFragment fragment = VersionsListFragment
						.newInstance(group.getId(), group.getName(), false);
				fragment.setGroupAdapter(null);
				if (getActivity() != null) {
					((NavigateActivity) getActivity()).navigate(fragment, NavigationLevel.SECOND);
				}

				// navigate third
				VersionDetailsFragment fragmentThird = VersionDetailsFragment
						.newInstance(version.getGid(), version.getId(),
								version, group.getName(), false);

				if (getActivity() != null) {
					((NavigateActivity) getActivity()).navigate(fragmentThird, NavigationLevel.THIRD);
				}

			} else if (getArguments().containsKey("GID_QUERY")
					&& getArguments().getInt("GID_QUERY") != -1) {
				// Same as the version case but stops at the group's versions list; only GID_QUERY
				// is reset.
				DrugGroup group = adapter.getDrugByGid(getArguments().getInt("GID_QUERY"));

				getArguments().putInt("GID_QUERY", -1);

				adapter.getFilter().filter(group.getName());

				// navigate
				VersionsListFragment fragment = VersionsListFragment
						.newInstance(group.getId(), group.getName(), false);
				fragment.setGroupAdapter(null);

				if (getActivity() != null) {
					((NavigateActivity) getActivity()).navigate(fragment, NavigationLevel.SECOND);
				}
			} else if (getArguments().containsKey("DRUG_NAME")
					&& !getArguments().getString("DRUG_NAME").isEmpty()) {
				// The name is blanked after reading so it is used once, and the list is filtered
				// by it. When exactly one group matches, that group's versions open; with zero or
				// several matches the list stays, filtered by the name.
				String drugName = getArguments().getString("DRUG_NAME");
				ArrayList<DrugGroup> groups = adapter.getDrugByName(drugName);

				getArguments().putString("DRUG_NAME", "");

				adapter.getFilter().filter(drugName);

				if (groups.size() == 1) {
					// if one group navigate to it only

					// navigate
					VersionsListFragment fragment = VersionsListFragment
							.newInstance(groups.get(0).getId(), groups.get(0)
									.getName(), false);
					fragment.setGroupAdapter(null);

					if (getActivity() != null) {
						((NavigateActivity) getActivity()).navigate(fragment, NavigationLevel.SECOND);
					}
				} else {
					adapter.getFilter().filter(drugName);
				}
			}
		}
		if (searchView != null) {
			// Runs after argument handling, re-applying the text saved in onPause through the
			// search field's listener.
			searchView.setQuery(
					SharedPreferencesUtils.getPreferencesStringValue(getActivity(), SEARCH_KEY, ""),
					true
			);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The query and the super call are only made when a search field exists.
		if (searchView != null) {
			String query = searchView.getQuery().toString();
			outState.putString(SEARCH_KEY, query);
			super.onSaveInstanceState(outState);
		}
	}

	/**
	 * Clears the field without submitting, leaves INN mode (the INN argument too), and filters
	 * with an empty string.
	 */
	private void clearSearch() {
		if (searchView != null) {
			searchView.setQuery("", false);
		}
		// Leaving INN mode also drops the INN argument, so the next resume does not filter by it.
		if (getArguments() != null) {
			getArguments().remove(INN);
		}
		adapter.setByInn(false);
		adapter.getFilter().filter("");
	}

	/**
	 * Null until onCreateView has run.
	 */
	public DrugListAdapter getAdapter() {
		return adapter;
	}
}
