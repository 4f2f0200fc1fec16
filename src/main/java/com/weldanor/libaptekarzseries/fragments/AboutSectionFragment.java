/*
 * onCreateView fills in the installed version name and wires three buttons, and onClick opens the
 * missing-drug report through the navigate listener. The search listener is read only once, in
 * onCreateView, so it must be set before the view is created. The navigate listener is read at
 * click time.
 */
package com.weldanor.libaptekarzseries.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldanor.libaptekarzseries.R;
import com.weldanor.libsendnoitem.NoItemTypes;
import com.weldanor.libsendnoitem.SendNoItemFragment;
import com.weldanor.utils.db.embeded.UpdateService;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

/**
 * The about screen: the app's version and its buttons. The search-settings button goes to the
 * listener the app sets; the report button hands the missing-drug form to the navigate listener.
 */
public class AboutSectionFragment extends BaseFragment implements View.OnClickListener {

    private UpdateService.Callback<BaseFragment> navigateListener;
    private View.OnClickListener searchButtonListener;

    public void setOnNavigateListener(UpdateService.Callback<BaseFragment> navigateListener) {
        this.navigateListener = navigateListener;
    }

    public void setOnSearchButtonListener(View.OnClickListener searchButtonListener) {
        this.searchButtonListener = searchButtonListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_about_aptekarz_section, container, false);
        TextView version = view.findViewById(R.id.appVersion);
        // versionName gives "" when the lookup fails, so the label still renders.
        version.setText(getString(com.weldanor.utils.R.string.version, versionName()));
        view.findViewById(com.weldanor.utils.R.id.b_gen_icon).setOnClickListener(this);
        view.findViewById(R.id.bInfo).setOnClickListener(this);
        view.findViewById(com.weldanor.utils.R.id.bAptekarzUpdate).setOnClickListener(
                searchButtonListener != null ? searchButtonListener : this);
        return view;
    }

    private String versionName() {
        try {
            return requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The only failure caught is NameNotFoundException for the app's own package, which
            // gives an empty version.
            return "";
        }
    }

    @Override
    public void onClick(View view) {
        // Other buttons also route here, and without a navigate listener the report form has
        // nowhere to go.
        if (view.getId() == R.id.bInfo && navigateListener != null) {
            Bundle arguments = new Bundle();
            // Tells the form what is missing; SendNoItemFragment sends the enum's name as the type
            // field.
            arguments.putSerializable(SendNoItemFragment.ITEM_TYPE, NoItemTypes.DRUG);
            navigateListener.callback(SendNoItemFragment.newInstance(arguments));
        }
    }
}
