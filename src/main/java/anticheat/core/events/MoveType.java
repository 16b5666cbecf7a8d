/*
 * Lists the kinds of movement packet a PacketMoveEvent can report.
 */
package anticheat.core.events;

public enum MoveType
{
    POSLOOK, POSITION, LOOK, FLYING;
}
