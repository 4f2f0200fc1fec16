/*
 * Backs a sectioned, filterable Android list of drug groups. The full list drugsData is copied
 * into filteredDrugs, which getCount, getItem and getView read, while setData rebuilds the items
 * and sections that drive fast-scroll indexing. A filter, built lazily in getFilter, matches a
 * query against name, company, ATC and INN as the DetailedFilter settings allow, narrows the
 * matches by the advanced options, and publishes them into filteredDrugs before calling setData.
 * removeDrug and addDrug edit drugsData, reset filteredDrugs to the full list and drop the cached
 * filter. Tapping a row opens a versions fragment through the hosting activity, which must be a
 * NavigateActivity, and tapping an INN re-filters the list by it.
 */
package com.weldanor.aptekarzdrugbase.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.entity.DetailedFilter;
import com.weldanor.aptekarzdrugbase.entity.DrugGroup;
import com.weldanor.aptekarzdrugbase.fragments.VersionsListFragment;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.math.NumberUtils;

public class DrugListAdapter extends BaseAdapter implements SectionIndexer, AdapterView.OnItemSelectedListener, Serializable, Filterable {

	/**
	 * Lists with fewer rows than this hide special groups in getView.
	 */
	private static final int REMOVE_POSITIONING_UNDER = 20;

	/**
	 * One entry per row of the list last passed to setData, holding that row's section index for
	 * getSectionForPosition.
	 */
	private final List<Item> items = new ArrayList<>();
	/**
	 * Header runs in row order, each with the index of its first row.
	 */
	private final List<Section> sections = new ArrayList<>();
	private final Activity activity;
	/**
	 * The full unfiltered list; the constructor keeps the caller's list itself, so addDrug and
	 * removeDrug change that same list.
	 */
	private ArrayList<DrugGroup> drugsData = new ArrayList<>();
	/**
	 * Rows actually shown; refilled in place by clear and addAll.
	 */
	private ArrayList<DrugGroup> filteredDrugs = new ArrayList<>();
	private Boolean isAdvanced = null;
	/**
	 * Last filter text, sent with the click tracking events.
	 */
	private String searchQuery = "";
	private DetailedFilter advancedFilter;
	/**
	 * Cached filter; setting it to null makes getFilter build a new one with no previous query.
	 */
	private Filter filter;
	/**
	 * When true, INN matching runs even if the advanced filter does not select INN; an INN tap or
	 * setByInn sets it.
	 */
	private boolean byInn = false;
	/**
	 * Group ids drawn with the special background, in addition to groups that report isSpecial.
	 */
	private final Set<Integer> specialGids;
	/**
	 * Passed to the versions fragment, and decides whether this adapter is handed to it.
	 */
	private boolean fromFav;

	/**
	 * Konstruktor
	 */
	public DrugListAdapter(Activity activity, ArrayList<DrugGroup> drug, Set<Integer> specialGids, boolean fromFav) {
		this.activity = activity;
		this.specialGids = specialGids;
		this.fromFav = fromFav;
		// With a null list both lists stay empty and no sections are built.
		if (drug != null) {
			this.drugsData = drug;
			this.filteredDrugs = new ArrayList<>();
			this.filteredDrugs.addAll(drug);
			this.setData(drug);
		}
	}

	public DrugGroup removeDrug(final int gid) {
		DrugGroup removedDrug = null;
		// Only the first group with the given id is taken.
		for (int i = 0; i < this.drugsData.size(); i++) {
			if (this.drugsData.get(i).getId() == gid) {
				removedDrug = this.drugsData.get(i);
				break;
			}
		}
		// When no group has this id, remove(null) leaves the list unchanged and null is returned.
		// Either way the filtered list is reset to the full list, until the next query filters it.
		this.drugsData.remove(removedDrug);
		this.filteredDrugs.clear();
		this.filteredDrugs.addAll(drugsData);
		this.setData(this.drugsData);
		// The list shown is no longer the last query's result, so a new filter starts without one.
		this.filter = null;
		return removedDrug;
	}

