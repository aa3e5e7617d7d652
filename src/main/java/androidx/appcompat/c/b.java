/*
 * Holds int resource identifiers for drawables: a vector test entry and the backgrounds used by
 * notification layouts and icons. Every entry except abc_vector_test is a constant fixed in its
 * declaration; abc_vector_test is assigned by the static block.
 */
package androidx.appcompat.c;

public final class b {
    public static final int abc_vector_test;
    public static final int notification_action_background = 2130837718;
    public static final int notification_bg = 2130837719;
    public static final int notification_bg_low = 2130837720;
    public static final int notification_bg_low_normal = 2130837721;
    public static final int notification_bg_low_pressed = 2130837722;
    public static final int notification_bg_normal = 2130837723;
    public static final int notification_bg_normal_pressed = 2130837724;
    public static final int notification_icon_background = 2130837725;
    public static final int notification_template_icon_bg = 2130837743;
    public static final int notification_template_icon_low_bg = 2130837744;
    public static final int notification_tile_bg = 2130837726;
    public static final int notify_panel_notification_icon_bg = 2130837727;

    static {
        // Assigned in the static block, so abc_vector_test is not a compile-time constant and
        // other classes read it at run time instead of inlining its value.
        abc_vector_test = 2130837589;
    }
}
