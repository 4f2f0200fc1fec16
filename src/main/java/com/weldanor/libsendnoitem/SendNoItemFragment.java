/*
 * send validates the name and starts an AsyncTask, SendTask posts a form-encoded body and shows a
 * toast, and onSent clears the fields after a success. The fields are cleared only if the fragment
 * still has its view. The type comes from the ITEM_TYPE argument and defaults to DRUG.
 */
package com.weldanor.libsendnoitem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang3.StringUtils;

/**
 * A form that reports an item missing from the database (name and e-mail) to the server. An
 * empty name is refused; a sent report is thanked.
 */
public class SendNoItemFragment extends BaseFragment {

    public static final String ITEM_TYPE = "ITEM_TYPE";
    /**
     * Appended to base_url to form the report endpoint.
     */
    private static final String NO_ITEM = "noitem";

    private EditText name;
    private EditText email;

    public static SendNoItemFragment newInstance(Bundle arguments) {
        SendNoItemFragment fragment = new SendNoItemFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_new_item, container, false);
        name = view.findViewById(R.id.newDrugName);
        email = view.findViewById(R.id.newDrugEmail);
        view.findViewById(R.id.newDrugButton).setOnClickListener(v -> send());
        return view;
    }

    private void send() {
        // Trimmed, so a name of only spaces is refused as empty.
        String itemName = name.getText().toString().trim();
        if (itemName.isEmpty()) {
            Toast.makeText(getActivity(), com.weldanor.utils.R.string.emptyDrugName, Toast.LENGTH_SHORT).show();
            return;
        }
        // Missing arguments or a missing ITEM_TYPE fall back to DRUG.
        NoItemTypes type = getArguments() != null && getArguments().getSerializable(ITEM_TYPE) != null
                ? (NoItemTypes) getArguments().getSerializable(ITEM_TYPE) : NoItemTypes.DRUG;
        String url = getString(com.weldanor.utils.R.string.base_url) + NO_ITEM;
        // doInBackground reads url, name, e-mail and type as values[0] to values[3], so this order
        // must match.
        new SendTask(requireContext(), this).execute(url, itemName, email.getText().toString().trim(), type.name());
    }

    private void onSent(boolean sent) {
        if (sent) {
            name.setText("");
            email.setText("");
        }
    }

    /**
     * The weak reference keeps a pending request from holding a closed fragment. The application
     * context lets the toast show after the fragment is gone.
     */
    private static class SendTask extends AsyncTask<String, Void, Boolean> {
        private final Context context;
        private final WeakReference<SendNoItemFragment> fragment;

        SendTask(Context context, SendNoItemFragment fragment) {
            this.context = context.getApplicationContext();
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(String... values) {
            HttpsURLConnection connection = null;
            try {
                // Each value is URL-encoded: name "Apap 500" with an empty e-mail gives
                // name=Apap+500&email=&type=DRUG.
                String body = "name=" + encode(values[1]) + "&email=" + encode(values[2]) + "&type=" + encode(values[3]);
                connection = (HttpsURLConnection) new URL(values[0]).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // Only HTTP 200 counts as sent; any other status reports failure.
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } catch (IOException e) {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("url", values[0]);
                SentryUtils.logSentryHttpError(context, e, "Zgłoszenie braku", "Błąd wysyłania zgłoszenia", extras);
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private static String encode(String value) {
            // A null value is sent as an empty string.
            return URLEncoder.encode(StringUtils.defaultString(value), StandardCharsets.UTF_8);
        }

        @Override
        protected void onPostExecute(Boolean sent) {
            Toast.makeText(context, sent ? com.weldanor.utils.R.string.thanks : com.weldanor.utils.R.string.networkError,
                    Toast.LENGTH_SHORT).show();
            SendNoItemFragment form = fragment.get();
            // The fields belong to the view, so clearing them needs the fragment alive with its
            // view created.
            if (form != null && form.getView() != null) {
                form.onSent(sent);
            }
        }
    }
}
