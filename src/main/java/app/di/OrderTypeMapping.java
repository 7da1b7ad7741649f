/*
 * Filled once when the class initializes: MANUFACTURER, MAGICBAG, FLASH_SALES and CHARITY map to 1
 * through 4 in that order, and every other ordinal reads 0.
 */
package app.di;

import com.app.tgtg.model.remote.order.OrderType;

/**
 * Ordinal table for switches over {@link OrderType}.
 */
public abstract class OrderTypeMapping {
  public static final /* synthetic */ int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[OrderType.values().length];
    // Each assignment has its own try, so a constant missing at runtime throws NoSuchFieldError
    // that is swallowed, leaving its slot 0 while the remaining ones still get set.
    try {
      mapping[OrderType.MANUFACTURER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[OrderType.MAGICBAG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[OrderType.FLASH_SALES.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[OrderType.CHARITY.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    $EnumSwitchMapping$0 = mapping;
  }
}
