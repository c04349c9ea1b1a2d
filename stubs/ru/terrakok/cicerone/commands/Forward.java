package ru.terrakok.cicerone.commands;

/**
 * Stand-in for the screen-navigation library's forward command: opens the screen named by its key.
 */
public class Forward implements Command {
    private final String screenKey;

    public Forward(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
