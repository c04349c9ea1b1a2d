/*
 * Draws each home-screen widget with one button whose text reads On or Off and whose click starts
 * FlashlightService with a TOGGLE action. onUpdate adds new widget ids to the comma-separated list
 * in WidgetStore and draws them off. onReceive redraws every stored id when a state-changed
 * broadcast arrives. The Dagger fields are filled at the start of onReceive, and the base
 * onReceive is what dispatches to onUpdate, so store is already set when onUpdate runs.
 */
package tap.flashlight.plus.presentation;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import tap.flashlight.plus.AndroidApplication;
import tap.flashlight.plus.R;
import tap.flashlight.plus.control.FlashlightController;
import tap.flashlight.plus.data.prefs.WidgetStore;
import tap.flashlight.plus.data.service.FlashlightService;

/**
 * Home-screen widget with one button that toggles the torch through FlashlightService. Its ids are
 * kept in WidgetStore, and each is redrawn on or off when the service reports a state change.
 */
public class FlashlightWidget extends AppWidgetProvider {
    @Inject FlashlightController controller;
    @Inject WidgetStore store;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come before super.onReceive, because that call dispatches to onUpdate,
        // which reads store.
        AndroidApplication.getAppComponent().inject(this);
        super.onReceive(context, intent);
        if ("tap.flashlight.plus.FLASHLIGHT_STATE_CHANGED".equals(intent.getAction())) {
            // Any state other than START, including a missing extra, draws the widget as off.
            boolean on = "tap.flashlight.plus.START".equals(intent.getStringExtra("state"));
            for (String id : storedIds()) {
                draw(context, Integer.parseInt(id), on);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Stored ids come first, and LinkedHashSet keeps their order and drops duplicates; stored
        // "3,7" plus an update for [7, 9] saves "3,7,9".
        Set<String> ids = storedIds();
        for (int id : appWidgetIds) {
            ids.add(String.valueOf(id));
            draw(context, id, false);
        }
        store.setWidgets(TextUtils.join(",", ids));
    }

    private Set<String> storedIds() {
        // Splitting an empty stored string gives one empty element, so removing "" turns a fresh
        // store into an empty set instead of an id that Integer.parseInt would reject.
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(store.getWidgets().split(",")));
        ids.remove("");
        return ids;
    }

    private void draw(Context context, int widgetId, boolean on) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_flashlight);
        views.setTextViewText(R.id.widget_button, context.getString(on ? R.string.on : R.string.off));
        Intent toggle = new Intent(context, FlashlightService.class).setAction("tap.flashlight.plus.TOGGLE");
        // Every widget gets a PendingIntent built from the same request code 0 and the same toggle
        // intent, so each button starts the same action.
        views.setOnClickPendingIntent(R.id.widget_button, PendingIntent.getService(context, 0, toggle, 0));
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }
}
