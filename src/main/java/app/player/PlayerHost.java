/*
 * Empty marker type that the adapters store as their navigator field.
 */
package app.player;

public interface PlayerHost {
}
