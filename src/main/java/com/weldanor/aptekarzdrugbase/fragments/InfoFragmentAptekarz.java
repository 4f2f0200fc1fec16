/*
 * Extends the shared about screen with two actions: a dialog holding a FilterView bound to the
 * DetailedFilter, and a download of drug descriptions. The download asks for confirmation first.
 * It then runs HttpWorkerExtracterProc, which fetches the update URL over HTTPS, extracts the BZIP
 * stream through a DescrUtil and reports progress to a dialog added under the task's class name.
 * The running task is kept in proc: onDestroy cancels it, and onResume dismisses a progress dialog
 * that has no running task. Building the menu hides the search items and switches the action bar
 * logo, which onDestroy switches back; callback opens the given fragment at the second navigation
 * level.
 */
package com.weldanor.aptekarzdrugbase.fragments;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldanor.aptekarzdrugbase.R;
import com.weldanor.aptekarzdrugbase.entity.DetailedFilter;
import com.weldanor.aptekarzdrugbase.utils.DescrUtil;
import com.weldanor.aptekarzdrugbase.utils.HttpFileProc;
import com.weldanor.aptekarzdrugbase.utils.OnProgressListener;
import com.weldanor.aptekarzdrugbase.utils.Util;
import com.weldanor.aptekarzdrugbase.views.FilterView;
import com.weldanor.libaptekarzseries.fragments.AboutSectionFragment;
import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.db.embeded.UpdateService;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public class InfoFragmentAptekarz extends AboutSectionFragment implements UpdateService.Callback<BaseFragment> {

    /**
     * This is the fragment tag of the confirmation dialog shown before a download.
     */
    static final String ASK_FOR_UPDATE_TAG = "ASK_FOR_UPDATE_TAG";
    /**
     * The filter is created on the first filter-dialog click and reused by later dialogs while
     * this fragment lives.
     */
    private DetailedFilter filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers itself with the base class. Navigation requests reach callback,
        // which pushes the fragment at the second level.
        setOnNavigateListener(this);
        setOnSearchButtonListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if(id == R.id.b_gen_icon) {
            downloadDescrAction();
        }
        // Every id other than bAptekarzUpdate, b_gen_icon included, also reaches the base class
        // handler through the else branch.
        if(id == R.id.bAptekarzUpdate){
            final FilterView filterV = new FilterView(getActivity());

            if(filter == null) {
                filter = DetailedFilter.getInstance(getActivity());
            }
            filterV.setFilter(filter);
            // As on the list, the filter button shows and hides the detailed filter.
            filterV.getDetButton().setOnCheckedChangeListener((button, checked) ->
                    filterV.getDetFilter().setVisibility(checked ? View.VISIBLE : View.GONE));

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setView(filterV);
            dialog.setTitle(getText(R.string.search_title));
            // The button only closes the dialog; nothing is read back from the view here.
            dialog.setPositiveButton("Ok", (dialog1, which) -> dialog1.dismiss());
            dialog.show();
        }else {
            super.onClick(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigateActivity activity =  (NavigateActivity)getActivity();
        if(activity != null) {
            activity.showNavigationAsArrow(false);
            // A progress dialog that came back with a rebuilt screen has no download behind it:
            // onDestroy cancelled that download with the old screen.
            DialogFragment progress = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(HttpWorkerExtracterProc.class.getName());
            // isDownloadCaptions is false when no task was started or the task has finished, so
            // the dialog is an orphan and is closed.
            if (progress != null && !isDownloadCaptions()) {
                progress.dismiss();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater){

        // The logo is switched before the menu is inflated. onDestroy switches it back.
        changeLogo(R.drawable.logo_aptekarz);

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.detailed_search, menu);

        MenuItem search = menu.findItem(R.id.svSearch);

        // If the search item is missing, the method returns before the reset and choose_box items
        // are touched.
        if(search == null) {
            return;
        }
        search.setVisible(false);

        MenuItem restSearchButt = menu.findItem(R.id.resetSearchButt);
        restSearchButt.setVisible(false);

        menu.findItem(R.id.choose_box).setVisible(false);
    }

    private void changeLogo(@DrawableRes int resId){
        NavigateActivity activity =  (NavigateActivity)getActivity();
        if(activity != null && activity.getSupportActionBar() != null){
            activity.changeLogo(resId);
        }
    }

    @Override
    public void callback(BaseFragment fragment) {
        getActivityBase().navigate(fragment, NavigationLevel.SECOND);
    }

    /**
     * The field is null until the first confirmed download, and each confirmation replaces it with
     * a new task.
     */
    private HttpWorkerExtracterProc proc = null;

    private void downloadDescrAction() {
        // The network is checked twice: before asking, and again on "yes", because the connection
        // can drop while the dialog is open.
        if (Utils.isNetworkAvailable(getActivity())) {
            DialogFragment dialog = FragmentDialogUtil.convertAlertDialog(
                    new AlertDialog.Builder(getActivity()).
                            setTitle(getText(R.string.app_name)).
                            setMessage(R.string.doYouReallyWantToGetData).
                            setPositiveButton(R.string.yes, (dialog1, which) -> {
                                if (Utils.isNetworkAvailable(getActivity())) {
                                    proc = new HttpWorkerExtracterProc(new DescrUtil(getActivity()),
                                            (NavigateActivity) getActivity());
                                    String url = UpdateUtils.Application.getUpdateDescrUrl(getActivity());
                                    proc.execute(url);
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.noInternetConnection),
                                            Toast.LENGTH_SHORT).show();
                                }
                                dialog1.dismiss();
                            }).
                            setNegativeButton(
                                    R.string.no,
                                    (dialog12, which) -> dialog12.dismiss()
                            )
            );
            // A detached fragment has no activity, and then the confirmation dialog is not shown.
            if(getActivity() != null) {
                dialog.show(getActivity().getSupportFragmentManager(), ASK_FOR_UPDATE_TAG);
            }
        } else {
            Toast.makeText(getActivity(), R.string.noInternetConnection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running download is cancelled along with the fragment. onCancelled then closes the
        // progress dialog instead of onPostExecute running; a copy that a rebuilt screen brings
        // back is closed by that screen's onResume.
        if(isDownloadCaptions()){
            // cancel(true) interrupts the worker thread. AsyncTask then calls onCancelled instead
            // of onPostExecute.
            proc.cancel(true);
        }
        changeLogo(R.drawable.dr_widget);
    }

    private boolean isDownloadCaptions() {
        // This is true while the task is PENDING or RUNNING, including after a cancel until the
        // task finishes.
        if(proc == null || proc.getStatus() == AsyncTask.Status.FINISHED) return false;
        else return true;
    }

    /**
     * Being a static nested class, it holds no reference to the fragment, and it reaches the
     * activity only through the WeakReference.
     */
    private static class HttpWorkerExtracterProc extends AsyncTask<String, Integer, Boolean>
            implements OnProgressListener<Integer> {
        /**
         * The tag equals the class name, which is what onResume looks up to find a leftover
         * progress dialog.
         */
        private final String TAG = HttpWorkerExtracterProc.class.getName();

        private final HttpFileProc proc;
        private WeakReference<NavigateActivity> weakActivity;
        private FragmentDialogUtil.ProgressDialogFragment progress = null;

        private HttpWorkerExtracterProc(HttpFileProc proc, NavigateActivity activity) {
            this.proc = proc;
            this.weakActivity = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog is added with a transaction, and onPostExecute later removes
            // this same instance.
            progress = new FragmentDialogUtil.ProgressDialogFragment();
            FragmentManager fm = this.weakActivity.get().getSupportFragmentManager();
            if(fm != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(progress, TAG);
                ft.commit();
            }
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;
            // Only the first URL is used.
            String url = urls[0];

            try {
                urlConnection = (HttpsURLConnection) new URL(url).openConnection();
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                // A response other than 200 returns false without reading the body, and the
                // finally block still disconnects.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream source = urlConnection.getInputStream();
                    // The task passes itself as the progress listener. setProgress forwards each
                    // value through publishProgress, so updates reach the dialog on the UI thread.
                    Util.extractBZIPFile(this.weakActivity.get(), source, this);
                    source.close();
                } else {
                    return false;
                }
            } catch (IOException e) {
                // An I/O failure is logged and sent to Sentry with the URL attached, and the task
                // reports false.
                Log.e("http", "IO InfoFragmentAptekarz error", e);
                HashMap<String, String> args = new HashMap<>();
                args.put("url", url);
                SentryUtils.logSentryHttpError(this.weakActivity.get(), e, "Pobieranie opisów", "Błąd przy pobieraniu opisów", args);
                return false;
            } finally {
                if (urlConnection != null) urlConnection.disconnect();
            }
            return true;
        }


        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // The HttpFileProc gets the result before any dialog is changed.
            proc.onResult(aBoolean);

            FragmentManager fm = this.weakActivity.get().getSupportFragmentManager();
            AlertDialog.Builder dialogAlert = new AlertDialog.Builder(this.weakActivity.get());
            // True shows the up-to-date message and false the download error. Boolean.TRUE.equals
            // also treats null as false.
            dialogAlert.setMessage(Boolean.TRUE.equals(aBoolean) ? R.string.captionsActual : R.string.captionsDownloadError);
            dialogAlert.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());

            if(fm != null) {
                FragmentTransaction ft = fm.beginTransaction();

                // Swapping the progress dialog for the result dialog in one transaction means the
                // two are never shown together. commitAllowingStateLoss still commits if the
                // activity state was already saved.
                ft.remove(progress);
                // The suffix gives the result dialog a tag that onResume's lookup does not match,
                // so onResume never dismisses it.
                ft.add(FragmentDialogUtil.convertAlertDialog(dialogAlert), TAG.concat("1"));
                ft.commitAllowingStateLoss();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progress.dismiss();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Each publish carries one value, and only the first is read.
            progress.setProgress(values[0]);
        }

        /**
         * The extraction calls this on the background thread.
         */
        @Override
        public void setProgress(Integer position) {
            publishProgress(position);
        }
    }
}
