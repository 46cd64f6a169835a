// Stand-in for ExoPlayer's Supplier: hands out one fixed value.
package a2;

public class t_2 {
    public final int a;
    public final Object b;

    public t_2(int kind, Object value) {
        this.a = kind;
        this.b = value;
    }
}
