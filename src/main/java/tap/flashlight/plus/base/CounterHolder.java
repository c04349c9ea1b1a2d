package tap.flashlight.plus.base;

import ru.terrakok.cicerone.commands.Command;

/**
 * count is never written here, so getCount() only reads the field.
 */
public class CounterHolder implements Command {
    private int count;

    public int getCount() {
        return count;
    }
}
