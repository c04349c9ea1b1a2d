/*
 * A DialogFragment that asks for a rating. The static isEnabled and setEnabled read and write a
 * boolean in a private SharedPreferences file. show puts the package name into the arguments and
 * adds the fragment under the tag "rateus". A star click highlights the stars up to the tapped one
 * and reports its 0-based index, then either opens the store and dismisses (index 3 or 4) or
 * reveals the feedback box and send button. Every click and cancel path calls the listener, so
 * setListener must come before the dialog is shown.
 */
package tap.lib.rateus.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import tap.flashlight.plus.R;
import tap.lib.rateus.listener.RateUsListener;

/**
 * Asks for a rating with five stars. Four or five open the store page; fewer ask for feedback.
 * Stays enabled until setEnabled(context, false).
 */
public class RateUsDialog extends DialogFragment {
    private static final String PREFS = "rateuslib";
    private static final String KEY_ENABLED = "enabled";
    private static final String ARG_PACKAGE = "package_name";

    private RateUsListener listener;

    public static boolean isEnabled(Context context) {
        // With no stored value the dialog counts as enabled.
        return prefs(context).getBoolean(KEY_ENABLED, true);
    }

    public static void setEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public RateUsDialog setListener(RateUsListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(Context context, FragmentManager manager, String packageName) {
        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE, packageName);
        // The arguments must be set before the fragment is added, because openStorePage later
        // reads the package name from them.
        setArguments(args);
        show(manager, "rateus");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rateuslib_dialog, container, false);
        final ViewGroup stars = view.findViewById(R.id.rateuslib_stars);
        final EditText feedback = view.findViewById(R.id.rateuslib_feedback);
        final View send = view.findViewById(R.id.rateuslib_send);
        for (int i = 0; i < stars.getChildCount(); i++) {
            // The index is copied into a final local so each lambda captures its own star
            // position.
            final int index = i;
            stars.getChildAt(i).setOnClickListener(v -> onStarClicked(stars, index, feedback, send));
        }
        send.setOnClickListener(v -> {
            listener.onFeedback(feedback.getText().toString());
            dismiss();
        });
        // Close goes through cancel, so onCancel reports it to the listener; send only dismisses,
        // which does not trigger onCancel.
        view.findViewById(R.id.rateuslib_close).setOnClickListener(v -> getDialog().cancel());
        return view;
    }

    private void onStarClicked(ViewGroup stars, int index, View feedback, View send) {
        for (int i = 0; i < stars.getChildCount(); i++) {
            // Stars 0 to index are selected and the rest are cleared; tapping index 1 lights two
            // stars.
            stars.getChildAt(i).setSelected(i <= index);
        }
        listener.onRatingSelected(index);
        // Index 3 or more is the fourth or fifth star, so a rating of 4 or 5 goes to the store.
        if (index >= 3) {
            openStorePage();
            listener.onRated();
            dismiss();
        } else {
            feedback.setVisibility(View.VISIBLE);
            send.setVisibility(View.VISIBLE);
        }
    }

    private void openStorePage() {
        Uri page = Uri.parse("market://details?id=" + getArguments().getString(ARG_PACKAGE));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            // When no app handles market links, the error is only logged; the caller still reports
            // onRated and dismisses.
            timber.log.Timber.e(e);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancel();
    }
}
