/*
 * Holds six int constants for animation entries; every value shares the 0x7f01 prefix, so only the
 * low sixteen bits differ.
 */
package ralridex.little;

public final class R$anim {
  private R$anim() {}

  public static final int dialog_fr_in = 0x7f010018;

  public static final int dialog_fr_out = 0x7f010019;

  public static final int fade_in = 0x7f01001a;

  public static final int fade_out = 0x7f01001b;

  public static final int slide_in_right = 0x7f010021;

  public static final int slide_out_left = 0x7f010022;
}
