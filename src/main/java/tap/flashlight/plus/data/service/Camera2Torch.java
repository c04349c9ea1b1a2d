/*
 * Drives the torch through the camera2 CameraManager when the legacy Camera path in CameraTorch
 * fails. One static instance maps ON, OFF and IDLE to torch calls on the first camera id and
 * writes the mode back into the shared CameraTorch. Failures are shown through
 * CameraTorch.showErrorAsync, and an unusable camera ends in a RuntimeException carrying the
 * unsupported code.
 */
package tap.flashlight.plus.data.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import tap.flashlight.plus.R;

public class Camera2Torch {
  private final CameraTorch cameraTorch;
  private final Context context;

  private volatile boolean torchOn;
  private volatile boolean flashAvailable;

  private CameraManager cameraManager;
  private String[] cameraIds;
  private static Camera2Torch instance;

  public Camera2Torch(Context context, CameraTorch cameraTorch) {
    this.cameraTorch = cameraTorch;
    this.context = context;
  }

  /**
   * Later calls reuse the first instance, so the context and torch passed then are ignored.
   */
  public static void apply(Context context, CameraTorch cameraTorch, int mode) {
    if (instance == null) {
      instance = new Camera2Torch(context, cameraTorch);
    }
    instance.dispatchMode(mode);
  }

  @SuppressLint("NewApi")
  private void dispatchMode(int mode) {
    switch (mode) {
      case CameraTorch.ON:
        turnOn();
        cameraTorch.acquireWakeLock();
        break;
      case CameraTorch.OFF:
        turnOff();
        break;
      case CameraTorch.IDLE:
        turnOff();
        releaseCamera();
        cameraTorch.releaseWakeLock();
        break;
    }
    // After an ON here, CameraTorch.turnOn sees mode ON and does no legacy setup on the next ON
    // request.
    cameraTorch.mode = mode;
  }

  @SuppressLint("NewApi")
  private void turnOn() {
    refreshCamera();
    if (cameraIds != null && flashAvailable) {
      try {
        cameraManager.setTorchMode(cameraIds[0], true);
        torchOn = true;
      } catch (CameraAccessException e) {
        cameraTorch.showErrorAsync(R.string.camera_busy, e);
        torchOn = false;
      }
    } else {
      // E.g. an empty id list: indexing cameraIds[0] fails inside refreshCamera, flashAvailable
      // stays false, and ON ends here.
      throw new RuntimeException(CameraTorch.ERROR_FLASHLIGHT_UNSUPPORTED);
    }
  }

  @SuppressLint("NewApi")
  private void turnOff() {
    refreshCamera();
    if (cameraIds != null && flashAvailable) {
      // torchOn is cleared before the call, so a failed switch-off is not retried by the next OFF.
      if (torchOn) {
        torchOn = false;
        try {
          cameraManager.setTorchMode(cameraIds[0], false);
        } catch (CameraAccessException e) {
          cameraTorch.showErrorAsync(R.string.flashlight_unsupported, e);
        }
      }
    } else {
      throw new RuntimeException(CameraTorch.ERROR_FLASHLIGHT_UNSUPPORTED);
    }
  }

  @SuppressLint("NewApi")
  private void refreshCamera() {
    if (cameraManager == null) {
      cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    try {
      cameraIds = cameraManager.getCameraIdList();
    } catch (CameraAccessException | NullPointerException e) {
      cameraTorch.showErrorAsync(R.string.camera_busy, e);
      return;
    }

    try {
      // A missing FLASH_INFO_AVAILABLE value fails on unboxing, is caught below, and leaves
      // flashAvailable unchanged.
      flashAvailable =
          cameraManager.getCameraCharacteristics(cameraIds[0]).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    } catch (Exception e) {
      cameraTorch.showErrorAsync(R.string.flashlight_unsupported, e);
    }
  }

  private void releaseCamera() {
    // Only the manager reference is dropped; refreshCamera fetches it again on the next call.
    cameraManager = null;
  }
}
