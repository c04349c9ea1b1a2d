/*
 * Foreground service that keeps the torch lit or blinking while it runs. Start intents arm a Timer
 * whose task asks the shared CameraTorch for ON or OFF every 500 ms; STOP, the notification's
 * turn-off action or an error in CameraTorch ends the service, and onDestroy cancels the timer,
 * broadcasts STOP and sends IDLE once. The last action is kept in action so TOGGLE can flip it,
 * and each state change is broadcast both locally and system-wide.
 */
package tap.flashlight.plus.data.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tap.flashlight.plus.AndroidApplication;
import tap.flashlight.plus.R;
import tap.flashlight.plus.data.FlashlightSettings;
import tap.flashlight.plus.data.prefs.WidgetStore;
import tap.flashlight.plus.presentation.MainActivity;

public class FlashlightService extends Service {

  static final String START = "tap.flashlight.plus.START";
  static final String STOP = "tap.flashlight.plus.STOP";
  static final String TOGGLE = "tap.flashlight.plus.TOGGLE";
  static final String FLASHLIGHT_STATE_CHANGED = "tap.flashlight.plus.FLASHLIGHT_STATE_CHANGED";
  static final String FLASHLIGHT_STATE = "state";
  private static final String CHANNEL_ID = "flashlight_channel";

  @Inject WidgetStore widgetStore;
  @Inject FlashlightSettings flashState;
  @Inject CameraTorch cameraTorch;

  private LocalBinder binder;
  private NotificationManager notificationManager;

  private Timer blinkTimer;
  private TimerTask blinkTask;
  private boolean bound = false;
  /**
   * Starts as STOP so the first TOGGLE starts the torch.
   */
  private String action = STOP;

  /**
   * Survives timer restarts, so a new blink run continues from the last phase.
   */
  private boolean torchOn = false;

  @Override public void onCreate() {
    super.onCreate();
    AndroidApplication.getAppComponent().inject(this);
    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    binder = new LocalBinder();
  }

  private void createBlinkTask() {
    if (blinkTask != null) {
      blinkTask.cancel();
    }

    blinkTask = new TimerTask() {
      @Override public void run() {
        // Holds the torch's lock, and onDestroy clears blinkTimer before its IDLE, so a tick that
        // was already running when the timer was cancelled applies nothing after that IDLE.
        synchronized (cameraTorch) {
          if (blinkTimer == null) {
            return;
          }
          // When getEnabled returns true, ticks alternate OFF and ON, so with a 500 ms period the
          // light is on half a second and off half a second; otherwise each tick asks for ON,
          // which turnOn skips while the mode is already ON.
          if (flashState.getEnabled()) {
            if (torchOn) {
              cameraTorch.applyMode(CameraTorch.OFF);
              torchOn = false;
            } else {
              cameraTorch.applyMode(CameraTorch.ON);
              torchOn = true;
            }
          } else {
            torchOn = true;
            cameraTorch.applyMode(CameraTorch.ON);
          }
        }
      }
    };
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    timber.log.Timber.d("FlashService/ onStartCommand");

    if (intent != null && intent.getAction() != null) {
      if (intent.getAction().equals(TOGGLE)) {
        // Any stored action other than STOP toggles to STOP, e.g. START gives STOP and STOP gives
        // START.
        action = toggledAction();
      } else {
        // Unknown actions are stored but do nothing else; they still decide the next TOGGLE.
        action = intent.getAction();
      }

      if (action.equals(STOP)) {
        flashState.setEnabled(false);
        // stopSelf ends the service once no client is bound, and onDestroy then broadcasts STOP
        // and releases the camera.
        stopSelf();
      } else if (action.equals(START)) {
        startTorch();
        broadcastState(action);
      }
    } else {
      // A null intent comes from the system recreating this START_STICKY service after it was
      // killed, so it is treated as START.
      action = START;
      broadcastState(START);
      startTorch();
    }
    return START_STICKY;
  }

  private String toggledAction() {
    return action.equals(STOP) ? START : STOP;
  }

  private void startTorch() {
    // A cleared released flag tells onDestroy that it must drop the camera to IDLE.
    flashState.setReleased(false);
    // The id is the hash of the app name, so repeated starts update one notification rather than
    // adding more.
    startForeground(getString(R.string.app_name).hashCode(), buildNotification());
    if (blinkTimer != null) {
      blinkTimer.cancel();
      blinkTimer.purge();
    }
    createBlinkTask(); // Need to create new task every time timer is stopped
    blinkTimer = new Timer();
    // The first tick runs at once, then every 500 ms on the timer's own thread.
    blinkTimer.schedule(blinkTask, 0, 500L);
  }

  private Notification buildNotification() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Android O and up need a channel before the notification can show; creating an existing
      // channel again does not duplicate it.
      createNotificationChannel();
    }
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.app_name))
            .setAutoCancel(false)
            .setSound(null)
            .setOngoing(true)
            .addAction(R.drawable.ic_power_notif, getString(R.string.turn_off), actionIntent(STOP));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      builder.setSmallIcon(R.drawable.ic_power).setColor(getResources().getColor(R.color.colorPrimary));
    } else {
      builder.setSmallIcon(R.mipmap.ic_launcher);
    }

    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
    builder.setContentIntent(
        PendingIntent.getActivity(
            getApplicationContext(), 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT));

    return builder.build();
  }

  private void createNotificationChannel() {
    NotificationChannel channel =
        new NotificationChannel(
            CHANNEL_ID, "Flashlight Plus", NotificationManager.IMPORTANCE_HIGH);
    channel.enableLights(true);
    channel.enableVibration(true);
    notificationManager.createNotificationChannel(channel);
  }

  private PendingIntent actionIntent(String action) {
    Intent intent = new Intent(this, FlashlightService.class);
    intent.setAction(action);
    // Tapping the action delivers STOP to onStartCommand, which ends the service.
    return PendingIntent.getService(this, 100, intent, 0);
  }

  @Override public void onDestroy() {
    super.onDestroy();

    timber.log.Timber.i("FlashService/ Destroy");

    // cancelAll also clears any other notification this app posted.
    notificationManager.cancelAll();
    stopForeground(true);
    if (blinkTimer != null) {
      blinkTimer.cancel();
      blinkTimer = null;
    }

    // Every destroy broadcasts STOP, including ones after an error or the notification action.
    broadcastState(STOP);

    // Runs only after startTorch. Setting released first means the IDLE release, which frees
    // the camera and wake lock, happens once.
    if (!flashState.getReleased()) {
      flashState.setReleased(true);
      cameraTorch.applyMode(CameraTorch.IDLE);
    }
  }

  private void broadcastState(String action) {
    timber.log.Timber.d("FlashReceiver/ onSend %s", action);
    Intent intent = new Intent(FLASHLIGHT_STATE_CHANGED);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(FLASHLIGHT_STATE, action);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    // Sent both in-process and system-wide, so listeners of either kind see the change.
    sendBroadcast(intent);
  }

  @Override public IBinder onBind(Intent intent) {
    bound = true;
    return binder;
  }

  @Override public boolean onUnbind(Intent intent) {
    bound = false;
    // Returning true makes the system call onRebind on the next bind instead of onBind.
    return true;
  }

  @Override public void onRebind(Intent intent) {
    bound = true;
  }

  public class LocalBinder extends Binder {
  }
}
