package tap.flashlight.plus.presentation.splash.view;

/**
 * Fans each progress update out to the views held in b.
 */
public class SplashViewBroadcaster extends com.a.a.b.a_2<SplashView> implements SplashView {

    @Override
    public void setProgress(int progress) {
        final ProgressEvent event = new ProgressEvent(progress);
        a.a(event);
            // a.b(event) runs only when at least one view was updated here.
            if (b != null && !b.isEmpty()) {
                for (SplashView splashView : b) {
                    splashView.setProgress(progress);
                }
            a.b(event);
        }
    }

    public class ProgressEvent extends com.a.a.b.b_2<SplashView> {
        public final int progress;

        ProgressEvent(int progress) {
            super("updateProgress", com.a.a.b.a.a_2.class);
            this.progress = progress;
        }

        @Override
        public void a(SplashView view) {
            view.setProgress(progress);
        }
    }
}
