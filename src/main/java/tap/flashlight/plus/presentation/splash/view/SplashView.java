package tap.flashlight.plus.presentation.splash.view;

import com.a.a.g;

public interface SplashView extends g {
    /**
     * Receives a percentage from 0 to 100.
     */
    void setProgress(int progress);
}
