package d.a.a.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import d.a.a.b.c_2;
import d.a.a.b.d_2;

/**
 * Stand-in for the screen-navigation library's fragment navigator: a forward command puts the
 * fragment made for its key into the container, a back command pops the back stack or exits.
 */
public abstract class a_2 implements d.a.a.d_2 {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public a_2(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void a(c_2 command) {
        if (command instanceof d_2) {
            d_2 forward = (d_2) command;
            Fragment next = a(forward.a(), null);
            if (next == null) {
                throw new IllegalArgumentException("No fragment for screen " + forward.a());
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            a(command, fragmentManager.findFragmentById(containerId), next, transaction);
            transaction.replace(containerId, next).addToBackStack(forward.a()).commit();
        } else if (command instanceof d.a.a.b.a_2) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                a();
            }
        }
    }

    /** Called with the transaction before a forward is committed. */
    protected void a(c_2 command, Fragment currentFragment, Fragment nextFragment,
                     FragmentTransaction fragmentTransaction) {
    }

    protected abstract Fragment a(String screenKey, Object data);

    protected abstract void a(String message);

    protected abstract void a();
}
