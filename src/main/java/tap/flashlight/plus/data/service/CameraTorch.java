/*
 * Switches the camera flash between ON, OFF and IDLE under one lock. applyMode opens the legacy
 * Camera, sets a torch or on flash mode and runs a preview; any RuntimeException from that path
 * sends the same mode to Camera2Torch on API 23 and up, and otherwise becomes a toast. Failures
 * carry a code string as the message while the real cause waits in lastError, and reportError maps
 * the code to a string resource. ON also holds a timed partial wake lock, which IDLE releases with
 * the camera.
 */
package tap.flashlight.plus.data.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.PowerManager;
import android.widget.Toast;

import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import tap.flashlight.plus.R;

@Singleton
public class CameraTorch {

  /**
   * Camera2Torch switches on the same three values.
   */
  static final int OFF = -1;
  static final int IDLE = 0;
  static final int ON = 1;
  static final String ERROR_CAMERA_BUSY = "error_camera_busy";
  static final String ERROR_FLASHLIGHT_UNSUPPORTED = "error_flashlight_unsupported";
  /**
   * Each acquire lasts 60 seconds at most; repeated ON requests take it again only once it has
   * lapsed.
   */
  private static final long WAKE_TIMEOUT = 60000L;
  private final Context context;
  private PowerManager.WakeLock wakeLock;

  private volatile Camera camera = null;
  private SurfaceTexture previewTexture;
  private volatile Throwable lastError;
  private volatile boolean flashSupported;
  /**
   * Read by turnOn to skip repeated ON requests and written by both dispatch paths.
   */
  volatile int mode = IDLE;

  @Inject
  public CameraTorch(Context context) {
    this.context = context;

    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    if (powerManager != null) {
      wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FlashLightPlusLock");
    }
  }

  synchronized void applyMode(int mode) {
    try {
      openCamera();
      dispatchMode(mode);
    } catch (RuntimeException e) {
      // CameraManager.setTorchMode needs API 23, so older devices report the legacy failure
      // directly.
      if (Build.VERSION.SDK_INT >= 23) {
        try {
          Camera2Torch.apply(context, this, mode);
        } catch (RuntimeException e2) {
          // Only the camera2 failure is reported here, with whatever cause the legacy path left in
          // lastError.
          reportError(e2);
        }
      } else {
        reportError(e);
      }
    }
  }

  private void reportError(RuntimeException e) {
    String msg = e.getMessage();
    // E.g. Camera.open fails: the message is ERROR_CAMERA_BUSY and lastError holds the open
    // exception, so the busy text is shown with that cause.
    if (msg != null && msg.equals(ERROR_CAMERA_BUSY)) {
      showErrorAsync(R.string.camera_busy, lastError);
    } else {
      showErrorAsync(R.string.flashlight_unsupported, lastError);
    }
    // Cleared so a later unrelated failure is not logged with this cause.
    lastError = null;
  }

  private void openCamera() {
    if (camera == null) {
      try {
        camera = Camera.open();
      } catch (RuntimeException e) {
        camera = null;
        lastError = e;
        throw new RuntimeException(ERROR_CAMERA_BUSY);
      }
    }
  }

  private void applyParameters(Camera.Parameters params) {
    if (flashSupported) {
      try {
        camera.setParameters(params);
      } catch (RuntimeException e) {
        lastError = e;
        throw new RuntimeException(ERROR_FLASHLIGHT_UNSUPPORTED);
      }
    } else {
      // No cause to attach: the supported list was null or held neither torch nor on mode.
      lastError = null;
      throw new RuntimeException(ERROR_FLASHLIGHT_UNSUPPORTED);
    }
  }

  private boolean trySetFlashMode(
      Camera.Parameters params, List<String> supportedFlashModes, String flashMode) {
    // E.g. a list with only off and auto: both tries fail, flashSupported is false, and
    // applyParameters throws unsupported.
    if (supportedFlashModes.contains(flashMode)) {
      params.setFlashMode(flashMode);
      return true;
    }
    return false;
  }

