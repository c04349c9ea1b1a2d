package tap.flashlight.plus.presentation;

import android.content.Intent;

import tap.flashlight.plus.R;
import tap.flashlight.plus.presentation.base.BaseActivity;
import tap.flashlight.plus.presentation.base.BaseFragment;
import tap.flashlight.plus.presentation.flashlight.ui.FlashlightFragment;
import tap.flashlight.plus.presentation.splash.ui.SplashFragment;

/**
 * The launcher activity: the splash when started from the launcher, the flashlight screen
 * otherwise. The first screen has no back-stack entry, so Back on it leaves through the router.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void showInitialScreen() {
        Intent intent = getIntent();
        boolean fromLauncher = Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
        BaseFragment first = fromLauncher ? SplashFragment.newInstance() : FlashlightFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_fragment, first)
                .commit();
    }
}
