/*
 * Feeds an Android list with drug versions. Each row shows the name, kind, dose, pack, INN,
 * company, prices and a coloured indication tag, and the list supports fast scrolling by first
 * letter. setData rebuilds the adapter's own copy of the data, plus the item and section tables
 * that the SectionIndexer methods read. getView binds the rows and wires their taps: a row tap
 * reports the drug and, on tablets, calls setSelected, which disables the chosen row through a
 * weak map from views to positions. Each row's spinner sets an INN naming variant held in a static
 * field shared by all instances, and the INN tap filters open list fragments or navigates to a new
 * one.
 */
package com.weldanor.aptekarzdrugbase.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.entity.DrugVersion;
import com.weldanor.aptekarzdrugbase.entity.InnDetails;
import com.weldanor.aptekarzdrugbase.fragments.DrugListFragment;
import com.weldanor.aptekarzdrugbase.fragments.FavouritiesDrugsFragment;
import com.weldanor.aptekarzdrugbase.views.PricesView;
import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.GraphicUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

public class DrugVersionAdapter extends BaseAdapter implements SectionIndexer, AdapterView.OnItemSelectedListener {

    /**
     * Adapter-owned list; setData clears and refills it, so later changes to the caller's list are
     * not seen here.
     */
    private final ArrayList<DrugVersion> drugsData = new ArrayList<>();
    /**
     * Parallel to drugsData by index; each entry records which section its row falls in.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * Sections in order of first appearance. A letter that comes back after a different letter
     * starts a new section, so fast scroll groups cleanly only when the data is sorted by name.
     */
    private final List<Section> sections = new ArrayList<>();
    private OnItemClickListener onItemClickListener = null;
    private final Context context;
    private final Map<View, Integer> viewsCache = new WeakHashMap<>();
    /**
     * Position of the disabled, selected row; null means none is selected.
     */
    private Integer selected;

    private boolean fromFavs;

