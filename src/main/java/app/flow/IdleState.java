/*
 * Idle State held as one shared instance, so identity checks with == suffice.
 */
package app.flow;

public final class IdleState extends State {
    public static final IdleState INSTANCE = new IdleState();
}
