/*
 * Holds the attribute id array for a RecyclerView styleable, plus constants giving each
 * attribute's index in that array, such as spanCount at 2.
 */
package android.support.v7.d;

public final class b
{
    public static final int[] RecyclerView;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    
    static {
        RecyclerView = new int[] { 16842948, 2130772226, 2130772227, 2130772228, 2130772229 };
    }
}
