package ru.terrakok.cicerone.commands;

/**
 * Stand-in for the screen-navigation library's command: what a router hands to a navigator.
 */
public interface Command {
}
