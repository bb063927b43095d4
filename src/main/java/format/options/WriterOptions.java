/*
 * Writer settings: option bits under mask 0x3373 plus buffer size, line break, indent and depth,
 * which default to 2048, "\n", two spaces and 0.
 */
package format.options;

import format.FormatException;

public final class WriterOptions extends BitOptions
{
    public int bufferSize;
    public String newLine;
    public String indent;
    public int depth;

    public WriterOptions()
    {
        bufferSize = 2048;
        newLine = "\n";
        indent = "  ";
        depth = 0;
    }

    public WriterOptions(int i) throws FormatException
    {
        super(i);
        bufferSize = 2048;
        newLine = "\n";
        indent = "  ";
        depth = 0;
    }

    @Override
    public Object clone() {
        WriterOptions writeroptions = null;
        try
        {
            // The copy goes through the validating constructor; on FormatException the catch
            // leaves null to be returned.
            writeroptions = new WriterOptions(bits);
            writeroptions.depth = depth;
            writeroptions.indent = indent;
            writeroptions.newLine = newLine;
            writeroptions.bufferSize = bufferSize;
        }
        catch(FormatException e) { }
        return writeroptions;
    }

    public boolean hasBom() {
        return isSet(256);
    }

    public boolean isPretty() {
        return isSet(16);
    }

    @Override
    public int getMask() {
        return 0x3373;
    }

    public String getEncoding() {
        // The encoding comes from the two low bits: 2 gives UTF-16BE, 3 gives UTF-16LE, and 0 or 1
        // give UTF-8.
        return (bits & 3) == 2 ? "UTF-16BE" : (bits & 3) == 3 ? "UTF-16LE" : "UTF-8";
    }
}
