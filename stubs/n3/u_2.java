// Stand-in for ExoPlayer's DefaultDataSource.Factory.
package n3;

import android.content.Context;

/**
 * Only stores its arguments.
 */
public class u_2 {
    public final Context a;
    public final String b;

    public u_2(Context context, String userAgent) {
        this.a = context;
        this.b = userAgent;
    }
}
