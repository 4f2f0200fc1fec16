/*
 * Shows the details of one drug version: name, dose, package, prices, description, dosages, ATC
 * code, indication, availability, route, warnings and a pager of its INN names. doInBackground
 * resolves the drug from the arguments or, failing that, from the database by group and version
 * id. onPostExecute fills the views, hides whatever has no data and builds the INN pager. Tapping
 * an INN name either filters the drug lists already on screen by that INN (large tablets) or
 * navigates to a list filtered by it (phones and small tablets). The adapter and search view
 * fields are used only by the clear-search action that the options menu wires up on large tablets.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldanor.aptekarzdrugbase.DB.DB;
import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.adapters.DrugListAdapter;
import com.weldanor.aptekarzdrugbase.entity.DrugGroup;
import com.weldanor.aptekarzdrugbase.entity.DrugVersion;
import com.weldanor.aptekarzdrugbase.entity.Prices;
import com.weldanor.aptekarzdrugbase.views.JustifyTextView;
import com.weldanor.aptekarzdrugbase.views.PricesDetailsView;
import com.weldanor.libprescription.MakePrescription;
import com.weldanor.utils.GraphicUtils;
import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.BaseActivity;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class VersionDetailsFragment extends BaseFragment  {

    /**
     * Argument keys for the group id, version id and parcelled DrugVersion; the pager pages reuse
     * the DRUG key for their own copy of the drug.
     */
    public static final String GID = "GID";
    public static final String VID = "VID";
    public static final String DRUG = "DRUG";
    /**
     * Its value equals the "FROM_FAVS" literal written in newInstance and read by the pager
     * classes, so any change must be made in all of those places.
     */
    private static final String FAV = "FROM_FAVS";

    /**
     * Language keys for the INN pager; the order in which onPostExecute adds them (EN, PL, LAT)
     * decides the page order.
     */
    private static final String LAT = "LAT";
    private static final String PL = "PL";
    private static final String EN = "EN";

    /**
     * Empty backing collections handed to the DrugListAdapter; nothing in this class adds to them.
     */
    private final ArrayList<DrugGroup> drugs = new ArrayList<>();
    private final Set<Integer> specialGids = new HashSet<>();

    private DrugListAdapter adapter;
    private SearchView searchView;
    private LinearLayout dosagesLayout;
    private View view;

    private static final String GROUP_NAME = "GROUP_NAME";

    /**
     * Packs every value the fragment and its pages read back later into the arguments bundle.
     * fromFavs is stored under the same string as FAV, so showDrugDescription and the pager pages
     * can forward it.
     */
    public static VersionDetailsFragment newInstance(int gid, int vid, DrugVersion drug, String groupName, boolean fromFavs){
        VersionDetailsFragment drugDetailsFragment = new VersionDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(GID, gid);
        args.putInt(VID, vid);
        args.putParcelable(DRUG, drug);
        args.putString(GROUP_NAME, groupName);
        args.putBoolean("FROM_FAVS", fromFavs);
        drugDetailsFragment.setArguments(args);
        return drugDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The layout is inflated with no parent, so it receives no layout params from the
        // container.
        view = inflater.inflate(R.layout.activity_drug_descr, null, false);
        dosagesLayout = view.findViewById(R.id.dosages_layout);
        // The adapter survives view recreation because it is created only the first time a view is
        // built.
        if (adapter == null){
            adapter = new DrugListAdapter(getActivity(), drugs, specialGids, false);
        }
        CheckBox checkBox = view.findViewById(R.id.cbFav);
        checkBox.setButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.btn_star));
        Bundle arguments = this.getArguments();
        if (arguments != null){
            arguments.getInt("GID_KEY");
        }


        // One listener serves five headers. The two dosage headers and the description header
        // toggle the matching body between VISIBLE and GONE, while show_desc and the title layout
        // open the full description.
        View.OnClickListener onClickListener = v -> {
            View targetView = null;
            ViewGroup llDosages = dosagesLayout;
            if (v.getId() == R.id.dosages_header_short){
                targetView = llDosages.findViewById(R.id.dosages_short);
            } else if (v.getId() == R.id.dosages_header_full){
                targetView = llDosages.findViewById(R.id.dosages_full);
            } else if (v.getId() == R.id.description_header){
                targetView = view.findViewById(R.id.description);
            } else if (v.getId() == R.id.show_desc || v.getId() == R.id.titleLayoutClicable){
                showDrugDescription();
            }
            if (targetView != null){
                targetView.setVisibility(targetView.getVisibility() == View.VISIBLE
                        ? View.GONE : View.VISIBLE);
                // A JustifyTextView exposes WebSettings, so its default and fixed font sizes are
                // set from the txtSize dimension in pixels, then it reloads so the text renders at
                // that size.
                if (targetView instanceof JustifyTextView){
                    JustifyTextView jtv = (JustifyTextView) targetView;
                    WebSettings settings = jtv.getSettings();
                    int fontPx = (int) this.getResources().getDimension(R.dimen.txtSize);
                    settings.setDefaultFontSize(fontPx);
                    settings.setDefaultFixedFontSize(fontPx);
                    jtv.reload();
                }
            }
        };
        view.findViewById(R.id.dosages_header_short).setOnClickListener(onClickListener);
        view.findViewById(R.id.dosages_header_full).setOnClickListener(onClickListener);
        view.findViewById(R.id.description_header).setOnClickListener(onClickListener);
        view.findViewById(R.id.show_desc).setOnClickListener(onClickListener);
        view.findViewById(R.id.titleLayoutClicable).setOnClickListener(onClickListener);

        return view;
    }

    /**
     * Opens the full description at navigation level FOURTH, forwarding this fragment's group id,
     * version id, drug, group name and favourites flag. The analytics event is sent only when
     * arguments exist.
     */
    private void showDrugDescription(){
        String groupName = null;
        if (getArguments() != null){
            groupName = getArguments().getString(GROUP_NAME);
            TrackingApplication.trackerEvent("Zobacz_Opis_Leku",  groupName);}
        BaseActivity activity = this.getActivityBase();
        DrugDescriptionFragment descr = DrugDescriptionFragment.newInstance(getArguments().getInt(GID),
                getArguments().getInt(VID), getArguments().getParcelable(DRUG), groupName,
                getArguments().getBoolean(FAV));
        if (descr != null){
            activity.navigate(descr, NavigationLevel.FOURTH);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the options menu on every resume. On phones the navigation icon becomes a back
        // arrow, and the keyboard is hidden whenever an activity is attached.
        setHasOptionsMenu(true);
        NavigateActivity ndActivity = (NavigateActivity) getActivity();
        if (ndActivity != null){
            if (!Utils.isTablet(ndActivity)){
                ndActivity.showNavigationAsArrow(true);}
        Utils.hideKeyboard(view, getActivity());}
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        
        if(Utils.isSmallTablet(requireContext())){
        inflater.inflate(R.menu.detailed_search, menu);
        menu.findItem(R.id.noDrugButt).setVisible(false);
        menu.findItem(R.id.svSearch).setVisible(false);}

        boolean isTablet = false;
        if (getActivity() != null){
            isTablet = Utils.isTablet(getActivity());}
        // Small tablets have the menu from above already.
        if (!Utils.isSmallTablet(requireContext()))
            inflater.inflate(R.menu.detailed_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.svSearch);
        searchView = (SearchView) searchMenuItem.getActionView();
        // The search item is hidden whenever it has an action view. Only the large-tablet branch
        // below shows it again, together with the reset button.
        if (searchView != null){
            searchMenuItem.setVisible(false);
        }
        if (isTablet && !Utils.isSmallTablet(getActivity())){
            MenuItem item = menu.findItem(R.id.resetSearchButt);
            item.setVisible(true);
            searchMenuItem.setVisible(true);
            // Reset empties the query and the adapter filter; returning false lets the menu's
            // normal click handling continue.
            item.setOnMenuItemClickListener(item1 -> {
                clearSearch();
                return false;
            });
            // With iconified-by-default off, the search field shows expanded rather than as an
            // icon.
            searchView.setIconifiedByDefault(false);
        }

        // On phones the action bar icon is replaced with a transparent drawable.
        if (!isTablet){
            AppCompatActivity activityBase = (AppCompatActivity) getActivity();
            if (activityBase != null && activityBase.getSupportActionBar() != null){
                activityBase.getSupportActionBar().setIcon(new ColorDrawable(ContextCompat.getColor(activityBase,
                        android.R.color.transparent)));
            }
        }
    }

    @Override
    protected DrugVersion doInBackground() {
        DrugVersion drug = null;
        Bundle arguments = this.getArguments();
        if (arguments != null){
            int gid = arguments.getInt(GID);
            int vid = arguments.getInt(VID);
            drug = arguments.getParcelable(DRUG);
            if (drug == null){
                DB db = DB.getInstance(getActivity());
                ArrayList<DrugVersion> drugs = db.loadDrugs(getActivity(), gid, vid);
                if (CollectionUtils.isNotEmpty(drugs)){
                    drug = drugs.get(0);}
            } }
        return drug;
    }

    @Override
    protected void onPostExecute(Object result) {
        // drug stays null unless the result is a DrugVersion. getDosage still runs in that case,
        // so both dosage texts show the noData string.
        DrugVersion drug = null;
        if (result instanceof DrugVersion){
            drug = (DrugVersion) result;
            showData(drug);}
        getDosage(drug);
        Utils.hideKeyboard(view, getActivity());
        if (drug != null){
            try {
                ViewPager innPager = view.findViewById(R.id.innPager);
                View divider = view.findViewById(R.id.innDetailsSeparator);
                // The outer check needs only a non-null INN name, but each language is added only
                // when its name is also non-empty. Example: English "x", Polish null and Latin "y"
                // give languages [EN, LAT], a count of 2, and the English page first.
                if (drug.getInnDetails() != null
                        && (drug.getInnDetails().getName() != null || drug.getInnDetails().getNameLatin() != null || drug.getInnDetails().getNamePl() != null)) {
                    List<String> innLanguagesList = new ArrayList<>();
                    if (drug.getInnDetails().getName() != null && !drug.getInnDetails().getName().isEmpty()){
                        innLanguagesList.add(EN);
                    }
                    if (drug.getInnDetails().getNamePl() != null && !drug.getInnDetails().getNamePl().isEmpty()){
                        innLanguagesList.add(PL);
                    }
                    if (drug.getInnDetails().getNameLatin() != null && !drug.getInnDetails().getNameLatin().isEmpty()){
                        innLanguagesList.add(LAT);
                    }
                    String[] innLanguages = new String[innLanguagesList.size()];
                    for (int i = 0; i < innLanguagesList.size(); i++){
                        innLanguages[i] = innLanguagesList.get(i);
                    }
                    int elementsCount = innLanguagesList.size();
                    // Child fragment manager because the pages are nested inside this fragment.
                    innPager.setAdapter(new CollectionPagerAdapter(this.getChildFragmentManager(),
                            elementsCount, drug, innLanguages));
                    innPager.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    innPager.setCurrentItem(0);

                    // Only scrolling is handled: the keyboard is hidden as soon as the user swipes
                    // between INN pages.
                    innPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            Utils.hideKeyboard(view, getActivity());
                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    // Single taps on the pager go to TapGestureListener. The touch listener
                    // returns false so the pager still receives the events and can swipe.
                    GestureDetector detector = new GestureDetector(this.getActivity(), new TapGestureListener());
                    innPager.setOnTouchListener((v, event) -> {
                            detector.onTouchEvent(event);
                            return false;
                    });
                } else {
                    innPager.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }

            } catch (Exception e){
                Log.e("VERSION_DET_FRAGM_ERROR", e.getMessage(), e);
                SentryUtils.logSentryDefaultError(getActivity(), e, "błąd adaptera", e.getLocalizedMessage());
            }

        }


    }

    /**
     * Both dosage texts are reset to noData first, so a null drug leaves that placeholder visible.
     * For each of the short and long dosage, non-empty text is rendered as HTML; otherwise its
     * text, header and separator are all hidden.
     */
    private void getDosage(DrugVersion drug){
        LinearLayout dosagesCompontens = dosagesLayout;
        TextView tv = dosagesCompontens.findViewById(R.id.dosages_short);
        tv.setText(getString(R.string.noData));
        TextView tvFull = dosagesCompontens.findViewById(R.id.dosages_full);
        tvFull.setText(getString(R.string.noData));
        if (drug == null){
            return;
        }

        String shortDoage = drug.getShortDosage();
        if (shortDoage != null && !shortDoage.isEmpty()){
            // Html.fromHtml(String, int) exists from API 24 (N). FROM_HTML_MODE_LEGACY there
            // matches the older one-argument call.
            if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N)){
                tv.setText(Html.fromHtml(shortDoage, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv.setText(Html.fromHtml(shortDoage));
            }
        } else {
            tv.setVisibility(View.GONE);
            tv = dosagesCompontens.findViewById(R.id.dosages_header_short);
            tv.setVisibility(View.GONE);
            dosagesCompontens.findViewById(R.id.dosagesShortSeparator).setVisibility(View.GONE);
        }
        String longDosage = drug.getLongDosage();
        // The long dosage is also written to the debug log under the DESCRIPT tag.
        if (longDosage != null && !longDosage.isEmpty()){Log.d("DESCRIPT", drug.getLongDosage());}
        if (longDosage != null && !longDosage.isEmpty()){
            if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N)){
                tvFull.setText(Html.fromHtml(longDosage, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvFull.setText(Html.fromHtml(longDosage));
            }
        } else {
            tvFull.setVisibility(View.GONE);
            tvFull = dosagesCompontens.findViewById(R.id.dosages_header_full);
            tvFull.setVisibility(View.GONE);
            dosagesCompontens.findViewById(R.id.dosagesFullSeparator).setVisibility(View.GONE);
        }
    }

    /**
     * Returns at once when the fragment has no view. The prescription button is wired only when
     * arguments exist, so gid and vid keep -1 otherwise but are then not used.
     */
    private void showData(DrugVersion drug){
        int gid = -1;
        int vid = -1;

         View v = getView();
        if (v == null){
            return;}

        TextView tvDrugName = v.findViewById(R.id.name);
        TextView tvDrugDosage = v.findViewById(R.id.kind_dose_box);
        TextView tvInn = v.findViewById(R.id.inn);
        TextView tvCorp = v.findViewById(R.id.company);
        TextView tvAtc = v.findViewById(R.id.atc);
        TextView tvDescripton = v.findViewById(R.id.description);
        // The description starts as noData and is replaced only when the drug has a non-empty
        // description.
        tvDescripton.setText(getString(R.string.noData));
        ImageView prescriptionImage = v.findViewById(R.id.makePrescription);
        TextView prescriptionDescription = v.findViewById(R.id.makePrescriptionDescr);
        PricesDetailsView prices = v.findViewById(R.id.pdvPrices);

        if (this.getArguments() != null){
            gid = this.getArguments().getInt(GID);
            vid = this.getArguments().getInt(VID);
            MakePrescription.navigateToRecipesView(prescriptionImage, prescriptionDescription,
                    getActivityBase(), gid, vid);
        }

        showDosages(drug, tvDrugName, tvDrugDosage);
        // showPrices runs before the description step because its Prices result is passed on to
        // it.
        Prices drugPrices = showPrices(drug, prices);
        showdrugDescriptions(drug, tvDescripton, drugPrices);

        TextView tvIndic = v.findViewById(R.id.indic_sign);
        TextView tvIndNm = v.findViewById(R.id.indic_descr);

        LinearLayout llWarns = v.findViewById(R.id.llWarns);
        TextView tvWarns = v.findViewById(R.id.tvWarns);

        showAtc(drug, tvAtc);
        tvCorp.setText(drug.getCompany());
        showIndications(drug, tvIndic, tvIndNm);
        showAvailability(drug, v);
        showRoad(drug, v);
        showWarns(drug, llWarns, tvWarns);
    }

    /**
     * Warnings are sorted in natural String order, blank ones are skipped, and the rest are joined
     * with newlines before the trailing newline is removed. Example: ["b", "", "a"] sorts to ["",
     * "a", "b"] and shows "a\nb". The block is only made visible here and never hidden.
     */
    private void showWarns(DrugVersion drug, LinearLayout llWarns, TextView tvWarns) {
        String[] warns = com.weldanor.aptekarzdrugbase.utils.Utils.drugWarnsDescriptionsButAvailability(drug);
        StringBuilder str = new StringBuilder();
        Arrays.sort(warns);
        for (String s : warns) {
            if (StringUtils.isNotBlank(s)) {
                str.append(s);
                str.append("\n");
            }
        }
        if (StringUtils.isNotBlank(str)) {
            // The text is non-blank only after at least one warning and its newline were appended,
            // so the last character is always that newline.
            str.deleteCharAt(str.length() - 1);
            tvWarns.setText(str);
            llWarns.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The route row is only made visible, and only when the drug has a non-blank route.
     */
    private void showRoad(DrugVersion drug, View v) {
        View llRoad = v.findViewById(R.id.llRoad);
        TextView tvRoad = v.findViewById(R.id.tvRoad);
        String road = drug.getRoad();
        if (StringUtils.isNotBlank(road)) {
            tvRoad.setText(road);
            llRoad.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The availability helper returns a key and a description as elements 0 and 1. A null result
     * keeps a null key and the noAvailable text. An indication named "Lz" overrides both, with key
     * "none_lz" and the noAvailableLz text. getColorResource then maps the key to the icon and its
     * background.
     */
    private void showAvailability(DrugVersion drug, View v) {
        ImageView ivIcon = v.findViewById(R.id.ivIcon);
        TextView tvAvailibility = v.findViewById(R.id.tvAvailibility);
        String[] keyDesc = com.weldanor.aptekarzdrugbase.utils.Utils.drugAvailableKeyWithDescription(drug);
        String key = null;
        String desc = getString(R.string.noAvailable);
        if (null != keyDesc) {
            key = keyDesc[0];
            desc = keyDesc[1];
        }
        if ("Lz".equals(drug.getIndication().getName())) {
            key = "none_lz";
            desc = getString(R.string.noAvailableLz);
        }
        com.weldanor.aptekarzdrugbase.utils.Utils.AvailibilityBundle availibilityBundle =
                com.weldanor.aptekarzdrugbase.utils.Utils.getColorResource(key);
        ivIcon.setImageResource(availibilityBundle.iconRes);
        ivIcon.setBackgroundResource(availibilityBundle.iconBgRes);
        tvAvailibility.setText(desc);
    }

    /**
     * The indication's name and description are always set; the coloured background, looked up
     * from the indication id, is applied only while an activity is attached.
     */
    private void showIndications(DrugVersion drug, TextView tvIndic, TextView tvIndNm){
        tvIndic.setText(drug.getIndication().getName());
        tvIndNm.setText(drug.getIndication().getDescr());
        if (getActivity() != null){
            int indicatorColor = GraphicUtils.getIndicatorColor(drug.getIndication().getId());
            tvIndic.setBackgroundColor(ContextCompat.getColor(getActivity(), indicatorColor));
        }
    }

    /**
     * Shown as code, colon, two spaces, then the description; an empty code leaves the view's
     * existing text.
     */
    private void showAtc(DrugVersion drug, TextView tvATC){
        if (!drug.getAtc().isEmpty()){
            tvATC.setText(String.format("%s:  %s", drug.getAtc(), drug.getAtcDescr()));
        }
    }

    /**
     * The description is rendered as HTML with the same API 24 switch used for the dosages.
     */
    private void showdrugDescriptions(DrugVersion drug, TextView tvDescription, Prices prices){
        if (!drug.getDescription().isEmpty()){
            if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N)){
                tvDescription.setText(Html.fromHtml(drug.getDescription(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvDescription.setText(Html.fromHtml(drug.getDescription()));
            }
        }
    }

    /**
     * The view receives the full price list, while the single Prices object is returned to the
     * caller.
     */
    private Prices showPrices(DrugVersion drug, PricesDetailsView prices){
        Prices p = drug.getPrices();
        prices.setPrices(drug.getPricesList());
        return p;
    }

    /**
     * An empty dose shows the R.string.empty text. Name, kind, dose and box are set from the drug.
     * The dose and box views are looked up in the field view instead of the view passed to
     * showData.
     */
    private void showDosages(DrugVersion drug, TextView tvDrugName, TextView tvDrugKind){

        tvDrugName.setText(drug.getName());
        tvDrugKind.setText(drug.getKind());
        String doseStr = drug.getDose().isEmpty() ? getString(R.string.empty) : drug.getDose();
        TextView tvDose = view.findViewById(R.id.doseDetails);
        tvDose.setText(doseStr);
        String boxStr = drug.getBox();
        TextView tvBox = view.findViewById(R.id.boxDetails);
        tvBox.setText(boxStr);
    }

    /**
     * Empties the search text without submitting it, turns off INN matching and re-filters the
     * adapter with an empty string.
     */
    private void clearSearch(){
        if (searchView != null){
            searchView.setQuery("", false);}
        adapter.setByInn(false);
        adapter.getFilter().filter("");
    }

    /**
     * Supplies one INN page per entry of languages. elementsCount is the length of that array as
     * built in onPostExecute.
     */
    private class CollectionPagerAdapter extends FragmentStatePagerAdapter {
        private final int elementsCount;
        private final DrugVersion drug;
        private final String[] languages;


        public CollectionPagerAdapter(FragmentManager fm, int elementsCount, DrugVersion drug, String[] languages) {
            super(fm);
            this.elementsCount = elementsCount;
            this.drug = drug;
            this.languages = languages;
        }

        /**
         * The page argument holds the INN name in that page's language. getPageTitle never returns
         * null, so TITLE is always set, and it holds the name itself rather than the language
         * label. FROM_FAVS is copied from the outer fragment's arguments.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment = new VersionDetailsFragment.ObjectFragment();
            Bundle args = new Bundle();
            String innValue = "";
            switch (languages[i]){
                case EN: innValue = drug.getInnDetails().getName();
                    break;
                case LAT: innValue = drug.getInnDetails().getNameLatin();
                    break;
                case PL: innValue = drug.getInnDetails().getNamePl();
                    break;
            }
            if (this.getPageTitle(i) != null){
                args.putString(ObjectFragment.TITLE, innValue );
            }
            args.putString(ObjectFragment.INN, innValue);
            args.putParcelable(DRUG, drug);
            args.putBoolean("FROM_FAVS", getArguments().getBoolean("FROM_FAVS"));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return elementsCount;
        }

        @Override
        public CharSequence getPageTitle(int position){
            String title = getString(R.string.inn_eng);
            switch (languages[position]){
                case EN: title = getString(R.string.inn_eng);
                    break;
                case LAT: title = getString(R.string.inn_lat);
                    break;
                case PL: title = getString(R.string.inn_pl);
                    break;
            }
            return title;
        }

    }

    /**
     * Static, so the system can recreate the page from its arguments alone. It shows the INN name
     * under TITLE and reads its drug from its own DRUG argument.
     */
    public static class ObjectFragment extends Fragment {
        public static final String TITLE = "title";
        public static final String INN = "inn";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            View inflatedView = inflater.inflate(R.layout.inn_pager_view, container, false);
            Bundle args = getArguments();
            TextView innTitle = inflatedView.findViewById(R.id.innTitle);
            if ( args != null ){
                innTitle.setText(args.getString(TITLE));
            }
            // The page's root is a ScrollView, whose touch handling never performs a click, so the
            // name takes the tap.
            innTitle.setOnClickListener(l -> {
                // On large tablets the name filters any drug list or favourites fragment already
                // shown, by INN and in place, and no navigation happens. Elsewhere the flags stay
                // false, so FROM_FAVS picks a favourites or full list, opened at level FIRST with
                // the INN.
                DrugVersion drug = getArguments().getParcelable(DRUG);
                if (drug != null){
                    BaseFragment fragment = null;
                    boolean isSelfSearch = false;
                    boolean selForFav = false;
                    for (Fragment f : requireActivity().getSupportFragmentManager().getFragments()){
                        if (Utils.isTablet(requireContext()) && !Utils.isSmallTablet(requireContext())){
                            if (f instanceof DrugListFragment){
                                DrugListFragment drugList = (DrugListFragment) f;
                                drugList.getAdapter().setByInn(true);
                                drugList.getAdapter().getFilter().filter(drug.getInn());
                                isSelfSearch = true;
                            } else if (f instanceof FavouritiesDrugsFragment) {
                                FavouritiesDrugsFragment favouritesFragment = (FavouritiesDrugsFragment) f;
                                favouritesFragment.getAdapter().setByInn(true);
                                favouritesFragment.getAdapter().getFilter().filter(drug.getInn());
                                selForFav = true;
                            }
                        }
                    }
                    if (!Utils.isTablet(requireContext()) || Utils.isSmallTablet(requireContext())){
                        final Bundle searchArgs = new Bundle();
                        searchArgs.putString("INN", drug.getInn());
                        if(isSelfSearch) fragment = DrugListFragment.newInstance(searchArgs);
                        else if (selForFav || getArguments().getBoolean("FROM_FAVS"))
                            fragment = FavouritiesDrugsFragment.newInstance(searchArgs);
                            else fragment = DrugListFragment.newInstance(searchArgs);
                        NavigateActivity navigateActivity = (NavigateActivity) getActivity();
                        navigateActivity.navigate(fragment, NavigationLevel.FIRST);
                    }
                }
            });
            return inflatedView;
        }

    }

    /**
     * Handles single taps on the INN pager. It reads DRUG from the outer fragment's arguments, so
     * when the drug was loaded from the database that value is null and the tap does nothing.
     */
    class TapGestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // onSingleTapConfirmed fires only after the double-tap timeout has passed, so a double
            // tap does not trigger this search.
            if (getArguments() != null){
                DrugVersion drug = getArguments().getParcelable(DRUG);
                if (drug != null){
                    boolean selfSearch = false;
                    boolean selForFav = false;
                    // The flags are set only in the large-tablet branch, and navigation happens
                    // only outside it. So when navigating, both flags are still false and FROM_FAVS
                    // alone picks between the favourites list and the full list.
                    for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()){
                        if (Utils.isTablet(requireContext()) && !Utils.isSmallTablet(requireContext())){
                            if (fragment instanceof DrugListFragment){
                                DrugListFragment drugList = (DrugListFragment) fragment;
                                drugList.getAdapter().setByInn(true);
                                drugList.getAdapter().getFilter().filter(drug.getInn());
                                selfSearch = true;
                            } else if (fragment instanceof FavouritiesDrugsFragment) {
                                FavouritiesDrugsFragment favouritesFragment = (FavouritiesDrugsFragment) fragment;
                                favouritesFragment.getAdapter().setByInn(true);
                                favouritesFragment.getAdapter().getFilter().filter(drug.getInn());
                                selForFav = true;
                            }
                        }
                    }
                    // On phones and small tablets a new list fragment is opened at navigation
                    // level FIRST with the drug's INN under the "INN" key.
                    if (!Utils.isTablet(requireContext()) || Utils.isSmallTablet(requireContext())){
                        Bundle args = new Bundle();
                        args.putString("INN", drug.getInn());
                        NavigateActivity navigateActivity = (NavigateActivity) getActivity();
                        BaseFragment fragment = null;
                        if(selfSearch){
                            fragment = DrugListFragment.newInstance(args);
                        } else if(selForFav || getArguments().getBoolean("FROM_FAVS")){
                            fragment = FavouritiesDrugsFragment.newInstance(args);
                        }
                        else {
                            fragment = DrugListFragment.newInstance(args);
                        }
                        navigateActivity.navigate(fragment, NavigationLevel.FIRST);
                    }
                }
            }
            // Returns true for every confirmed tap, including taps where no drug was found.
            return true;
        }


    }
}
