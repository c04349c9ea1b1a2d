package ru.terrakok.cicerone.android;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

/**
 * Stand-in for the screen-navigation library's fragment navigator: a forward command puts the
 * fragment made for its key into the container, a back command pops the back stack or exits.
 */
public abstract class SupportFragmentNavigator implements Navigator {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public SupportFragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommand(Command command) {
        // Only Forward and Back are handled; other commands are ignored, unlike the library, which
        // also handles replace, back-to and system-message commands.
        if (command instanceof Forward) {
            Forward forward = (Forward) command;
            // Data is always null here, unlike the library, which passes the command's data.
            Fragment next = createFragment(forward.getScreenKey(), null);
            if (next == null) {
                throw new IllegalArgumentException("No fragment for screen " + forward.getScreenKey());
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId), next, transaction);
            transaction.replace(containerId, next).addToBackStack(forward.getScreenKey()).commit();
        } else if (command instanceof Back) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                exit();
            }
        }
    }

    /** Called with the transaction before a forward is committed. */
    protected void setupFragmentTransactionAnimation(Command command, Fragment currentFragment, Fragment nextFragment,
                                                     FragmentTransaction fragmentTransaction) {
    }

    protected abstract Fragment createFragment(String screenKey, Object data);

    protected abstract void showSystemMessage(String message);

    protected abstract void exit();
}