    public DrugVersionAdapter(Context context, boolean fromFavs) {
        super();

        this.context = context;
        this.fromFavs = fromFavs;
        // With null this only leaves the three lists empty and notifies observers.
        setData(null);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Example: names "apap", "Aspirin", "Bio" give sections A (start 0) and B (start 2), and item
     * section numbers 0, 0, 1, because headers are upper-cased before comparing.
     */
    public void setData(ArrayList<DrugVersion> drugsData){
        this.drugsData.clear();
        items.clear();
        sections.clear();

        if(drugsData != null)
            this.drugsData.addAll(drugsData);

        String lastHeader = null;

        for(int i = 0; i < this.drugsData.size(); i++) {

            Item item = new Item();
            item.name = this.drugsData.get(i).getName();

            String header = item.name.substring(0, 1).toUpperCase();
            if(!header.equals(lastHeader)) {
                Section sec = new Section();
                sec.header = header;
                sec.startPosition = i;
                sections.add(sec);
                lastHeader = header;
            }
            // Index of the section just added or still open, so every row points at the section
            // containing it.
            item.sectionNumber = sections.size() - 1;
            items.add(item);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount(){
        return this.drugsData.size();
    }

    @Override
    public DrugVersion getItem(int index) {
        return drugsData.get(index);
    }

    @Override
    public long getItemId(int index) {
        return drugsData.get(index).getId();
    }

    // INN naming variant chosen in the spinner, shared by all rows: 0 - name, 1 - Polish, 2 - Latin
    private static int selectedInn = 0;

    /**
     * Binds the row at position, reusing the holder stored in the view's tag, and replaces any
     * click listeners left from an earlier binding of the same view.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder vh;
        if(view == null)
        {
            view = ((LayoutInflater)context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_drug_search_page,null);

            vh = createViewHolder(view);

            view.setTag(vh);
        }
        else
        {
            vh = (ViewHolder) view.getTag();

            // A recycled view without a tag gets a fresh holder looked up from its own children.
            if(vh == null)
                vh = createViewHolder(view);
        }
        // The view is mapped to the position it shows now, recycled or not. Weak keys let
        // discarded views be collected, and setSelected walks this map.
        viewsCache.put(view, position);

        // onItemSelected returns early when the index equals selectedInn, so syncing the spinner
        // here does not start another redraw.
        vh.sInn.setSelection(selectedInn);

        final DrugVersion dv = this.drugsData.get(position);

        SpannableString spanString = new SpannableString(dv.getName());
        UnderlineSpan underSpan = new UnderlineSpan();
        spanString.setSpan(underSpan, 0, spanString.length(), 0);

        vh.drugNameView.setText(spanString);

        vh.kindView.setText(dv.getKind());

        if(!dv.getDose().isEmpty())
            vh.doseView.setText(dv.getDose());
        else
            vh.doseView.setText("");

        vh.boxView.setText(dv.getBox());

        String inn = null;

        InnDetails innObject = dv.getInnDetails();
        if(innObject != null) {
            // Only indices 0 to 2 pick a name; any other index leaves inn null and falls through
            // to the plain INN below.
            switch (selectedInn) {
                case 0: inn = innObject.getName(); break;
                case 1: inn = innObject.getNamePl(); break;
                case 2: inn = innObject.getNameLatin(); break;
            }
        }

        // Also covers a missing or blank variant, for example no Latin name: the drug version's
        // own INN string is shown instead.
        if(StringUtils.isBlank(inn)) {
            inn = dv.getInn();
        }

        if(StringUtils.isNotBlank(inn)) {
            EditTextUtils.setTextFormHtml(vh.innView, inn);

            vh.innView.setOnClickListener(view1 -> {
                boolean drugsSend = false;
                boolean favsSend = false;

                // Filtering always uses dv.getInn(), not the variant shown, so the search term
                // stays the same whichever spinner option is chosen.
                for (Fragment fragment : ((NavigateActivity)context).getSupportFragmentManager().getFragments()) {

                    // Reduces to: on a small tablet, skip every fragment unless the current level
                    // is FIRST_BACKABLE; on other devices every fragment is visited.
                    if( Utils.isSmallTablet(context) && (!Utils.isSmallTablet(context) || ((NavigateActivity)context).getCurrentLevel(true) != NavigationLevel.FIRST_BACKABLE))
                        continue;

                    if(fragment instanceof DrugListFragment) {
                        ((DrugListFragment)fragment).getAdapter().setByInn(true);
                        ((DrugListFragment)fragment).getAdapter().getFilter().filter(dv.getInn());
                        drugsSend = true;
                    }
                    else if(fragment instanceof FavouritiesDrugsFragment) {
                        ((FavouritiesDrugsFragment)fragment).getAdapter().setByInn(true);
                        ((FavouritiesDrugsFragment)fragment).getAdapter().getFilter().filter(dv.getInn());
                        favsSend = true;
                    }
                }

                // Navigation happens on phones, or on small tablets whose current level is SECOND;
                // larger tablets only get the in-place filtering above.
                if(!Utils.isTablet(context) || (Utils.isSmallTablet(context) && ((NavigateActivity) context).getCurrentLevel(true) == NavigationLevel.SECOND)) {
                    Bundle b = new Bundle();
                    b.putString("INN", dv.getInn());
                    // A filtered drug list wins. Otherwise a new drug list is used unless a
                    // favourites fragment was filtered or this adapter serves favourites, in which
                    // case the favourites fragment is used.
                    BaseFragment fragment = drugsSend ? DrugListFragment.newInstance(b) : !favsSend && !fromFavs ? DrugListFragment.newInstance(b) : FavouritiesDrugsFragment.newInstance(b);

                    ((NavigateActivity) context).navigate(fragment, NavigationLevel.FIRST);
                }
            });
        }
        else {
            vh.innView.setText(R.string.noInnText);
            // a recycled row must not keep the previous drug's INN tap
            vh.innView.setOnClickListener(null);
        }

        vh.companyView.setText(dv.getCompany());

        if(vh.pvPrices != null)
            vh.pvPrices.setPrices(dv.getPricesList());

        vh.indicView.setText(dv.getIndication().getName());
        // The indication id picks the colour resource, so the tag colour follows the indication
        // and not the drug.
        vh.indicView.setBackgroundColor(ContextCompat.getColor(context, GraphicUtils.getIndicatorColor(dv.getIndication().getId())));

        // The position is captured when bound; recycling rebinds the listener, so the captured
        // position stays current.
        view.setOnClickListener(v -> {
            if( onItemClickListener != null )
                onItemClickListener.onDrugDetails(dv);

            if(Utils.isTablet(context)) {
                setSelected(position);
            }
        });

        vh.indicView.setOnClickListener(v -> {
            if (onItemClickListener != null ) {
                onItemClickListener.onSymbolClicked(dv);
            }
        });

        // Keeps recycled views consistent with setSelected: only the selected position is
        // disabled.
        view.setEnabled(!(selected != null && position == selected));

        return view;
    }

    private ViewHolder createViewHolder(View view) {
        ViewHolder vh = new ViewHolder();
        vh.drugNameView = view.findViewById(R.id.drugName);
        vh.kindView = view.findViewById(R.id.kind);
        vh.doseView = view.findViewById(R.id.dose);
        vh.boxView = view.findViewById(R.id.box);
        vh.innView = view.findViewById(R.id.inn);
        vh.companyView = view.findViewById(R.id.company);
        vh.indicView = view.findViewById(R.id.indic);
        vh.pvPrices = view.findViewById(R.id.pvPrices);
        vh.sInn = view.findViewById(R.id.sInn);
        vh.sInn.setAdapter(InnAdapter.getInstance(context));
        vh.sInn.setOnItemSelectedListener(this);
        return vh;
    }

    public interface OnItemClickListener{
        void onDrugDetails(DrugVersion dv);
        void onInn(DrugVersion dv);
        void onSymbolClicked(DrugVersion dv);
    }

    /**
     * Passing null re-enables every cached view, because no position equals null.
     */
    public void setSelected(Integer selected) {
        this.selected = selected;

        // Only views still mapped in the weak cache are updated; rows bound later pick up the
        // state in getView.
        for(Map.Entry<View, Integer> viewInfo : viewsCache.entrySet())
            viewInfo.getKey().setEnabled(!viewInfo.getValue().equals(selected));
    }

    /**
     * An index past the last section is returned as is instead of throwing.
     */
    @Override
    public int getPositionForSection(int section) {
        if(sections.size() <= section)
            return section;

        return sections.get(section).startPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Same fallback as above: an out-of-range position maps to itself.
        if(items.size() <= position)
            return position;

        return items.get(position).sectionNumber;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    /**
     * Any row's spinner lands here because createViewHolder registers this adapter. A new choice
     * redraws all rows, and the static field carries it to other instances too.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if(selectedInn == i)
            return;

        selectedInn = i;
        notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    private static class ViewHolder {
        private TextView drugNameView;
        private TextView kindView;
        private TextView doseView;
        private TextView boxView;
        private TextView innView;
        private TextView companyView;
        private TextView indicView;
        private PricesView pvPrices;
        private Spinner sInn;
    }

    private static class Item {
        public String name;
        public int sectionNumber;
    }

    private static class Section {
        public String header;
        public int startPosition;

        @Override
        public String toString() {
            return header;
        }
    }

    /**
     * Single shared instance behind every row spinner. Each getInstance call replaces its context
     * with the caller's, so the last caller's context is the one used for views and colours.
     */
    private static class InnAdapter extends BaseAdapter {
        static InnAdapter instance;
        /**
         * The order matches the selectedInn cases in getView: 0 name, 1 Polish, 2 Latin.
         */
        String[] data = { "Inn ENG", "Inn PL", "Inn ŁAC"};
        Context context = null;

        static InnAdapter getInstance(Context context) {
            if(instance == null)
                instance = new InnAdapter();

            instance.context = context;
            return instance;
        }

        @Override
        public int getCount() {
            // Reports no entries while no context is set, so the spinner never asks for views that
            // would need one.
            return context != null ? data.length : 0;
        }

        @Override
        public String getItem(int i) {
            return context != null ? data[i] : "";
        }

        private ViewHolder createViewHolder() {
            ViewHolder vh = new ViewHolder();
            vh.tv = new TextView(context);
            vh.tv.setDuplicateParentStateEnabled(true);
            int color = ContextCompat.getColor(context, R.color.blue_text);
            vh.tv.setTextColor(color);
            // Values are raw pixels, not density-scaled.
            vh.tv.setPadding(35,25,25,25);
            return vh;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vh;

            String item = getItem(i);

            if(view == null)
            {
                vh = createViewHolder();
                view = vh.tv;
                view.setTag(vh);
            }
            else
            {
                vh = (ViewHolder) view.getTag();

                if(vh == null)
                    vh = createViewHolder();

                // When the tag was missing, the passed view is dropped in favour of the new
                // holder's TextView.
                view = vh.tv;
            }

            vh.tv.setText(item);

            return view;
        }

        @Override
        public long getItemId(int i) {
            // Items are fixed labels, so the index serves as a stable id.
            return i;
        }

        static class ViewHolder {
            private TextView tv;
        }
    }
}
