package ru.terrakok.cicerone.commands;

/**
 * Stand-in for the screen-navigation library's back command: leaves the current screen.
 */
public class Back implements Command {
}
