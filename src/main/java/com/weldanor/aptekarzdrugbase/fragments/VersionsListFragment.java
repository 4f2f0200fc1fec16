/*
 * Shows the versions of one drug group, chosen by the group id and name that newInstance puts into
 * the arguments, and lets the user mark the group as a favourite or pin it as a launcher shortcut.
 * onCreateView reads the arguments and binds the views, onActivityCreated attaches a
 * DrugVersionAdapter, and the doInBackground and onPostExecute overrides load the versions from DB
 * and then restore the stored favourite and pinned states. Favourite state is kept in step across
 * the cbFav checkbox, the heart menu item and, on tablets, the group list adapter passed in
 * through setGroupAdapter. Taps reported by the adapter open version details, start an INN search
 * or show an indication dialog.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import android.app.AlertDialog;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.weldanor.aptekarzdrugbase.DB.DB;
import com.weldanor.aptekarzdrugbase.MainActivity;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.SplashActivity;
import com.weldanor.aptekarzdrugbase.adapters.DrugListAdapter;
import com.weldanor.aptekarzdrugbase.adapters.DrugVersionAdapter;
import com.weldanor.aptekarzdrugbase.entity.DrugGroup;
import com.weldanor.aptekarzdrugbase.entity.DrugVersion;
import com.weldanor.aptekarzdrugbase.utils.Util;
import com.weldanor.libprescription.MakePrescription;
import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.BaseActivity;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class VersionsListFragment extends BaseFragment implements DrugVersionAdapter.OnItemClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreateView, createAdapter and
     * onDrugDetails.
     */
    public static final String GID_KEY = "GID_KEY";
    public static final String NAME_KEY = "NAME_KEY";
    private View view;
    private String groupName;
    private int groupId;
    private CheckBox favourites;
    private CheckBox shortcuted;
    private ListView drugsListView;
    /**
     * Created at most once by createAdapter, so a recreated view gets the same adapter and its
     * data.
     */
    private DrugVersionAdapter drugAdapter = null;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why setFavViewState checks it.
     */
    private MenuItem favView;
    /**
     * Only set through setGroupAdapter; the heart listener uses it on tablets to drop this group
     * from the list when it is unfavourited.
     */
    private DrugListAdapter groupAdapter;
    public static final String FROM_FAVS = "FROM_FAVS";
    /**
     * Keeps the group taken out of groupAdapter so that marking it as a favourite again can put
     * the same object back.
     */
    private DrugGroup removedDrug = null;

    public VersionsListFragment() {
    }

    /**
     * FROM_FAVS is not used by this fragment itself; it is handed on to the DrugVersionAdapter and
     * to VersionDetailsFragment.
     */
    public static VersionsListFragment newInstance(int gid, String name, boolean isFromFavs) {

        VersionsListFragment fragment = new VersionsListFragment();
        Bundle args = new Bundle();

        args.putInt(GID_KEY, gid);
        args.putString(NAME_KEY, name);
        args.putBoolean(FROM_FAVS, isFromFavs);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The options menu (the favourite heart) is enabled here, on every resume.
        if (getActivity() != null)
            setHasOptionsMenu(true);

        // The host must be a NavigateActivity, or this cast throws; groupName is only known after
        // onCreateView, which always precedes onResume.
        NavigateActivity navigateActivity = (NavigateActivity) getActivity();
        if (navigateActivity != null) {
            navigateActivity.setDrugForAdvert(groupName);
            reloadAdvert();
        }

        if (navigateActivity != null && !Utils.isTablet(navigateActivity))
            navigateActivity.showNavigationAsArrow(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Inflate the menu; this adds items to the action bar if it is present.
        boolean isTablet = getActivity() != null && Utils.isTablet(getActivity());
        // Phones and small tablets inflate the menu here; on other tablets nothing is inflated, so
        // favHeart is looked up among the items already in the menu.
        if (!isTablet || Utils.isSmallTablet(getActivity()))
            inflater.inflate(R.menu.detailed_search, menu);

        favView = menu.findItem(R.id.favHeart);
        favView.setVisible(true);
        // favourites is already bound, because the menu is only enabled in onResume, which runs
        // after onCreateView.
        setFavViewState(favourites.isChecked());

        // Flips the checkbox and stores the change, then on tablets updates the group list: with
        // an adapter present and the group unfavourited it is removed and kept in removedDrug; in
        // every other tablet case a kept group is added back. Returning false leaves the click
        // unconsumed, so normal menu handling still runs.
        favView.setOnMenuItemClickListener(item -> {
            favourites.setChecked(!favourites.isChecked());
            markBest(favourites.isChecked());


            if (Utils.isTablet(getActivity()))
                if (groupAdapter != null && !favourites.isChecked()) {
                    removedDrug = groupAdapter.removeDrug(groupId);
                } else {
                    if (removedDrug != null)
                        groupAdapter.addDrug(removedDrug);
                }

            return false;
        });

        // On phones the action bar icon is replaced by a transparent drawable.
        if (!isTablet) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null)
                actionBar.setIcon(new ColorDrawable(ContextCompat.getColor(getActivity(), android.R.color.transparent)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.activity_drug_page, container, false);

        // Arguments are read before the prescription button is wired, because
        // navigateToRecipesView needs groupId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getInt(GID_KEY);
            groupName = bundle.getString(NAME_KEY);

            // Tracking analytics
            TrackingApplication.trackScreen(getActivity(), this, groupName);
        }

        TextView prescriptionBtn = view.findViewById(R.id.prescription_btn);
        MakePrescription.navigateToRecipesView(prescriptionBtn, getActivityBase(), groupId);

        favourites = view.findViewById(R.id.cbFav);
        favourites.setButtonDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.btn_star));

        shortcuted = view.findViewById(R.id.cbShort);
        shortcuted.setButtonDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.btn_shortcut));



        // App shortcuts through ShortcutManager exist from Android 7.1 (API 25), so the shortcut
        // checkbox is hidden on older systems.
        if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
            shortcuted.setVisibility(View.VISIBLE);
        } else {
            shortcuted.setVisibility(View.GONE);
        }

        drugsListView = view.findViewById(R.id.listViewDrugs);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // drugsListView was bound in onCreateView, which always runs before onActivityCreated.
        createAdapter();
        drugsListView.setAdapter(drugAdapter);
    }

    private void createAdapter() {
        if (drugAdapter == null) {
            // getArguments is expected to be non-null here, as newInstance always sets it.
            drugAdapter = new DrugVersionAdapter(getActivity(), getArguments().getBoolean(FROM_FAVS));
            drugAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    protected List<DrugVersion> doInBackground() {
        // Loads every version of the current group; the count is logged so an empty group shows up
        // as 0.
        ArrayList<DrugVersion> drugs = DB.getInstance(getActivity()).loadDrugs(getActivity(),
                groupId, null);

        Log.d("DRUG_VERSIONS_COUNT", String.valueOf(drugs.size()));

        return drugs;
    }

    @Override
    protected void onPostExecute(Object o) {
        // The argument is the list returned by doInBackground.
        ArrayList<DrugVersion> drugs = (ArrayList<DrugVersion>) o;
        drugAdapter.setData(drugs);


        AppCompatActivity activity  = (AppCompatActivity) getActivity();
        // toggleBest is called with false here and its result is taken as whether the group is
        // already a favourite; markBest calls it with true when the user taps.
        if (Util.toggleBest(activity, groupId, false)) {
            favourites.setChecked(true);
            setFavViewState(true);
        }

        // The change listener is attached only after the stored pinned state has been restored, so
        // setChecked(true) here does not re-create the shortcut or log a pin event.
        if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
            if (Util.togglePinned(activity, groupId, false)) {
                shortcuted.setChecked(true);
                if (shortcuted != null)
                    shortcuted.setText(getString(R.string.removeShortcut));
            }

            if (shortcuted != null)
                shortcuted.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
                        if (getActivity() != null) {
                            ShortcutManager shortcutManager = getActivity().getSystemService(ShortcutManager.class);
                            int dynamicShortcutsCount = shortcutManager.getDynamicShortcuts().size();
                            int manifestShortcutsCount = shortcutManager.getManifestShortcuts().size();
                            // Manifest and dynamic shortcuts are counted together; for example 3
                            // dynamic plus 1 manifest gives 4, so a new pin is refused.
                            int shortcutsCount = dynamicShortcutsCount + manifestShortcutsCount;
                            // at most 4 shortcuts can be pinned at once
                            if (shortcutManager != null && shortcutsCount < 4 || !isChecked) {
                                markShortcuted(isChecked);
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.cantAddMoreShortcuts), Toast.LENGTH_SHORT).show();
                                // Unchecking here calls this listener again with isChecked false,
                                // which runs markShortcuted(false).
                                shortcuted.setChecked(false);
                            }
                        }
                    }

                });

        }

        Utils.hideKeyboard(view, getActivity());
    }


    /**
     * The checkbox is already flipped by the caller; this updates the heart icon and stores the
     * change with toggleBest(..., true).
     */
    private void markBest(boolean checked) {
        setFavViewState(checked);

        Util.toggleBest(getActivity(), groupId, true);
    }

    /**
     * Checking creates the shortcut through MainActivity, so the host must be a MainActivity; the
     * tip dialog is shown until the DONT_SHOW_SHORTCUT_TIP preference is set, and
     * togglePinned(..., true) records the pin.
     */
    private void markShortcuted(boolean checked) {
        if (checked) {
            // Android 7.1
            if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
                if (getActivity() != null) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.createShorcut(groupId);
                }

                // show help dialog if needed
                if (!SharedPreferencesUtils.getPreferencesBooleanValue(getActivity(), "DONT_SHOW_SHORTCUT_TIP", false))
                    Utils.showShortcutTip(getActivity());

                // tracking
                TrackingApplication.trackerEvent("App_Shortcuts", "Przypięcie", groupName, groupId);
            }

            // update view
            shortcuted.setText(getString(R.string.removeShortcut));
            Util.togglePinned(getActivity(), groupId, true);
        } else {
            if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
                if (getActivity() != null) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.removeShortcut(groupId);
                }

                // tracking
                TrackingApplication.trackerEvent("App_Shortcuts", "Odpięcie", groupName, groupId);
            }
            // update view
            shortcuted.setText(getString(R.string.addShortcut));
        }
    }

    /**
     * Does nothing before the menu exists; in that case the heart icon is set from the checkbox
     * when the menu is created.
     */
    private void setFavViewState(boolean checked) {
        if (favView != null) {
            if (checked)
                favView.setIcon(R.drawable.iko_ulubione_on);
            else
                favView.setIcon(R.drawable.iko_ulubione_off);
        }
    }

    @Override
    public void onDrugDetails(DrugVersion drugVersion) {
        BaseActivity activity = (BaseActivity) getActivity();

        int drugVersionId = drugVersion.getId();

        if (favourites != null) {
            favourites.isChecked();
        }
        // Details are opened at NavigationLevel.THIRD with the group id and name so that screen
        // can refer back to the group.
        VersionDetailsFragment versionDetails = VersionDetailsFragment.newInstance(groupId, drugVersionId, drugVersion, groupName, getArguments().getBoolean(FROM_FAVS));

        if (activity != null) {
            activity.navigate(versionDetails, NavigationLevel.THIRD);
        }
    }

    @Override
    public void onInn(DrugVersion drugVersion) {
        FragmentActivity fragmentActivity = getActivity();
        // Runs the app search with the version's INN as the query.
        SplashActivity.executeSearch(drugVersion.getInn(), fragmentActivity);
    }

    @Override
    public void onSymbolClicked(DrugVersion drugVersion) {
        AppCompatActivity activityCompat = (AppCompatActivity) getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(activityCompat);
        // The title joins the indicationTitle string and the indication name with no separator
        // added.
        builder.setTitle(String.format("%s%s", getString(R.string.indicationTitle), drugVersion.getIndication().getName()))
                .setMessage(drugVersion.getIndication().getDescr())
                .setPositiveButton(getString(R.string.ok), null);

        // The AlertDialog builder is wrapped in a DialogFragment and shown only while the fragment
        // is attached, tagged with this class name.
        DialogFragment df = FragmentDialogUtil.convertAlertDialog(builder);

        if (activityCompat != null) {
            df.show(activityCompat.getSupportFragmentManager(), VersionsListFragment.class.getName());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        //back to show of unchecked
        NavigationLevel navigateMode = getCurrentLevel(true);
        // When navigation is back at the second level, or the level is unknown, the list selection
        // is cleared so no version stays highlighted.
        if (navigateMode == null || NavigationLevel.SECOND == navigateMode) {
            if (drugAdapter != null)
                drugAdapter.setSelected(null);
        }

        Utils.hideKeyboard(view, getActivity());
    }

    /**
     * Without this call groupAdapter stays null and the heart's remove branch is skipped on
     * tablets.
     */
    public void setGroupAdapter(DrugListAdapter groupAdapter) {
        this.groupAdapter = groupAdapter;
    }
}