	public void addDrug(final DrugGroup group) {
		// Inserts the group before the first one whose name with kind sorts after it, so an
		// ascending list stays in order; with A, C, D, adding B lands at index 1.
		for (int i = 0; i < this.drugsData.size(); i++) {
			if (this.drugsData.get(i).getNameWithKind().compareTo(group.getNameWithKind()) > 0) {
				this.drugsData.add(i, group);
				break;
			}
		}
		// When nothing sorts after it, or the list is empty, the loop inserts nothing and the
		// group is appended; contains uses equals, so an equal group already present is not
		// appended.
		if (!this.drugsData.contains(group)) {
			this.drugsData.add(group);
		}
		this.filteredDrugs.clear();
		this.filteredDrugs.addAll(drugsData);
		this.setData(this.drugsData);
		this.filter = null;
	}

	/**
	 * Ustawia dane aktualne naszego adaptera.
	 */
	public void setData(ArrayList<DrugGroup> data) {
		// Starts a new section each time a row's header differs from the previous row's. The
		// header is the uppercased first letter, with "*" for a special group while fewer than two
		// sections exist and "0-9" for a digit. Names Apap, Aspirin and Bioxetin give sections A
		// at 0 and B at 2, with items numbered 0, 0 and 1.
		if (data != null) {
			this.sections.clear();
			this.items.clear();
			String lastName = null;
			for (int i = 0; i < data.size(); i++) {
				final Item item = new Item();
				item.name = data.get(i).getName();
				String itemName = "";
				// An empty name keeps the empty header.
				if (item.name.length() > 0) {
					itemName = item.name.substring(0, 1).toUpperCase();

					if (data.get(i) != null && data.get(i).isSpecial() && this.sections.size() < 2) {
						itemName = "*";
					} else if (NumberUtils.isCreatable(itemName)) {
						itemName = "0-9";
					}
				}
				if (!itemName.equals(lastName)) {
					final Section section = new Section();
					section.header = itemName;
					section.startPosition = i;
					this.sections.add(section);
					lastName = itemName;
				}
				// Each item points at the section most recently added, which is the run it belongs
				// to.
				item.sectionNumber = this.sections.size() - 1;
				this.items.add(item);
			}
		}
		// Listeners are notified even when data is null.
		this.notifyDataSetChanged();
	}

	/**
	 * Metoda zwraca wielkość naszej listy obiektów typu DrugGroup
	 */
	@Override
	public int getCount() {
		// A null filtered list is rebuilt from the full list before counting.
		if (this.filteredDrugs == null) {
			this.filteredDrugs = new ArrayList<>();
			if (this.drugsData != null) {
				this.filteredDrugs.addAll(this.drugsData);
			}
		}
		return this.filteredDrugs.size();
	}

	/**
	 * Zwraca obiekt z przefiltrowanej listy.
	 */
	@Override
	public DrugGroup getItem(int position) {
		return this.filteredDrugs.get(position);
	}

	/**
	 * Zwraca pozycję, jeśli element istnieje, w przeciwnym razie 0.
	 */
	@Override
	public long getItemId(int position) {
		// The position itself serves as the id, or 0 when the group at that row is null.
		if (this.filteredDrugs != null && this.filteredDrugs.get(position) != null) {
			return position;
		} else {
			return 0;
		}
	}

