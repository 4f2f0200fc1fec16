/*
 * Builds a drawer screen in code: a content frame above a banner frame, plus a START-side menu
 * frame, and swaps BaseFragments in the content frame through the support fragment manager.
 * navigate names each non-FIRST back-stack entry after its level, and getCurrentLevel reads those
 * names back with NavigationLevel.valueOf, so the two must stay in step. Back first closes an open
 * menu; otherwise it pops one entry and tells the BaseFragment now shown, or leaves the activity
 * when the stack is empty. The theme is read from preferences before the window is built, and
 * getSmallAdvert runs on create, on resume and on reloadAdvert.
 */
package com.weldanor.utils.user_interface;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.weldanor.utils.GraphicUtils;
import com.weldanor.utils.R;
import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.model.Banner;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.interfaces.Navigable;

/**
 * A screen with a side menu (drawer), a content area that shows BaseFragments by navigation
 * level, and a small banner under the content.
 * <p>
 * FIRST clears the back stack and replaces the content; deeper levels replace it on the back
 * stack, dropping what stood at the same level or deeper. Back pops one level and tells the
 * fragment now in front.
 * <p>
 * Banners: a stand-in for the advert service (not rebuilt here). A banner is a plain text view
 * built from the database's banner row.
 */
public abstract class NavigateActivity extends BaseActivity implements Navigable {

    /**
     * Preference key holding a style resource name, which setActivityTheme looks up.
     */
    public static final String THEME = "THEME";
    private static final String DEFAULT_THEME = "AppTheme";

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private FrameLayout advertContainer;
    private String drugForAdvert;
    private String appliedTheme;
    /**
     * Set by every navigate call and left unchanged by back, so after a back press it still names
     * the level last navigated to.
     */
    private NavigationLevel lastLevel = NavigationLevel.FIRST;

    /**
     * Builds the first screen; called on the first create only.
     */
    protected abstract BaseFragment getStartFragment();

    /**
     * onCreate passes the menu frame as container and false for replace, then adds the returned
     * view to the frame itself.
     */
    protected abstract View getMenuView(LayoutInflater inflater, ViewGroup container, boolean replace);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before any view is built, so the views built below take it.
        setActivityTheme();
        super.onCreate(savedInstanceState);

