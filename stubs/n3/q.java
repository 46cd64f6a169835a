// Stand-in for ExoPlayer's DefaultAllocator.
package n3;

public class q {
}
