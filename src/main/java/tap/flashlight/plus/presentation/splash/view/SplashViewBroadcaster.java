package tap.flashlight.plus.presentation.splash.view;

/**
 * Fans each progress update out to the views held in mViews.
 */
public class SplashViewBroadcaster extends com.arellomobile.mvp.viewstate.MvpViewState<SplashView> implements SplashView {

    @Override
    public void setProgress(int progress) {
        final ProgressEvent event = new ProgressEvent(progress);
        mViewCommands.beforeApply(event);
            // afterApply(event) runs only when at least one view was updated here.
            if (mViews != null && !mViews.isEmpty()) {
                for (SplashView splashView : mViews) {
                    splashView.setProgress(progress);
                }
            mViewCommands.afterApply(event);
        }
    }

    public class ProgressEvent extends com.arellomobile.mvp.viewstate.ViewCommand<SplashView> {
        public final int progress;

        ProgressEvent(int progress) {
            super("updateProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(SplashView view) {
            view.setProgress(progress);
        }
    }
}
