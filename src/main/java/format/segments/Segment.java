/*
 * Piece of text with a numeric type, a weight and an enabled flag; toString returns the text for
 * every type, since both switch paths return it.
 */
package format.segments;

public class Segment
{
    public int weight;
    public String text;
    public int type;
    public boolean enabled;

    public Segment(String s, int i)
    {
        text = s;
        type = i;
    }

    @Override
    public String toString() {
        switch(type) {
        default:
            break;

        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
            return text;
        }
        return text;
    }
}