	/**
	 * Zwraca widok wiersza listy leków. <br>
	 * Leki specjalne są ukrywane, gdy lista ma mniej niż REMOVE_POSITIONING_UNDER pozycji.
	 */
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			final LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.row_group_search_page, null);
			holder = this.createViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
			// A recycled view without a holder tag gets a fresh holder built from its child views.
			if (holder == null) {
				holder = this.createViewHolder(view);
			}
		}

		final DrugGroup drugGroup = this.filteredDrugs.get(position);
		if (drugGroup != null) {
			// A special group is shown only when the filtered list has at least
			// REMOVE_POSITIONING_UNDER rows; in a five-row list it collapses to a hidden row along
			// with its header.
			if (this.filteredDrugs.size() >= DrugListAdapter.REMOVE_POSITIONING_UNDER || !drugGroup.isSpecial()) {
				holder.llRow.setVisibility(View.VISIBLE);
				if (drugGroup.isWithKind()) {
					holder.groupNameView.setText(drugGroup.getNameWithKind());
				} else {
					holder.groupNameView.setText(drugGroup.getName());
				}
				holder.companyView.setText(drugGroup.getCompany());
				if (drugGroup.getInn().isEmpty()) {
					holder.innView.setText(this.activity.getString(R.string.noInnText));
				} else {
					holder.innView.setText(drugGroup.getInn());
				}
				boolean hasSection = false;
				// A header is shown only on the row whose position starts a section; sections come
				// from the list last given to setData, normally filteredDrugs.
				for (final Section section : this.sections) {
					if (section.startPosition == position) {
						holder.sectionName.setText(section.header);
						holder.sectionName.setVisibility(View.VISIBLE);
						hasSection = true;
						break;
					}
				}
				if (!hasSection) {
					holder.sectionName.setVisibility(View.GONE);
				}
				if (drugGroup.isSpecial() || this.specialGids.contains(drugGroup.getId())) {
					holder.llRow.setBackgroundResource(R.drawable.content_background_special);
				} else {
					holder.llRow.setBackgroundResource(R.drawable.content_background);
				}
			} else {
				holder.llRow.setVisibility(View.GONE);
				holder.sectionName.setVisibility(View.GONE);
			}

			// Logs the click, then opens the versions fragment; the adapter is handed over only
			// when the list comes from favourites.
			holder.llRow.setOnClickListener(v -> {
				String isSpecial = String.valueOf(drugGroup.isSpecial());
				this.sendInfoToGoogleAnalytics(drugGroup.getName(), isSpecial, position);
				VersionsListFragment fragment = VersionsListFragment.newInstance(drugGroup.getId(), drugGroup.getName(), this.fromFav);
				if (this.fromFav) {
					fragment.setGroupAdapter(this);
				} else {
					fragment.setGroupAdapter(null);
				}
				NavigateActivity navigateActivity = ((NavigateActivity) this.activity);
				navigateActivity.navigate(fragment, NavigationLevel.SECOND);
			});

			// Filters by this row's INN; because the filter skips a query equal to its previous
			// one, tapping the same INN twice changes nothing the second time.
			holder.innView.setOnClickListener(v -> {
				DrugListAdapter.this.byInn = true;
				DrugListAdapter.this.getFilter().filter(drugGroup.getInn());
			});

		}
		return view;
	}

	/**
	 * Metoda SectionIndexer (integracja z funkcjami listy by działały literki wyboru szybkiego). <br>
	 * Zwraca prawdziwą pozycję (dokładny numer wpisu)
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		// An index past the last section is returned unchanged.
		if (this.sections.size() <= sectionIndex) return sectionIndex;
		return this.sections.get(sectionIndex).startPosition;
	}

	/**
	 * Metoda SectionIndexer (integracja z funkcjami listy by działały literki wyboru szybkiego). <br>
	 * Zwraca wartość sekcji dla danej pozycji
	 */
	@Override
	public int getSectionForPosition(int position) {
		// A position past the last item is returned unchanged.
		if (this.items.size() <= position) return position;
		return this.items.get(position).sectionNumber;
	}

	/**
	 * Metoda SectionIndexer (integracja z funkcjami listy by działały literki wyboru szybkiego). <br>
	 * Zwraca obiekty do wyświetlenia na liscie. w tym wypadku innymi słowy literki.
	 */
	@Override
	public Object[] getSections() {
		// Section.toString returns the header, so these render as the index letters.
		return this.sections.toArray();
	}

	/**
	 * Selection events are ignored.
	 */
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}

	@Override
	public Filter getFilter() {
		if (this.filter == null) {
			this.filter = new Filter() {
				// The constraint of the last published result, compared against each new query.
				CharSequence prev = null;

				@Override
				protected FilterResults performFiltering(CharSequence filterVal) {
					// A repeated query returns null, which publishResults treats as no change.
					if (this.prev == filterVal || this.prev != null && this.prev.equals(filterVal)) return null;
					if (filterVal == null) {
						filterVal = "";
					}
					DrugListAdapter.this.searchQuery = filterVal.toString();
					if (DrugListAdapter.this.advancedFilter == null) {
						DrugListAdapter.this.advancedFilter = DetailedFilter.getInstance(DrugListAdapter.this.activity);
					}
					final ArrayList<DrugGroup> filtered = new ArrayList<>();
					// Refreshes isAdvanced when the filter settings report a change.
					if (DrugListAdapter.this.advancedFilter.isChanged()) {
						DrugListAdapter.this.isAdvanced = DrugListAdapter.this.advancedFilter.isAdvanced();
					}
					// An empty query keeps every group and applies no advanced options.
					if (filterVal.equals("")) {
						filtered.addAll(DrugListAdapter.this.drugsData);
					} else {
						for (final DrugGroup drugGroup : DrugListAdapter.this.drugsData) {
							boolean added = false;
							// Matching is case-insensitive because both sides are lowercased.
							String filterValString = filterVal.toString().toLowerCase();
							String name = drugGroup.getName().toLowerCase();
							String inn = drugGroup.getInn().toLowerCase();
							String company = drugGroup.getCompany().toLowerCase();
							String atc = drugGroup.getAtc().toLowerCase();
							// A group matches when a selected field among name, company and ATC
							// starts with the query, or contains it when middle search is on.
							if (DrugListAdapter.this.advancedFilter.isNh() && (name.startsWith(filterValString) || DrugListAdapter.this.advancedFilter.isMiddleSearch() && name.contains(filterValString)) || DrugListAdapter.this.advancedFilter
									.isCompany() && (company.startsWith(filterValString) || DrugListAdapter.this.advancedFilter.isMiddleSearch() && company
																																														   .contains(filterValString)) || DrugListAdapter.this.advancedFilter
									.isAtc() && (atc.startsWith(filterValString) || DrugListAdapter.this.advancedFilter.isMiddleSearch() && atc.contains(filterValString))) {
								added = true;
							} else if ((DrugListAdapter.this.byInn || DrugListAdapter.this.advancedFilter.isInn()) && !inn.isEmpty()) {
								if (inn.startsWith(filterValString) || DrugListAdapter.this.advancedFilter.isMiddleSearch() && inn.contains(filterValString)) {
									added = true;
								} else if (inn.contains("+")) {
									final String[] inns = inn.split("\\+");
									for (String innStr : inns) {
										innStr = innStr.trim();
										if (innStr.startsWith(filterValString)) {
											added = true;
											break;
										}
									}
								}
							}
							// Read again for each group, so the advanced options apply whenever
							// the filter reports advanced mode.
							DrugListAdapter.this.isAdvanced = DrugListAdapter.this.advancedFilter.isAdvanced();
							if (DrugListAdapter.this.isAdvanced) {
								// A YES setting excludes groups marked NO and a NO setting
								// excludes groups marked YES; any other state passes.
								if (DrugListAdapter.this.advancedFilter.getRefund() == DetailedFilter.State.YES && drugGroup.getRefund() == DetailedFilter.State.NO || DrugListAdapter.this.advancedFilter
										.getRefund() == DetailedFilter.State.NO && drugGroup.getRefund() == DetailedFilter.State.YES) {
									added = false;
								}
								if (DrugListAdapter.this.advancedFilter.getRecipe() == DetailedFilter.State.YES && drugGroup.getRecipe() == DetailedFilter.State.NO || DrugListAdapter.this.advancedFilter
										.getRecipe() == DetailedFilter.State.NO && drugGroup.getRecipe() == DetailedFilter.State.YES) {
									added = false;
								}
								// "Available only" drops the groups marked unavailable.
								if (DrugListAdapter.this.advancedFilter.getAvailability() == DetailedFilter.State.YES && drugGroup.getAvailability() == DetailedFilter.State.NO) {
									added = false;
								}
								// A group passes only if it has at least one of the selected
								// pregnancy categories.
								if (DrugListAdapter.this.advancedFilter.getPregnant() != null && !DrugListAdapter.this.advancedFilter.getPregnacyCategories().isEmpty()) {
									boolean shouldBy = false;
									for (String category : DrugListAdapter.this.advancedFilter.getPregnacyCategories()) {
										if (drugGroup.getPregnantCategories().contains(category)) {
											shouldBy = true;
											break;
										}
									}
									if (!shouldBy) added = false;
								}
							}
							if (added) {
								filtered.add(drugGroup);
							}
						}
					}
					final FilterResults filterResults = new FilterResults();
					filterResults.values = filtered;
					filterResults.count = filtered.size();
					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// A skipped repeated query leaves the list untouched.
					if (results == null || results.values == null) return;
					DrugListAdapter.this.filteredDrugs.clear();
					DrugListAdapter.this.filteredDrugs.addAll((ArrayList<DrugGroup>) results.values);
					// prev changes only when a result is actually published.
					this.prev = constraint;
					// Rebuilds sections from the filtered rows, so headers and the indexer match
					// what is shown.
					DrugListAdapter.this.setData(DrugListAdapter.this.filteredDrugs);
					DrugListAdapter.this.notifyDataSetChanged();
				}
			};
		}
		return this.filter;
	}

	/**
	 * Metoda zwraca lek o konkretnym Id
	 */
	public DrugGroup getDrugByGid(int gid) {
		// Searches the full list, not the filtered one, and returns null when no group has the id.
		for (final DrugGroup drugGroup : this.drugsData) {
			if (drugGroup.getId() == gid) {
				return drugGroup;
			}
		}
		return null;
	}

	/**
	 * Exact, case-sensitive name match over the full list; it may return several groups, or an
	 * empty list.
	 */
	public ArrayList<DrugGroup> getDrugByName(String name) {
		ArrayList<DrugGroup> drugsByName = new ArrayList<>();
		for (final DrugGroup drugGroup : this.drugsData) {
			if (drugGroup.getName().equals(name)) {
				drugsByName.add(drugGroup);
			}
		}
		return drugsByName;
	}

	private ViewHolder createViewHolder(View view) {
		ViewHolder holder = new ViewHolder();
		holder.groupNameView = view.findViewById(R.id.groupName);
		holder.companyView = view.findViewById(R.id.company);
		holder.innView = view.findViewById(R.id.inn);
		holder.sectionName = view.findViewById(R.id.sectionName);
		holder.llRow = view.findViewById(R.id.llRow);
		return holder;
	}

	/**
	 * Metoda zwraca:
	 * - jeśli filtr nie istnieje wysyla nowy filtr z odpowiednimi danymi
	 * - jeśli filtr znajduje sie w pamieci bierze go z pamięci.
	 */
	public DetailedFilter getAdvancedFilter() {
		// Shares the lazily created instance with the filter's own initialisation.
		if (this.advancedFilter == null) {
			this.advancedFilter = DetailedFilter.getInstance(this.activity);
		}
		return this.advancedFilter;
	}

	/**
	 * Metoda wysyła dane o kliknieciu w obiekt DrugGroup.
	 *
	 * @param name      - Nazwa
	 * @param isSpecial - Jeśli true wtedy jest specjalny.
	 * @param position  - pozycja na liscie.
	 */
	private void sendInfoToGoogleAnalytics(String name, String isSpecial, int position) {
		// Sends two tracking events; the second carries the current search query, or an empty
		// string when it is null.
		TrackingApplication.trackerEvent("Klik_Na_Lek", name, isSpecial, position);
		if (searchQuery != null) {
			TrackingApplication.trackerEvent("Klik_Na_Lek_Wyszukiwanie", name, searchQuery);
		} else {
			TrackingApplication.trackerEvent("Klik_Na_Lek_Wyszukiwanie", name, "");
		}
	}

	public void setByInn(final boolean byInn) {
		this.byInn = byInn;
	}

	/**
	 * A row's name and its index into sections.
	 */
	private static class Item {
		public String name;
		int sectionNumber;
	}

	/**
	 * A header run: its text and the first row it covers.
	 */
	private static class Section {
		int startPosition;
		String header;

		@Override
		public String toString() {
			return this.header;
		}
	}

	/**
	 * Caches the row's child views so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		private TextView groupNameView;
		private TextView companyView;
		private TextView innView;
		private TextView sectionName;
		private View llRow;
	}

}
