/*
 * Has no fields; only the event's type carries meaning.
 */
package com.bribevex.jrzfxf.event;

public class LockScreenEvent {
}
