// Stands in for Material's SideSheetBehavior: inner margin l, sheet width m, outer margin n.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int l;
    public int m;
    public int n;
}
