package tap.flashlight.plus.base;

import d.a.a.f;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope gives one shared instance per component; the empty constructor only lets
 * injection create it.
 */
@Singleton
public class InjectableBase extends f {
    @Inject
    public InjectableBase() {
    }
}
