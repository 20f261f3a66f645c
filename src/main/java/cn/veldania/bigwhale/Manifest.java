/*
 * Holds one custom permission name as a string constant, built by joining two parts.
 */
package cn.veldania.bigwhale;

public final class Manifest {
  public static final class permission {
    public static final String readermany = "getui.permission.GetuiService."
        + "com.kuaiya.readermany";
  }
}
