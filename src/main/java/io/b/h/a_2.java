package io.b.h;

import io.b.e.g.l;
import io.b.e.g.m;
import io.b.h_2;

import java.util.concurrent.Callable;

/**
 * Shared h_2 instances; most are created lazily through the holder classes below.
 */
public final class a_2 {

    /**
     * The callable returns g.a, so the io.b.e.g.l instance is only built when this callable first
     * runs, not when a_2 loads.
     */
    static final h_2 a = io.b.g.a_2.d(new h());

    static final h_2 b = io.b.g.a_2.a(new b_2());

    static final h_2 c = io.b.g.a_2.b(new c_2());

    /**
     * Unlike its siblings, d is taken straight from m.c() while a_2 initializes, with no holder
     * class.
     */
    static final h_2 d = m.c();

    static final h_2 e = io.b.g.a_2.c(new f());

    public static h_2 a() {
        return io.b.g.a_2.a(b);
    }

    public static h_2 b() {
        return io.b.g.a_2.b(c);
    }

    /** Holds the lazily created io.b.e.g.l instance. */
    static final class g {
        static final h_2 a = new l();
    }

    static final class h implements Callable<h_2> {
        @Override
        public h_2 call() throws Exception {
            return g.a;
        }
    }

    /** Holds the lazily created io.b.e.g.b_2 instance. */
    static final class a_3 {
        static final h_2 a = new io.b.e.g.b_2();
    }

    static final class b_2 implements Callable<h_2> {
        @Override
        public h_2 call() throws Exception {
            return a_3.a;
        }
    }

    /** Holds the lazily created io.b.e.g.d_2 instance. */
    static final class d_2 {
        static final h_2 a = new io.b.e.g.d_2();
    }

    static final class c_2 implements Callable<h_2> {
        @Override
        public h_2 call() throws Exception {
            return d_2.a;
        }
    }

    /** Holds the lazily created io.b.e.g.e_2 instance. */
    static final class e_2 {
        static final h_2 a = new io.b.e.g.e_2();
    }

    static final class f implements Callable<h_2> {
        @Override
        public h_2 call() throws Exception {
            return e_2.a;
        }
    }
}
