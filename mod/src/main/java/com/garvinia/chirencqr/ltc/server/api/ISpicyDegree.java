/*
 * Read and write an integer spicy degree and report spiciness.
 */
package com.garvinia.chirencqr.ltc.server.api;

public interface ISpicyDegree {
    void setSpicyDegree(int spicyDegree);

    int getSpicyDegree();

    boolean isSpicy();
}
