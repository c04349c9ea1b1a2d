/*
 * Declares one no-argument release method that implementing types must provide.
 */
package tap.flashlight.plus.base;

public interface Releasable {
    void release();
}
