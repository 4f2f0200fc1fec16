/*
 * Shows a drug group's text descriptions as an expandable list, with the package picture in the
 * first header. newInstance packs the arguments, and doInBackground reads the group id and name.
 * It builds the package bitmap and fills the descriptions from internet text, falling back to a
 * local source when nothing parses, then sorts them by caption. onPostExecute relies on those
 * fields: it hands the list to the adapter made in onActivityCreated, shows or hides the picture,
 * and opens an info dialog when there is no text. The inner adapter gives each description one
 * child holding its value.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.entity.Description;
import com.weldanor.aptekarzdrugbase.entity.DrugVersion;
import com.weldanor.aptekarzdrugbase.utils.DescrUtil;
import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.TextUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class DrugDescriptionFragment extends BaseFragment {
	private static final String GID = "GID";
	private static final String VID = "VID";
	private static final String DRUG = "DRUG";
	private static final String GNAME = "GNAME";
	private static final String FAV = "FAV";
	private ImageView packageImage;
	/**
	 * Separately inflated header that holds packageImage. It is handed to the package builder, and
	 * the adapter copies its drawable into group 0's header.
	 */
	private View viewContent;
	private ExpandableListView descriptionContentsList;
	private String name;

	private List<Description> descriptions = new ArrayList<Description>();
	private DescriptionsAdapter adapter = null;
	/**
	 * Package bitmap built in doInBackground; null means no picture is shown.
	 */
	private Bitmap box;

	/**
	 * Set when the only entry is the empty placeholder added so the picture has a header to appear
	 * in.
	 */
	private boolean isOnlyPicture = false;

	/**
	 * Packs five arguments, but only GID and GNAME are read in this class.
	 */
	public static DrugDescriptionFragment newInstance(final int gid, final int vid, final DrugVersion drugVersion,
			final String gname, final boolean fav) {
		final DrugDescriptionFragment fragment = new DrugDescriptionFragment();
		final Bundle args = new Bundle();
		args.putInt(GID, gid);
		args.putInt(VID, vid);
		args.putParcelable(DRUG, drugVersion);
		args.putString(GNAME, gname);
		args.putBoolean(FAV, fav);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is kept across view re-creation; only its ListView binding is renewed.
		if (adapter == null) {
			adapter = new DescriptionsAdapter(getActivity());
		}
		descriptionContentsList.setAdapter(adapter);
	}

	/**
	 * Inflates the list layout and, separately, the header layout whose image view later receives
	 * the bitmap.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.drug_descr, container, false);
		viewContent = inflater.inflate(R.layout.description_header, container, false);
		packageImage = viewContent.findViewById(R.id.package_image_desc_up);
		descriptionContentsList = view.findViewById(R.id.elvDescrContents);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		setHasOptionsMenu(true);
		NavigateActivity navigateActivity = (NavigateActivity) getActivity();
		if (navigateActivity != null) {
			// The navigation arrow is only shown on devices that are not tablets.
			if (!Utils.isTablet(navigateActivity)) {
				navigateActivity.showNavigationAsArrow(true);
			}
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// On small tablets this inflates the search menu and then hides its three actions.
		if (Utils.isSmallTablet(getActivity())) {
			inflater.inflate(R.menu.detailed_search, menu);
			MenuItem noDrugButt = menu.findItem(R.id.noDrugButt);
			if (noDrugButt != null) {
				noDrugButt.setVisible(false);
			}

			MenuItem resetSearchButt = menu.findItem(R.id.resetSearchButt);
			if (resetSearchButt != null) {
				resetSearchButt.setVisible(false);
			}

			MenuItem searchButt = menu.findItem(R.id.svSearch);
			if (searchButt != null) {
				searchButt.setVisible(false);
			}
		}
		if (getActivity() != null) {
			if (!Utils.isTablet(getActivity())) {
				// activity on phones
				AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
				// On phones the action bar icon is replaced with a transparent drawable.
				if (appCompatActivity != null && appCompatActivity.getSupportActionBar() != null) {
					appCompatActivity.getSupportActionBar()
							.setIcon(new ColorDrawable(
									ContextCompat.getColor(appCompatActivity, android.R.color.transparent)));
				}
			}
		}
	}

	@Override
	protected Object doInBackground() {
		final Bundle bundle = getArguments();
		// With no arguments nothing is loaded, and the fields keep any earlier values.
		if (null == bundle) {
			return null;
		}
		int gid = bundle.getInt(GID);
		name = bundle.getString(GNAME);
		// Draws the package picture into viewContent through a temporary DrugPackageFragment.
		box = DrugPackageFragment.newInstance(gid, name).createPackageForOtherFragment(getActivity(), viewContent);

		// Cleared first so a repeated load does not append to the previous result.
		descriptions.clear();
		final String descrInternetString = DescrUtil.getDescrFromInternet(getActivity(), gid);
		descriptions.addAll(parseResponse(descrInternetString));
		// The local source is only tried when the internet text is blank or has no record with at
		// least five fields.
		if (descriptions.isEmpty()) {
			final String descrInternalString = DescrUtil.getDescr(getActivity(), gid);
			descriptions.addAll(parseResponse(descrInternalString));
		}
		// Orders by String.compareTo on captions, which is case-sensitive. parseResponse returns a
		// HashSet, so this sort is what fixes the display order.
		Collections.sort(descriptions, (o1, o2) -> {
			if (o1 != null && o2 != null) {
				if (o1.getCaption() != null) {
					return o1.getCaption().compareTo(o2.getCaption());
				}
			}
			return 0;
		});
		return null;
	}

	@Override
	protected void onPostExecute(final Object result) {
		// With no text but a picture, an empty placeholder is added so group 0 exists. Its empty
		// caption makes getGroupView hide the text and show only the picture.
		if (descriptions == null || descriptions.isEmpty()) {
			if (box != null) {
				if (descriptions == null) {
					descriptions = new ArrayList<>();
				}
				descriptions.add(new Description("", "", 0));
				isOnlyPicture = true;
			}
		}
		// adapter must already exist here; it is created in onActivityCreated.
		adapter.setData(descriptions);
		if (box != null) {
			packageImage.setImageBitmap(box);
			packageImage.setVisibility(View.VISIBLE);
		} else {
			packageImage.setVisibility(View.GONE);
		}

		// The dialog also appears when only the picture placeholder is listed.
		if (descriptions.isEmpty() || isOnlyPicture) {
			final FragmentDialogUtil.TextDialog dialog = new FragmentDialogUtil.TextDialog();
			final Bundle arguments = new Bundle();
			arguments.putString("TITLE", getString(R.string.inform));
			arguments.putString("TEXT", getString(R.string.no_drug_desc));
			dialog.setArguments(arguments);
			if (getActivity() != null) {
				dialog.show(getActivity().getSupportFragmentManager(), "info");
			}
		}
	}

	/**
	 * Splits the response into records on "#x#\n", pads each record with a space on both sides,
	 * and splits it on "#". Field 3 becomes the caption, field 4 the value, and the record's
	 * position plus one the third argument. The padding keeps an empty last field, which
	 * String.split would otherwise drop: "a#b#c#Cap#" becomes " a#b#c#Cap# ", giving five fields
	 * with value " ". Records with fewer than five fields are skipped. Results go into a HashSet,
	 * so input order is lost.
	 */
	public Collection<Description> parseResponse(final String response) {
		if (StringUtils.isBlank(response)) {
			return new HashSet<Description>(0);
		}
		final String[] descriptions = response.split("#x#\n");
		final Set<Description> result = new HashSet<Description>(descriptions.length);
		for (int index = 0; index < descriptions.length; index++) {
			final String descriptionLine = descriptions[index];
			final String formattedDescription = String.format(" %s ", descriptionLine);
			final String[] descriptionElements = formattedDescription.split("#");
			if (descriptionElements.length >= 5) {
				final String descriptionCaption = descriptionElements[3];
				result.add(new Description(descriptionCaption, descriptionElements[4], index + 1));
				Log.i("NAME", descriptionCaption);
			}
		}
		return result;
	}

	/**
	 * Each description is one group whose caption is the header text and whose value is its single
	 * child.
	 */
	public class DescriptionsAdapter extends BaseExpandableListAdapter {
		private List<Description> data = new ArrayList<Description>(0);
		private Context context;

		public DescriptionsAdapter(final Context context) {
			this.context = context;
		}

		/**
		 * Copies the given items into the adapter's own list; null leaves it empty. Either way the
		 * view is refreshed.
		 */
		public void setData(final Collection<Description> data) {
			this.data.clear();
			if (data != null) {
				this.data.addAll(data);
			}
			notifyDataSetChanged();
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public int getGroupCount() {
			return data.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return 1;
		}

		@Override
		public String getGroup(int groupPosition) {
			return data.get(groupPosition).getCaption();
		}

		@Override
		public String getChild(int groupPosition, int childPosition) {
			return data.get(groupPosition).getValue();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View descriptionHeaderView = inflater.inflate(R.layout.description_header, parent, false);

			TextView tvText = descriptionHeaderView.findViewById(R.id.tvText);
			tvText.setText(getGroup(groupPosition));
			ImageView imageView = descriptionHeaderView.findViewById(R.id.package_image_desc_up);
			View granatePadding = descriptionHeaderView.findViewById(R.id.granate_padding);

			if (isExpanded) {
				tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.strzalka_white, 0);
			} else {
				tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.strzalka_orange, 0);
			}

			// Only the first header carries the package picture, copied from packageImage's
			// current drawable. When there is none, the image is hidden and the caption stays
			// visible.
			if (groupPosition == 0) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setOnClickListener(v -> {
					// nothing
				});
				if (packageImage.getDrawable() != null) {
					imageView.setImageDrawable(packageImage.getDrawable());
					imageView.setVisibility(View.VISIBLE);
				} else {
					imageView.setVisibility(View.GONE);
					tvText.setVisibility(View.VISIBLE);
				}
				// An empty caption, as in the placeholder from onPostExecute, hides the caption
				// and its padding so only the picture remains.
				if (tvText.getText().equals("")) {
					granatePadding.setVisibility(View.GONE);
					tvText.setVisibility(View.GONE);
				}
			} else {
				imageView.setVisibility(View.GONE);
			}
			return descriptionHeaderView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View descriptionContentView = inflater.inflate(R.layout.description_content, parent, false);
			TextView tvContentText = descriptionContentView.findViewById(R.id.tvText);
			// The value is passed through TextUtils.escapeSigns before being rendered as HTML.
			EditTextUtils.setTextFormHtml(tvContentText,
					TextUtils.escapeSigns(getChild(groupPosition, childPosition)));
			return descriptionContentView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Children cannot be selected, so tapping the text does nothing.
			return false;
		}
	}
}
