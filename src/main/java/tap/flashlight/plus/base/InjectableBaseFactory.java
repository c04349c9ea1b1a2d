/*
 * Factory that builds InjectableBase objects: get and createInstance construct a new instance on
 * each call and pass it through the held members injector before returning it. The static create
 * method is the way to obtain the factory.
 */
package tap.flashlight.plus.base;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InjectableBaseFactory implements Factory<InjectableBase> {
    private final MembersInjector<InjectableBase> membersInjector;

    @Override
    public InjectableBase get() {
        return this.createInstance();
    }

    public InjectableBaseFactory(MembersInjector<InjectableBase> membersInjector) {
        assert membersInjector != null;

        this.membersInjector = membersInjector;
    }

    public InjectableBase createInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new InjectableBase());
    }

    public static Factory<InjectableBase> create(MembersInjector<InjectableBase> membersInjector) {
        return new InjectableBaseFactory(membersInjector);
    }
}
