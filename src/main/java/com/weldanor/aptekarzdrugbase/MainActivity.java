/*
 * Entry activity that chooses the starting drug list fragment from the launch intent's extras and
 * keeps the launcher's dynamic shortcuts in step with drug groups pinned in the internal database.
 * onCreate applies launch flags and finishes at once if CLOSE_KEY is present. It then reopens the
 * embedded database if needed, and on API 25 and up rebuilds shortcuts from the pinned list when
 * the launcher has none. Each shortcut relaunches this class with GID_QUERY, DRUG_NAME and
 * FROM_APP_SHORTCUT extras, which getStartFragment reads. onResume removes FROM_APP_SHORTCUT after
 * acting on it, so a later resume does not repeat that step. Shortcut ids are the shortcutPrefix
 * string plus the gid, and creation, rebuild and removal share that format.
 */
package com.weldanor.aptekarzdrugbase;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.weldanor.aptekarzdrugbase.DB.DB;
import com.weldanor.aptekarzdrugbase.DB.InternalDBHelper;
import com.weldanor.aptekarzdrugbase.fragments.DrugListFragment;
import com.weldanor.aptekarzdrugbase.fragments.InfoFragmentAptekarz;
import com.weldanor.aptekarzdrugbase.views.MenuView;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.DataBase;
import com.weldanor.utils.db.model.Banner;
import com.weldanor.utils.rate.RateUtils;
import com.weldanor.utils.user_interface.AbstractSplashActivity;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MainActivity extends NavigateActivity {

    /**
     * Launch extra whose presence makes onCreate finish the activity right after super.onCreate.
     */
    private static final String CLOSE_KEY = "CLOSE_KEY";

    /**
     * The gid is formatted with %d, so only an integer value is placed into the query.
     */
    private static final String SELECT_GROUP_NAME_BY_GID = "SELECT g.name FROM g WHERE gid = %d";

    private MenuView menuView;

    /**
     * Its runtime class is the target of shortcut intents, so a subclass instance makes shortcuts
     * that reopen that subclass.
     */
    protected MainActivity classMain = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        classMain = this;
        // These launch flags are applied before super.onCreate, so they are in place whenever the
        // base class setup runs.
        AbstractSplashActivity.putDontAskIsADoctorQuestionFlagAndSetUserADoctor(this, getIntent());
        AbstractSplashActivity.putAdvertFlag(getIntent());

        super.onCreate(savedInstanceState);

        RateUtils.setNoRateQuestion(getIntent());
        // Resets this preference to false on every creation of the activity.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("search_availableYes", false);
        editor.apply();

        Bundle bundle = getIntent().getExtras();
        // Finishing and returning here skips the database check and shortcut setup.
        if (bundle != null && bundle.containsKey(CLOSE_KEY)) {
            finish();
            return;
        }

        // If the embedded database is not open, an update runs and the instance is fetched again;
        // onCreate is on the UI thread, so runOnUiThread runs this block immediately.
        if (!DataBase.isOpen(this, DataBase.getInstance(this))) {
            runOnUiThread(() -> {
                Utils.doUpdate(this);
                DataBase.getInstance(this);
            });
        }
        if (Utils.isAndroidVersionOrHigher(Build.VERSION_CODES.N_MR1)) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            // Shortcuts are rebuilt only when the launcher has none; an existing set is left as it
            // is.
            if (shortcutManager != null && shortcutManager.getDynamicShortcuts().isEmpty()) {
                createPinned();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private void createPinned() {
        // The pinned value is a comma-separated list of gids that createListFromPinned turns into
        // shortcuts.
        InternalDBHelper db = InternalDBHelper.getInstance(this);
        String pinned = db.getPinned();
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        if (shortcutManager != null) {
            // Removing everything and then setting the list replaces the whole set, rather than
            // merging with it.
            shortcutManager.removeAllDynamicShortcuts();
        }
        ArrayList<ShortcutInfo> shortcuts = createListFromPinned(pinned);
        if (shortcutManager != null) {
            shortcutManager.setDynamicShortcuts(shortcuts);
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private ArrayList<ShortcutInfo> createListFromPinned(String pinned) {
        ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();
        // For example "12,,40" splits into "12", "", "40"; the empty token is skipped below, but a
        // non-numeric token makes Integer.valueOf throw NumberFormatException.
        ArrayList<String> gids = new ArrayList<>(Arrays.asList(pinned.split(",")));
        for (String g: gids) {
            if (!g.equals("")) {
                Intent intent = new Intent(this, classMain.getClass());
                Integer gid = Integer.valueOf(g);
                String drugName = getDrugNameByGid(this, gid);

                intent.putExtra("GID_QUERY", gid);
                intent.putExtra("ADVERT_ON", false);
                intent.putExtra("FROM_APP_SHORTCUT", true);
                intent.putExtra("DRUG_NAME", drugName);
                intent.setAction(Intent.ACTION_VIEW);
                // For gid 12 the id is the prefix followed by 12; createShorcut and removeShortcut
                // build it the same way, so ids match across them.
                String id = String.format(Utils.PL, "%s%d", getString(R.string.shortcutPrefix), gid);
                ShortcutInfo info = new ShortcutInfo.Builder(this, id)
                        .setIntent(intent)
                        .setShortLabel(drugName)
                        .setIcon(Icon.createWithResource(this, R.drawable.go_to_drug))
                        .build();
                shortcutInfos.add(info);
            }
        }
        return shortcutInfos;
    }

    private String getDrugNameByGid(Context context, Integer gid) {
        DB db = DB.getInstance(this);
        // Formats with the Utils.PL locale; the returned name becomes the shortcut's short label.
        String query = String.format(Utils.PL, SELECT_GROUP_NAME_BY_GID, gid);
        return db.executeForString(context, query);
    }

    @Override
    public void reloadActivityIfThemeIsNew(String themeFromSplashScreen) {
        super.reloadActivityIfThemeIsNew(themeFromSplashScreen);
    }

    /**
     * Builds one shortcut for the gid. If the launcher already has dynamic shortcuts it adds this
     * one, otherwise it sets it as the only one; the first branch instead updates in place when
     * the current list contains it. The pinned list in the database is not written here.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void createShorcut(int gid) {
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        String drugName = getDrugNameByGid(this, gid);

        Intent intent = new Intent(getApplicationContext(), classMain.getClass());

        intent.putExtra("GID_QUERY", gid);
        intent.putExtra("ADVERT_ON", false);
        intent.putExtra("FROM_APP_SHORTCUT", true);
        intent.putExtra("DRUG_NAME", drugName);
        intent.setAction(Intent.ACTION_VIEW);
        String id = String.format(Utils.PL, "%s%d", getString(R.string.shortcutPrefix), gid);
        ShortcutInfo info = new ShortcutInfo.Builder(this, id)
                .setIntent(intent)
                .setShortLabel(drugName)
                .setIcon(Icon.createWithResource(this, R.drawable.go_to_drug))
                .build();
        if (shortcutManager != null) {
            try {
                if (shortcutManager.getDynamicShortcuts().contains(info)) {
                    List<ShortcutInfo> infos = Collections.singletonList(info);
                    shortcutManager.updateShortcuts(infos);
                } else if (!shortcutManager.getDynamicShortcuts().isEmpty()) {
                    List<ShortcutInfo> infos = Collections.singletonList(info);
                    shortcutManager.addDynamicShortcuts(infos);
                } else {
                    List<ShortcutInfo> infos = Collections.singletonList(info);
                    shortcutManager.setDynamicShortcuts(infos);
                }
            } catch (IllegalArgumentException e) {
                // ShortcutManager throws IllegalArgumentException, for instance when the dynamic
                // shortcut limit is exceeded; the user sees a toast and no shortcut is added.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),
                        getString(R.string.cantAddMoreShortcuts), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void removeShortcut(int gid) {
        InternalDBHelper db = InternalDBHelper.getInstance(this);
        // The gid leaves the pinned store first, then the launcher shortcut with the matching id
        // is removed.
        db.removePinned(gid);
        String id = String.format(Utils.PL, "%s%d", getString(R.string.shortcutPrefix), gid);
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        if (shortcutManager != null) {
            shortcutManager.removeDynamicShortcuts(Collections.singletonList(id));
        }
    }

    @Override
    protected BaseFragment getStartFragment() {
        // Precedence is VID, then GID, then INN query or drug name. For example, extras
        // GID_QUERY=7 and VID_QUERY=3 take the VID branch carrying both. Each branch builds a
        // fresh Bundle, so other launch extras never reach the fragment.
        Bundle bundle = getIntent().getExtras();
        boolean isGid = false;
        boolean isVid = false;
        boolean isFromShortcut = false;
        String drugName = "";
        String innQuery = null;
        // Stays -1 when there is no GID_QUERY, and that value is what gets tracked in that case.
        int gid = -1;

        if (bundle != null) {
            isGid = bundle.containsKey("GID_QUERY");
            isVid = bundle.containsKey("VID_QUERY");
            if (bundle.containsKey("FROM_APP_SHORTCUT")) isFromShortcut = bundle.getBoolean("FROM_APP_SHORTCUT");
            if (bundle.containsKey("DRUG_NAME")) drugName = bundle.getString("DRUG_NAME");
            if (isGid) gid = bundle.getInt("GID_QUERY");
            innQuery = bundle.getString("INN_QUERY");
        }
        if (isFromShortcut) {
            TrackingApplication.trackerEvent("App_Shortcuts", "Wej\u015bcie_W_Lek", drugName, gid);
        }

        DrugListFragment fragment;
        // isVid and isGid can only be true when the bundle was non-null, so dereferencing it in
        // these branches is guarded.
        if (isVid) {
            // A VID launch without a GID passes GID_QUERY as -1.
            int gidQuery = bundle.getInt("GID_QUERY", -1);
            int vidQuery = bundle.getInt("VID_QUERY", -1);
            bundle = new Bundle();
            bundle.putInt("GID_QUERY", gidQuery);
            bundle.putInt("VID_QUERY", vidQuery);
            fragment = DrugListFragment.newInstance(bundle);
        } else if (isGid) {
            gid = bundle.getInt("GID_QUERY", -1);
            bundle = new Bundle();
            bundle.putInt("GID_QUERY", gid);
            fragment = DrugListFragment.newInstance(bundle);
        } else {
            bundle = new Bundle();
            if (innQuery != null) bundle.putString(DrugListFragment.INN, innQuery);
            // drugName stays empty unless a DRUG_NAME extra was present.
            if (!drugName.isEmpty()) bundle.putString("DRUG_NAME", drugName);
            fragment = DrugListFragment.newInstance(bundle);
        }
        // Besides returning the fragment, this method already navigates to it at level FIRST, so
        // each call changes the screen.
        navigate(fragment, NavigationLevel.FIRST);

        return fragment;
    }

    @Override
    protected View getMenuView(LayoutInflater inflater, ViewGroup container, boolean replace) {
        // A new MenuView is made on each call; the field keeps the latest one for
        // onBaseFragmentResume.
        menuView = new MenuView(this);
        menuView.setNavigateListener(this);
        return menuView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataBase.getInstance(this);
        onBaseFragmentResume();
        closeMenu();
        reloadActivityAfterDBUpdate(this);
        Bundle bundle = getIntent().getExtras();
        boolean isFromShortcut = false;
        // getExtras() is not null here: onCreate has put its launch flags into this intent.
        if (bundle.containsKey("FROM_APP_SHORTCUT")) isFromShortcut = bundle.getBoolean("FROM_APP_SHORTCUT");
        if (isFromShortcut) {
            // Removing the extra before rebuilding means a plain resume later neither tracks nor
            // reloads the start fragment again.
            getIntent().removeExtra("FROM_APP_SHORTCUT");
            getStartFragment();
        }
    }

    @Override
    public void navigate(BaseFragment fragment, NavigationLevel level) {
        // Every fragment shown through this activity gets this activity as its advert filter
        // before the base navigation runs.
        fragment.setOnAdvertFilter(this);
        super.navigate(fragment, level);
    }

    @Override
    public void onBackPressed() {
        // At the root of the back stack with the info fragment showing, Back returns to the start
        // list instead of the default handling.
        boolean isBaseFragment = getSupportFragmentManager().getBackStackEntryCount() == 0;
        boolean infoFragment = getActiveFragment() instanceof InfoFragmentAptekarz;
        boolean hasBacked = false;
        if (isBaseFragment && infoFragment) {
            hasBacked = true;
            goBackToStartFragment();
        }
        if (!hasBacked) super.onBackPressed();

    }

    protected void goBackToStartFragment() {
        navigate(getStartFragment(), NavigationLevel.FIRST);
        getSmallAdvert();
    }

    @Override
    public void onBaseFragmentResume() {
        Integer fragmentId = getMainFragmentId();
        // menuView is null until getMenuView has run, hence the check.
        if (menuView != null) menuView.selectTab(fragmentId);
    }

    @Override
    protected View getSmallAdvert() {
        Banner advert = null;
        // A banner is fetched only for users marked as doctors; otherwise null is passed on.
        if (FragmentDialogUtil.UserDialog.isDoctor(this)) {
            DB db = DB.getInstance(this);
            advert = db.getSmallAdvert(this);
        }
        String drugUrl = getDrugForAdvert();

        // With no drug URL the plain variant is used; otherwise the drug URL goes along with the
        // banner.
        if (drugUrl == null) {
            return advertFromBitmap(advert);
        }

        return advertFromBitmap(advert, false, drugUrl);
    }

    @Override
    protected void onAdvertClicked(Banner banner, boolean isSmall) {
        super.onAdvertClicked(banner, isSmall);
        // The drug list opens when the banner has a gid, or when getOurl() is null; in that second
        // case the gid may be -1, which is passed on as GID_QUERY.
        if (banner.getGid() != -1 || banner.getOurl() == null) {
            SplashActivity.executeGid(banner.getGid(), this);
        }
    }
}
