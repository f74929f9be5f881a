/*
 * An empty class with no fields or methods.
 */
package com.garvinia.chirencqr.ltc.server.compat.avaritia;

public class AvaritiaItems {
}
