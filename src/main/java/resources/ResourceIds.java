/*
 * Exposes two constant int arrays, holding two and seven attribute ids; it is abstract and has
 * only static fields, so it is used without instances.
 */
package resources;

/**
 * Styleable attribute id arrays.
 */
public abstract class ResourceIds {
    public static final int[] attrIdsGroupA = {2130969200, 2130969624};
    public static final int[] attrIdsGroupB = {16842931, 2130969212, 2130969213, 2130969214, 2130969259, 2130969268, 2130969269};
}
