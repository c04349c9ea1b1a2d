package tap.flashlight.plus.presentation.base;

import com.arellomobile.mvp.MvpView;

/**
 * Shared view contract for fragments; declares nothing beyond MvpView.
 */
public interface BaseView extends MvpView {


}
