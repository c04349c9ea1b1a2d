package io.b.h;

import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Shared Scheduler instances; most are created lazily through the holder classes below.
 */
public final class a_2 {

    /**
     * The callable returns g.a, so the SingleScheduler instance is only built when this callable first
     * runs, not when a_2 loads.
     */
    static final Scheduler a = io.reactivex.plugins.RxJavaPlugins.initSingleScheduler(new h());

    static final Scheduler b = io.reactivex.plugins.RxJavaPlugins.initComputationScheduler(new b_2());

    static final Scheduler c = io.reactivex.plugins.RxJavaPlugins.initIoScheduler(new c_2());

    /**
     * Unlike its siblings, d is taken straight from TrampolineScheduler.instance() while a_2 initializes, with no holder
     * class.
     */
    static final Scheduler d = TrampolineScheduler.instance();

    static final Scheduler e = io.reactivex.plugins.RxJavaPlugins.initNewThreadScheduler(new f());

    public static Scheduler a() {
        return io.reactivex.plugins.RxJavaPlugins.onComputationScheduler(b);
    }

    public static Scheduler b() {
        return io.reactivex.plugins.RxJavaPlugins.onIoScheduler(c);
    }

    /** Holds the lazily created SingleScheduler instance. */
    static final class g {
        static final Scheduler a = new SingleScheduler();
    }

    static final class h implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return g.a;
        }
    }

    /** Holds the lazily created ComputationScheduler instance. */
    static final class a_3 {
        static final Scheduler a = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class b_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return a_3.a;
        }
    }

    /** Holds the lazily created IoScheduler instance. */
    static final class d_2 {
        static final Scheduler a = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class c_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return d_2.a;
        }
    }

    /** Holds the lazily created NewThreadScheduler instance. */
    static final class e_2 {
        static final Scheduler a = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    static final class f implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return e_2.a;
        }
    }
}
