/*
 * Maps five BadgeCTADestination constants, by ordinal, to case numbers 1 to 5 so a switch over the
 * enum can run on plain ints; every other constant keeps 0.
 */
package app.badges;

import com.app.tgtg.model.remote.badge.BadgeCTADestination;

public abstract class BadgeCtaMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BadgeCTADestination.values().length];
        // Each NoSuchFieldError is swallowed, so a constant missing at run time just leaves its
        // slot at 0.
        try {
            mapping[BadgeCTADestination.DISCOVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BadgeCTADestination.NOTIFICATION_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BadgeCTADestination.ORDER_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BadgeCTADestination.ADD_TO_FAVORITES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BadgeCTADestination.MAGIC_PARCEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
