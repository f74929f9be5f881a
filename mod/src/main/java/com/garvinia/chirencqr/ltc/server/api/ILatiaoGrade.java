/*
 * Getter and setter for an EnumLatiaoGrade on the implementing object.
 */
package com.garvinia.chirencqr.ltc.server.api;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;

public interface ILatiaoGrade {

    void setGrade(EnumLatiaoGrade grade);
    EnumLatiaoGrade getGrade();
}