        LinearLayout main = new LinearLayout(this);
        main.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(this);
        // navigate and getActiveFragment find fragments by this id.
        content.setId(R.id.content);
        // A height of 0 with weight 1 lets the content take all the height that the wrap-content
        // banner frame below leaves.
        main.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        advertContainer = new FrameLayout(this);
        main.addView(advertContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout menu = new FrameLayout(this);
        menu.setId(R.id.menu);
        menu.setBackgroundColor(ContextCompat.getColor(this, R.color.menu_bg));
        menu.addView(getMenuView(getLayoutInflater(), menu, false));

        drawerLayout = new DrawerLayout(this);
        drawerLayout.addView(main, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // START gravity makes this second child the slide-out drawer, while the first child stays
        // the main view.
        drawerLayout.addView(menu, new DrawerLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.navigation_drawer_width),
                ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START));
        setContentView(drawerLayout);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open_drawer, R.string.close_drawer);
        // As a drawer listener, the toggle keeps the menu icon moving with the drawer.
        drawerLayout.addDrawerListener(drawerToggle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        getSmallAdvert();
        // getStartFragment runs only on a fresh start; after recreation the fragment manager
        // restores the shown fragments itself.
        if (savedInstanceState == null) {
            getStartFragment();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the icon in line with the drawer state restored during onCreate.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSmallAdvert();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // When showNavigationAsArrow has turned the menu icon into an arrow, the home button acts
        // as back instead of opening the drawer.
        if (item.getItemId() == android.R.id.home && !drawerToggle.isDrawerIndicatorEnabled()) {
            onBackPressed();
            return true;
        }
        // Otherwise the toggle opens or closes the drawer, and any item it does not handle goes to
        // the superclass.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void navigate(BaseFragment fragment, NavigationLevel level) {
        FragmentManager manager = getSupportFragmentManager();
        if (level == NavigationLevel.FIRST) {
            // Pops every entry, and the replace below is not put on the back stack, which is why
            // an empty stack means FIRST.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Commits even after the state is saved, so a late call does not throw, though such a
            // change can be lost when the activity is restored.
            manager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        } else {
            // Pops the most recent entry named after this level and everything above it. For
            // example, with entries SECOND, THIRD, navigating at SECOND removes both. If no entry
            // has this name, nothing is popped and the new entry goes on top. Pops are queued and
            // run before the following transaction.
            manager.popBackStack(level.name(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            manager.beginTransaction().replace(R.id.content, fragment)
                    .addToBackStack(level.name()).commitAllowingStateLoss();
        }
        lastLevel = level;
    }

    @Override
    public void navigate(BaseFragment fragment, NavigationLevel level, boolean closeMenu) {
        navigate(fragment, level);
        if (closeMenu) {
            closeMenu();
        }
    }

    @Override
    public void onBackPressed() {
        // An open menu takes the back press by itself.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeMenu();
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        // With nothing to pop, the activity handles back itself.
        if (manager.getBackStackEntryCount() == 0) {
            super.onBackPressed();
            return;
        }
        // Popped at once rather than queued, so getActiveFragment below already returns the
        // fragment now in front.
        manager.popBackStackImmediate();
        Fragment active = getActiveFragment();
        if (active instanceof BaseFragment) {
            ((BaseFragment) active).onBackPressed();
        }
    }

    public Fragment getActiveFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * The level of the screen in front: read from the back stack, or the last level navigated to.
     */
    public NavigationLevel getCurrentLevel(boolean fromBackStack) {
        if (!fromBackStack) {
            return lastLevel;
        }
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        // navigate names entries with level.name(), so valueOf maps them back: a top entry "THIRD"
        // gives THIRD. An entry named any other way makes valueOf throw.
        return count == 0 ? NavigationLevel.FIRST
                : NavigationLevel.valueOf(manager.getBackStackEntryAt(count - 1).getName());
    }

    /**
     * A back arrow in place of the menu button.
     */
    public void showNavigationAsArrow(boolean arrow) {
        // Turning the drawer indicator off shows the up arrow, which onOptionsItemSelected then
        // treats as back.
        drawerToggle.setDrawerIndicatorEnabled(!arrow);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void closeMenu() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Applies the theme kept in the preferences (AppTheme by default).
     */
    public void setActivityTheme() {
        String theme = SharedPreferencesUtils.getPreferencesStringValue(this, THEME, DEFAULT_THEME);
        // Skips a theme that is already applied.
        if (theme.equals(appliedTheme)) {
            return;
        }
        // Looks up the style by name. A result of 0 means none was found, and then the current
        // theme and appliedTheme stay as they are.
        int style = getResources().getIdentifier(theme, "style", getPackageName());
        if (style != 0) {
            setTheme(style);
            appliedTheme = theme;
        }
    }

    public void reloadActivityIfThemeIsNew(String themeFromSplashScreen) {
        // A null name, or the one already applied, changes nothing. Any other name recreates the
        // activity, whose onCreate then applies the theme kept in preferences.
        if (themeFromSplashScreen != null && !themeFromSplashScreen.equals(appliedTheme)) {
            recreate();
        }
    }

    public void changeLogo(@DrawableRes int logo) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The logo shows only when use-logo and show-home are both enabled.
            actionBar.setLogo(logo);
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * After Utils.doUpdate the screen is recreated once, so it shows the new database.
     */
    public void reloadActivityAfterDBUpdate(Activity activity) {
        if (SharedPreferencesUtils.getPreferencesBooleanValue(activity, Utils.DB_UPDATED, false)) {
            // The flag is cleared before recreating, so a later call on the recreated screen does
            // not recreate it again.
            SharedPreferencesUtils.setPreferencesBooleanValue(activity, Utils.DB_UPDATED, false);
            activity.recreate();
        }
    }

    /**
     * Called whenever a BaseFragment resumes.
     */
    public void onBaseFragmentResume() {
    }

    /**
     * The id of the menu tab to mark; none here.
     */
    public Integer getMainFragmentId() {
        return null;
    }

    /**
     * Shows the banner of this screen; none here.
     */
    protected View getSmallAdvert() {
        // Subclasses override this to build their banner. onCreate, onResume and reloadAdvert call
        // it and ignore what it returns.
        return null;
    }

    /**
     * BaseFragment.reloadAdvert calls this on the activity set as its advert filter.
     */
    public void reloadAdvert() {
        getSmallAdvert();
    }

    protected View advertFromBitmap(Banner banner) {
        // Shows a small banner with no drug.
        return advertFromBitmap(banner, true, null);
    }

    /**
     * Puts a plain view of the banner under the content in place of the old one; a null banner
     * only empties the place.
     */
    protected View advertFromBitmap(Banner banner, boolean isSmall, String drug) {
        // The frame is emptied first, so it holds at most one banner.
        advertContainer.removeAllViews();
        if (banner == null) {
            return null;
        }
        TextView view = new TextView(this);
        view.setText(banner.getText());
        view.setGravity(Gravity.CENTER);
        // 12 dp, converted to pixels for this screen's density.
        int padding = GraphicUtils.dpToPxInt(12);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_default_banner));
        view.setTextColor(ContextCompat.getColor(this, R.color.black));
        // The listener keeps the banner and its size, so onAdvertClicked can open the banner's
        // address.
        view.setOnClickListener(v -> onAdvertClicked(banner, isSmall));
        advertContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Opens the banner's outside address, when it has one.
     */
    protected void onAdvertClicked(Banner banner, boolean isSmall) {
        // A banner with no outside address does nothing on click.
        if (banner.getOurl() == null) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getOurl())));
        } catch (ActivityNotFoundException e) {
            Log.w("ADVERT", "nothing opens " + banner.getOurl(), e);
        }
    }

    /**
     * Kept for whoever reads it through getDrugForAdvert.
     */
    public void setDrugForAdvert(String drug) {
        this.drugForAdvert = drug;
    }

    public String getDrugForAdvert() {
        return drugForAdvert;
    }
}
