/*
 * Supplies the view state for FlashlightPresenter: every getViewState call returns a new
 * FlashlightViewImpl, which records view commands and replays them to attached FlashlightViews.
 */
package tap.flashlight.plus.presentation.flashlight.presenter;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

import tap.flashlight.plus.presentation.flashlight.view.FlashlightViewImpl;

public class FlashlightPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FlashlightViewImpl();
    }
}
