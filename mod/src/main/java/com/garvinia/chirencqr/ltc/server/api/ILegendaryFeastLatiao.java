package com.garvinia.chirencqr.ltc.server.api;

/**
 * Marker: latiao that always count as the legendary feast grade (6).
 */
public interface ILegendaryFeastLatiao {
}
