package tap.flashlight.plus.base;

import ru.terrakok.cicerone.commands.Command;

/**
 * messageRes is never written here, so getMessageRes() only reads the field.
 */
public class CounterHolder implements Command {
    private int messageRes;

    public int getMessageRes() {
        return messageRes;
    }
}
