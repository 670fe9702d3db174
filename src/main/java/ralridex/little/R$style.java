/*
 * Holds seven int constants for style entries under the 0x7f0e prefix; AppTheme sits far below the
 * rest at 0x0005, while the others fall between 0x00a2 and 0x00c2.
 */
package ralridex.little;

public final class R$style {
  private R$style() {}

  public static final int AppTheme = 0x7f0e0005;

  public static final int BottomDialog = 0x7f0e00a2;

  public static final int BottomSlideDialog = 0x7f0e00a3;

  public static final int DialogActivityTheme = 0x7f0e00a4;

  public static final int Dialog_Loading = 0x7f0e00a5;

  public static final int SideMenuDialogAnimation = 0x7f0e00c1;

  public static final int SideMenuDialogStyle = 0x7f0e00c2;
}
