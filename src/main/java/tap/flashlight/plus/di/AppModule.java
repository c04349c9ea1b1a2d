/*
 * Keeps the context in a static field so that the static provideContext works without a module
 * instance.
 */
package tap.flashlight.plus.di;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {


    private static Context context;

    public AppModule(Context context) {
        // Each new AppModule replaces the value every caller sees.
        this.context = context;
    }

    @Provides @Singleton
    public static Context provideContext() {
        return context;
    }
}
