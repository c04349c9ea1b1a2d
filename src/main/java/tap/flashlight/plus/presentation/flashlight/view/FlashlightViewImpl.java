/*
 * Moxy view state for FlashlightView. Each inner command class stores the call's argument, and its
 * apply re-invokes the matching view method when commands are replayed to a newly attached view.
 * setState and updateConfig use AddToEndSingleStrategy, so only the newest command of each kind
 * stays queued. showRateUsDialog uses OneExecutionStateStrategy, so a delivered request is not
 * replayed.
 */
package tap.flashlight.plus.presentation.flashlight.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import tap.flashlight.plus.settings.FlashState;

/**
 * Each view call is wrapped in a command. mViewCommands.beforeApply(command) runs before any view receives the call, and
 * mViewCommands.afterApply(command) runs only after every view in mViews has received it.
 */
public class FlashlightViewImpl extends MvpViewState<FlashlightView> implements FlashlightView {

    public class UpdateStateCommand extends ViewCommand<FlashlightView> {

        public final int state;

        UpdateStateCommand(int state) {
            // AddToEndSingleStrategy example: setState(0) and then setState(1) while no view is
            // attached leave only the command for 1 queued, so a later view receives just 1.
            super("updateState", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(FlashlightView mvpView) {
            mvpView.setState(state);
        }
    }

    @Override
    public void setState(int state) {
        UpdateStateCommand command = new UpdateStateCommand(state);
        mViewCommands.beforeApply(command);

        // When mViews is null or empty, only beforeApply(command) runs and no view is called.
        if (mViews != null && !mViews.isEmpty()) {
            for (FlashlightView singleView : mViews) {
                singleView.setState(state);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class UpdateConfigCommand extends ViewCommand<FlashlightView> {

        public final FlashState config;

        UpdateConfigCommand(FlashState config) {
            // Same strategy as the state: a view that attaches later receives only the most recent
            // config.
            super("updateConfig", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.config = config;
        }

        @Override
        public void apply(FlashlightView mvpView) {
            mvpView.updateConfig(config);
        }
    }

    @Override
    public void updateConfig(FlashState options) {
        UpdateConfigCommand command = new UpdateConfigCommand(options);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (FlashlightView singleView : mViews) {
                singleView.updateConfig(options);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowRateUsDialogCommand extends ViewCommand<FlashlightView> {

        ShowRateUsDialogCommand() {
            // OneExecutionStateStrategy queues the command in beforeApply and drops it in
            // afterApply, so the dialog is shown once and not on later reattachment.
            super("showRateUsDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FlashlightView mvpView) {
            mvpView.showRateUsDialog();
        }
    }

    @Override
    public void showRateUsDialog() {
        ShowRateUsDialogCommand command = new ShowRateUsDialogCommand();
        mViewCommands.beforeApply(command);

        // With no attached view afterApply is skipped, so the rate-us request stays queued and
        // goes to the next view that attaches, which then removes it.
        if (mViews != null && !mViews.isEmpty()) {
            for (FlashlightView singleView : mViews) {
                singleView.showRateUsDialog();
            }
            mViewCommands.afterApply(command);
        }
    }
}
