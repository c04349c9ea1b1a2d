package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.Forward;

/**
 * Stand-in for the screen-navigation library's router: sends forward and back commands to its
 * holder.
 */
public class Router {
    final NavigatorHolder holder = new NavigatorHolder();

    /** Forwards to the screen with the given key. */
    public void navigateTo(String screenKey) {
        holder.send(new Forward(screenKey));
    }

    /** Goes back, leaving when nothing is left to go back to. */
    public void exit() {
        holder.send(new Back());
    }
}
