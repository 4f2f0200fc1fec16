/*
 * Shows a bar of three buttons that switch between the drug search list, the favourites list and
 * the info screen. Each constructor inflates the layout and makes this view the click listener of
 * every button. onClick builds a new fragment for the pressed button and hands it to the Navigable
 * set by setNavigateListener, at the first navigation level. selectTab marks the current screen by
 * enabling all three buttons again and then disabling the one with the given id.
 */
package com.weldanor.aptekarzdrugbase.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.fragments.DrugListFragment;
import com.weldanor.aptekarzdrugbase.fragments.FavouritiesDrugsFragment;
import com.weldanor.aptekarzdrugbase.fragments.InfoFragmentAptekarz;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.interfaces.Navigable;

public class MenuView extends LinearLayout implements View.OnClickListener {

	private Button bSearch;
	private Button bFav;
	private Button bSettings;

	private Navigable navigateListener = null;
	private View selected = null;
	
	public MenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		infl(context);
	}

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		infl(context);
	}

	public MenuView(Context context) {
		this(context, null);
	}


	/**
	 * Every constructor path ends here, since the one-argument constructor goes through the
	 * two-argument one. So the three button fields are set before onClick or selectTab use them.
	 */
	private void infl(Context context) {
		inflate(context, R.layout.menu_layout, this);
		bSearch= findViewById(R.id.bSearch);
		bFav= findViewById(R.id.bFav);
		bSettings= findViewById(R.id.bSettings);
		bSearch.setOnClickListener(this);
		bFav.setOnClickListener(this);
		bSettings.setOnClickListener(this);
	}

	/**
	 * A click made before a listener is set is dropped, though its fragment has already been
	 * created.
	 */
	private void navigate(BaseFragment f) {		
		if(navigateListener != null) {
			navigateListener.navigate(f,NavigationLevel.FIRST,true);
		}
	}

	public void setNavigateListener(Navigable navigateListener) {
		this.navigateListener = navigateListener;
	}


	
	@Override
	public void onClick(View v) {
		BaseFragment fragment = null;
		if(v == bSearch) {
			fragment = new DrugListFragment();
		} else if(v == bFav) {
			fragment = new FavouritiesDrugsFragment();
		} else if(v == bSettings) {
			fragment = new InfoFragmentAptekarz();
		} else {
			// Only the three buttons are registered with this listener, so any other view is
			// treated as an error.
			throw new IllegalArgumentException("Action not found !!!");
		} 		
		navigate(fragment);
	}

	/**
	 * The disabled button marks the current screen. A null id leaves all three buttons enabled.
	 */
	public void selectTab(Integer id) {
		resetNavigationBar();
		if(id != null) {
			View v = findViewById(id);
			v.setEnabled(false);
		}
	}
	
	private void resetNavigationBar() {
		bSearch.setEnabled(true);
		bFav.setEnabled(true);
		bSettings.setEnabled(true);
	}

}
