/*
 * Receives broadcasts, logs each action and passes the intent to FlashlightController.
 */
package tap.flashlight.plus.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import tap.flashlight.plus.AndroidApplication;
import tap.flashlight.plus.control.FlashlightController;

public class FlashReceiver extends BroadcastReceiver {
  @Inject FlashlightController controller;

  @Override public void onReceive(Context context, Intent intent) {
    timber.log.Timber.d("FlashReceiver/ onReceive %s", intent.getAction());
    // The system creates receivers itself, so the fields are injected here on every receive,
    // before controller is read.
    AndroidApplication.getAppComponent().inject(this);
    controller.handleServiceIntent(intent);
  }
}
