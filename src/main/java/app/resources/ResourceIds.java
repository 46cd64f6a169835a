/*
 * Holds a static three-element int array, filled once at class load.
 */
package app.resources;

public abstract class ResourceIds {
  public static final int[] attrs;

  static {
    int[] tmpArray = new int[3];
    tmpArray[0] = 2130968731;
    tmpArray[1] = 2130968851;
    tmpArray[2] = 2130969523;

    attrs = tmpArray;
  }
}
