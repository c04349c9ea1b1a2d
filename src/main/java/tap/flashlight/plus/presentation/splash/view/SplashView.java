/*
 * Declares the single callback through which splash progress percentages reach the screen.
 */
package tap.flashlight.plus.presentation.splash.view;

import com.arellomobile.mvp.MvpView;

public interface SplashView extends MvpView {
    void setProgress(int progress);
}
