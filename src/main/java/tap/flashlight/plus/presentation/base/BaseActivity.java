/*
 * Base activity for the app's screens. onCreate sets the act_main layout and injects the navigator
 * holder, the flashlight controller, the widget store and the settings. It then asks the subclass
 * for its first screen, but only on a fresh start. An anonymous Cicerone navigator is attached to
 * the NavigatorHolder in onResumeFragments and detached in onPause, so router commands reach it
 * only between those two callbacks. The navigator turns Forward commands for "flashlight" and
 * "white" into activity launches and builds fragments for "splash" and "flashlight" inside
 * container_fragment. It also shows CounterHolder messages as toasts and finishes the activity on
 * exit.
 */
package tap.flashlight.plus.presentation.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.transition.TransitionSet;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.transition.Slide;
import android.view.Gravity;
import android.widget.Toast;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.android.SupportFragmentNavigator;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

import javax.inject.Inject;

import tap.flashlight.plus.AndroidApplication;
import tap.flashlight.plus.R;
import tap.flashlight.plus.base.CounterHolder;
import tap.flashlight.plus.base.Releasable;
import tap.flashlight.plus.control.FlashlightController;
import tap.flashlight.plus.data.FlashlightSettings;
import tap.flashlight.plus.data.prefs.WidgetStore;
import tap.flashlight.plus.presentation.MainActivity;
import tap.flashlight.plus.presentation.ScreenflashActivity;
import tap.flashlight.plus.presentation.flashlight.ui.FlashlightFragment;
import tap.flashlight.plus.presentation.splash.ui.SplashFragment;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject protected NavigatorHolder navigatorHolder;
    @Inject protected FlashlightController controller;
    @Inject protected WidgetStore widgetStore;
    @Inject protected FlashlightSettings configStore;

    /**
     * Created during field initialisation, before onCreate runs; fragments it creates are placed
     * in R.id.container_fragment of the layout set in onCreate.
     */
    protected Navigator navigator = new SupportFragmentNavigator(getSupportFragmentManager(), R.id.container_fragment) {

        @Override
        public void applyCommand(Command command) {

            // Forward commands to these screens open separate activities instead of fragments
            if (command instanceof Forward) {
                // Because of this early return, a Forward to "flashlight" never reaches
                // createFragment; the "flashlight" case there serves only other commands such as a
                // replace.
                if (((Forward) command).getScreenKey().equals("flashlight")){
                    startMainActivity();
                    return;
                }

                // "white" has no case in createFragment, so this branch is the only way it is
                // handled.
                if (((Forward) command).getScreenKey().equals("white")){
                    startScreenflashActivity();
                    return;
                }


            }

            // A CounterHolder carries a string resource id. It is resolved and shown as a toast
            // through showSystemMessage; every other command goes to the default handling.
            if (command instanceof CounterHolder){
                showSystemMessage(getString(((CounterHolder) command).getMessageRes()));
            } else super.applyCommand(command);
        }

        @Override
        protected void setupFragmentTransactionAnimation(Command command, Fragment currentFragment, Fragment nextFragment, FragmentTransaction fragmentTransaction) {
            if (command instanceof Forward) {

                // On API 21+ the next fragment slides in from the right over 300 ms and slides
                // back out over 150 ms on return, while the current fragment fades out over 150
                // ms. Older devices use a single 300 ms support Fade set for both exit and enter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Slide replaceEnterTransition = new Slide(Gravity.RIGHT);
                    replaceEnterTransition.setDuration(300);
                    Slide rootReturnTransition = new Slide(Gravity.RIGHT);
                    rootReturnTransition.setDuration(150);
                    Fade stayScreen = new Fade();
                    stayScreen.setDuration(150);
                    currentFragment.setExitTransition(stayScreen);
                    // A null reenter transition stops the fragment from falling back to its exit
                    // fade when it reappears after a pop.
                    currentFragment.setReenterTransition(null);

                    nextFragment.setEnterTransition(replaceEnterTransition);
                    nextFragment.setReturnTransition(rootReturnTransition);
                } else {
                    TransitionSet set = new TransitionSet();
                    android.support.transition.Fade fade = new android.support.transition.Fade();
                    fade.setDuration(300);
                    set.addTransition(fade);
                    currentFragment.setExitTransition(set);
                    nextFragment.setEnterTransition(set);
                }


                // Reordering is allowed only for forward commands; other transactions keep strict
                // ordering.
                fragmentTransaction.setReorderingAllowed(true);
            }
        }

        @Override
        protected Fragment createFragment(String screenKey, Object data) {

            BaseFragment fragment;
            // Any key other than "splash" or "flashlight" yields a null fragment; a null screenKey
            // would throw in the string switch.
            switch (screenKey){

                case "splash":
                    fragment = SplashFragment.newInstance();
                    break;

                case "flashlight":
                    fragment = FlashlightFragment.newInstance();
                    break;

                default:
                    fragment = null;
                    break;
            }

            return fragment;
        }

        @Override
        protected void showSystemMessage(String message) {
            Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
        }



        @Override
        protected void exit() {
            // Finishes only this activity; the router's exit ends up here.
            finish();
        }

    };

    protected abstract void showInitialScreen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        AndroidApplication.getAppComponent().inject(this);

        // After recreation the fragment manager restores the existing fragments, so the initial
        // screen is not added a second time.
        if (savedInstanceState == null) {
            showInitialScreen();
        }
    }

    private void startMainActivity() {
        // CLEAR_TASK together with NEW_TASK starts MainActivity in a cleared task, so back cannot
        // return to this activity.
        Intent intent = new Intent(BaseActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startScreenflashActivity() {
        // The screen-flash activity stays out of recents, opens without an animation and is
        // started with NEW_TASK; the current task is not cleared.
        Intent intent = new Intent(BaseActivity.this, ScreenflashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Attached after fragments are resumed, so commands are applied only once the fragment
        // state is usable.
        navigatorHolder.setNavigator(navigator);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here until onResumeFragments, router commands are not applied to this activity.
        navigatorHolder.removeNavigator();
    }

    @Override
    public void onBackPressed() {
        // A Releasable fragment fully consumes the back press; the default pop or finish is
        // skipped, and leaving is up to the fragment.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        if (currentFragment != null && currentFragment instanceof Releasable) {
            ((Releasable) currentFragment).release();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Passes the result to super, which dispatches it to the fragment that made the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to super, which routes it to the requesting fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
