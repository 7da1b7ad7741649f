package app.di;

import com.app.tgtg.model.remote.order.OrderType;

/**
 * Ordinal table for switches over {@link OrderType}.
 */
public abstract class OrderTypeMapping {
  public static final /* synthetic */ int[] $EnumSwitchMapping$0;

  static {
    int[] iArr = new int[OrderType.values().length];
    // Values start at 1, so an ordinal left out stays 0, the array's default. Each try stands
    // alone, so one missing constant does not stop the others.
    try {
      iArr[OrderType.MANUFACTURER.ordinal()] = 1;
    } catch (NoSuchFieldError e2) {
    }
    try {
      iArr[OrderType.MAGICBAG.ordinal()] = 2;
    } catch (NoSuchFieldError e3) {
    }
    try {
      iArr[OrderType.FLASH_SALES.ordinal()] = 3;
    } catch (NoSuchFieldError e4) {
    }
    try {
      iArr[OrderType.CHARITY.ordinal()] = 4;
    } catch (NoSuchFieldError e5) {
    }
    $EnumSwitchMapping$0 = iArr;
  }
}
