/*
 * Ordered list of Segment objects, created with initial capacity 5, whose toString joins them into
 * one path-like string.
 */
package format.segments;

import java.util.ArrayList;
import java.util.List;

public class SegmentList
{
    public List segments;

    public SegmentList()
    {
        segments = new ArrayList(5);
    }

    public Segment getSegment(int i) {
        return (Segment) segments.get(i);
    }

    public int size() {
        return segments.size();
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer();
        // The loop starts at index 1, so segment 0 is never printed, and a slash follows a segment
        // whenever the next one has type 1 or 2; texts _,a,b,c with types any,3,1,2 give a/b/c.
        for(int i = 1; i < size(); i++) {
            stringbuffer.append(getSegment(i));
            if(i < size() - 1) {
                int j = getSegment(i + 1).type;
                if(j == 1 || j == 2)
                    stringbuffer.append('/');
            }
        }

        return stringbuffer.toString();
    }
}
