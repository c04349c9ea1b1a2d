/*
 * A singleton Cicerone Router created through an injectable no-argument constructor.
 */
package tap.flashlight.plus.base;

import ru.terrakok.cicerone.Router;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InjectableBase extends Router {
    @Inject
    public InjectableBase() {
    }
}
