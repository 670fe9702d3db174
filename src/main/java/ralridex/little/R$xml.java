/*
 * Holds three int constants for xml entries, numbered 0x7f100000 to 0x7f100002 with no gaps.
 */
package ralridex.little;

public final class R$xml {
  private R$xml() {}

  public static final int filepaths = 0x7f100000;

  public static final int network_security_config_dev = 0x7f100001;

  public static final int network_security_config_prod = 0x7f100002;
}
