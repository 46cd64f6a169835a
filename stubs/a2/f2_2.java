// Stand-in for ExoPlayer's Player.Commands: the stand-in player offers every command.
package a2;

public class f2_2 {
    /**
     * Always true here; ExoPlayer's Commands answers only for held commands.
     */
    public boolean contains(int command) {
        return true;
    }
}
