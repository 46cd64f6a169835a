// Stand-in for AppCompat's vector-resources switch (set before API 21 only).
package androidx.appcompat.widget;

public class b4_2 {
    public static boolean c;
}
