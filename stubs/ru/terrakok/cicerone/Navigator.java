package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Stand-in for the screen-navigation library's navigator: applies the commands a router sends.
 */
public interface Navigator {
    void applyCommand(Command command);
}