  private void dispatchMode(int mode) {
    switch (mode) {
      case ON:
        turnOn();
        acquireWakeLock();
        break;
      case OFF:
        turnOff();
        break;
      case IDLE:
        // The camera and wake lock are released and IDLE recorded even when turnOff throws.
        try {
          turnOff();
        } finally {
          releaseCamera();
          releaseWakeLock();
          this.mode = mode;
        }
        break;
    }
    // Recorded only after dispatch succeeds. A throw from ON or OFF leaves the old mode, so the
    // next ON tries again.
    this.mode = mode;
  }

  void acquireWakeLock() {
    // Skipping a held lock avoids stacking acquires; the timeout then frees it even without IDLE.
    if (wakeLock != null && !wakeLock.isHeld()) {
      wakeLock.acquire(WAKE_TIMEOUT);
    }
  }

  void releaseWakeLock() {
    // Releasing a lock that is not held throws, so the check keeps IDLE quiet when ON never ran.
    if (wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
    }
  }

  private void turnOn() {
    try {
      // Repeat ON ticks pass straight through; after an OFF the mode differs, so the preview
      // starts again.
      if (mode != ON) {
        Camera.Parameters params = camera.getParameters();
        List<String> supportedFlashModes = params.getSupportedFlashModes();
        if (supportedFlashModes != null) {
          if (!(flashSupported = trySetFlashMode(params, supportedFlashModes, Camera.Parameters.FLASH_MODE_TORCH))) {
            flashSupported = trySetFlashMode(params, supportedFlashModes, Camera.Parameters.FLASH_MODE_ON);
          }
        }

        applyParameters(params);
        // The preview runs on an off-screen texture, so no visible surface is needed. One texture
        // serves until the camera is released.
        if (previewTexture == null) {
          previewTexture = new SurfaceTexture(0);
        }
        camera.setPreviewTexture(previewTexture);
        camera.startPreview();

        // Cleared once the preview runs, so the next call decides support again from the supported
        // list.
        flashSupported = false;
      }
    } catch (IOException ex) {
      lastError = ex;
      throw new RuntimeException(ERROR_FLASHLIGHT_UNSUPPORTED);
    }
  }

  private void turnOff() {
    // A null camera means nothing was opened, so there is nothing to switch off.
    if (camera != null) {
      Camera.Parameters params = camera.getParameters();
      List<String> supportedFlashModes = params.getSupportedFlashModes();

      if (supportedFlashModes != null) {
        flashSupported = trySetFlashMode(params, supportedFlashModes, Camera.Parameters.FLASH_MODE_OFF);
      }

      applyParameters(params);
      camera.stopPreview();

      flashSupported = false;
    }
  }

  private void releaseCamera() {
    if (camera != null) {
      camera.release();
      camera = null;
      if (previewTexture != null) {
        previewTexture.release();
        previewTexture = null;
      }
    }
  }

  void showErrorAsync(int errorMessage, final Throwable rootError) {
    // Callers run on the timer thread; observeOn moves the string lookup, the service stop and the
    // toast onto the main thread.
    Single.just(errorMessage)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .map(ResourceStringFunction.create(context))
        .doOnSuccess(message -> stopFlashlightService())
        .subscribe(
            message -> {
              showToast(message);
              logError(message, rootError);
            });
  }

  private void stopFlashlightService() {
    // A STOP start makes FlashlightService stop itself, and its onDestroy sends IDLE if the torch
    // was started.
    Intent intent = new Intent(context, FlashlightService.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction(FlashlightService.STOP);
    context.startService(intent);
  }

  private void showToast(String errorMessage) {
    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
  }

  private void logError(String errorMessage, Throwable rootError) {
    final Throwable throwable;
    if (rootError != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // The shown message rides along on the real cause, so the log keeps both the stack trace
        // and the user's text; addSuppressed exists from KitKat on.
        rootError.addSuppressed(new Throwable(errorMessage));
      }
      throwable = rootError;
    } else {
      throwable = new Throwable(errorMessage);
    }
    timber.log.Timber.e(throwable);
    com.crashlytics.android.Crashlytics.logException(throwable);
  }
}
