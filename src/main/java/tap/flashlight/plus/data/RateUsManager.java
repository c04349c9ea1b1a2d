/*
 * Decides when to show a rating dialog and turns written feedback into a support email.
 * maybeShowRateDialog increments a persisted call count in RateUsStore. It shows the dialog on
 * even counts once at least a day has passed since the last showing, then stores the show time.
 * The dialog's listener records the chosen rating and disables the dialog after a rating or after
 * feedback. On feedback it opens an email chooser whose body appends the rating, Android version,
 * device and app version details.
 */
package tap.flashlight.plus.data;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

import tap.flashlight.plus.data.prefs.RateUsStore;
import tap.lib.rateus.dialog.RateUsDialog;
import tap.lib.rateus.listener.RateUsListener;

@Singleton
public class RateUsManager {

    /**
     * Recipient list placed into EXTRA_EMAIL of every feedback email.
     */
    private static final String[] supportEmails = new String[]{"contact@mailhost.example", "app-support@mailhost.example"};
    private final Context context;
    private final RateUsStore settings;
    /**
     * A value of -1 means no rating has been picked since the dialog last opened;
     * maybeShowRateDialog resets it on each show.
     */
    private volatile int rating = -1;

    @Inject
    public RateUsManager(Context context, RateUsStore settings) {
        this.context = context;
        this.settings = settings;
    }

    private RateUsDialog createDialog(Activity activity) {
        return new RateUsDialog()
                .setListener(new RateUsListener() {
                    @Override
                    public void onFeedback(String feedback) {
                        sendFeedbackEmail(activity, feedback);
                        // Both feedback and rating switch the dialog off through its own enabled
                        // flag, which maybeShowRateDialog checks before anything else.
                        RateUsDialog.setEnabled(context, false);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRated() {
                        RateUsDialog.setEnabled(context, false);
                    }

                    @Override
                    public void onRatingSelected(int rating) {
                        // Stored one higher than the value passed in, so a listener value of 0
                        // appears as Rated: 1 in the email.
                        RateUsManager.this.rating = rating + 1;
                    }
                });
    }

    public boolean maybeShowRateDialog(Activity activity) {
        boolean showing = false;
        // Null or non-FragmentActivity activities are skipped because the dialog needs a support
        // FragmentManager, and such calls do not advance the count.
        if (RateUsDialog.isEnabled(this.context) && activity != null && activity instanceof FragmentActivity) {
            final int closedCount = settings.getClosedCount();
            final long lastShowed = settings.getLastShown();
            // Each qualifying call advances the stored count, even when the dialog ends up not
            // being shown.
            settings.setClosedCount(closedCount + 1);
            // Shown on every second call, at most once a day
            if (isEvenCount(closedCount + 1) && isOneDayPassed(lastShowed)) {
                showing = true;
                rating = -1;
                // Not kept in a field, so this singleton never holds the activity that the listener
                // captures.
                RateUsDialog dialog = createDialog(activity);
                dialog.show(this.context, ((FragmentActivity) activity).getSupportFragmentManager(), activity.getPackageName());
                // Recorded right after show, so the one-day gap is measured from this showing.
                settings.setLastShown(System.currentTimeMillis());
            }
        }
        return showing;
    }

    /**
     * A stored count of 0 becomes 1, which is odd and skipped; the next call turns 1 into 2, which
     * is even and shows the dialog if a day has passed.
     */
    private boolean isEvenCount(int i) {
        return i % 2 == 0;
    }

    /**
     * On a first run getLastShown returns -1, so now minus -1 exceeds a day and the first even
     * count shows the dialog.
     */
    private boolean isOneDayPassed(long l) {
        return (System.currentTimeMillis() - l) >= DateUtils.DAY_IN_MILLIS;
    }

    private void sendFeedbackEmail(Activity activity, String feedback) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("message/rfc822");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, supportEmails);
        intent.putExtra(Intent.EXTRA_SUBJECT, getAppName(activity) + " Feedback");
        // Null feedback becomes empty, so the body still carries the rating and device details.
        if (feedback == null) {
            feedback = "";
        }
        feedback = buildEmailBody(feedback);
        intent.putExtra(Intent.EXTRA_TEXT, feedback);
        try {
            // The chooser wraps the SENDTO mailto intent; if no app can handle it, a short toast
            // is shown instead.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private String buildEmailBody(String feedback) {
        try {
            // Any exception while building the body leaves it as the bare feedback text.
            feedback = feedback + "\n\n" + buildRatingInfo() + "\n" + buildSdkInfo() + "\n" + buildDeviceInfo() + "\n" + "Application version: " + "1.0.6" + "\n" + "AB version: " + 6;
        } catch (Exception ignored) {
        }
        return feedback;
    }

    private String buildRatingInfo() {
        String info = "";
        try {
            info = "Rated: " + rating;
        } catch (Exception ignored) {
        }
        return info;
    }

    private String buildSdkInfo() {
        String info = "";
        try {
            String release = Build.VERSION.RELEASE;
            info = "Android SDK: " + Build.VERSION.SDK_INT + " (" + release + ")";
        } catch (Exception ignored) {
        }
        return info;
    }

    private String buildDeviceInfo() {
        String info = "";
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The check is case-sensitive; when the model already starts with the maker, only the
            // model is used, for example maker abc and model abc 1 give Device: Abc 1.
            if (model.startsWith(manufacturer)) {
                info = "Device: " + capitalize(model);
            } else {
                info = "Device: " + capitalize(manufacturer) + " " + model;
            }
        } catch (Exception ignored) {
        }
        return info;
    }

    /**
     * Null or empty input gives an empty string; only the first character is upper-cased and the
     * rest is kept as is.
     */
    private String capitalize(String s) {
        if ((s == null) || (s.length() == 0)) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        }
        return Character.toUpperCase(first) + s.substring(1);
    }

    private String getAppName(Context context) {
        String name = "";
        try {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            final int labelRes = applicationInfo.labelRes;
            // A label resource of 0 means the label is a literal held in nonLocalizedLabel; any
            // exception here is swallowed and the name stays empty.
            if (labelRes == 0) {
                name = applicationInfo.nonLocalizedLabel.toString();
            } else {
                name = context.getString(labelRes);
            }
        } catch (Exception ignored) {
        }
        return name;
    }


}
