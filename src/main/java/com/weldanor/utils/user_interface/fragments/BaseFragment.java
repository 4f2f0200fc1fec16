package com.weldanor.utils.user_interface.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weldanor.utils.user_interface.BaseActivity;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;

/**
 * A screen of a NavigateActivity. Once its view exists, doInBackground runs off the main thread
 * and its result goes to onPostExecute on the main thread, while the view still exists.
 */
public class BaseFragment extends Fragment {

    private NavigateActivity advertFilter;
    private Loader loader;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loader = new Loader(this);
        loader.execute();
    }

    @Override
    public void onDestroyView() {
        if (loader != null) {
            loader.cancel(false);
            loader = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof NavigateActivity) {
            ((NavigateActivity) getActivity()).onBaseFragmentResume();
        }
    }

    /**
     * Work done off the main thread; nothing by default.
     */
    protected Object doInBackground() {
        return null;
    }

    protected void onPostExecute(Object result) {
    }

    /**
     * Called by the activity when back brings this screen to the front.
     */
    public void onBackPressed() {
    }

    public NavigationLevel getCurrentLevel(boolean fromBackStack) {
        if (getActivity() instanceof NavigateActivity) {
            return ((NavigateActivity) getActivity()).getCurrentLevel(fromBackStack);
        }
        return null;
    }

    public BaseActivity getActivityBase() {
        return (BaseActivity) getActivity();
    }

    /**
     * The activity whose banner this screen reloads.
     */
    public void setOnAdvertFilter(NavigateActivity advertFilter) {
        this.advertFilter = advertFilter;
    }

    public void reloadAdvert() {
        if (advertFilter != null) {
            advertFilter.reloadAdvert();
        }
    }

    private static class Loader extends AsyncTask<Void, Void, Object> {
        private final BaseFragment fragment;

        Loader(BaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            return fragment.doInBackground();
        }

        @Override
        protected void onPostExecute(Object result) {
            if (fragment.isAdded() && fragment.getView() != null) {
                fragment.onPostExecute(result);
            }
        }
    }
}
