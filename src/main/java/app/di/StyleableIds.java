/*
 * Twelve constant arrays of attribute resource ids, holding between one and seven ids each, with
 * attrIdsK the longest at seven. Within every array the ids are listed in ascending order.
 */
package app.di;

public abstract class StyleableIds {

  public static final int[] attrIdsA = {2130969027, 2130969028};

  public static final int[] attrIdsB = {2130969393};

  public static final int[] attrIdsC = {2130969083, 2130969084, 2130969239, 2130969373, 2130969575};

  public static final int[] attrIdsD = {2130969173, 2130969174};

  public static final int[] attrIdsE = {2130969201, 2130969266, 2130969375, 2130969991};

  public static final int[] attrIdsF = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237};

  public static final int[] attrIdsG = {2130969631};

  public static final int[] attrIdsH = {2130969203, 2130969829};

  public static final int[] attrIdsI = {2130968776};

  public static final int[] attrIdsJ = {2130969750, 2130969751};

  public static final int[] attrIdsK = {2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969627};

  public static final int[] attrIdsL = {2130969244, 2130969937, 2130969938};
}
