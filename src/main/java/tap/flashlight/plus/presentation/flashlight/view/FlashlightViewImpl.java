package tap.flashlight.plus.presentation.flashlight.view;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

import tap.flashlight.plus.settings.FlashState;

/**
 * Each view call is wrapped in a command. a.a(command) runs before any view receives the call, and
 * a.b(command) runs only after every view in b has received it.
 */
public class FlashlightViewImpl extends a_2<FlashlightView> implements FlashlightView {

    public class UpdateStateCommand extends b_2<FlashlightView> {

        public final int state;

        UpdateStateCommand(int state) {
            // updateState and updateConfig pass the same second argument to super;
            // showRateUsDialog passes a different one.
            super("updateState", com.a.a.b.a.a_2.class);
            this.state = state;
        }

        @Override
        public void a(FlashlightView mvpView) {
            mvpView.setState(state);
        }
    }

    @Override
    public void setState(int state) {
        UpdateStateCommand command = new UpdateStateCommand(state);
        a.a(command);

        // When b is null or empty, only a.a(command) runs and no view is called.
        if (b != null && !b.isEmpty()) {
            for (FlashlightView singleView : b) {
                singleView.setState(state);
            }
            a.b(command);
        }
    }

    public class UpdateConfigCommand extends b_2<FlashlightView> {

        public final FlashState config;

        UpdateConfigCommand(FlashState config) {
            super("updateConfig", com.a.a.b.a.a_2.class);
            this.config = config;
        }

        @Override
        public void a(FlashlightView mvpView) {
            mvpView.updateConfig(config);
        }
    }

    @Override
    public void updateConfig(FlashState options) {
        UpdateConfigCommand command = new UpdateConfigCommand(options);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (FlashlightView singleView : b) {
                singleView.updateConfig(options);
            }
            a.b(command);
        }
    }

    public class ShowRateUsDialogCommand extends b_2<FlashlightView> {

        ShowRateUsDialogCommand() {
            super("showRateUsDialog", com.a.a.b.a.b_2.class);
        }

        @Override
        public void a(FlashlightView mvpView) {
            mvpView.showRateUsDialog();
        }
    }

    @Override
    public void showRateUsDialog() {
        ShowRateUsDialogCommand command = new ShowRateUsDialogCommand();
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (FlashlightView singleView : b) {
                singleView.showRateUsDialog();
            }
            a.b(command);
        }
    }
}
