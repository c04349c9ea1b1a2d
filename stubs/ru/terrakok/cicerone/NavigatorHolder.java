package ru.terrakok.cicerone;

import java.util.LinkedList;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

/**
 * Stand-in for the screen-navigation library's navigator holder: passes commands to the attached
 * navigator and keeps them while none is attached.
 */
public class NavigatorHolder {
    private Navigator navigator;
    private final Queue<Command> pending = new LinkedList<>();

    /** Attaches a navigator and hands it the commands kept meanwhile. */
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            navigator.applyCommand(pending.poll());
        }
    }

    /** Detaches the navigator. */
    public void removeNavigator() {
        navigator = null;
    }

    void send(Command command) {
        if (navigator != null) {
            navigator.applyCommand(command);
        } else {
            pending.add(command);
        }
    }
}
