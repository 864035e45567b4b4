/*
 * Integer progress steps for the slider bar, ranging from ZERO_PROGRESS at 0 to
 * SECURITY_IMG_SCREEN at 30.
 */
package com.cyterex.pingitclub.framework.components.view.sliderbar;

public class SliderBarConstants {

    public static final int SECURITY_IMG_SCREEN = 30;
    public static final int PASCODE_SCREEN_2 = 20;
    public static final int PASCODE_SCREEN_1 = 10;
    public static final int ZERO_PROGRESS = 0;

}
